/*
 * Writes the html root with lang and dir, then head and body, each rendered starting at column
 * zero and separated by newlines.
 */
@file:JvmName("HtmlKt")

package raven.renderes

import raven.Html

public fun Html.toHtmlString(tab: String): String {
    val builder = StringBuilder()
    builder.append("<html lang=$lang dir=$dir>").append('\n')
    builder.append(head.toHtmlString(tab)).append('\n')
    builder.append(body.toHtmlString(tab)).append('\n')
    builder.append("</html>")
    return builder.toString()
}
