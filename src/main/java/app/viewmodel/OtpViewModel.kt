package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.lordetro.ViewState
import app.network.ApiClient
import app.network.asLiveData
import com.belravo.models.LoginRequestModel
import com.belravo.models.LoginResponseModel
import com.belravo.models.SendOtpRequestModel
import com.belravo.models.VerifyOtpRequestModel

/**
 * Phone sign-in: sends the OTP, verifies it and logs in with the verified number.
 */
class OtpViewModel : ViewModel() {

    /**
     * Success when the server reports status 1, else Error with its message.
     */
    fun sendOtp(requestModel: SendOtpRequestModel): LiveData<ViewState> =
        ApiClient.getApiService().sendMobileOtp(requestModel).asLiveData()
            .map { if (it?.status == 1) ViewState.Success(it) else ViewState.Error(it?.message) }

    /**
     * Every answer is a Success (its status decides the next step), no answer is an Error.
     */
    fun verifyOtp(requestModel: VerifyOtpRequestModel): LiveData<ViewState> =
        ApiClient.getApiService().verifyMobileOtp(requestModel).asLiveData()
            .map { if (it != null) ViewState.Success(it) else ViewState.Error(null) }

    /**
     * The server's answer to `login`, or null when the call fails or has no body.
     */
    fun login(requestModel: LoginRequestModel): LiveData<LoginResponseModel?> =
        ApiClient.getApiService().login(requestModel).asLiveData()
}
