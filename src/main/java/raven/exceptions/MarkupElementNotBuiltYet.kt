/*
 * Argument error whose message names an element that has not been built yet.
 */
package raven.exceptions

public class MarkupElementNotBuiltYet(name: String) : IllegalArgumentException("Element ${name} has not been built yet")
