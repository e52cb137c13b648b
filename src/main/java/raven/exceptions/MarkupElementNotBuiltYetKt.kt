/*
 * Throws MarkupElementNotBuiltYet; returning Nothing lets callers use it as an expression, such as
 * after ?:.
 */
@file:JvmName("MarkupElementNotBuiltYetKt")

package raven.exceptions

public fun notBuiltYet(name: String): Nothing = throw MarkupElementNotBuiltYet(name)
