/*
 * Renders body with its styles, puts each child on its own line at indentation level 1, and closes
 * the tag at column zero.
 */
@file:JvmName("BodyKt")

package raven.renderes

import raven.Body

public fun Body.toHtmlString(tab: String): String {
    val builder = StringBuilder()
    builder.append("<body${styles.css}>").append('\n')
    for (child in children) {
        builder.append(child.toHtmlString(tab, 1)).append('\n')
    }
    builder.append("</body>")
    return builder.toString()
}
