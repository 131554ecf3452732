package app.network2

import app.config.AppConfig
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Every request is rebuilt with its original headers plus content type, bearer token, app version
 * and platform headers.
 */
class AuthHeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        // copy the original headers and add the client and auth headers
        val headerBuilder: Headers.Builder = request.headers.newBuilder()
        headerBuilder.add(
                "Content-Type", "application/json; charset=utf-8")
        // The token is read from preferences on every request, so a newly saved token applies from
        // the next call.
        val token = "Bearer " + AppConfig.getInstance().preferences.getString("token", "")
        headerBuilder.add("Authorization", token)
        headerBuilder.add("Appversion","9")
        headerBuilder.add("Platform","android")
        val headers: Headers = headerBuilder.build()
        // newBuilder() keeps the url, method, body and tags of the original request.
        val newRequest = request.newBuilder().headers(headers).build()
        return chain.proceed(newRequest)
    }

}
