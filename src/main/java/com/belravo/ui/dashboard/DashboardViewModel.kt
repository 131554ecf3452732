package com.belravo.ui.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiClient
import com.belravo.models.DashBoardListModel
import results.LandingResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the dashboard; a failed call delivers a response with no data.
 */
class DashboardViewModel : ViewModel() {

    fun getDashboard(userId: String): LiveData<LandingResponse<DashBoardListModel>> {
        val result = MutableLiveData<LandingResponse<DashBoardListModel>>()
        ApiClient.getApiService().getDashboard(userId).enqueue(object : Callback<DashBoardListModel> {
            override fun onResponse(call: Call<DashBoardListModel>, response: Response<DashBoardListModel>) {
                result.postValue(LandingResponse(response.body()))
            }

            override fun onFailure(call: Call<DashBoardListModel>, t: Throwable) {
                result.postValue(LandingResponse(null))
            }
        })
        return result
    }
}
