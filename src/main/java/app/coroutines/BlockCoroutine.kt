/*
 * Runs a suspend block against a given receiver as a small label-driven state machine. The first
 * resume invokes the block, passing this object as the block's continuation. If the block
 * suspended, the second resume returns the value it finished with. The suppressions allow
 * extending the coroutine runtime's internal base class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Same as RestrictedBlockCoroutine, but bound to a given coroutine context.
class BlockCoroutine(
    completion: Continuation<Any?>?,
    context: CoroutineContext?,
    private val block: (suspend Any?.() -> Any?)?,
    private val receiver: Any?
) : ContinuationImpl(completion, context) {
    /**
     * 0 before the block runs, 1 while the block is pending, 2 once done. Any resume after that
     * reaches the error branch.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                // A failure delivered to the first resume is rethrown here, so the block never
                // runs.
                result.getOrThrow()
                (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
            }
            1 -> {
                label = 2
                // Hands the block's final value upward, or throws its failure.
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
