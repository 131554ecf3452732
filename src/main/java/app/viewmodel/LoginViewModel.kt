package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.network.ApiClient
import app.network.asLiveData
import com.belravo.models.LoginRequestModel
import com.belravo.models.LoginResponseModel

/**
 * Signs the user in (Google) through the `login` endpoint.
 */
class LoginViewModel : ViewModel() {

    /**
     * The server's answer, or null when the call fails or has no body.
     */
    fun login(requestModel: LoginRequestModel): LiveData<LoginResponseModel?> =
        ApiClient.getApiService().login(requestModel).asLiveData()
}
