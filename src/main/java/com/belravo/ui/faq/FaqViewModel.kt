package com.belravo.ui.faq

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiClient
import com.belravo.models.FaqDataModel
import results.LandingResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the FAQ list (`frequentlyAskedQuestion`); a failed call delivers a response with no data.
 */
class FaqViewModel : ViewModel() {

    fun getFaq(): LiveData<LandingResponse<FaqDataModel>> {
        val result = MutableLiveData<LandingResponse<FaqDataModel>>()
        ApiClient.getApiService().getFaq().enqueue(object : Callback<FaqDataModel> {
            override fun onResponse(call: Call<FaqDataModel>, response: Response<FaqDataModel>) {
                result.postValue(LandingResponse(response.body()))
            }

            override fun onFailure(call: Call<FaqDataModel>, t: Throwable) {
                result.postValue(LandingResponse(null))
            }
        })
        return result
    }
}
