/*
 * Stores one value per thread context element under a shared cursor: setValue fills slots in
 * order, start rewinds, and value reads them back in that order.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * The values that the thread context elements' updates returned, kept in fold order so that the
 * restore fold hands each element back its own value.
 */
internal class ThreadContextState(val context: CoroutineContext, n: Int) {
    private val values = arrayOfNulls<Any>(n)
    private var index = 0

    val value: Any?
        get() = values[index++]

    fun setValue(value: Any?) {
        values[index++] = value
    }

    fun start() {
        index = 0
    }
}

// A named marker value
internal class Symbol(private val symbol: String) {
    override fun toString() = symbol
}
