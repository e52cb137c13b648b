package raven

/**
 * representation
 * of
 * button element.
 */
class Button(
    val props: Map<String, String>,
    val styles: Map<String, String>,
    override val children: MutableList<Component>,
) : FertileComponent
