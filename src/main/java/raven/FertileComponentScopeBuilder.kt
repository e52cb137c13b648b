package raven

import raven.internal.FertileComponentScopeImpl

/**
 * build a scope for a fertile component.
 */
inline fun <C : FertileComponent> scopeOf(parent: C): ComponentScope<C> =
    FertileComponentScopeImpl(parent)
