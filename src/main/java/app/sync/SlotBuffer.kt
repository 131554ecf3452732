/*
 * Pairs an owner scope with equal-size value and continuation arrays and an index.
 */
package app.sync

import kotlin.coroutines.Continuation
import app.scope.Scope2

class SlotBuffer(val owner: Scope2, size: Int) {
    var index = 0
    val values = arrayOfNulls<Any?>(size)
    val continuations = arrayOfNulls<Continuation<Any?>>(size)
}
