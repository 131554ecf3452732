package app.network2

import app.config.AppConfig
import ja.b0_2
import ja.c0_2
import ja.r_2
import ja.s_2
import ja.t_2
import ja.y_2
import ka.c
import oa.f_2
import java.io.IOException
import java.util.Collections
import java.util.LinkedHashMap

/**
 * Every request is rebuilt with its original headers plus content type, bearer token, app version
 * and platform headers.
 */
class AuthHeaderInterceptor : t_2 {
    @Throws(IOException::class)
    override fun a(chain: t_2.a_2): c0_2 {
        val realChain = chain as f_2
        val request: y_2 = realChain.f
        LinkedHashMap<Any?, Any?>()
        val url: s_2? = request.b
        val method: String? = request.c_3
        val body: b0_2? = request.e
        val tags: MutableMap<Class<*>, Any> = if (request.f.isEmpty()) {
            LinkedHashMap()
        } else {
            LinkedHashMap(request.f)
        }
        // copy the original headers and add the client and auth headers
        val headerBuilder: r_2.a_2 = request.d.g()
        headerBuilder.a(
                "Content-Type", "application/json; charset=utf-8")
        // The token is read from preferences on every request, so a newly saved token applies from
        // the next call.
        val token = "Bearer " + AppConfig.getInstance().preferences.getString("token", "")
        headerBuilder.a("Authorization", token)
        headerBuilder.a("Appversion","9")
        headerBuilder.a("Platform","android")
        if (url == null) {
            throw IllegalStateException("url == null")
        }
        val headers: r_2 = headerBuilder.c()
        c.a
        // Tags are copied into an unmodifiable map, so later changes to tags cannot reach the new
        // request.
        val immutableTags: Map<Class<*>, Any> = if (tags.isEmpty()) {
            emptyMap()
        } else {
            Collections.unmodifiableMap(LinkedHashMap(tags))
        }

        val newRequest = y_2(url, method, headers, body, immutableTags)
        return realChain.b(newRequest)
    }

}
