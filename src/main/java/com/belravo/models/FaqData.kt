/*
 * Read-only question and answer pair, where either side may be null.
 */
package com.belravo.models

data class FaqData(
    val answer: String?,
    val question: String?
)
