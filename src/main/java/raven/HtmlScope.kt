/*
 * Holds one document's head and body while builders run; head() and body() edit that shared Head
 * or Body in place and return it, so repeated calls add to the same objects.
 */
package raven

import raven.internal.FertileComponentScopeImpl

public class HtmlScope internal constructor() {

  internal var head = Head(meta = mutableListOf(), link = mutableListOf())

  internal var body = Body(styles = mutableMapOf(), children = mutableListOf())

  public fun head(builder: HeadScope.() -> Unit): Head {
    HeadScope(parent = head).builder()
    return head
  }

  public fun body(styles: Styles = css(), builder: ComponentScope<Body>.() -> Unit): Body {
    body.styles.apply {
      putAll(css().width("100%").margin("0").padding("0").definitions)
      // Caller styles are added after the reset defaults, so a caller's width, margin or padding
      // replaces them.
      putAll(styles.definitions)
    }
    return FertileComponentScopeImpl(body).apply(builder).parent
  }
}
