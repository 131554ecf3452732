/*
 * Checks the in-app update and review flows on the real Play libraries on a device with no Play
 * Store, along with the library-role classes, each fed hand-made inputs. The event store is run
 * against an in-memory SQLite database whose tables eventStore creates. Crash-report JSON is read
 * back after it is serialized, stack traces are trimmed, and HTTP is tested against local JDK
 * servers: an HTTPS one with a key pair that keytool generates on the spot, and a plain one that
 * receives gzipped uploads. The Failable and callback adapters are run with small lambdas. setUp
 * makes the PlayCore log tag loggable so the Play library's own log lines can be checked, and the
 * HTTPS test swaps the JVM-wide default socket factory and restores it in finally.
 */
package com.belravo

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Base64
import android.util.JsonReader
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapters.CallbackAdapter as LoginCallbackAdapter
import app.adapters.CctBackend
import app.bridge.ServiceBridge
import app.callbacks.PairTask
import app.callbacks.PendingAction
import app.callbacks2.CallbackAdapter
import app.callbacks2.CleanupTask
import app.callbacks2.ContextFunctions
import app.callbacks2.CursorMapper
import app.callbacks2.CursorRowMapper
import app.callbacks2.DatabaseFunctions
import app.callbacks2.EventDatabase
import app.callbacks2.EventLoader
import app.callbacks2.LockFunctions
import app.lordetro.ComposedFailable
import app.motion.ProgressHelper
import app.network.HttpFetcher
import app.service.AppService
import app.stacktrace.StackTraceTrimmer
import app.stacktrace.TrimmingStrategy
import app.ui.BaseActivity
import app.ui.InstallStateListener
import app.viewmodel.TaggedWrapper
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.gms.common.ConnectionResult
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.InstallErrorCode
import com.google.android.play.core.install.model.InstallStatus
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.StringReader
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.security.KeyStore
import java.util.zip.GZIPInputStream
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.function.FailableConsumer
import org.apache.commons.lang3.function.FailableDoublePredicate
import org.apache.commons.lang3.function.FailableFunction
import org.apache.commons.lang3.function.FailableIntPredicate
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import report.CrashReport
import report.Frame
import report.ReportFile
import report.ReportList
import report.ThreadInfo
import x3.b1_2
import x3.o_2

/**
 * In-app update and review on the real Play libraries, and the library-role parts on their
 * stand-ins: event-store SQL, crash-report JSON, stack-trace trimming, HTTP GET, Failable pairs.
 */
