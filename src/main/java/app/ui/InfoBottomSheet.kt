/*
 * Serves as a base bottom-sheet fragment with a custom theme and shared analytics fields. Once its
 * view exists, it installs BottomSheetShowListener, which reads fullHeight and
 * transparentBackground. Both flags are fixed at true, so every sheet opens transparent and
 * expanded.
 */
package app.ui

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belravo.R
import com.webengage.sdk.android.Analytics
import com.webengage.sdk.android.WebEngage

open class InfoBottomSheet : BottomSheetDialogFragment() {

    val fullHeight: Boolean = true
    val transparentBackground: Boolean = true

    /**
     * Emptied in onDestroyView so no views outlive the fragment's view.
     */
    private var viewCache = mutableMapOf<Int, View>()

    //webEngage
    @JvmField val analytics: Analytics = WebEngage.get().analytics()
    @JvmField val eventParams: HashMap<String, Any> = HashMap()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // dialog is null when the fragment is not shown as a dialog, and then no listener is
        // installed.
        dialog?.setOnShowListener(BottomSheetShowListener(this))
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * The arguments are saved with the state, so a sheet restored from it reads the same keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        arguments?.let { outState.putAll(it) }
    }

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog
}
