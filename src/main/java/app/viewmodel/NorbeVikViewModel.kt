/*
 * Splits the analytics screens' state holder from the calls that fetch their data. The view model
 * only owns a NorbeVikRepository. Each repository method sends one request through the shared
 * ApiService and wraps it with asLiveData.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.network.ApiClient
import app.network.asLiveData
import com.belravo.models.NorbeVikDataModel
import com.belravo.models.UserAnalyticsDataModel

/**
 * View model of the link analytics and overall stats screens; the calls go through [repository].
 */
class NorbeVikViewModel : ViewModel() {
    /**
     * Created with the view model, so it survives configuration changes along with it; it holds no
     * state of its own.
     */
    @JvmField
    val repository = NorbeVikRepository()
}

/**
 * Analytics calls of the backend. Each returns a LiveData that gets the response body, or null
 * when the call fails.
 */
class NorbeVikRepository {

    /** Analytics of one link, counted from [since] (a tab label such as "7 Days"). */
    fun getLinkAnalytics(userId: String, urlId: String, since: String): LiveData<NorbeVikDataModel?> =
        ApiClient.getApiService().getLinkAnalytics(userId, urlId, since).asLiveData()

    /** Analytics of all the user's links, from [since] (a tab label or a date range). */
    fun getUserAnalytics(userId: String, since: String): LiveData<UserAnalyticsDataModel?> =
        ApiClient.getApiService().getUserAnalytics(userId, since).asLiveData()
}
