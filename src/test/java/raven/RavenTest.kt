/*
 * JUnit 5 tests that compare the HTML rendered by the markup and bodyMarkup builders against
 * expected strings. They cover whole-document structure, head entries, text, anchors, images,
 * table layout, style merging and file output. Most tests pass a visible tab such as "." so that
 * each line's prefix shows its nesting depth.
 */
package raven

import java.io.File
import java.io.IOException
import java.nio.file.Path
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import raven.exceptions.MarkupElementNotBuiltYet

class RavenTest {

    /**
     * Every full document must start with this XHTML Transitional doctype.
     */
    private val doctype = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" " +
        "\"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">"

    /**
     * Keeps only the body's children by cutting at the default body tag, so it only works when the
     * body has no extra style.
     */
    private fun body(tab: String, builder: ComponentScope<Body>.() -> Unit): String =
        bodyMarkup { builder() }.toHtmlString(tab).substringAfter("<body style='width:100%;margin:0;padding:0'>\n")
            .substringBefore("</body>")

    @Test
    fun wholeDocumentKeepsLastHtmlAndFillsOneHeadAndBody() {
        // Only the last html call is kept, so the "fr" block never reaches the output.
        val html = markup {
            html("fr") { body { text("dropped") } }
            // The two head blocks merge into one head, and the two body blocks merge into one
            // body. The body keeps color:red even though the later body call passes no style, and
            // the meta prints before the link even though the link was added first.
            html("ar", "rtl") {
                head { link("rel" to "stylesheet", "href" to "a.css") }
                head { viewport() }
                body(css().color("red")) { text("one") }
                body { text("two") }
            }
        }.toHtmlString()
        assertEquals(
            """
            $doctype
            <html lang=ar dir=rtl>
            <head>
             <meta name="viewport" content="width=device-width, initial-scale=1.0"/>
             <link rel="stylesheet" href="a.css"/>
            </head>
            <body style='width:100%;margin:0;padding:0;color:red'>
             <span style='font-size:16px;line-height:24px'>
              one
             </span>
             <span style='font-size:16px;line-height:24px'>
              two
             </span>
            </body>
            </html>
            """.trimIndent(), html
        )
        // Building without any html call throws at once, so no string is ever produced.
        val error = assertThrows(MarkupElementNotBuiltYet::class.java) { markup { } }
        assertEquals("Element html has not been built yet", error.message)
    }

    @Test
    fun bodyMarkupHoldsTheEmailHeadAndBodyDefaults() {
        // The given margin replaces the default margin:0, while width and padding keep their
        // defaults. The head always gets the content-type and viewport metas.
        val html = bodyMarkup(css().margin("4px")) { }.toHtmlString()
        assertEquals(
            """
            <head>
             <meta http-equiv="Content-Type" content="text/html; charset=UTF-8"/>
             <meta name="viewport" content="width=device-width, initial-scale=1.0"/>
            </head>
            <body style='width:100%;margin:4px;padding:0'>
            </body>
            """.trimIndent(),
            html.substringAfter("dir=ltr>\n").substringBefore("\n</html>")
        )
    }

    @Test
    fun headEntriesKeepOrderAndEscapeValues() {
        // All metas print before the link, in call order, whatever order the calls were made in.
        val html = markup {
            html {
                head {
                    // The & and the quotes inside the attribute value come out as &amp; and
                    // &quot;.
                    meta("name" to "description", "content" to "Tom & \"Jerry\"")
                    contentType()
                    link("href" to "a.css?x=<1>", "rel" to "stylesheet")
                    meta()
                }
            }
        }.toHtmlString("\t")
        assertTrue(
            html.contains(
                "<head>\n" +
                    "\t<meta name=\"description\" content=\"Tom &amp; &quot;Jerry&quot;\"/>\n" +
                    "\t<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/>\n" +
                    "\t<meta />\n" +
                    "\t<link href=\"a.css?x=&lt;1&gt;\" rel=\"stylesheet\"/>\n" +
                    "</head>"
            ), html
        )
    }

    @Test
    fun textParagraphLabelAndBreakRenderWithTheirDefaults() {
        assertEquals(
            """
            .<p style='margin:16px'>
            ..<span style='font-size:16px;line-height:24px;text-align:center'>
            ...a &lt;b&gt; &amp; &#39;c&#39;
            ...second
            ..</span>
            .</p>
            .<span style='font-size:16px;line-height:100%;max-width:100%;display:inline-block;text-decoration:none;margin-top:14px;margin-bottom:14px;margin-left:0;margin-right:0;color:red'>
            ..tag
            .</span>
            .<br />
            .<br />
            .<span style='font-size:20px;line-height:24px'>
            ..
            .</span>

            """.trimIndent(),
            body(".") {
                // The center style appends text-align to the span's defaults, and the apostrophes
                // are escaped as &#39;.
                p { text(center, "a <b> & 'c'\nsecond") }
                // The label's defaults come first and the given color is appended at the end.
                label(css.color("red"), "tag")
                br()
                br()
                // An empty string still produces the span, with one blank line at the child depth.
                // font replaces font-size with 20px while line-height keeps its default.
                text(css().font("20px")) { "" }
            }
        )
    }

