/*
 * Adjusts an InfoBottomSheet's dialog as it appears. It finds the sheet container, disables
 * dismissal by tapping outside, and, when the sheet asks for a transparent background, clears the
 * container background and opens it fully expanded with the collapsed state skipped.
 */
package app.ui

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belravo.R

class BottomSheetShowListener(private val sheet: InfoBottomSheet) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        // If the dialog is not a BottomSheetDialog, this cast throws ClassCastException.
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val layout =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // When the container is missing, nothing is changed, not even the outside-touch setting.
        if (layout != null) {
            val behaviour: BottomSheetBehavior<*> = BottomSheetBehavior.from(layout)
            bottomSheetDialog.setCanceledOnTouchOutside(false)
            if (sheet.fullHeight) {
                // The layout params are only read; the sheet height is left unchanged
                layout.layoutParams
            }
            if (sheet.transparentBackground) {
                layout.setBackgroundResource(android.R.color.transparent)
                behaviour.skipCollapsed = true
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
