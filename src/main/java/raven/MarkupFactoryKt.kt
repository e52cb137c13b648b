/*
 * Entry points that run a MarkupFactory builder and wrap its root Html in EmailMarkup; bodyMarkup
 * also fills the head with content type and viewport.
 */
@file:JvmName("MarkupFactoryKt")

package raven

import raven.exceptions.notBuiltYet

public fun markup(builder: MarkupFactory.() -> Unit): EmailMarkup {
  // If the builder never called html(), root is null and notBuiltYet("html") gives the result.
  return MarkupFactory().apply(builder).let { factory ->
    EmailMarkup(html = factory.root ?: notBuiltYet("html"))
  }
}

public fun bodyMarkup(style: Styles = css(), builder: ComponentScope<Body>.() -> Unit): EmailMarkup {
  return markup {
    html {
      head {
        contentType()
        viewport()
      }
      body(style) {
        builder()
      }
    }
  }
}
