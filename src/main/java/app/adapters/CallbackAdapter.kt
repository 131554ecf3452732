/*
 * Routes several unrelated callback interfaces through one object. The constructor's kind value
 * picks the behaviour, and each method casts the delegate to the type it needs. As a database
 * operation it either posts a gzip-compressed JSON log request over HTTP and turns the reply into
 * a response record, or walks a cursor and records each row as a dropped event. As an observer it
 * turns a login reply into either a dashboard launch or a toast, for a fragment or an activity
 * host. The logger, predicate and success-listener methods ignore kind and forward straight to the
 * delegate.
 */
package app.adapters

import analytics.EventLogger
import analyticsrelay.EventLoggerProxy
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.callbacks2.EventDatabase
import app.dialog.LoginConstants
import app.lordetro.LoginFragment
import com.google.android.datatransport.cct.internal.LogResponse
import com.google.firebase.perf.config.RemoteConfigManager
import com.belravo.R
import com.belravo.common.OpenInAppApplication
import com.belravo.models.LoginResponseModel
import com.belravo.ui.dashboard.DashboardActivity
import com.belravo.ui.login.LoginActivity
import com.webengage.sdk.android.WebEngage
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.logging.Logging
import com.google.firebase.encoders.EncodingException
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.HashMap
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import org.apache.commons.lang3.function.FailableDoublePredicate
import org.apache.commons.lang3.function.FailableIntPredicate
import com.google.android.gms.tasks.OnSuccessListener

/**
 * The delegate must match whatever type the called method casts it to, otherwise that cast throws
 * ClassCastException. Kind is read only by apply (0 versus any other value) and by onChanged (4
 * versus any other value).
 */
