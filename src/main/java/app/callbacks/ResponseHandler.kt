/*
 * ResponseHandler wraps one target object and exposes it through several callback interfaces, and
 * each method casts target to the type it needs before acting on it or delegating to it. onChanged
 * is the only method that reads kind. It treats value as a response model and updates the screen
 * that target is: it shows toasts, hides a loader, opens the dashboard or shows a logout alert,
 * depending on the response status. onComplete forwards a Task outcome into a
 * TaskCompletionSource, while get, test and getValue call a FailableCallable, FailableBiPredicate
 * or Provider target. A handler works only through the methods whose cast matches its target, and
 * any other call throws ClassCastException.
 */
package app.callbacks

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import app.adapters.BundleUtils
import app.adapters.IntentExtras
import app.ui.WindowUtils
import app.dialog.BackKeyListener
import app.dialog.DismissDialogListener
import app.dialog.LoginConstants
import app.lordetro.CreatedSuccessfulLinkFragment
import app.lordetro.LordeTroFragment
import app.lordetro.PhoneOtpFragment
import app.listeners.Listener
import app.callbacks2.Provider
import app.session.Session
import app.tasks.FailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.belravo.R
import com.belravo.common.OpenInAppApplication
import com.belravo.models.LoginResponseModel
import com.belravo.models.StatusMessageModel
import com.belravo.models.UpdateUrlResponseDataModel
import com.belravo.ui.dashboard.DashboardActivity
import com.belravo.ui.norbeVik.NorbeVikActivity
import com.webengage.sdk.android.WebEngage
import java.util.Objects
import org.apache.commons.lang3.function.FailableBiPredicate
import org.apache.commons.lang3.function.FailableCallable
import org.apache.commons.lang3.function.FailableSupplier

/**
 * kind matters only in onChanged: 3 selects PhoneOtpFragment, 4 selects LordeTroFragment, and any
 * other value selects NorbeVikActivity.
 */
