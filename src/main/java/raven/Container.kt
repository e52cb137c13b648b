package raven

/**
 * representation
 * of
 * the division
 * element.
 */
class Container(
    val props: Map<String, String>,
    val styles: Map<String, String>,
    override val children: MutableList<Component>,
) : FertileComponent
