/*
 * Runs a phone-number login sheet: the user enters a number, requests a one-time code, and
 * verifies a four-digit code that is either typed into four single-character boxes or filled in
 * from an SMS. onCreateView builds the LoginBinding by hand, and every field getter reads through
 * it, so nothing that touches the views can run before onCreateView. onActivityCreated wires
 * watchers and listeners, while onStart and onStop register and unregister an
 * SmsBroadcastReceiver. sendOtp starts the SMS Retriever and observes the OTP request. verifyOtp
 * observes verification and styles the boxes. onActivityResult splits an SMS-delivered code into
 * the boxes and verifies it.
 */
package app.lordetro

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBindings
import app.adapter.MultiActionClickListener
import app.assetpack.ViewUtils
import app.callbacks.DispatchAdapter
import app.clicks.ActionClickListener
import app.clicks.MenuClickListener
import app.databinding.LoginBinding
import app.listeners.SwitchClickListener
import app.ui.InfoBottomSheet
import app.viewmodel.OtpViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.belravo.R
import com.belravo.common.OpenInAppApplication
import com.belravo.models.SendOtpRequestModel
import com.belravo.models.VerifyOtpRequestModel
import com.belravo.receiver.SmsBroadcastReceiver
import java.util.regex.Pattern

class PhoneOtpFragment : InfoBottomSheet() {

