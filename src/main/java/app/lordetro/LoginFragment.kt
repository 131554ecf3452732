/*
 * Presents a bottom sheet of login choices and carries a Google sign-in through to a login
 * request. onCreateView inflates the layout and builds the binding by hand. onActivityCreated then
 * reads URL and LINK, shows one of two options depending on whether a URL is present, builds the
 * Google client and attaches click listeners. A sign-in result arriving under RC_SIGN_IN is
 * unpacked in onActivityResult and passed to handleGoogleAccount, which sends the login through
 * the view model and observes the reply. A failed sign-in and a blank email both end in
 * showGoogleLoginError.
 */
package app.lordetro

import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.belravo.R
import com.belravo.common.OpenInAppApplication
import com.belravo.models.LoginRequestModel
import app.adapter.MultiActionClickListener
import app.adapters.CallbackAdapter
import app.assetpack.ViewUtils
import app.binding.LoginOptionBinding
import app.clicks.ActionClickListener
import app.dialog.DeviceUtils
import app.dialog.LoginConstants
import app.clicks.LinkClickListener
import app.clicks.DismissClickListener
import app.config.AppConfig
import com.google.android.gms.auth.api.signin.internal.Storage
import app.ui.InfoBottomSheet
import app.viewmodel.LoginViewModel

class LoginFragment(
    private val listener: Callbacks? = null
) : InfoBottomSheet(), CreatedSuccessfulLinkFragment.CreatedLinkHost {
    interface Callbacks
    companion object {
        const val DEFAULT_FLAG=0
    }
    /**
     * onActivityResult handles only this request code, so whatever launches the Google sign-in
     * intent must use the same value.
     */
    @JvmField val RC_SIGN_IN = 12
    @JvmField var url:String?=null
    @JvmField var link:String? = null
    /**
     * Set in onActivityCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Assigned in onCreateView, which runs before onActivityCreated, so the visibility and
     * listener code there can rely on it.
     */
    private lateinit var binding: LoginOptionBinding
    @JvmField var otpFragment:PhoneOtpFragment?=null
    @JvmField var navigator:CreatedSuccessfulLinkFragment?=null
    private val viewModel: LoginViewModel by viewModels()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A saved state wins over arguments entirely: if it exists but lacks these keys, url and
        // link become null and arguments are not consulted.
        val savedState: Bundle? = savedInstanceState ?: arguments
        savedState?.let { bundle ->
            url = bundle.getString("URL")
            link = bundle.getString("LINK")
        }
        // Null and "" are treated alike: either hides the generate-without-login option and shows
        // the later button instead.
        if(url.isNullOrEmpty()){
            ViewUtils.hide(binding.tvGenerateUrlWithoutLogin)
            ViewUtils.show(binding.laterSignInButton)
        }else{
            ViewUtils.show(binding.tvGenerateUrlWithoutLogin)
            ViewUtils.hide(binding.laterSignInButton)
        }
        // Start from the default sign-in options and add the extra scopes
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestProfile().build()

        // Sign-in client built from these options
        googleSignInClient=GoogleSignIn.getClient(requireActivity(),gso)
        // Each listener receives this fragment and an integer argument; ivCancel and
        // phoneSignInButton both pass 3 but to different listener classes.
        binding.ivCancel.setOnClickListener(MultiActionClickListener(this,
            3))
        binding.laterSignInButton.setOnClickListener(DismissClickListener(this
        ,4))
        binding.phoneSignInButton.setOnClickListener(LinkClickListener(this,3))
        binding.llGoogleSignIn.setOnClickListener(app.ui.clicks.ActionClickListener(this,
        2))
        binding.tvGenerateUrlWithoutLogin.setOnClickListener(ActionClickListener(this,
            5))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes get only the superclass handling.
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in failed or was cancelled, which routes
                // to the generic error toast.
                val account = task.getResult(ApiException::class.java)
                handleGoogleAccount(account)
            } catch (e: ApiException) {
                Log.w(ContentValues.TAG, "signInResult:failed code" + e);
                showGoogleLoginError(null)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view= inflater.inflate(R.layout.layout_login_option,container,false)
        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            view.findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        val google_sign_in_button:TextView =requireChild(R.id.google_sign_in_button)
        val iv_cancel:ImageView=requireChild(R.id.iv_cancel)
        val later_sign_in_button:TextView=requireChild(R.id.later_sign_in_button)
        val ll_google_sign_in:LinearLayout=requireChild(R.id.ll_google_sign_in)
        val phone_sign_in_button:TextView=requireChild(R.id.phone_sign_in_button)
        val tv_generate_url_without_login:TextView=requireChild(R.id.tv_generate_url_without_login)
        val tv_subtitle:TextView=requireChild(R.id.tv_subtitle)
        val tv_welcome:TextView=requireChild(R.id.tv_welcome)
        // Arguments are positional and must follow the binding constructor's order; the cast
        // throws ClassCastException if the layout root is not a ConstraintLayout.
        binding= LoginOptionBinding(view as ConstraintLayout,google_sign_in_button,iv_cancel,later_sign_in_button,ll_google_sign_in,phone_sign_in_button,tv_generate_url_without_login,tv_subtitle,tv_welcome)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The empty block blocks until no other thread holds the lock on the sign-in Storage
        // instance.
        synchronized(Storage.getInstance(requireContext())) {}
    }


    /**
     * A null account throws NullPointerException at the first !!. An empty email shows the error and
     * sends no login request.
     */
    fun handleGoogleAccount(account: GoogleSignInAccount?) {
        // Falls back to "" when no token has been stored.
        val fcmToken: String? = AppConfig.getInstance().preferences.getString("FCM_TOKEN", "")
        if (TextUtils.isEmpty(account!!.email)) {
            showGoogleLoginError(null)
            return
        }
        val api_token = account.email
        val access_token = account.displayName
        val email = account.id
        val ip_address:String?= DeviceUtils.getLocalIpAddress(context)
        // A string template turns a null photoUrl into the text "null" rather than null.
        val name= "${account.photoUrl}"
        val android_modal=DeviceUtils.getAndroidVersion()
        val device_modal=DeviceUtils.getDeviceName()
        val auth_type="google"
        // The request is filled positionally from the account fields, device details and fixed
        // constants, so this order must match LoginRequestModel's constructor.
        val modal = LoginRequestModel(
            api_token,
            access_token,
            auth_type,
            link,
            email,
            fcmToken, ip_address, name, android_modal, device_modal,
            LoginConstants.email_password, LoginConstants.login_type_email,
            LoginConstants.login_platform
        )
        // Observing with this fragment as lifecycle owner stops callbacks once the fragment is
        // destroyed.
        viewModel.login(modal).observe(this,CallbackAdapter(this,4))
    }

    fun showGoogleLoginError(errorMessage: String?) {
        // The toast appears only for a null or empty message; every caller here passes null.
        if (TextUtils.isEmpty(errorMessage)) {
            Toast.makeText(OpenInAppApplication.appContext, "Google login failed!", Toast.LENGTH_SHORT).show()
        }
    }
    override fun clearViewCache() {
    }
}
