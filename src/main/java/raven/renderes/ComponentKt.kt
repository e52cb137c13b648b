/*
 * Renders a component tree to indented HTML by recursion. The public Component.toHtmlString
 * separates sterile from fertile components, and a private overload for each concrete type writes
 * that element's tags. Each overload calls back into the public entry for every child at a deeper
 * level. Each rendering starts with its own indentation (tab repeated level times) and ends with
 * no trailing newline, because the parent adds the newline after each child. Styles become a style
 * attribute through css, and props become attributes through inline, with values escaped.
 */
@file:JvmName("ComponentKt")

package raven.renderes

import raven.A
import raven.Body
import raven.Break
import raven.Button
import raven.Column
import raven.Component
import raven.Container
import raven.FertileComponent
import raven.Image
import raven.Paragraph
import raven.Row
import raven.SterileComponent
import raven.Text

/**
 * Both when blocks cover the sealed hierarchy with no else branch, so adding a subtype fails to
 * compile until a branch is added here.
 */
public fun Component.toHtmlString(tab: String, level: Int): String{
    return when(this) {
        is SterileComponent -> toHtmlString(this, tab, level)
        is FertileComponent -> toHtmlString(this, tab, level)
    }
}

private fun toHtmlString(parent: FertileComponent, tab: String, level: Int): String {
    return when (parent) {
        is Body -> parent.toHtmlString(tab)
        is Paragraph -> toHtmlString(parent, tab, level)
        is Container -> toHtmlString(parent, tab, level)
        is Row -> toHtmlString(parent, tab, level)
        is Column -> toHtmlString(parent, tab, level)
        is A -> toHtmlString(parent, tab, level)
        is Button -> toHtmlString(parent, tab, level)
    }
}

/**
 * Emits an <a> element with the same layout as the A overload: styles and props on the open tag,
 * and children one level deeper.
 */
private fun toHtmlString(parent: Button, tab: String, level: Int): String {
    val builder = StringBuilder()
    val h0 = tab.repeat(level)
    builder.append("${h0}<a${parent.styles.css}${parent.props.inline}>").append('\n')
    for (child in parent.children) {
        builder.append(child.toHtmlString(tab, level + 1)).append('\n')
    }
    builder.append("${h0}</a>")
    return builder.toString()
}

private fun toHtmlString(parent: A, tab: String, level: Int): String {
    val builder = StringBuilder()
    val h0 = tab.repeat(level)
    builder.append("${h0}<a${parent.styles.css}${parent.props.inline}>").append('\n')
    for (child in parent.children) {
        builder.append(child.toHtmlString(tab, level + 1)).append('\n')
    }
    builder.append("${h0}</a>")
    return builder.toString()
}


/**
 * Wraps children in a td, one level deeper.
 */
private fun toHtmlString(parent: Column, tab: String, level: Int): String {
    val builder = StringBuilder()
    val h0 = tab.repeat(level)
    builder.append("${h0}<td${parent.styles.css}${parent.props.inline}>").append('\n')
    for (child in parent.children) {
        builder.append(child.toHtmlString(tab, level + 1)).append('\n')
    }
    builder.append("${h0}</td>")
    return builder.toString()
}

/**
 * Children sit three levels in, under table, tbody and tr. For example, at level 0 with a
 * two-space tab, a child's tag starts after six spaces.
 */
private fun toHtmlString(parent: Row, tab: String, level: Int): String {
    val builder = StringBuilder()
    val h0 = tab.repeat(level)
    val h1 = tab.repeat(level + 1)
    val h2 = tab.repeat(level + 2)
    builder.append("${h0}<table${parent.styles.css}${parent.props.inline}>").append('\n')
    builder.append("${h1}<tbody>").append('\n')
    builder.append("${h2}<tr style='width:100%'>").append('\n')
    for (child in parent.children) {
        builder.append(child.toHtmlString(tab, level + 3)).append('\n')
    }
    builder.append("${h2}</tr>").append('\n')
    builder.append("${h1}</tbody>").append('\n')
    builder.append("${h0}</table>")
    return builder.toString()
}

