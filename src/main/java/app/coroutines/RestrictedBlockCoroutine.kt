/*
 * Runs a suspend block against a receiver through the same label-driven steps, but on a restricted
 * continuation, whose coroutine context is empty. The first resume starts the block; the second
 * returns its outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

// Runs [block] on [receiver] when first resumed and hands back the result on the second resume.
class RestrictedBlockCoroutine(
    completion: Continuation<Any?>?,
    private val block: (suspend Any?.() -> Any?)?,
    private val receiver: Any?
) : RestrictedContinuationImpl(completion) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                // The label is advanced before the block is called. That way, if the block
                // suspends and later resumes this continuation, the next call takes branch 1
                // instead of starting the block again.
                label = 1
                result.getOrThrow()
                (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
            }
            1 -> {
                label = 2
                // Returns the block's resumed value, or throws its failure. The label is already
                // set to 2, so any further resume fails.
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
