/*
 * Renders EmailMarkup to a string: an XHTML 1.0 Transitional doctype line, then the Html tree
 * indented with tab.
 */
@file:JvmName("RenderersKt")

package raven

import raven.renderes.toHtmlString

/**
 * The default indent here is one space, while toHtmlFile defaults to two.
 */
public fun EmailMarkup.toHtmlString(tab: String = " "): String {
  return buildString {
    append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">").append('\n')
    append(html.toHtmlString(tab))
  }
}
