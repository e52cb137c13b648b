package raven

/**
 * representation
 * of
 * whole Document
 * Object Model.
 */
class EmailMarkup internal constructor(val html: Html)
