package raven

/**
 * representation
 * of
 * head element-like
 * document object model.
 */
class Head(
    val meta: List<Meta>,
    val link: List<Link>,
)
