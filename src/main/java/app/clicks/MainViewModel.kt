/*
 * Holds one Repository that lives as long as this ViewModel, so it survives configuration changes
 * of the activity.
 */
package app.clicks

import androidx.lifecycle.ViewModel
import app.data.Repository

class MainViewModel : ViewModel() {
    val repository: Repository = Repository()
}
