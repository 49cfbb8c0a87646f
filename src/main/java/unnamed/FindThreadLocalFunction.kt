/*
 * Fold step that keeps the first ThreadContextElement found in a coroutine context, or null if
 * there is none; once one is found, later elements are ignored.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object FindThreadLocalFunction : Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    override fun invoke(current: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? = current ?: element as? ThreadContextElement<*>
}
