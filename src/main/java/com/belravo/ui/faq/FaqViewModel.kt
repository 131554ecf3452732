/*
 * Turns the FAQ API call into LiveData and wraps each raw result in a LandingResponse.
 */
package com.belravo.ui.faq

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.network.ApiClient
import app.network.asLiveData
import com.belravo.models.FaqDataModel
import results.LandingResponse

/**
 * Loads the FAQ list (`frequentlyAskedQuestion`); a failed call delivers a response with no data.
 */
class FaqViewModel : ViewModel() {

    /**
     * No state is kept; each call goes to the API service again.
     */
    fun getFaq(): LiveData<LandingResponse<FaqDataModel>> =
        ApiClient.getApiService().getFaq().asLiveData().map { LandingResponse(it) }
}
