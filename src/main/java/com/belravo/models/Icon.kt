/*
 * Wraps a single mutable icon string, and DataProductTour keeps a list of these.
 */
package com.belravo.models

data class Icon(
    var icon: String
)
