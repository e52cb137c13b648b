package raven

/**
 * simply this interface is common contract
 * between components in the system,
 *
 * sealed, so every component lives in this package and the renderer handles each one.
 */
sealed interface Component