    @Test
    fun linksAndButtonsRenderAsAnchors() {
        assertEquals(
            """
            .<a style='text-decoration:none;color:blue' href='https://shop.test/?a=1&amp;b=2' target='_self'>
            ..<span style='font-size:16px;line-height:24px'>
            ...Shop
            ..</span>
            .</a>
            .<a style='line-height:100%;text-decoration:none;display:inline-block;max-width:100%;padding-top:16px;padding-bottom:16px;border-radius:8px;color:white' href='https://shop.test/buy'>
            ..<span style='font-size:16px;line-height:24px'>
            ...Buy
            ..</span>
            .</a>

            """.trimIndent(),
            body(".") {
                // The & in the href becomes &amp;, and the target is written as given.
                a("https://shop.test/?a=1&b=2", "_self", css().color("blue")) { text("Shop") }
                // A button renders as an anchor with its own default style and no target
                // attribute.
                button(css().color("white"), href = "https://shop.test/buy") { text("Buy") }
            }
        )
    }

    @Test
    fun imagesLeaveOutAbsentSizes() {
        assertEquals(
            ".<img style='display:block;outline:none;border-width:none;text-decoration:none' src='a.png' alt='A' width='10' height='20' />\n" +
                ".<img style='display:block;outline:none;border-width:none;text-decoration:none;width:5px' src='b.png' alt='B' />\n",
            body(".") {
                // Positional width and height become attributes, while img b has no size
                // arguments, so it has no width or height attributes.
                img("a.png", "A", "10", "20")
                // A style width goes into the style attribute rather than into the attributes.
                img("b.png", "B", style = css().width("5px"))
            }
        )
    }

    @Test
    fun layoutRendersTablesWithIndentedChildren() {
        // Each level adds one ".." step: table, tbody, tr, td, then the row's own table. The row's
        // style lands on that inner table.
        val table = "<table align='center' width='100%' border='0' cellpadding='0' cellspacing='0' role='presentation'>"
        assertEquals(
            """
            ..$table
            ....<tbody>
            ......<tr style='width:100%'>
            ........<td>
            ..........<table style='color:red' ${table.removePrefix("<table ")}
            ............<tbody>
            ..............<tr style='width:100%'>
            ................<td>
            ..................<span style='font-size:16px;line-height:24px'>
            ....................x
            ..................</span>
            ................</td>
            ..............</tr>
            ............</tbody>
            ..........</table>
            ........</td>
            ......</tr>
            ....</tbody>
            ..</table>

            """.trimIndent(),
            body("..") { container { row(css().color("red")) { col { text("x") } } } }
        )
    }

    @Test
    fun stylesSkipBlanksLetTheRightWinAndSpreadOverloads() {
        // The right operand of + wins for color. The blank style " " is dropped, and border
        // expands into separate border-width and border-radius keys.
        assertEquals(
            mapOf("color" to "blue", "border-width" to "1px", "border-radius" to "2px", "width" to "5px"),
            (css().color("red").border(width = "1px", style = " ", radius = "2px") + css().color("blue").width("5px")).definitions
        )
        // The four values map to top, right, left and bottom, in that order.
        assertEquals(
            mapOf("margin-top" to "1px", "margin-bottom" to "4px", "margin-left" to "3px", "margin-right" to "2px"),
            css().margin("1px", "2px", "3px", "4px").definitions
        )
        // With two values, the first sets top and bottom and the second sets left and right.
        assertEquals(
            mapOf("margin-top" to "0", "margin-bottom" to "0", "margin-left" to "8px", "margin-right" to "8px"),
            css().margin("0", "8px").definitions
        )
        // A single value stays as the shorthand padding, and the named h sets only the left and
        // right sides.
        assertEquals(mapOf("padding" to "3px"), css().padding("3px").definitions)
        assertEquals(mapOf("padding-left" to "2px", "padding-right" to "2px"), css().padding(h = "2px").definitions)
    }

    @Test
    fun htmlFileHoldsTheStringAndNeedsItsDirectory(@TempDir dir: Path) {
        val email = bodyMarkup { text("x") }
        // The file holds exactly the string that toHtmlString renders with the same tab.
        val file = email.toHtmlFile(dir.resolve("mail.html").toString(), "\t")
        assertEquals(email.toHtmlString("\t"), file.readText())
        // With no arguments the root tag is lang=en dir=ltr.
        assertTrue(file.readText().startsWith("$doctype\n<html lang=en dir=ltr>\n"))
        val missing = File(dir.toFile(), "no/mail.html")
        // A missing parent directory is not created: the write fails with IOException and leaves
        // no file behind.
        assertThrows(IOException::class.java) { email.toHtmlFile(missing.path) }
        assertFalse(missing.exists())
    }
}
