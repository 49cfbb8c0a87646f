/*
 * Fold step that applies each thread context element to the current thread and stores the value it
 * returns in the state, in context order, for the later restore.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object UpdateThreadStateFunction : Function2<ThreadContextState, CoroutineContext.Element, ThreadContextState> {
    override fun invoke(state: ThreadContextState, element: CoroutineContext.Element): ThreadContextState {
        if (element is ThreadContextElement<*>) state.setValue(element.updateThreadContext(state.context))
        return state
    }
}
