package app.network

import app.config.AppConfig
import app.network2.ApiService
import app.network2.AuthHeaderInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the one ApiService: Retrofit with Gson over OkHttp, every request passing through
 * AuthHeaderInterceptor. The service is built again when the base-URL setting changes.
 */
object ApiClient {
    private var service: ApiService? = null
    private var serviceUrl: String? = null

    @JvmStatic
    fun getApiService(): ApiService {
        val baseUrl = AppConfig.getInstance().getBaseUrl()
        val current = service
        if (current != null && baseUrl == serviceUrl) return current
        val client = OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor()).build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
            .also { service = it; serviceUrl = baseUrl }
    }
}
