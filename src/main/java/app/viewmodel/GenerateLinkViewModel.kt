package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiClient
import com.belravo.models.SmartLinkResponseModel
import com.belravo.models.SmartUrlRequestModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Makes a smart link before sign-in (`createLinkWithoutLogin`).
 */
class GenerateLinkViewModel : ViewModel() {

    /**
     * The server's answer, or null when the call fails or has no body.
     */
    fun generateLink(requestModel: SmartUrlRequestModel): LiveData<SmartLinkResponseModel?> {
        val result = MutableLiveData<SmartLinkResponseModel?>()
        ApiClient.getApiService().createLinkWithoutLogin(requestModel).enqueue(object : Callback<SmartLinkResponseModel> {
            override fun onResponse(call: Call<SmartLinkResponseModel>, response: Response<SmartLinkResponseModel>) {
                result.postValue(response.body())
            }

            override fun onFailure(call: Call<SmartLinkResponseModel>, t: Throwable) {
                result.postValue(null)
            }
        })
        return result
    }
}
