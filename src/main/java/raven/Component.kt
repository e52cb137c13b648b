package raven

/**
 * simply this interface is common contract
 * between components in the system,
 *
 * build your own component by implementation.
 */
interface Component
