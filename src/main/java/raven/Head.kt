package raven

/**
 * representation
 * of
 * head element-like
 * document object model.
 */
class Head(
    val meta: MutableList<Meta>,
    val link: MutableList<Link>,
)
