/*
 * Link element for the head, holding attribute name-value pairs in order.
 */
package raven

public class Link internal constructor(
  public val props: List<Pair<String, String>>
)
