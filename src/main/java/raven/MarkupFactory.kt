/*
 * Runs the html builder, wraps the finished scope in an Html and stores it in root for markup() to
 * read; a second call replaces the first.
 */
package raven

public class MarkupFactory internal constructor() {

  internal var root: Html? = null

  public fun html(lang: String = "en", dir: String = "ltr", builder: HtmlScope.() -> Unit): Html {
    return HtmlScope().apply(builder).let { scope -> Html(lang, dir, scope.head, scope.body) }
      .also { root = it }
  }
}
