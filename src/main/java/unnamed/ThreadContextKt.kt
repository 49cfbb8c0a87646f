/*
 * Installs and later restores thread-local state for the ThreadContextElements of a coroutine
 * context around a stretch of coroutine code. updateThreadContext returns a token that must be
 * passed, together with the same context, to restoreThreadContext. The kind of token decides how
 * restore proceeds: ZERO, a ThreadContextState, or the saved value of one element.
 */
package unnamed

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

// Marks a context without thread context elements, so there is nothing to restore
private val ZERO = Symbol("ZERO")

private val countElementsFold: (Any?, CoroutineContext.Element) -> Any? = CountElementsFunction
private val updateThreadStateFold: (ThreadContextState, CoroutineContext.Element) -> ThreadContextState = UpdateThreadStateFunction
private val restoreThreadStateFold: (ThreadContextState, CoroutineContext.Element) -> ThreadContextState = RestoreThreadStateFunction
private val findThreadLocalElement: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = FindThreadLocalFunction

/**
 * Folding from 0 gives 0 when there are no elements, the element itself when there is exactly one,
 * and the count when there are several; for example, three elements go 0, element, 2, 3. The fold
 * never returns null.
 */
fun getInitialState(context: CoroutineContext): Any = context.fold(0, countElementsFold)!!

// Returns the state that has to be passed to restoreThreadContext afterwards
@Suppress("IMPLICIT_BOXING_IN_IDENTITY_EQUALS", "UNCHECKED_CAST")
fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
    // Callers may pass an earlier getInitialState result to skip the counting fold.
    val count = countOrElement ?: getInitialState(context)
    return when {
        count === 0 -> ZERO
        // With several elements, each previous value is collected into a new ThreadContextState
        // built with the count.
        count is Int -> context.fold(ThreadContextState(context, count), updateThreadStateFold)
        else -> (count as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

@Suppress("UNCHECKED_CAST")
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when {
        oldState === ZERO -> return
        oldState is ThreadContextState -> {
            // start() is called on the state before the restore fold reads the values back.
            oldState.start()
            context.fold(oldState, restoreThreadStateFold)
        }
        else -> {
            // In the single-element case, oldState is that element's saved value, so the same
            // element is found again by scanning the context.
            val element = context.fold(null, findThreadLocalElement) as ThreadContextElement<Any?>
            element.restoreThreadContext(context, oldState)
        }
    }
}