/**
 * Like Row, but with one extra td around all children, so they render at level + 4.
 */
private fun toHtmlString(parent: Container, tab: String, level: Int): String {
    val builder = StringBuilder()
    val h0 = tab.repeat(level)
    val h1 = tab.repeat(level + 1)
    val h2 = tab.repeat(level + 2)
    val h3 = tab.repeat(level + 3)
    builder.append("${h0}<table${parent.styles.css}${parent.props.inline}>").append('\n')
    builder.append("${h1}<tbody>").append('\n')
    builder.append("${h2}<tr style='width:100%'>").append('\n')
    builder.append("${h3}<td>").append('\n')
    for (child in parent.children) {
        builder.append(child.toHtmlString(tab, level + 4)).append('\n')
    }
    builder.append("${h3}</td>").append('\n')
    builder.append("${h2}</tr>").append('\n')
    builder.append("${h1}</tbody>").append('\n')
    builder.append("${h0}</table>")
    return builder.toString()
}

private fun toHtmlString(parent: Paragraph, tab: String, level: Int): String {
    val builder = StringBuilder()
    val h0 = tab.repeat(level)
    builder.append("${h0}<p${parent.styles.css}>").append('\n')
    for (child in parent.children) {
        builder.append(child.toHtmlString(tab, level + 1)).append('\n')
    }
    builder.append("${h0}</p>")
    return builder.toString()
}

private fun toHtmlString(child: SterileComponent, tab: String, level: Int): String {
    return when(child) {
        is Text -> toHtmlString(child, tab, level)
        is Image -> toHtmlString(child, tab, level)
        is Break -> toHtmlString(child, tab, level)
    }
}

private fun toHtmlString(parent: Image, tab: String, level: Int): String {
    val builder = StringBuilder()
    val h0 = tab.repeat(level)
    builder.append("${h0}<img${parent.styles.css}${parent.props.inline} />")
    return builder.toString()
}

/**
 * Each line of content gets its own escaped line inside the span, one level deeper. For example,
 * content a, newline, b at level 1 with a two-space tab puts the span at two spaces and a and b at
 * four. Empty content still yields one indented empty line.
 */
private fun toHtmlString(text: Text, tab: String, level: Int): String {
    val builder = StringBuilder()
    val h0 = tab.repeat(level)
    val h1 = tab.repeat(level + 1)
    builder.append("${h0}<span${text.styles.css}>").append('\n')
    text.content.split("\n").forEach {
        builder.append("${h1}${it.escapeHtml()}").append('\n')
    }
    builder.append("${h0}</span>")
    return builder.toString()
}

/**
 * Uses no styles or props; only the indentation varies.
 */
private fun toHtmlString(parent: Break, tab: String, level: Int): String {
    val builder = StringBuilder()
    val h0 = tab.repeat(level)
    builder.append("${h0}<br />")
    return builder.toString()
}

/**
 * Joins entries as key:value separated by ; and escapes the whole string. For example, {color=red,
 * margin=0} gives a leading space, then style='color:red;margin:0'. An empty map adds nothing, so
 * the tag stays bare.
 */
public val Map<String, String>.css: String get() = if (isEmpty()) "" else " style='${entries.joinToString(";") { "${it.key}:${it.value}" }.escapeHtml()}'"

/**
 * Each entry becomes key='value', space-separated after a leading space, with only the value
 * escaped. For example, {href=a&b} gives href='a&amp;b'. Escaping ' as &#39; keeps a value from
 * ending its single-quoted attribute.
 */
public val Map<String, String>.inline: String get() = if (isEmpty()) "" else " ${entries.joinToString(" ") { "${it.key}='${it.value.escapeHtml()}'" }}"

/**
 * Replaces &, <, >, double quote and single quote with entity references and copies all other
 * characters unchanged.
 */
private fun String.escapeHtml(): String {
    val sb = StringBuilder(length)
    for (c in this) {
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
