/*
 * Checks one real HTTP round trip through ApiClient against a local server. The handler records
 * four request headers and returns a fixed FAQ answer. The test then asserts the headers ApiClient
 * added and the fields it parsed.
 */
package app.network

import app.config.AppConfig
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

/** A call through ApiClient carries the auth headers and parses the server's answer. */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    /**
     * Port 0 lets the system pick a free port on loopback; the chosen port is read back when the
     * base URL is built.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() = server.stop(0)

    @Test
    fun callCarriesHeadersAndParsesResponse() {
        var headers: Map<String, String?> = emptyMap()
        // The handler runs on the server's thread, but execute returns only after the response is
        // sent, so headers is filled by the time it is read.
        server.createContext("/frequentlyAskedQuestion") { exchange ->
            headers = listOf("Content-Type", "Authorization", "Appversion", "Platform")
                .associateWith { exchange.requestHeaders.getFirst(it) }
            val body = """{"status":1,"message":"ok","data":[{"question":"Q?","answer":"A."}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // commit writes synchronously, so base_url and token are stored before the call is made.
        AppConfig.getInstance().preferences.edit()
            .putString("base_url", "http://127.0.0.1:${server.address.port}/")
            .putString("token", "tok-1").commit()

        val faq = ApiClient.getApiService().getFaq().execute().body()!!

        assertEquals("application/json; charset=utf-8", headers["Content-Type"])
        assertEquals("Bearer tok-1", headers["Authorization"])
        assertEquals("9", headers["Appversion"])
        assertEquals("android", headers["Platform"])
        assertEquals(1, faq.status)
        assertEquals("A.", faq.data!![0].answer)
    }
}
