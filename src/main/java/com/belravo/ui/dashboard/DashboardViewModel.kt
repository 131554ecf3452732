/*
 * Turns the dashboard API call into LiveData and wraps each raw result in a LandingResponse for
 * the observer.
 */
package com.belravo.ui.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.network.ApiClient
import app.network.asLiveData
import com.belravo.models.DashBoardListModel
import results.LandingResponse

/**
 * Loads the dashboard; a failed call delivers a response with no data.
 */
class DashboardViewModel : ViewModel() {

    /**
     * Holds no state: every call goes to the API service again.
     */
    fun getDashboard(userId: String): LiveData<LandingResponse<DashBoardListModel>> =
        ApiClient.getApiService().getDashboard(userId).asLiveData().map { LandingResponse(it) }
}