class CallbackAdapter(
    private val delegate: Any,
    private val kind: Int
) : EventDatabase.DatabaseOperation, EventLogger,
    OnSuccessListener<Any?>,
    Observer<Any?>, FailableDoublePredicate<Throwable> {


    /**
     * With kind 0, t must be an HTTP request and the result is a response record; any other kind
     * treats t as a cursor and returns null.
     */
    override fun apply(t: Any?): Any? {
        return when (kind) {
            0 -> {
                val backendResponse = delegate as CctBackend
                val request = t as CctBackend.HttpRequest

                Logging.d("CctTransportBackend", "Making request to: %s", request.url)
                val urlConnection = request.url.openConnection() as HttpURLConnection
                // The connect timeout is fixed at 30000 ms (30 s), while the read timeout comes
                // from the delegate.
                urlConnection.setConnectTimeout(30000)
                urlConnection.setReadTimeout(backendResponse.readTimeout)
                urlConnection.setDoOutput(true)
                // Redirects are not followed automatically, so a 301, 302 or 307 reaches the
                // status check below and goes back to the caller with its Location URL.
                urlConnection.setInstanceFollowRedirects(false)
                urlConnection.setRequestMethod("POST")
                urlConnection.setRequestProperty(
                    "User-Agent",
                    String.format("datatransport/%s android/", "3.1.8"))
                // The body is gzip-compressed below, so this header has to stay in step with the
                // GZIPOutputStream wrapping.
                urlConnection.setRequestProperty("Content-Encoding", "gzip")
                urlConnection.setRequestProperty("Content-Type", "application/json")
                urlConnection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.apiKey
                // The API key header is sent only when the request carries one.
                if (apiKey != null) {
                    urlConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }

                try {
                    // Closing the gzip stream at the end of the use block writes the gzip trailer
                    // before the response is read. The try covers only sending the body, so
                    // failures from getResponseCode further down propagate to the caller.
                    urlConnection.getOutputStream().use { conn ->
                        GZIPOutputStream(conn).use { stream ->
                            val encoder = backendResponse.encoder
                            val logRequest = request.body
                            val writer = BufferedWriter(OutputStreamWriter(stream))
                            encoder.encode(logRequest, writer)
                        }
                    }
                } catch (e: ConnectException) {
                    Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return CctBackend.HttpResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return CctBackend.HttpResponse(500, null, 0L)
                } catch (e: IOException) {
                    Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return CctBackend.HttpResponse(400, null, 0L)
                } catch (e: EncodingException) {
                    Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return CctBackend.HttpResponse(400, null, 0L)
                }

                // For example, a 302 with a Location header gives a response carrying that URL and
                // a wait of 0. A 404 gives code 404 with no URL and a wait of 0. Only a 200 reads
                // a body.
                val responseCode = urlConnection.getResponseCode()
                Logging.d("CctTransportBackend", "Status Code: %d", responseCode)
                Logging.d(
                    "CctTransportBackend",
                    "Content-Type: %s",
                    urlConnection.getHeaderField("Content-Type"))
                Logging.d(
                    "CctTransportBackend",
                    "Content-Encoding: %s",
                    urlConnection.getHeaderField("Content-Encoding"))
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    val headerField2 = urlConnection.getHeaderField("Location")
                    return CctBackend.HttpResponse(responseCode, URL(headerField2), 0L)
                } else if (responseCode != 200) {
                    return CctBackend.HttpResponse(responseCode, null, 0L)
                } else {
                    urlConnection.getInputStream().use { inputStream ->
                        val gZIPInputStream: InputStream =
                            if ("gzip".equals(urlConnection.getHeaderField("Content-Encoding"))) {
                                GZIPInputStream(inputStream)
                            } else {
                                inputStream
                            }
                        val logResponse = gZIPInputStream.use { stream ->
                            LogResponse.fromJson(BufferedReader(InputStreamReader(stream)))
                        }
                        // The wait value comes from the parsed body's nextRequestWaitMillis.
                        return CctBackend.HttpResponse(responseCode, null, logResponse.nextRequestWaitMillis)
                    }
                }

            }
            else -> {
                val eventStoreObject = delegate as EventDatabase
                // Column 0 is read as the event id and column 1 as its raw text, and an empty
                // cursor records nothing. The cursor is not closed here, and moveToNext continues
                // from its current position.
                val c = t as Cursor
                while (c.moveToNext()) {
                    val id = c.getInt(0)
                    val rawEventBytes = c.getString(1)
                    // report the event as dropped because it is too old
                    eventStoreObject.recordLogEventDropped(id, LogEventDropped.Reason.MESSAGE_TOO_OLD, rawEventBytes)
                }
                null
            }
        }
    }

    /**
     * Both branches treat a null status as success, so only an explicit status of 0 takes the
     * message path. For example, status 1 or null goes on to the token check.
     */
    override fun onChanged(success: Any?) {
        when (kind) {
            4 -> {
                val fragment = delegate as LoginFragment
                // A null value skips both branches and falls through to the generic error toast at
                // the end.
                val returnBack = success as LoginResponseModel?
                if (null != returnBack) {
                    if (returnBack.status == null || returnBack.status != 0) {
                        // Successful response
                        val data = returnBack.data

                        // TextUtils.isEmpty is true for null, so a missing data object or token
                        // also stops here, before anything is saved.
                        if (TextUtils.isEmpty(data?.token)) {
                            val messageStr = "ERR_TOKEN: Please try again!"
                            Toast.makeText(
                                OpenInAppApplication.appContext,
                                messageStr,
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }

                        LoginConstants.saveLoginData(returnBack)
                        val activity = fragment.activity as Activity
                        val name = returnBack.data?.name
                        val smartLink = returnBack.data?.smart_link

                        val intent = Intent(activity, DashboardActivity::class.java)
                        // The dashboard receives the first name and smart link, either of which
                        // may be null, plus an empty OUTSIDE_INTENT_URL.
                        val extras = BundleUtils.create("FIRST_NAME", name, "SMART_LINK", smartLink)
                        extras.putString("OUTSIDE_INTENT_URL", "")
                        // The value returned by the chained attach call supplies the preferences,
                        // and apply writes the boolean asynchronously.
                        IntentExtras.attach(extras, "DELETED_LINK", false, intent, extras)
                            .preferences.edit().putBoolean("false", true).apply()
                        activity.startActivity(intent)
                        // The host activity is finished and the fragment dismissed after the
                        // dashboard starts, so back navigation does not return to the login
                        // screen.
                        activity.finish()
                        fragment.dismiss()

                    } else {
                        // Status 0: show the returned message
                        val messageStr = returnBack.message
                        // A null or blank message shows no toast at all.
                        if (messageStr != null && !messageStr.isBlank())
                            Toast.makeText(
                                OpenInAppApplication.appContext,
                                messageStr,
                                Toast.LENGTH_SHORT
                            ).show()
                    }
                    return
                }

                // Show error message
                val messageStr = fragment.getString(R.string.something_went_wrong)
                if (messageStr != null && !messageStr.isBlank())
                    Toast.makeText(OpenInAppApplication.appContext, messageStr, Toast.LENGTH_SHORT).show()
                return
            }
            else -> {
                // Follows the same flow as the fragment branch, with four differences. It hides
                // the progress bar on every path, saves user data as well as login data, passes
                // OUTSIDE_INTENT_URL as null rather than empty, and logs an analytics event after
                // a successful login.
                val activity = delegate as LoginActivity
                val returnBack = success as LoginResponseModel?
                if (null != returnBack) {
                    if (returnBack.status == null || returnBack.status != 0) {
                        // Successful response
                        activity.binding.progressBar.visibility = View.GONE
                        val data = returnBack.data

                        if (TextUtils.isEmpty(data?.token)) {
                            val messageStr = "ERR_TOKEN: Please try again!"
                            Toast.makeText(
                                OpenInAppApplication.appContext,
                                messageStr,
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }

                        LoginConstants.saveLoginData(returnBack)
                        LoginConstants.saveUserData(returnBack)

                        val name = returnBack.data?.name
                        val smartLink = returnBack.data?.smart_link

                        val intent = Intent(activity, DashboardActivity::class.java)
                        val extras = BundleUtils.create("FIRST_NAME", name, "SMART_LINK", smartLink)
                        extras.putString("OUTSIDE_INTENT_URL", null)
                        IntentExtras.attach(extras, "DELETED_LINK", false, intent, extras)
                            .preferences.edit().putBoolean("false", true).apply()
                        activity.startActivity(intent)
                        activity.finish()
                        // The Login event is tracked only after the dashboard has been started,
                        // with fixed Action and Mode attributes.
                        val analytics = WebEngage.get().analytics()
                        val attributes = HashMap<String, Any>()
                        attributes["Action"] = "Google Login Clicked"
                        attributes["Mode"] = "Android"
                        analytics.track("Login", attributes)
                        activity.binding.progressBar.visibility = View.GONE

                    } else {
                        activity.binding.progressBar.visibility = View.GONE
                        // Status 0: show the returned message
                        val messageStr = returnBack.message
                        if (messageStr != null && !messageStr.isBlank())
                            Toast.makeText(
                                OpenInAppApplication.appContext,
                                messageStr,
                                Toast.LENGTH_SHORT
                            ).show()
                    }
                    return
                }

                activity.binding.progressBar.visibility = View.GONE
                // Show error message
                val messageStr = activity.getString(R.string.something_went_wrong)
                if (messageStr != null && !messageStr.isBlank())
                    Toast.makeText(OpenInAppApplication.appContext, messageStr, Toast.LENGTH_SHORT).show()
                return
            }
        }
    }

    /**
     * Ignores kind and forwards the name and bundle unchanged to the proxy's wrapped logger.
     */
    override fun logEvent(logEventName: String?, analyticAttributes: Bundle?) {
        val proxy = delegate as EventLoggerProxy
        proxy.logger.logEvent(logEventName, analyticAttributes)
    }

    /**
     * Gets its answer by casting the delegate to a double predicate; any exception that predicate
     * throws passes through.
     */
    override fun test(d1: Double): Boolean {
        return (delegate as FailableDoublePredicate<*>).test(d1)
    }

    /**
     * The int overload needs the delegate to be an int predicate rather than a double one.
     */
    fun test(d1: Int): Boolean {
        return (delegate as FailableIntPredicate<*>).test(d1)
    }

    /**
     * The interface default composes this object's test(Double) with t.
     */
    override fun and(t: FailableDoublePredicate<Throwable>): FailableDoublePredicate<Throwable> {
        return super<FailableDoublePredicate>.and(t)
    }

    fun and(t: FailableIntPredicate<Throwable>): FailableIntPredicate<Throwable> {
        // Wraps the int test in a lambda, because this class is not itself an int predicate, then
        // composes it with t.
        return FailableIntPredicate<Throwable> { test(it) }.and(t)
    }

    override fun onSuccess(config: Any?) {
        // Passes the delegate and the config cast to Boolean? into RemoteConfigManager.a; a
        // non-Boolean value throws ClassCastException here.
        RemoteConfigManager.a(delegate as RemoteConfigManager, config as Boolean?)
    }

    /**
     * The interface default negates this object's test(Double).
     */
    override fun negate(): FailableDoublePredicate<Throwable> {
        return super<FailableDoublePredicate>.negate()
    }

    fun negateInt(): FailableIntPredicate<Throwable> {
        // Uses the same lambda wrapping as the int and, then negates the result.
        return FailableIntPredicate<Throwable> { test(it) }.negate()
    }

    override fun or(t: FailableDoublePredicate<Throwable>): FailableDoublePredicate<Throwable> {
        return super<FailableDoublePredicate>.or(t)
    }

    fun or(t: FailableIntPredicate<Throwable>): FailableIntPredicate<Throwable> {
        // Uses the same lambda wrapping as the int and, combined with t by logical or.
        return FailableIntPredicate<Throwable> { test(it) }.or(t)
    }
}
