/*
 * Paragraph element with inline styles and a mutable list of children.
 */
package raven

public class Paragraph internal constructor(
  public val styles: Map<String, String>,
  override val children: MutableList<Component>
) : FertileComponent
