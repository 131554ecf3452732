/*
 * Declares accessors for a state, a count and a stored Result.
 */
package app.sync

interface SyncHolder {
    fun setState(state: Int)
    fun getCount(): Int
    fun setResult(result: Result<*>)
    fun getResult(): Result<*>
}
