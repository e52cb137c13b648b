package raven

/**
 * representation
 * of
 * column element.
 */
class Column(
    val props: Map<String, String>,
    val styles: Map<String, String>,
    override val children: MutableList<Component>,
) : FertileComponent
