/*
 * Text leaf with inline styles and its string content.
 */
package raven

public class Text internal constructor(
  public val styles: Map<String, String>,
  public val content: String
) : SterileComponent
