package app.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import com.belravo.models.LandingItemDataModel
import results.LandingResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the landing screen's content from the backend.
 */
class Repository {

    /**
     * Requests `landingScreenContent`; the LiveData receives the body, or null data when the
     * request fails.
     */
    fun getLandingContent(): LiveData<LandingResponse<LandingItemDataModel>> {
        val liveData = MutableLiveData<LandingResponse<LandingItemDataModel>>()
        ApiClient.getApiService().getLandingContent().enqueue(object : Callback<LandingItemDataModel> {
            override fun onResponse(call: Call<LandingItemDataModel>, response: Response<LandingItemDataModel>) {
                liveData.postValue(LandingResponse(response.body()))
            }

            override fun onFailure(call: Call<LandingItemDataModel>, t: Throwable) {
                liveData.postValue(LandingResponse(null))
            }
        })
        return liveData
    }
}
