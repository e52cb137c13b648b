/*
 * Scope that only exposes the given fertile component as its parent.
 */
package raven.internal

import raven.ComponentScope
import raven.FertileComponent

@PublishedApi
internal class FertileComponentScopeImpl<C : FertileComponent>(override val parent: C) : ComponentScope<C>
