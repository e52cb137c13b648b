package raven

/**
 * A component without children
 */
public sealed interface SterileComponent : Component
