package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiClient
import com.belravo.models.NorbeVikDataModel
import com.belravo.models.RefreshTokenDataModel
import com.belravo.models.UserAnalyticsDataModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * View model of the link analytics and overall stats screens; the calls go through [repository].
 */
class NorbeVikViewModel : ViewModel() {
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
        post(ApiClient.getApiService().getLinkAnalytics(userId, urlId, since))

    /** Analytics of all the user's links, from [since] (a tab label or a date range). */
    fun getUserAnalytics(userId: String, since: String): LiveData<UserAnalyticsDataModel?> =
        post(ApiClient.getApiService().getUserAnalytics(userId, since))

    /** A new session token, for a response with status 3. */
    fun refreshToken(): LiveData<RefreshTokenDataModel?> =
        post(ApiClient.getApiService().refreshToken())

    private fun <T> post(call: Call<T>): LiveData<T?> {
        val liveData = MutableLiveData<T?>()
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                liveData.postValue(response.body())
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                liveData.postValue(null)
            }
        })
        return liveData
    }
}
