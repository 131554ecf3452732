/*
 * A multipurpose holder: the members a, b, d, removeRoute, loadSettings and get each cast the
 * shared value field to a different type, so a caller must use only the member that matches what
 * value holds. A mismatch throws ClassCastException, except in loadSettings, which catches it and
 * returns null. The connection callbacks a, b and d all lock value's m lock, change its fields and
 * release the lock in finally. The kind tag changes only toString and which empty collection the
 * one-argument constructor creates.
 */
package app.viewmodel

import android.os.Bundle
import android.util.Log
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import com.google.android.datatransport.runtime.time.Clock
import okhttp3.Route
import x3.b1_2
import x3.o_2
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Objects
import javax.inject.Provider

class TaggedWrapper : Provider<Any?>, b1_2 {

    public override fun toString(): String {
        when (kind) {
            // With kind 6, toString wraps value in angle brackets, so a value "x" prints "<x>".
            // Any other kind uses Object.toString.
            6 -> return "<"+value+">"
            else -> return super.toString()
        }
    }

    /**
     * Stores what d.b returns for the settings name, tagged as kind 5. loadSettings later casts it
     * to File.
     */
    constructor(d: e7.d_2) : this(d.b("com.crashlytics.settings.json"),5) {}

    @JvmField
    val kind:Int
    @JvmField
    val value:Any?
    constructor(value: Any?, kind: Int) {
        this.value = value
        this.kind = kind
    }
    /**
     * Kind 7 starts with an empty LinkedHashSet and any other kind with an empty ArrayList.
     * removeRoute casts to MutableSet, so it works only on the kind 7 form.
     */
    constructor(kind: Int) : this(when (kind) {7 -> LinkedHashSet<Any>(); else -> ArrayList<Any>()},kind) {}

    /**
     * Sets k to RESULT_SUCCESS and hands the object to o_2.m while the lock is held. Because the
     * unlock is in finally, a throw from o_2.m still releases the lock.
     */
    override fun a(connectionHint: Bundle?) {
        (value as o_2).m.lock()
        try {val it=value as o_2;it.k = com.google.android.gms.common.ConnectionResult.RESULT_SUCCESS
            o_2.m(it)
        } finally {(value as o_2).m.unlock()
        }
    }

    /**
     * Follows the same locked path as a, but stores r, which may be null.
     */
    override fun b(r: com.google.android.gms.common.ConnectionResult?) {
        (value as o_2).m.lock()
        try {val it=value as o_2;it.k = r
            o_2.m(it)
        } finally {(value as o_2).m.unlock()
        }
    }

    /**
     * Synchronized on this instance, so concurrent removals on the same holder are serialized.
     */
    @Synchronized
    fun removeRoute(route: Route) {
        (value as MutableSet<Any?>).remove(route)
    }

    override fun d(cause: Int, flag: Boolean) {
        (value as o_2).m.lock()
        // l alternates between calls. When it is set, it is cleared, the call goes to b.d, and k
        // and j are reset to null. When it is clear, it is set and d receives the suspension, so
        // two calls in a row take opposite branches.
        try {val it=value as o_2;if (it.l) {it.l = false
            it.b.d(cause,flag)
            it.k = null
            it.j = null
        } else {it.l = true
            it.d.onConnectionSuspended(cause)
        }
        } finally {(value as o_2).m.unlock()
        }
    }

    fun loadSettings(): JSONObject? {
        // The boolean is discarded, so this call does not affect the result.
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
        var `is`: FileInputStream? = null
        var settings: JSONObject? = null
        try {
            val file = value as File
            if (file.exists()) {
                `is` = FileInputStream(file)
                // Malformed JSON throws and is caught below, leaving settings null.
                val content: String? = z6.e_2.l(`is`); settings = JSONObject(content)
            } else {Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)
            }
        } catch (e: Exception) {
            // unreadable settings are treated as missing
        } finally {if (`is` != null) {try {`is`.close()} catch (ignored: IOException) {}
            }
        }
        // Returns null when the file is missing, unreadable, not valid JSON, or when value is not
        // a File.
        return settings
    }

    override fun get(): Any? {
        // value must be a Provider whose get yields a Clock.
        val clock: Clock = (value as Provider<*>).get() as Clock
        val targetBackendPriorities: HashMap<Priority, SchedulerConfig.ConfigValue> = HashMap<Priority, SchedulerConfig.ConfigValue>()
        var builder: SchedulerConfig.ConfigValue.Builder = SchedulerConfig.ConfigValue.builder()
        // DEFAULT retries start at 30000 ms and may wait at most 86400000 ms, which is 24 hours.
        builder.setDelta(30000L)
        builder.setMaxAllowedDelay(86400000L)
        targetBackendPriorities.put(Priority.DEFAULT, builder.build())
        builder = SchedulerConfig.ConfigValue.builder()
        // HIGHEST uses a 1000 ms delta with the same maximum delay.
        builder.setDelta(1000L)
        builder.setMaxAllowedDelay(86400000L)
        targetBackendPriorities.put(Priority.HIGHEST, builder.build())
        builder = SchedulerConfig.ConfigValue.builder()
        // VERY_LOW uses 86400000 ms for both the delta and the maximum delay, and additionally
        // requires the DEVICE_IDLE flag.
        builder.setDelta(86400000L)
        builder.setMaxAllowedDelay(86400000L)
        val flags = Collections.unmodifiableSet(
            HashSet<SchedulerConfig.Flag>(
                listOf<SchedulerConfig.Flag>(
                    SchedulerConfig.Flag.DEVICE_IDLE,
                )
            )
        )
        Objects.requireNonNull(flags, "Null flags")
        builder.setFlags(flags)
        targetBackendPriorities.put(Priority.VERY_LOW, builder.build())
        Objects.requireNonNull(clock, "missing required property: clock")
        // Every Priority value must have an entry. Only three keys are added above, so an enum with
        // more than three values makes this throw.
        if (targetBackendPriorities.keys.size < Priority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }

        // SchedulerConfig's own factory is not public: its builder takes the same clock and entries.
        return SchedulerConfig.builder().setClock(clock)
            .apply { targetBackendPriorities.forEach { (priority, value) -> addConfig(priority, value) } }.build()
    }
}
