package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.lordetro.ViewState
import app.network.ApiClient
import app.network.asLiveData
import com.belravo.models.LoginMobileMessageModel
import com.belravo.models.LoginRequestModel
import com.belravo.models.LoginResponseModel
import com.belravo.models.SendOtpRequestModel
import com.belravo.models.StatusMessageModel
import com.belravo.models.VerifyOtpRequestModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Phone sign-in: sends the OTP, verifies it and logs in with the verified number.
 */
class OtpViewModel : ViewModel() {

    /**
     * Loading until the server answers; Success when it reports status 1, else Error with its
     * message.
     */
    fun sendOtp(requestModel: SendOtpRequestModel): LiveData<ViewState> {
        val result = MutableLiveData<ViewState>(ViewState.Loading)
        ApiClient.getApiService().sendMobileOtp(requestModel).enqueue(object : Callback<StatusMessageModel> {
            override fun onResponse(call: Call<StatusMessageModel>, response: Response<StatusMessageModel>) {
                val body = response.body()
                result.postValue(if (body?.status == 1) ViewState.Success(body) else ViewState.Error(body?.message))
            }

            override fun onFailure(call: Call<StatusMessageModel>, t: Throwable) {
                result.postValue(ViewState.Error(t.message))
            }
        })
        return result
    }

    /**
     * Loading until the server answers; every answer is a Success (its status decides the next
     * step), no answer is an Error.
     */
    fun verifyOtp(requestModel: VerifyOtpRequestModel): LiveData<ViewState> {
        val result = MutableLiveData<ViewState>(ViewState.Loading)
        ApiClient.getApiService().verifyMobileOtp(requestModel).enqueue(object : Callback<LoginMobileMessageModel> {
            override fun onResponse(call: Call<LoginMobileMessageModel>, response: Response<LoginMobileMessageModel>) {
                val body = response.body()
                result.postValue(if (body != null) ViewState.Success(body) else ViewState.Error(null))
            }

            override fun onFailure(call: Call<LoginMobileMessageModel>, t: Throwable) {
                result.postValue(ViewState.Error(t.message))
            }
        })
        return result
    }

    /**
     * The server's answer to `login`, or null when the call fails or has no body.
     */
    fun login(requestModel: LoginRequestModel): LiveData<LoginResponseModel?> =
        ApiClient.getApiService().login(requestModel).asLiveData()
}
