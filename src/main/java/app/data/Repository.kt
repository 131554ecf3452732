package app.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.network.ApiClient
import app.network.asLiveData
import com.belravo.models.LandingItemDataModel
import results.LandingResponse

/**
 * Loads the landing screen's content from the backend.
 */
class Repository {

    /**
     * Requests `landingScreenContent`; the LiveData receives the body, or null data when the
     * request fails.
     */
    fun getLandingContent(): LiveData<LandingResponse<LandingItemDataModel>> =
        ApiClient.getApiService().getLandingContent().asLiveData().map { LandingResponse(it) }
}
