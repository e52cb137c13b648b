package raven

/**
 * A component without children
 */
public interface SterileComponent : Component
