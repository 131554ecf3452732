/*
 * Forwards the link create, availability check and update requests to the shared ApiService, and
 * holds the domain picked in the customise sheet. Each request is sent as soon as its method is
 * called.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.network.ApiClient
import app.network.asLiveData
import com.belravo.models.CheckUrlAvailableRequestModel
import com.belravo.models.CheckUrlAvailableResponseDataModel
import com.belravo.models.CreateLinkRequestModel
import com.belravo.models.CreateLinkResponseDataModel
import com.belravo.models.UpdateUrlRequestModel
import com.belravo.models.UpdateUrlResponseDataModel

/**
 * Creating a link and customising it: availability of a prefix or suffix, publishing the chosen
 * URL. Each call's LiveData gets the server's answer, or null when the call fails.
 */
class LordeTroViewModel : ViewModel() {

    /** The domain picked in the customise sheet. */
    @JvmField
    var domainName: String? = null

    /**
     * Id of the chosen domain; the suffix watcher sends it with every availability check. Screen
     * code sets both fields, and they stay with the view model across configuration changes.
     */
    @JvmField
    var domainId: String? = null

    /**
     * Each call sends a new request and returns a fresh LiveData, so calling it twice sends two
     * requests.
     */
    fun generateLink(requestModel: CreateLinkRequestModel): LiveData<CreateLinkResponseDataModel?> =
        ApiClient.getApiService().createLink(requestModel).asLiveData()

    fun checkUrlAvailable(requestModel: CheckUrlAvailableRequestModel): LiveData<CheckUrlAvailableResponseDataModel?> =
        ApiClient.getApiService().checkUrlAvailable(requestModel).asLiveData()

    fun updateUrl(requestModel: UpdateUrlRequestModel): LiveData<UpdateUrlResponseDataModel?> =
        ApiClient.getApiService().updateUrl(requestModel).asLiveData()
}
