/*
 * Builds a new Bundle with two string entries; when both keys are equal, only the second value
 * remains.
 */
package app.adapters

import android.os.Bundle

/**
 * Builds the extras bundles the screens hand to each other.
 */
object BundleUtils {
    /** A bundle holding two string extras. */
    fun create(key1: String, value1: String?, key2: String, value2: String?): Bundle {
        val bundle = Bundle()
        bundle.putString(key1, value1)
        bundle.putString(key2, value2)
        return bundle
    }
}
