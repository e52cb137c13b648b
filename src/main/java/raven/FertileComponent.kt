package raven

/**
 * simply an opposite to [SterileComponent],
 * because each *component that holds other component* is
 * a fertile component thus this interface extend
 * [Component] by *children*.
 */
sealed interface FertileComponent : Component {
    /**
     * Mutable because scopes append children while a tree is built.
     */
    val children: MutableList<Component>
}
