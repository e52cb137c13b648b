/*
 * Supplies the head builder's calls: meta and link store attribute lists in separate lists on
 * Head, and contentType and viewport are fixed meta presets.
 */
package raven

/**
 * Each call appends to the parent head, keeping the pairs in the order given.
 */
public class HeadScope internal constructor(internal val parent: Head) {

  /**
   * With no pairs this still adds an entry, which renders as "<meta />".
   */
  public fun meta(vararg props: Pair<String, String>) {
    parent.meta.add(Meta(props.toList()))
  }

  public fun link(vararg props: Pair<String, String>) {
    parent.link.add(Link(props.toList()))
  }

  public fun contentType() {
    meta("http-equiv" to "Content-Type", "content" to "text/html; charset=UTF-8")
  }

  public fun viewport() {
    meta("name" to "viewport", "content" to "width=device-width, initial-scale=1.0")
  }
}