class ResponseHandler(val target: Any, val kind: Int) :
    Session.Work<Any?>, Listener, FailureListener, Observer<Any?>, FailableSupplier<Any?, Throwable>,
    FailableBiPredicate<Any?, Any?, Throwable> {

    override fun onChanged(value: Any?) {
        // kind selects the screen whose response this observer handles
        when (this.kind) {
            3 -> {
                // Kind 3: target must be a PhoneOtpFragment and value a LoginResponseModel or
                // null; otherwise either cast throws ClassCastException.
                val self = target as PhoneOtpFragment
                val model: LoginResponseModel? = value as LoginResponseModel?
                val TAG = PhoneOtpFragment.TAG
                val msg: LoginResponseModel? = model
                if (model != null) {
                    // msg is the same reference as model, which was just checked, so this non-null
                    // assertion cannot throw. Any non-blank message is toasted before the status
                    // is looked at.
                    val message = msg!!.message
                    if (message != null) {
                        val empty = message.isBlank()
                        if (empty == false) {
                            val ctx = OpenInAppApplication.appContext
                            val t = Toast.makeText(ctx, message, Toast.LENGTH_SHORT)
                            t.show()
                        }
                    }
                    val b = self.binding
                    // The loader is hidden for every non-null response, before the status branches
                    // run.
                    b.rlLoader.setVisibility(View.GONE)
                    val status = msg.status
                    // A null status is treated like any non-zero one, so status 1 and a missing
                    // status both take the token path. Only an exact 0 reaches the plain message
                    // branch.
                    if (status == null || status.toInt() != 0) {
                        val t = msg.data?.token
                        // TextUtils.isEmpty is true for null as well as "", so a response without
                        // data, or with a null or empty token, ends in the error toast.
                        val empty = TextUtils.isEmpty(t)
                        if (empty) {
                            val errText = "ERR_TOKEN: Please try again!"
                            // The literal is never blank, so this check always passes and the
                            // toast always shows.
                            val isErrEmpty = errText.isBlank()
                            if (!isErrEmpty) {
                                val ctx2 = OpenInAppApplication.appContext
                                val toast = Toast.makeText(ctx2, errText, Toast.LENGTH_SHORT)
                                toast.show()
                            }
                        } else {
                            val lc = LoginConstants
                            // Login and user data are stored before the dashboard starts.
                            lc.saveLoginData(msg)
                            lc.saveUserData(msg)
                            // self.activity is a FragmentActivity or null; null throws NullPointerException, never a
                            // ClassCastException.
                            val act = self.activity
                            val activity = act as Activity
                            // Both values are null when data is null, and they are passed on
                            // unchanged.
                            val firstName = msg.data?.name
                            val smartLink = msg.data?.smart_link
                            val intent = Intent(activity, DashboardActivity::class.java)
                            val bundle = BundleUtils.create("FIRST_NAME", firstName, "SMART_LINK", smartLink)
                            bundle.putString("OUTSIDE_INTENT_URL", null)
                            IntentExtras.attach(bundle, "DELETED_LINK", false, intent, bundle).preferences.edit()
                                .putBoolean("false", true).apply()
                            activity.startActivity(intent)
                            // finish() only schedules the end of the activity, so the analytics
                            // and dismiss steps below still run after it.
                            activity.finish()
                            val analytics = WebEngage.get().analytics()
                            val map = java.util.HashMap<String, String>()
                            map.put("Action", "Mobile Login Clicked")
                            map.put("Mode", "Android")
                            // A "Login" event with Action and Mode properties is tracked only
                            // after a login that returned a token.
                            analytics.track("Login", map)
                            self.dismiss()
                        }
                    } else {
                        // Status exactly 0: the message is toasted and the screen stays open.
                        val message = msg.message
                        if (message != null) {
                            val empty = message.isBlank()
                            if (empty == false) {
                                val ctx = OpenInAppApplication.appContext
                                val t = Toast.makeText(ctx, message, Toast.LENGTH_SHORT)
                                t.show()
                            }
                        }
                    }
                } else {
                    // getString never returns null, so this check only guards against a blank
                    // resource.
                    val text = self.getString(R.string.something_went_wrong)
                    val isEmpty = text.isNullOrBlank()
                    if (!isEmpty) {
                        val ctx = OpenInAppApplication.appContext
                        val toast = Toast.makeText(ctx, text, Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }
            }

            // kind 4: target must be a LordeTroFragment, and value an
            // UpdateUrlResponseDataModel or null.
            4 -> {
                val self = target as LordeTroFragment
                val model: UpdateUrlResponseDataModel? = value as UpdateUrlResponseDataModel?
                val msg: UpdateUrlResponseDataModel? = model
                if (model != null) {
                    val b = self.binding
                    // As in kind 3, the loader is hidden for any non-null response.
                    b.rlLoader.setVisibility(View.GONE)
                    val message = msg!!.message
                    if (message != null) {
                        val empty = message.isBlank()
                        if (empty == false) {
                            val ctx = OpenInAppApplication.appContext
                            val t = Toast.makeText(ctx, message, Toast.LENGTH_SHORT)
                            t.show()
                        }
                    }
                    // status is matched against 0 to 3. A null or any other value matches no
                    // branch, so only the earlier toast and the hidden loader take effect.
                    when (msg.status) {
                        0 -> {
                            val message = msg.message
                            if (message != null) {
                                val empty = message.isBlank()
                                if (empty == false) {
                                    val ctx = OpenInAppApplication.appContext
                                    val t = Toast.makeText(ctx, message, Toast.LENGTH_SHORT)
                                    t.show()
                                }
                            }
                        }

                        1 -> {
                            // The new fragment keeps a reference to self and is stored in webLink.
                            // It receives the smart link, the web link and this fragment's linkId
                            // as arguments.
                            self.webLink = CreatedSuccessfulLinkFragment(self)
                            val bundle = Bundle()
                            bundle.putString("URL", msg.smart_link)
                            bundle.putString("LINK_WEB", msg.web_link)
                            bundle.putString("LINK_ID", self.linkId)
                            self.webLink?.setArguments(bundle)
                            // The new fragment is shown on the parent fragment manager before self
                            // is dismissed.
                            self.webLink?.show(self.parentFragmentManager, "Publish Link")
                            self.dismiss()
                        }

                        2 -> {
                            // requireContext throws IllegalStateException if the fragment is no
                            // longer attached.
                            val ctx0 = self.requireContext()
                            val dialog = Dialog(ctx0)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            val window = dialog.getWindow()
                            if (window != null) WindowUtils.setBackgroundColor(Color.TRANSPARENT, window)
                            dialog.setContentView(R.layout.alert_logout_dialog)
                            // The logout alert cannot be closed by touching outside it. Key events
                            // go to BackKeyListener, and its button uses DismissDialogListener.
                            dialog.setCanceledOnTouchOutside(false)
                            dialog.setOnKeyListener(BackKeyListener.INSTANCE)
                            val btn = dialog.findViewById<TextView>(R.id.btn_logout)
                            btn.setOnClickListener(DismissDialogListener(ctx0, dialog))
                            dialog.show()
                        }

                        3 -> {
                            val b = self.binding
                            // The loader hidden above is shown again, and observeDomains is called
                            // with an empty string.
                            b.rlLoader.setVisibility(View.VISIBLE)
                            self.observeDomains("")
                        }
                    }
                } else {
                    val text = self.getString(R.string.something_went_wrong)
                    val isEmpty = text.isNullOrBlank()
                    if (!isEmpty) {
                        val ctx = OpenInAppApplication.appContext
                        val toast = Toast.makeText(ctx, text, Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }
            }

            else -> {
                // Any other kind: target must be a NorbeVikActivity, and value a
                // StatusMessageModel or null.
                val self = target as NorbeVikActivity
                val model: StatusMessageModel? = value as StatusMessageModel?
                val TAG = NorbeVikActivity.TAG
                val msg: StatusMessageModel? = model
                if (model != null) {
                    // status is compared through toInt(), and null fails every test. 0 toasts the
                    // message, 1 opens the dashboard, 2 shows the logout alert and the message, 3
                    // shows the loader and calls refreshData, and any other value does nothing
                    // here.
                    val status = msg!!.status
                    if (status == null || status.toInt() != 0) {
                        if (status == null || status.toInt() != 1) {
                            if (status == null || status.toInt() != 2) {
                                if (status != null && status.toInt() == 3) {
                                    val b = self.binding
                                    // 0 is View.VISIBLE.
                                    b.rlLoader.setVisibility(0)
                                    self.refreshData()
                                }
                            } else {
                                val dialog = Dialog(self)
                                // 1 is Window.FEATURE_NO_TITLE, the same feature the kind 4 alert
                                // requests.
                                dialog.requestWindowFeature(1)
                                val window = dialog.getWindow()
                                if (window != null) WindowUtils.setBackgroundColor(Color.TRANSPARENT, window)
                                dialog.setContentView(R.layout.alert_logout_dialog)
                                dialog.setCanceledOnTouchOutside(false)
                                dialog.setOnKeyListener(BackKeyListener.INSTANCE)
                                val btn = dialog.findViewById<TextView>(R.id.btn_logout)
                                btn.setOnClickListener(DismissDialogListener(self, dialog))
                                dialog.show()
                                val m = model
                                val message = m.message
                                if (message != null) {
                                    val empty = message.isBlank()
                                    if (empty == false) {
                                        val ctx = OpenInAppApplication.appContext
                                        val t = Toast.makeText(ctx, message, Toast.LENGTH_SHORT)
                                        t.show()
                                    }
                                }
                            }
                        } else {
                            val intent = Intent(self, DashboardActivity::class.java)
                            // Unlike the login path, no name or smart link is passed, and
                            // DELETED_LINK is true.
                            val bundle = BundleUtils.create("FIRST_NAME", null, "SMART_LINK", null)
                            bundle.putString("OUTSIDE_INTENT_URL", null)
                            IntentExtras.attach(bundle, "DELETED_LINK", true, intent, bundle).preferences.edit()
                                .putBoolean("false", true).apply()
                            self.startActivity(intent)
                            self.finish()
                        }
                    } else {
                        val m = model
                        val message = m.message
                        if (message != null) {
                            val empty = message.isBlank()
                            if (empty == false) {
                                val ctx = OpenInAppApplication.appContext
                                val t = Toast.makeText(ctx, message, Toast.LENGTH_SHORT)
                                t.show()
                            }
                        }
                    }
                    // This runs after every status branch, so the loader ends hidden for any
                    // non-null response.
                    val b = self.binding
                    b.rlLoader.setVisibility(View.GONE)
                } else {
                    // A null response hides the loader and shows the generic error toast.
                    val b = self.binding
                    b.rlLoader.setVisibility(View.GONE)
                    val text = self.getString(R.string.something_went_wrong)
                    val isEmpty = text.isNullOrBlank()
                    if (!isEmpty) {
                        val ctx = OpenInAppApplication.appContext
                        val toast = Toast.makeText(ctx, text, Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }
            }
        }
    }

    /**
     * target must be a TaskCompletionSource. Its result or exception is passed on, and null is
     * returned either way.
     */
    override fun onComplete(task: Task<*>): Any? {
        val completion = target as TaskCompletionSource<Any?>
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful returned true, and a null result is passed
            // through as it is.
            val completed = task.getResult()
            completion.setResult(completed)
        } else {
            val error = task.getException()
            // A failed task with no exception makes requireNonNull throw NullPointerException, and
            // the completion source is left unset.
            Objects.requireNonNull(error)
            completion.setException(error!!)
        }
        // The return value is always null, whichever branch ran.
        return null
    }

    /**
     * Delegates to the target's call(), and any Throwable it throws propagates unchanged.
     */
    override fun get(): Any? = (target as FailableCallable<*, *>).call()

    /**
     * Delegates to target, cast to FailableBiPredicate, with both arguments in the same order.
     */
    override fun test(first: Any?, second: Any?): Boolean =
        (target as FailableBiPredicate<Any?, Any?, Throwable>).test(first, second)

    /**
     * The interface default builds on this object's test, so the combined predicate calls target
     * first and calls other only if target returned true.
     */
    override fun and(other: FailableBiPredicate<Any?, Any?, Throwable>): FailableBiPredicate<Any?, Any?, Throwable> =
        super<FailableBiPredicate>.and(other)

    /**
     * Casts target to Provider and returns whatever provide() gives.
     */
    override fun getValue(): Any? = (target as Provider).provide()

    /**
     * The default negation inverts this object's test, so it still delegates to target.
     */
    override fun negate(): FailableBiPredicate<Any?, Any?, Throwable> =
        super<FailableBiPredicate>.negate()

    /**
     * The default or calls other only when this object's test, and so target, returns false.
     */
    override fun or(other: FailableBiPredicate<Any?, Any?, Throwable>): FailableBiPredicate<Any?, Any?, Throwable> =
        super<FailableBiPredicate>.or(other)
}
