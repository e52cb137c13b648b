/*
 * Renders the head element with every meta entry first, then every link entry. Each entry is one
 * self-closing tag indented by one tab, with attribute values double-quoted and escaped.
 */
@file:JvmName("HeadKt")

package raven.renderes

import raven.Head

public fun Head.toHtmlString(tab: String): String {
    val builder = StringBuilder()
    builder.append("<head>").append('\n')
    for (m in meta) appendLine(builder, "meta", m.props,tab)
    for (l in link) appendLine(builder, "link", l.props,tab)
    builder.append("</head>")
    return builder.toString()
}

/**
 * Props keep their list order. For example, a pair (charset, utf-8) with a two-space tab gives two
 * spaces, then <meta charset="utf-8"/>; empty props give <meta />.
 */
private fun appendLine(builder: StringBuilder, tag: String, props: List<Pair<String, String>>, tab: String) {
    val p = props.joinToString(" ") { "${it.first}=\"${escapeAttribute(it.second)}\"" }
    builder.append("${tab}<$tag $p/>").append('\n')
}

private fun escapeAttribute(value: String): String {
    val sb = StringBuilder(value.length)
    for (c in value) {
        when (c) {
            '&' -> sb.append("&amp;")
            '<' -> sb.append("&lt;")
            '>' -> sb.append("&gt;")
            '"' -> sb.append("&quot;")
            '\'' -> sb.append("&#39;")
            else -> sb.append(c)
        }
    }
    return sb.toString()
}