    /**
     * The owner is always this fragment, so the OtpViewModel lives in this sheet's own
     * ViewModelStore, not the activity's; NONE skips locking around a value that never changes.
     */
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }

    /**
     * The factory comes from the owner when it supplies a default one, otherwise from this
     * fragment; since the owner is this fragment, both paths lead to the same place.
     */
    val viewModel: OtpViewModel by createViewModelLazy(
        OtpViewModel::class,
        { owner.viewModelStore },
        {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        }
    )

    /**
     * These getters read binding on every access, so they throw
     * UninitializedPropertyAccessException until onCreateView has assigned it.
     */
    private val phoneNoField: EditText
        get() = binding.etFeedMobileNo

    private val digit1Field: AppCompatEditText
        get() = binding.etOtp1

    private val digit2Field: AppCompatEditText
        get() = binding.etOtp2

    private val digit3Field: AppCompatEditText
        get() = binding.etOtp3

    private val digit4Field: AppCompatEditText
        get() = binding.etOtp4

    /**
     * Each read returns the box's current text, which may be empty or hold whatever a watcher last
     * left there.
     */
    private val digit1Input: String
        get() = digit1Field.text.toString()

    private val digit2Input: String
        get() = digit2Field.text.toString()

    private val digit3Input: String
        get() = digit3Field.text.toString()

    private val digit4Input: String
        get() = digit4Field.text.toString()

    /**
     * Replaced with a fresh instance on every onStart and unregistered in onStop; null until the
     * first onStart.
     */
    var smsReceiver: SmsBroadcastReceiver? = null

    private val phoneText: String
        get() = phoneNoField.text.toString()

    /**
     * The untrimmed field text; onActivityResult trims it before verifying.
     */
    private val phone: String
        get() = phoneText

    /**
     * Assigned only in onCreateView, from views looked up one by one.
     */
    lateinit var binding: LoginBinding

    /**
     * Each call sends a new request and adds a new observer with this fragment as lifecycle owner.
     * The loader is shown by the caller and hidden here on Error or Success.
     */
    fun verifyOtp(
        phoneNumber: String,
        otp: String,
    ) {
        val verifyOtpRequestModel = VerifyOtpRequestModel(phoneNumber, otp)
        viewModel.verifyOtp(verifyOtpRequestModel).observe(this) {
            // Error hides the loader and turns all four boxes red. Success first clears the red
            // and then hands the answer to DispatchAdapter. Loading changes nothing, so the loader
            // stays as the caller set it.
            when (it) {
                is ViewState.Error -> {
                    ViewUtils.hide(binding.rlLoader)
                    updateOtpBackground(true)
                }

                is ViewState.Success -> {
                    ViewUtils.hide(binding.rlLoader)
                    updateOtpBackground(false)
                    // The answer's status decides: a verified number goes on to `login`, whose
                    // result closes the sheet; status 0 shows the message and red boxes.
                    DispatchAdapter(this, 5).onChanged(it.data)
                }

                is ViewState.Loading -> return@observe
            }
        }
    }

    fun sendOtp(
        phoneNumber: String,
    ) {
        // Starting the retriever lets a matching SMS arrive as an SMS_RETRIEVED broadcast, which
        // the receiver registered in onStart picks up.
        val client: SmsRetrieverClient = SmsRetriever.getClient(requireActivity())
        val task: Task<Void> = client.startSmsRetriever()
        // Both listeners are empty, so the OTP request below goes out whether or not the retriever
        // started.
        task.addOnSuccessListener(OnSuccessListener { _: Void? -> })
        task.addOnFailureListener(OnFailureListener { _: Exception -> })
        val sendOtpRequestModel = SendOtpRequestModel(phoneNumber)
        // Loading is ignored, and only Error and Success change the screen.
        viewModel.sendOtp(sendOtpRequestModel).observe(this) { viewState ->
            when (viewState) {
                is ViewState.Error -> {
                    // A refused or failed request hides the loader and says why.
                    ViewUtils.hide(binding.rlLoader)
                    // The server's message is shown, or the generic string when that message is
                    // null.
                    Toast.makeText(
                        OpenInAppApplication.appContext,
                        viewState.message ?: getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT,
                    ).show()
                }

                is ViewState.Success -> {
                    // On Success, the four boxes are emptied and their error backgrounds reset,
                    // ready for the new code; the OTP step shows, the button verifies and the 30 s
                    // resend timer (re)starts.
                    updateOtpBackground(false)
                    digit1Field.setText("")
                    digit2Field.setText("")
                    digit3Field.setText("")
                    digit4Field.setText("")
                    ViewUtils.hide(binding.rlLoader)
                    ViewUtils.show(binding.llOtp)
                    binding.btnSendOtp.setText(R.string.verify_otp)
                    // Cancelling the previous timer before starting a new one keeps a resend from
                    // leaving two countdowns running together.
                    countDownTimer?.cancel()
                    countDownTimer = OtpCountDownTimer(this).start()
                }

                is ViewState.Loading -> {}
            }
        }
    }

    /**
     * Gives all four boxes the same background: the error drawable when error is true, the normal
     * one otherwise. verifyOtp calls it with true on Error, and both Success paths call it with
     * false.
     */
    fun updateOtpBackground(error: Boolean) {
        binding.etOtp1.background =
            ContextCompat.getDrawable(
                requireContext(),
                if (error) R.drawable.bg_item_otp_view_error else R.drawable.bg_item_otp_view,
            )
        binding.etOtp2.background =
            ContextCompat.getDrawable(
                requireContext(),
                if (error) R.drawable.bg_item_otp_view_error else R.drawable.bg_item_otp_view,
            )
        binding.etOtp3.background =
            ContextCompat.getDrawable(
                requireContext(),
                if (error) R.drawable.bg_item_otp_view_error else R.drawable.bg_item_otp_view,
            )
        binding.etOtp4.background =
            ContextCompat.getDrawable(
                requireContext(),
                if (error) R.drawable.bg_item_otp_view_error else R.drawable.bg_item_otp_view,
            )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A restored state bundle is used in place of the arguments when one exists. When the
        // chosen bundle has no "LINK", link becomes null.
        val bundle = savedInstanceState ?: arguments
        if (bundle != null) {
            link = bundle.getString("LINK")
            // Only a present, non-blank link is toasted.
            if (link != null && !link!!.isBlank()) {
                Toast.makeText(
                    OpenInAppApplication.appContext,
                    link,
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
        // Each listener gets this fragment plus a number. The same class and number,
        // MultiActionClickListener with 4, serve both tvEditMobile and tvOtpResend.
        binding.ivCancel.setOnClickListener(
            MenuClickListener(this, 2),
        )
        phoneNoField.addTextChangedListener(
            PhoneNumberWatcher(fragment = this),
        )
        // Each digit box gets a text watcher and a key listener. The fourth box is paired with
        // OtpFieldsWatcher and FirstFieldKeyListener.
        digit1Field.addTextChangedListener(
            FirstDigitWatcher(fragment = this),
        )
        digit1Field.setOnKeyListener(
            DigitClearKeyListener(
                this,
            ),
        )
        digit2Field.addTextChangedListener(
            SecondDigitWatcher(
                fragment = this,
            ),
        )
        digit2Field.setOnKeyListener(
            SecondFieldKeyListener(
                this,
            ),
        )
        digit3Field.addTextChangedListener(
            ThirdDigitWatcher(fragment = this),
        )
        digit3Field.setOnKeyListener(
            ThirdFieldKeyListener(this),
        )
        digit4Field.addTextChangedListener(
            OtpFieldsWatcher(
                fragment = this,
            ),
        )
        digit4Field.setOnKeyListener(
            FirstFieldKeyListener(
                this,
            ),
        )
        binding.btnSendOtp.setOnClickListener(
            ActionClickListener(
                this,
                6,
            ),
        )
        binding.tvEditMobile.setOnClickListener(
            MultiActionClickListener(this, 4),
        )
        binding.tvOtpResend.setOnClickListener(MultiActionClickListener(this, 4))
        binding.tvCountryCode.setOnClickListener(SwitchClickListener(this, 3))
    }

    /**
     * Acts only on a result that carries smsRequestCode, RESULT_OK and non-null data; any other
     * result returns after the superclass call.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != smsRequestCode ||
            resultCode != Activity.RESULT_OK
        ) {
            return
        } else if (data != null) {
            val message: String? = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            val pattern: Pattern = Pattern.compile("(|^)\\d{4}")
            pattern.matcher(message)
            println("OTP========  $message")
            // Strips the SMS template around the code; a missing message yields "null"
            val extractedOtp: String =
                message?.let { it.replace("Your OTP For SAMPLEAPP IS ", " ", false) }
                    ?.let { it.replace("@sampleapp.example", " ", false) }
                    ?.let { it.replaceAfter("#", " ") }
                    ?.let { it.replace("#", " ", false).trim() }
                    .toString()
            val firstChar = extractedOtp.substring(0, 1)
            digit1Field.setText(firstChar)
            val secondChar = extractedOtp.substring(1, 2)
            digit2Field.setText(secondChar)
            val thirdChar = extractedOtp.substring(2, 3)
            digit3Field.setText(thirdChar)
            val fourthChar = extractedOtp.substring(3, 4)
            digit4Field.setText(fourthChar)
            // Puts the cursor at the end of the last box.
            digit4Field.setSelection(digit4Field.length())
            // The loader is shown here and later hidden by verifyOtp's Error or Success branch.
            ViewUtils.show(binding.rlLoader)
            // The code is read back from the boxes, so it is whatever they hold after the setText
            // calls above.
            val fullOtp = digit1Input + digit2Input + digit3Input + digit4Input
            verifyOtp(phone.trim(), fullOtp)
        }
    }

    /**
     * Inflates the layout without attaching it. Each required child is looked up by id, and a
     * missing one throws NullPointerException with the resource name. The views are then packed
     * into LoginBinding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view: View = inflater.inflate(R.layout.layout_login_option_phone, container, false)
        val btnSendOtp: TextView =
            ViewBindings.findChildViewById(view, R.id.btn_send_otp) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.btn_send_otp)}",
            )
        val etFeedMobileNo: EditText =
            ViewBindings.findChildViewById(view, R.id.et_feed_mobile_no) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.et_feed_mobile_no)}",
            )
        val etOtp1: AppCompatEditText =
            ViewBindings.findChildViewById(view, R.id.et_otp1) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.et_otp1)}",
            )
        val etOtp2: AppCompatEditText =
            ViewBindings.findChildViewById(view, R.id.et_otp2) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.et_otp2)}",
            )
        val etOtp3: AppCompatEditText =
            ViewBindings.findChildViewById(view, R.id.et_otp3) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.et_otp3)}",
            )
        val etOtp4: AppCompatEditText =
            ViewBindings.findChildViewById(view, R.id.et_otp4) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.et_otp4)}",
            )
        val ivCancel: ImageView =
            ViewBindings.findChildViewById(view, R.id.iv_cancel) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.iv_cancel)}",
            )
        val llMobileNo: LinearLayout =
            ViewBindings.findChildViewById(view, R.id.ll_mobile_no) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.ll_mobile_no)}",
            )
        val llOtp: LinearLayout =
            ViewBindings.findChildViewById(view, R.id.ll_otp) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.ll_otp)}",
            )
        val llLoader: RelativeLayout =
            ViewBindings.findChildViewById(view, R.id.rl_loader) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.rl_loader)}",
            )
        val tvCountryCode: TextView =
            ViewBindings.findChildViewById(view, R.id.tv_country_code) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.tv_country_code)}",
            )
        val tvEditMobile: TextView =
            ViewBindings.findChildViewById(view, R.id.tv_edit_mobile) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.tv_edit_mobile)}",
            )
        val tvOtpResend: TextView =
            ViewBindings.findChildViewById(view, R.id.tv_otp_resend) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.tv_otp_resend)}",
            )
        val tvOtpTimer: TextView =
            ViewBindings.findChildViewById(view, R.id.tv_otp_timer) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.tv_otp_timer)}",
            )
        val tvSubtitle: TextView =
            ViewBindings.findChildViewById(view, R.id.tv_subtitle) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.tv_subtitle)}",
            )
        val tvTitle: TextView =
            ViewBindings.findChildViewById(view, R.id.tv_title) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.tv_title)}",
            )
        // The root must be a ConstraintLayout or the cast throws ClassCastException. The arguments
        // follow LoginBinding's constructor order, and the RelativeLayout looked up as rl_loader
        // goes in the slot after llOtp.
        binding =
            LoginBinding(
                view as ConstraintLayout,
                btnSendOtp,
                etFeedMobileNo,
                etOtp1,
                etOtp2,
                etOtp3,
                etOtp4,
                ivCancel,
                llMobileNo,
                llOtp,
                llLoader,
                tvCountryCode,
                tvEditMobile,
                tvOtpResend,
                tvOtpTimer,
                tvSubtitle,
                tvTitle,
            )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each start creates and registers a new receiver whose listener is SmsCallbackAdapter for
     * this fragment, which pairs with the unregister in onStop.
     */
    override fun onStart() {
        super.onStart()
        val receiver = SmsBroadcastReceiver()
        smsReceiver = receiver
        receiver.listener = SmsCallbackAdapter(this)
        // This is the SMS Retriever's SMS_RETRIEVED action, the broadcast that follows
        // startSmsRetriever in sendOtp.
        val intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        requireActivity().registerReceiver(
            smsReceiver,
            intentFilter,
        )
    }

    override fun onStop() {
        super.onStop()
        // Unregisters the instance made by the latest onStart, keeping registrations balanced.
        requireActivity().unregisterReceiver(smsReceiver)
    }

    companion object {
        const val zero: Int = 0
        const val TAG = "PhoneOtpFragment"
    }

    /**
     * A plain JVM field, so other classes read and write it directly. It is held so that sendOtp
     * can cancel a running countdown.
     */
    @JvmField var countDownTimer: CountDownTimer? = null

    lateinit var spannableText: SpannableStringBuilder

    /**
     * The request code onActivityResult insists on before reading an SMS.
     */
    val smsRequestCode: Int = 200

    /**
     * Set from the "LINK" entry in onActivityCreated and exposed as a plain JVM field.
     */
    @JvmField var link: String? = null
}
