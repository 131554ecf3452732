package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.network.ApiClient
import app.network.asLiveData
import com.belravo.models.SmartLinkResponseModel
import com.belravo.models.SmartUrlRequestModel

/**
 * Makes a smart link before sign-in (`createLinkWithoutLogin`).
 */
class GenerateLinkViewModel : ViewModel() {

    /**
     * The server's answer, or null when the call fails or has no body.
     */
    fun generateLink(requestModel: SmartUrlRequestModel): LiveData<SmartLinkResponseModel?> =
        ApiClient.getApiService().createLinkWithoutLogin(requestModel).asLiveData()
}
