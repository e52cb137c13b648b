/*
 * Immutable CSS property map built by chaining: each setter returns a new Styles with its
 * properties added and leaves the receiver as it was. Blank values are skipped, so the setters
 * that take several defaulted empty arguments set only the arguments passed. A later value for a
 * key replaces an earlier one, and plus merges two sets.
 */
package raven

public class Styles internal constructor(public val definitions: Map<String, String>) {

  /**
   * A blank value returns this, so put("color", " ") adds nothing; otherwise the map is copied
   * with name set, replacing any previous value.
   */
  private fun put(name: String, value: String): Styles {
    return if (value.isBlank()) this else Styles(definitions = definitions + (name to value))
  }

  public fun display(value: String): Styles {
    return put("display", value)
  }

  public fun position(value: String): Styles {
    return put("position", value)
  }

  public fun top(value: String): Styles {
    return put("top", value)
  }

  public fun bottom(value: String): Styles {
    return put("bottom", value)
  }

  public fun left(value: String): Styles {
    return put("left", value)
  }

  public fun right(value: String): Styles {
    return put("right", value)
  }

  public fun outline(value: String): Styles {
    return put("outline", value)
  }

  public fun border(
    width: String = "",
    style: String = "",
    color: String = "",
    radius: String = ""
  ): Styles {
    // Each part is its own longhand, so border(width = "1px") sets only border-width.
    return put("border-width", width)
      .put("border-style", style)
      .put("border-color", color)
      .put("border-radius", radius)
  }

  public fun text(decoration: String = "", align: String = ""): Styles {
    return put("text-decoration", decoration).put("text-align", align)
  }

  public fun color(value: String): Styles {
    return put("color", value)
  }

  public fun background(color: String = "", image: String = ""): Styles {
    return put("background-color", color).put("background-image", image)
  }

  public fun width(value: String): Styles {
    return put("width", value)
  }

  public fun height(value: String): Styles {
    return put("height", value)
  }

  public fun max(width: String = "", height: String = ""): Styles {
    return put("max-width", width).put("max-height", height)
  }

  public fun line(height: String): Styles {
    return put("line-height", height)
  }

  /**
   * Positional order is top, right, left, bottom, so margin("1px", "2px", "3px", "4px") sets left
   * 3px and bottom 4px.
   */
  public fun margin(
    top: String = "",
    right: String = "",
    left: String = "",
    bottom: String = "",
  ): Styles {
    return put("margin-top", top)
      .put("margin-bottom", bottom)
      .put("margin-left", left)
      .put("margin-right", right)
  }

  /**
   * Top and bottom get v, left and right get h; a blank v or h leaves those sides unset.
   */
  public fun margin(v: String, h: String): Styles {
    return margin(top = v, bottom = v, left = h, right = h)
  }

  public fun margin(value: String): Styles {
    return put("margin", value)
  }

  public fun padding(value: String): Styles {
    return put("padding", value)
  }

  /**
   * A call like padding("0") uses the one-argument shorthand overload, because Kotlin prefers it
   * over overloads that would fill defaults.
   */
  public fun padding(v: String = "", h: String = ""): Styles {
    return padding(top = v, bottom = v, left = h, right = h)
  }

  public fun padding(
    top: String = "",
    right: String = "",
    left: String = "",
    bottom: String = "",
  ): Styles {
    return put("padding-top", top)
      .put("padding-bottom", bottom)
      .put("padding-left", left)
      .put("padding-right", right)
  }

  public fun font(size: String = "", weight: String = "", family: String = ""): Styles {
    return put("font-size", size).put("font-weight", weight).put("font-family", family)
  }

  /**
   * On duplicate keys the right side wins: css().color("red") + css().color("blue") keeps blue.
   */
  public operator fun plus(other: Styles): Styles {
    return Styles(definitions = this.definitions + other.definitions)
  }
}
