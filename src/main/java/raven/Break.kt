package raven

/**
 * representation
 * of
 * new line thus line break element used
 * for new line in the email markup,
 *
 * you can see that its constructor is private.
 */
data object Break : SterileComponent
