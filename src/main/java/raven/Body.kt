package raven

/**
 * representation
 * of
 * body
 * document object model.
 */
class Body(
    val styles: MutableMap<String, String>,
    override val children: MutableList<Component>,
) : FertileComponent
