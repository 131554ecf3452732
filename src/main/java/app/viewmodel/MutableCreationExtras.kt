package app.viewmodel

class MutableCreationExtras @JvmOverloads constructor(
    initialExtras: CreationExtras = Empty
) : CreationExtras() {

    init {
        extras.putAll(initialExtras.extras)
    }

    /**
     * Returns null when the key has never been set.
     */
    override fun <T> get(key: Key<T>): T? {
        return extras[key] as T?
    }

    operator fun <T> set(key: Key<T>, value: T) {
        extras[key] = value
    }
}
