/*
 * Starts an empty Styles chain that setter calls then extend.
 */
@file:JvmName("StyleLaunchersKt")

package raven

public fun css(): Styles {
  return Styles(definitions = mutableMapOf())
}
