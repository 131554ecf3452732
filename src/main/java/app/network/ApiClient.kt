/*
 * Builds the ApiService lazily and caches it together with the base URL it was built for.
 * getApiService reads the base URL from AppConfig on every call and returns the cached service
 * while that URL is unchanged. asLiveData turns any Retrofit call into a LiveData that receives
 * one value.
 */
package app.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config.AppConfig
import app.network2.ApiService
import app.network2.AuthHeaderInterceptor
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the one ApiService: Retrofit with Gson over OkHttp, every request passing through
 * AuthHeaderInterceptor. The service is built again when the base-URL setting changes.
 */
object ApiClient {
    /**
     * The cached service; null until the first call.
     */
    private var service: ApiService? = null
    /**
     * The base URL the cached service was built with, compared on every call.
     */
    private var serviceUrl: String? = null

    @JvmStatic
    fun getApiService(): ApiService {
        val baseUrl = AppConfig.getInstance().getBaseUrl()
        val current = service
        if (current != null && baseUrl == serviceUrl) return current
        // Each rebuild also creates a new OkHttpClient.
        val client = OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor()).build()
        // Retrofit rejects a base URL that does not end in "/" with IllegalArgumentException.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
            .also { service = it; serviceUrl = baseUrl }
    }
}

/** Enqueues the call; the LiveData gets the response body, or null when the call fails. */
fun <T> Call<T>.asLiveData(): LiveData<T?> {
    val liveData = MutableLiveData<T?>()
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // body() is null for non-2xx responses, so an error status reaches the observer as
            // null, the same as a failed call.
            liveData.postValue(response.body())
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            liveData.postValue(null)
        }
    })
    return liveData
}
