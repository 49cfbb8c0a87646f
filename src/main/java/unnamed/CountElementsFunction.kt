package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Yields the element itself when it is the only thread context element, otherwise the count of them
internal object CountElementsFunction : Function2<Any?, CoroutineContext.Element, Any?> {
    /**
     * Example: no elements gives 0, one element gives that element, and a second element gives 2.
     */
    override fun invoke(countValue: Any?, element: CoroutineContext.Element): Any? {
        if (element is ThreadContextElement<*>) {
            // A non-Int accumulator is the lone element seen earlier and counts as 1.
            val inCount = countValue as? Int ?: 1
            return if (inCount == 0) element else inCount + 1
        }
        return countValue
    }
}
