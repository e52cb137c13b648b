/*
 * Renders markup and writes it to path, replacing any existing file contents.
 */
@file:JvmName("JvmRenderersKt")

package raven

import java.io.File

public fun EmailMarkup.toHtmlFile(path: String, tab: String = "  "): File {
  return File(path).apply {
    createNewFile()
    writeText(toHtmlString(tab))
  }
}
