/*
 * Fold step that gives each thread context element the value the ThreadContextState hands back,
 * reversing the update fold in the same context order; other elements pass through untouched.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object RestoreThreadStateFunction : Function2<ThreadContextState, CoroutineContext.Element, ThreadContextState> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: ThreadContextState, element: CoroutineContext.Element): ThreadContextState {
        if (element is ThreadContextElement<*>) (element as ThreadContextElement<Any?>).restoreThreadContext(state.context, state.value)
        return state
    }
}
