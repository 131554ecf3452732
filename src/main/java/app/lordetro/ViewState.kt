/*
 * Models a request's outcome as one of three cases, so observers can use an exhaustive when.
 */
package app.lordetro

/**
 * The state of a request a screen observes: still loading, answered, or failed.
 */
sealed class ViewState {
    object Loading : ViewState()

    class Success(val data: Any?) : ViewState()

    class Error(val message: String?) : ViewState()
}
