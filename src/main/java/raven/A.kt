package raven

/**
 * representation
 * of
 * anchor
 * element.
 */
class A(
    val props: Map<String, String>,
    val styles: Map<String, String>,
    override val children: MutableList<Component>,
) : FertileComponent
