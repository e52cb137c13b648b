/*
 * Row element with attribute props, inline styles and mutable children.
 */
package raven

public class Row internal constructor(
  public val props: Map<String, String>,
  public val styles: Map<String, String>,
  override val children: MutableList<Component>
) : FertileComponent
