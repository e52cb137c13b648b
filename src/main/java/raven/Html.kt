package raven

/**
 * representation
 * of
 * html element-like
 * document object model.
 */
class Html(
    val lang: String,
    val dir: String,
    val head: Head,
    val body: Body,
)
