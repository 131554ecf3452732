// CreationExtras.map is internal to lifecycle-viewmodel; the suppression reads it as the library's own
// MutableCreationExtras does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

class MutableCreationExtras @JvmOverloads constructor(
    initialExtras: CreationExtras = Empty
) : CreationExtras() {

    init {
        super.map.putAll(initialExtras.map)
    }

    /**
     * Returns null when the key has never been set.
     */
    override fun <T> get(key: Key<T>): T? {
        return super.map[key] as T?
    }

    operator fun <T> set(key: Key<T>, value: T) {
        super.map[key] = value
    }
}
