/*
 * Image element holding attribute props and inline styles, with no children.
 */
package raven

public class Image internal constructor(
  public val props: Map<String, String>,
  public val styles: Map<String, String>
) : SterileComponent