@RunWith(RobolectricTestRunner::class)
class PlatformTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppHost.useBackend()
        // VERBOSE makes every PlayCore line captured, including the ones the tests look for.
        ShadowLog.setLoggable("PlayCore", Log.VERBOSE)
    }

    /**
     * Only the message text is kept, so the checks match by substring.
     */
    private fun playCoreLog(): List<String> = ShadowLog.getLogsForTag("PlayCore").map { it.msg }

    /** With no Play Store on the device nothing is offered, and the review request is made. */
    @Test
    fun noStoreMeansNoUpdateOfferedAndReviewRequested() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The activity asks for a review on its own while starting; the log line shows the request
        // was made.
        AppHost.waitUntil { playCoreLog().any { it.contains("requestInAppReview (com.belravo)") } }

        val info = activity.appUpdateManager.appUpdateInfo
        // appUpdateInfo is a task; waiting until it is complete makes its exception readable.
        AppHost.waitUntil { info.isComplete }
        assertEquals(InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND, (info.exception as InstallException).errorCode)
        // No intent sender request means no update flow was launched.
        assertNull(shadowOf(activity).lastIntentSenderRequest)
        assertFalse(AppHost.shownTexts(activity.window.decorView).contains("An update has just been downloaded."))
        // The real review library answers "no store": nothing is kept, so a later review request is a no-op.
        assertTrue(playCoreLog().any { it.contains("Play Store app is either not installed") })
        assertNull(activity.reviewInfo)
        // An update flow that comes back without RESULT_OK is reported.
        shadowOf(activity).callOnActivityResult(BaseActivity.INSTALL_REQUEST_CODE, Activity.RESULT_CANCELED, null)
        assertEquals(activity.getString(R.string.app_update_fail), ShadowToast.getTextOfLatestToast())
    }

    /** An install state DOWNLOADED from the update library shows the snackbar; RESTART completes. */
    @Test
    fun downloadedUpdateShowsRestartSnackbarWhoseActionCompletesTheUpdate() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The listener is registered by hand, so it is what receives the broadcast below.
        activity.appUpdateManager.registerListener(InstallStateListener(activity))
        // The update library turns this broadcast, matched on package name, into an install state
        // of DOWNLOADED for its listeners.
        context.sendBroadcast(
            Intent("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
                .putExtra("package.name", context.packageName)
                .putExtra("install.status", InstallStatus.DOWNLOADED)
        )
        AppHost.waitUntil { AppHost.shownTexts(activity.window.decorView).contains("An update has just been downloaded.") }

        // The Snackbar's action button, found by Material's own view id.
        val restart = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
        assertEquals("RESTART", restart.text.toString())
        // Clearing the log ensures the check below sees only lines written after the click.
        ShadowLog.clear()
        restart.performClick()
        AppHost.waitUntil { true }
        // completeUpdate reached the real update library, which reports that no Play Store can install it.
        assertTrue(playCoreLog().toString(), playCoreLog().any { it.contains("onError(-9)") })
    }

    /**
     * create(null) makes an in-memory database; the tables follow the layout the event-store code
     * queries.
     */
    private fun eventStore(): SQLiteDatabase = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras BLOB)")
        execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL DEFAULT 0, payload_encoding TEXT, inline BOOLEAN NOT NULL DEFAULT 1)")
        execSQL("CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL, bytes BLOB NOT NULL, PRIMARY KEY (sequence_num, event_id))")
        execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))")
        execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)")
        execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER PRIMARY KEY)")
    }

    /**
     * uptime is always set to time / 10, so a 5000 ms event gets 500; inline defaults to true,
     * with the payload kept in the row.
     */
    private fun SQLiteDatabase.addEvent(id: Long, contextId: Long, name: String, time: Long, attempts: Int = 0, inline: Boolean = true,
                                        payload: String = "", encoding: String? = null, code: Int? = null) {
        insert("events", null, ContentValues().apply {
            put("_id", id); put("context_id", contextId); put("transport_name", name); put("timestamp_ms", time)
            put("uptime_ms", time / 10); put("payload", payload.toByteArray()); put("code", code)
            put("num_attempts", attempts); put("payload_encoding", encoding); put("inline", inline)
        })
    }

    /** The event store's context query, context-id lookup and event loading (inline and chunked payloads). */
    @Test
    fun eventStoreLoadsContextsAndEventsFromSqlite() {
        val db = eventStore()
        // Context 1 has priority 2 and base64 extras; context 2 gets no events, so it must not be
        // listed.
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 2, ?), (2, 'idle', 0, NULL)", arrayOf(Base64.encodeToString("x1".toByteArray(), Base64.DEFAULT)))
        db.addEvent(10, 1, "clicks", 5000, payload = "abc", encoding = "json", code = 7)
        // An event that is not inline keeps an empty payload column; its bytes are in
        // event_payloads.
        db.addEvent(11, 1, "clicks", 6000, inline = false)
        // The chunks are inserted out of order (sequence 1, then 0) so that the loader's ordering
        // is tested.
        db.execSQL("INSERT INTO event_payloads VALUES (1, 11, ?), (0, 11, ?)", arrayOf("fg".toByteArray(), "de".toByteArray()))

        // Only contexts that have events are listed.
        val contexts = DatabaseFunctions(0).apply(db) as List<*>
        val cct = contexts.single() as TransportContext
        // Priority 2 maps to HIGHEST in the datatransport Priority enum.
        assertEquals("cct" to Priority.HIGHEST, cct.backendName to cct.priority)
        assertEquals("x1", String(cct.extras!!))

        val idQuery = "SELECT _id FROM transport_contexts WHERE backend_name = ?"
        assertEquals(1L, EventDatabase.withCursor(db.rawQuery(idQuery, arrayOf("cct")), DatabaseFunctions(1)))
        // Without a matching row the id lookup gives null rather than throwing.
        assertNull(EventDatabase.withCursor(db.rawQuery(idQuery, arrayOf("none")), DatabaseFunctions(1)))

        val loaded = ArrayList<PersistedEvent>()
        val columns = arrayOf("_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline")
        // EventLoader appends one PersistedEvent per row to the list, tied to the given context.
        EventDatabase.withCursor(db.query("events", columns, "context_id = ?", arrayOf("1"), null, null, "_id"),
            EventLoader(EventDatabase(db), loaded, cct))
        val (inline, chunked) = loaded.map { it.event }
        assertEquals(listOf(10L, 11L), loaded.map { it.id })
        assertSame(cct, loaded[1].transportContext)
        assertEquals(listOf("clicks", 5000L, 500L, "json", "abc", 7), listOf(inline.transportName, inline.eventMillis,
            inline.uptimeMillis, inline.encodedPayload.encoding.name, String(inline.encodedPayload.bytes), inline.code))
        // The chunks are joined in sequence order, and a NULL encoding falls back to the default one.
        assertEquals(listOf("proto", "defg", null), listOf(chunked.encodedPayload.encoding.name, String(chunked.encodedPayload.bytes), chunked.code))

        // The store finds the context's stored events: pending for that context, and loaded as one batch (the other
        // priorities of the same backend fill it) with their metadata; a context with no row has none.
        db.execSQL("INSERT INTO transport_contexts VALUES (3, 'cct', 0, ?)", arrayOf(Base64.encodeToString("x1".toByteArray(), Base64.DEFAULT)))
        db.addEvent(12, 3, "clicks", 7000)
        db.execSQL("INSERT INTO event_metadata (event_id, name, value) VALUES (10, 'country', 'IN')")
        val store = EventDatabase(db)
        // PendingAction is true for the context with events and false for VERY_LOW, which has no
        // row.
        assertEquals(listOf(true, false), listOf(cct, cct.withPriority(Priority.VERY_LOW)).map { PendingAction(store, it).apply(db) })
        val batch = PairTask(store, cct).apply(db) as List<*>
        // The batch for the HIGHEST context also takes event 12, stored under the priority-0
        // context of the same backend.
        assertEquals(listOf(10L, 11L, 12L), batch.map { (it as PersistedEvent).id })
        assertEquals("IN", (batch[0] as PersistedEvent).event.get("country"))
    }

    /** The event store's clean-ups record dropped events per transport, and the time-window read. */
    @Test
    fun eventStoreCleanupsRecordDroppedEvents() {
        val db = eventStore()
        val store = EventDatabase(db)
        // Events 1 and 2 start one attempt short of 16; event 3 has 3 attempts and a recent time;
        // event 4 is old.
        db.addEvent(1, 1, "a", 100, attempts = 15)
        db.addEvent(2, 1, "a", 100, attempts = 15)
        db.addEvent(3, 1, "b", 9000, attempts = 3)
        db.addEvent(4, 1, "b", 100)

        // Failure: attempts +1, those reaching 16 are counted as MAX_RETRIES_REACHED (reason code 4) and deleted.
        CleanupTask(store, "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id IN (1, 2, 3)",
            "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name").apply(db)
        // Too old: each transport's old events are counted as MESSAGE_TOO_OLD (reason code 1).
        EventDatabase.withCursor(db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
            arrayOf("1000")), LoginCallbackAdapter(store, 1))
        val dropped = db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped ORDER BY log_source", null).use { c ->
            generateSequence { if (c.moveToNext()) "${c.getString(0)}:${c.getInt(1)}:${c.getLong(2)}" else null }.toList()
        }
        assertEquals(listOf("a:4:2", "b:1:1"), dropped)
        // Events 1 and 2 were deleted by the first clean-up; 3 and 4 remain.
        assertEquals(listOf(3L, 4L), db.rawQuery("SELECT _id FROM events ORDER BY _id", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList() })

        db.execSQL("INSERT INTO global_log_event_state VALUES (1234)")
        // The window starts at the stored upload time and ends at the time passed to
        // CursorRowMapper, so 1234 to 99,000.
        val window = EventDatabase.withCursor(db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state", null),
            CursorRowMapper(99_000)) as TimeWindow
        assertEquals(1234L to 99_000L, window.startMs to window.endMs)
        // Each mapper turns any exception it is given into a SynchronizationException with its own
        // fixed message.
        assertEquals("Timed out while trying to acquire the lock.",
            assertThrows(SynchronizationException::class.java) { LockFunctions.PREDICATE.apply(IllegalStateException()) }.message)
        assertEquals("Timed out while trying to open db.",
            assertThrows(SynchronizationException::class.java) { ContextFunctions.TIMEOUT_ERROR.apply(IllegalStateException()) }.message)
    }

    /** Crash-report JSON (threads and files) and the stack-trace trimmer with its length fallback. */
    @Test
    fun crashReportJsonAndStackTraceTrimming() {
        fun json(text: String) = JsonReader(StringReader(text))
        // The unknown "extra" property is skipped, and both frames are read.
        val thread = CursorMapper.EVENT_ROWS.readJson(json("""{"name":"main","extra":1,"importance":4,"frames":[{"pc":1},{"pc":2}]}""")) as ThreadInfo
        assertEquals(listOf("main", 4, 2), listOf(thread.name, thread.importance, thread.frames.items.size))
        // contents is a base64 string that is read into bytes.
        val file = LockFunctions.OBJECT_PAIR.readJson(json("""{"filename":"logs.txt","contents":"aGVsbG8="}""")) as ReportFile
        assertEquals("logs.txt" to "hello", file.filename to String(file.contents))
        // All missing properties are named together.
        assertEquals("Missing required properties: name importance frames",
            assertThrows(IllegalStateException::class.java) { CursorMapper.EVENT_ROWS.readJson(json("{}")) }.message)
        assertEquals("Missing required properties: contents",
            assertThrows(IllegalStateException::class.java) { LockFunctions.OBJECT_PAIR.readJson(json("""{"filename":"f"}""")) }.message)
        // A report stored as JSON (DatabaseFunctions' serializer) gives back its thread, frames and file whole.
        val report = CrashReport(listOf(ThreadInfo("main", 4, ReportList(listOf(Frame(4096L, "run()", "App.kt", 12L, 2))), null)),
            listOf(ReportFile("logs.txt", "hello".toByteArray(), null)))
        // DatabaseFunctions(2) serializes a report to JSON bytes with "threads" and "files"
        // arrays, which are read back below one element at a time.
        val stored = JSONObject(String(DatabaseFunctions(2).apply(report) as ByteArray))
        val back = CursorMapper.EVENT_ROWS.readJson(json(stored.getJSONArray("threads").getJSONObject(0).toString())) as ThreadInfo
        val frame = back.frames.items.single() as Frame
        assertEquals(listOf("main", 4, 4096L, "run()", "App.kt", 12L, 2),
            listOf(back.name, back.importance, frame.pc, frame.symbol, frame.file, frame.offset, frame.importance))
        val backFile = LockFunctions.OBJECT_PAIR.readJson(json(stored.getJSONArray("files").getJSONObject(0).toString())) as ReportFile
        assertEquals("logs.txt" to "hello", backFile.filename to String(backFile.contents))

        // 3000 frames, well above the 1024-frame limit; method names m0 to m2999 show which frames
        // survive.
        val trace = Array(3000) { StackTraceElement("C", "m$it", "C.java", it) }
        val keepFirst = { n: Int -> TrimmingStrategy { it.copyOf(n).requireNoNulls() } }
        // Traces of at most 1024 frames are kept as they are.
        val short = trace.copyOf(1024).requireNoNulls()
        // A trace of exactly 1024 frames is returned as the same array instance, and the strategy
        // is never applied.
        assertSame(short, StackTraceTrimmer(100, keepFirst(10)).trim(short))
        // A strategy that brings the trace down to 1024 frames or fewer ends the trimming.
        assertEquals(600, StackTraceTrimmer(100, keepFirst(600), keepFirst(5)).trim(trace).size)
        // Still too long after the strategies: the fallback keeps the first and last frames.
        val trimmed = StackTraceTrimmer(100, keepFirst(2000)).trim(trace)
        assertEquals(listOf(100, "m0", "m49", "m1950", "m1999"), listOf(trimmed.size, trimmed[0].methodName,
            trimmed[49].methodName, trimmed[50].methodName, trimmed[99].methodName))
    }

    /** The object reader, the measurement bridge, the connection hand-on and the progress helper answer from their inputs. */
    @Test
    fun libraryRolePartsAnswerFromWhatTheyAreHanded() {
        // Generic JSON is read into maps and lists, with whole numbers as Long.
        assertEquals(mapOf("key" to "tier", "value" to "gold", "tags" to listOf(1L, mapOf("on" to true))),
            ContextFunctions(0).readJson(JsonReader(StringReader("""{"key":"tier","value":"gold","tags":[1,{"on":true}]}"""))))

        // AppService runs each task inline on the calling thread, so the bridge's results are
        // readable at once.
        val bridge = ServiceBridge(AppService { it.run() })
        bridge.store(Bundle().apply { putString("origin", "app"); putString("name", "tier"); putString("value", "gold") })
        assertEquals(listOf("gold"), bridge.getList("app", "tier").map { (it as Bundle).getString("value") })
        // getMap gives name to value for one origin, and count gives how many entries that origin
        // has.
        assertEquals(mapOf("tier" to "gold") to 1, bridge.getMap("app", "tier", false) to bridge.count("app"))
        bridge.clear("tier")
        assertEquals(0, bridge.count("app"))
        bridge.sendEvent("app", "opened", Bundle())
        assertEquals("opened", bridge.getName())
        // Two calls return equal sessions, so the session stays the same between calls.
        assertEquals(bridge.getSession(), bridge.getSession())
        assertTrue(bridge.getUser() != null && bridge.getId() != null)

        val results = ArrayList<Any?>()
        // The anonymous b1_2 records what reaches it, so the list shows which callbacks
        // TaggedWrapper passed on.
        val client = o_2().apply { b = object : b1_2 {
            override fun a(connectionHint: Bundle?) { results.add("connected") }
            override fun b(result: ConnectionResult?) { results.add(result!!.errorCode) }
            override fun d(cause: Int, flag: Boolean) {}
        } }
        // With tag 0, a(null) and b(result) on the wrapper each reach the callback held in
        // client.b, in call order.
        TaggedWrapper(client, 0).a(null)
        TaggedWrapper(client, 0).b(ConnectionResult(ConnectionResult.NETWORK_ERROR))
        assertEquals(listOf("connected", ConnectionResult.NETWORK_ERROR), results)

        val context = RuntimeEnvironment.getApplication()
        val layout = ConstraintLayout(context)
        val target = View(context).apply { id = 7 }
        val helper = ProgressHelper(context, null)
        layout.addView(target)
        layout.addView(helper)
        // referencedIds names the child with id 7, so the helper resolves it in the parent
        // ConstraintLayout.
        helper.referencedIds = intArrayOf(7)
        helper.setProgress(0.5f)
        // The progress set is kept, and views resolves to the referenced child.
        assertEquals(0.5f to listOf(target), helper.progress to helper.views.toList())
    }

    /** The HTTPS GET fetcher against a local server: query string, headers, status and body. */
    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's own TLS for the JDK's HTTPS connection and server
    fun httpFetcherGetsFromLocalServer() {
        // createTempFile leaves an empty file that keytool cannot load as a keystore, so it is
        // deleted, leaving only a unique path.
        val keyStoreFile = File.createTempFile("test-keys", ".p12").apply { delete() }
        val keytool = ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "t",
            "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "2",
            "-storetype", "PKCS12", "-keystore", keyStoreFile.path, "-storepass", "secret", "-keypass", "secret")
            .redirectErrorStream(true).start()
        // A non-zero exit code means no keystore was written.
        assertEquals(0, keytool.waitFor())
        val keys = KeyStore.getInstance("PKCS12").apply { keyStoreFile.inputStream().use { load(it, "secret".toCharArray()) } }
        // The same keystore supplies both the server's key and the trust anchors, so the
        // self-signed certificate is trusted.
        val ssl = SSLContext.getInstance("TLS", "SunJSSE")
        ssl.init(KeyManagerFactory.getInstance("SunX509", "SunJSSE").apply { init(keys, "secret".toCharArray()) }.keyManagers,
            TrustManagerFactory.getInstance("PKIX", "SunJSSE").apply { init(keys) }.trustManagers, null)
        // Port 0 lets the system pick a free loopback port, which is read back from
        // server.address.
        val server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.httpsConfigurator = HttpsConfigurator(ssl)
        // The handler echoes the method, the raw query and the X-Client header, so the body shows
        // exactly what the fetcher sent.
        server.createContext("/settings") { ex ->
            val body = "${ex.requestMethod} ${ex.requestURI.rawQuery} ${ex.requestHeaders.getFirst("X-Client")}".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        val previous = HttpsURLConnection.getDefaultSSLSocketFactory()
        // The default factory is JVM-wide, so it is replaced only for this test and restored in
        // finally.
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.socketFactory)
        try {
            // A space becomes "+", "&" becomes "%26", and a null value gives an empty value, so
            // this encodes to q=a+b%26c&n=.
            val params = linkedMapOf("q" to "a b&c", "n" to null)
            val fetcher = HttpFetcher("https://127.0.0.1:${server.address.port}/settings?v=2", params)
            fetcher.headers["X-Client"] = "belravo"
            val result = fetcher.fetch()
            // The parameters are appended after the URL's existing query with "&", and the header
            // comes through.
            assertEquals(200 to "GET v=2&q=a+b%26c&n= belravo", result.code to result.body)
            val plain = HttpFetcher("https://127.0.0.1:${server.address.port}/settings?v=2", emptyMap()).fetch()
            // With no parameters the query is left as it is, and an absent header is echoed as
            // "null".
            assertEquals(200 to "GET v=2 null", plain.code to plain.body)
            assertEquals("https://h/s?q=a+b%26c&n=", fetcher.appendQuery("https://h/s", params))
            // A URL that already has "?" and a trailing "&" gets no extra separator.
            assertEquals("https://h/s?v=1&q=a+b%26c&n=", fetcher.appendQuery("https://h/s?v=1&", params))
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(previous)
            server.stop(0)
            keyStoreFile.delete()
        }
    }

    /** The event upload posts its body as gzipped JSON and reads the server's next-request wait. */
    @Test
    fun eventUploadPostsGzippedJsonAndReadsNextRequestWait() {
        var posted = ""
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/log") { ex ->
            posted = GZIPInputStream(ex.requestBody).bufferedReader().readText()
            val reply = "{\"nextRequestWaitMillis\": 1500}".toByteArray()
            // An empty body after gunzipping gets 400, so a 200 means something was actually
            // posted.
            ex.sendResponseHeaders(if (posted.isEmpty()) 400 else 200, reply.size.toLong())
            ex.responseBody.use { it.write(reply) }
        }
        server.start()
        try {
            val upload = LoginCallbackAdapter(CctBackend(5000, JsonDataEncoderBuilder().build()), 0)
            val url = URL("http://127.0.0.1:${server.address.port}/log")
            // The map becomes the request body and is posted as gzipped JSON.
            val response = upload.apply(CctBackend.HttpRequest(url, mapOf("event" to "open"), null)) as CctBackend.HttpResponse
            // nextRequestMillis is read from the reply's nextRequestWaitMillis field.
            assertEquals(200 to 1500L, response.code to response.nextRequestMillis)
            assertEquals("{\"event\":\"open\"}", posted)
        } finally {
            server.stop(0)
        }
    }

    /** The Failable adapters run their pair of functions, predicates, consumers and callables. */
    @Test
    fun failableAdaptersRunTheirPairs() {
        val plusOne = FailableFunction<Any?, Any?, Throwable> { (it as Int) + 1 }
        val twice = FailableFunction<Any?, Any?, Throwable> { (it as Int) * 2 }
        // The composed function applies first, then second; get applies first to second.
        assertEquals(8, ComposedFailable(plusOne, twice).apply(3))
        assertEquals(5, ComposedFailable(plusOne, 4).get())
        val positive = FailableIntPredicate<Throwable> { it > 0 }
        val even = FailableIntPredicate<Throwable> { it % 2 == 0 }
        // Both predicates must hold: 4 passes, 3 is odd, and -2 is not positive.
        assertEquals(listOf(true, false, false), listOf(4, 3, -2).map { ComposedFailable(positive, even).test(it) })
        val seen = ArrayList<Any?>()
        // Both consumers get the same value, the first one before the second.
        ComposedFailable(FailableConsumer<Any?, Throwable> { seen.add("1:$it") },
            FailableConsumer<Any?, Throwable> { seen.add("2:$it") }).accept("v")
        assertEquals(listOf("1:v", "2:v"), seen)

        // The merged callbacks: a Thread target is joined with (millis, nanos); a callable target is called.
        val worker = Thread { seen.add("worked") }.apply { start() }
        // accept(5000, 0) joins the thread for up to 5000 ms and 0 ns, so by the time it returns
        // the thread has finished.
        CallbackAdapter(worker, 0).accept(5_000L, 0)
        assertFalse(worker.isAlive)
        assertEquals("called", CallbackAdapter(Functions.FailableCallable<Any, Exception> { "called" }, 0).get())
        val large = FailableDoublePredicate<Throwable> { it > 1.5 }
        // With tag 0 the adapter tests the double predicate directly, and negate() inverts it.
        assertEquals(listOf(true, false), listOf(2.0, 1.0).map { LoginCallbackAdapter(large, 0).test(it) })
        assertEquals(false, LoginCallbackAdapter(large, 0).negate().test(2.0))
    }
}
