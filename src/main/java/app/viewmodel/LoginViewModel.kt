package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiClient
import com.belravo.models.LoginRequestModel
import com.belravo.models.LoginResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Signs the user in (Google) through the `login` endpoint.
 */
class LoginViewModel : ViewModel() {

    /**
     * The server's answer, or null when the call fails or has no body.
     */
    fun login(requestModel: LoginRequestModel): LiveData<LoginResponseModel?> {
        val result = MutableLiveData<LoginResponseModel?>()
        ApiClient.getApiService().login(requestModel).enqueue(object : Callback<LoginResponseModel> {
            override fun onResponse(call: Call<LoginResponseModel>, response: Response<LoginResponseModel>) {
                result.postValue(response.body())
            }

            override fun onFailure(call: Call<LoginResponseModel>, t: Throwable) {
                result.postValue(null)
            }
        })
        return result
    }
}
