package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiClient
import com.belravo.models.CheckUrlAvailableRequestModel
import com.belravo.models.CheckUrlAvailableResponseDataModel
import com.belravo.models.CreateLinkRequestModel
import com.belravo.models.CreateLinkResponseDataModel
import com.belravo.models.UpdateUrlRequestModel
import com.belravo.models.UpdateUrlResponseDataModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Creating a link and customising it: availability of a prefix or suffix, publishing the chosen
 * URL. Each call's LiveData gets the server's answer, or null when the call fails.
 */
class LordeTroViewModel : ViewModel() {

    /** The domain picked in the customise sheet. */
    @JvmField
    var domainName: String? = null

    @JvmField
    var domainId: String? = null

    fun generateLink(requestModel: CreateLinkRequestModel): LiveData<CreateLinkResponseDataModel?> {
        val result = MutableLiveData<CreateLinkResponseDataModel?>()
        ApiClient.getApiService().createLink(requestModel).enqueue(object : Callback<CreateLinkResponseDataModel> {
            override fun onResponse(call: Call<CreateLinkResponseDataModel>, response: Response<CreateLinkResponseDataModel>) {
                result.postValue(response.body())
            }

            override fun onFailure(call: Call<CreateLinkResponseDataModel>, t: Throwable) {
                result.postValue(null)
            }
        })
        return result
    }

    fun checkUrlAvailable(requestModel: CheckUrlAvailableRequestModel): LiveData<CheckUrlAvailableResponseDataModel?> {
        val result = MutableLiveData<CheckUrlAvailableResponseDataModel?>()
        ApiClient.getApiService().checkUrlAvailable(requestModel).enqueue(object : Callback<CheckUrlAvailableResponseDataModel> {
            override fun onResponse(call: Call<CheckUrlAvailableResponseDataModel>, response: Response<CheckUrlAvailableResponseDataModel>) {
                result.postValue(response.body())
            }

            override fun onFailure(call: Call<CheckUrlAvailableResponseDataModel>, t: Throwable) {
                result.postValue(null)
            }
        })
        return result
    }

    fun updateUrl(requestModel: UpdateUrlRequestModel): LiveData<UpdateUrlResponseDataModel?> {
        val result = MutableLiveData<UpdateUrlResponseDataModel?>()
        ApiClient.getApiService().updateUrl(requestModel).enqueue(object : Callback<UpdateUrlResponseDataModel> {
            override fun onResponse(call: Call<UpdateUrlResponseDataModel>, response: Response<UpdateUrlResponseDataModel>) {
                result.postValue(response.body())
            }

            override fun onFailure(call: Call<UpdateUrlResponseDataModel>, t: Throwable) {
                result.postValue(null)
            }
        })
        return result
    }
}
