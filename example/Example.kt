/*
 * Builds an order email with the bodyMarkup builder: a container holds a centred logo row and a
 * row with text, an order label, a link and a button. It then writes the HTML to the first
 * argument, or to email.html when no argument is given, and prints the file's absolute path.
 */
package raven.example

import raven.bodyMarkup
import raven.css
import raven.toHtmlFile

/**
 * Builds a small order email and writes it to the path given as the first argument.
 */
fun main(args: Array<String>) {
    val email = bodyMarkup(css().background(color = "#f6f6f6")) {
        container {
            row {
                col(center) {
                    img(src = "https://shop.test/logo.png", alt = "Shop", width = "120")
                }
            }
            row {
                col {
                    // The & is escaped to &amp; on output, and the \n splits the text onto two
                    // lines inside one span.
                    p { text("Thanks for your order & welcome!\nIt ships tomorrow.") }
                    label("Order #1042")
                    br()
                    a(href = "https://shop.test/orders/1042") { text("See your order") }
                    br()
                    button(css().background(color = "#0a7"), href = "https://shop.test/buy") { text("Buy again") }
                }
            }
        }
    }
    println("wrote " + email.toHtmlFile(args.firstOrNull() ?: "email.html").absolutePath)
}
