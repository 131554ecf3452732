package app.viewmodel

/**
 * Stand-in for the view-model library's creation extras, as the app's copy of its mutable
 * extras (MutableCreationExtras) reads them: the library keeps its map internal, this one exposes
 * it as `extras`. Only the members the app's code calls.
 */
abstract class CreationExtras {
    /** The extras, by key. */
    val extras: MutableMap<Key<*>, Any?> = mutableMapOf()

    /** Key of one extra. */
    interface Key<T>

    /** Returns the extra under [key], or null. */
    abstract operator fun <T> get(key: Key<T>): T?

    /** Extras holding nothing. */
    object Empty : CreationExtras() {
        override fun <T> get(key: Key<T>): T? = null
    }
}
