package app.listeners;

import android.view.View;

import app.lordetro.PhoneOtpFragment;

/**
 * Click listener whose action picks the branch; target must be of the type that branch casts to.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public SwitchClickListener(Object obj, int type) {
        this.target = obj;
        this.action = type;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            default:
                // Phone sign-in sheet: the country code belongs to the number, so the tap moves
                // focus to the number field.
                PhoneOtpFragment fragment = (PhoneOtpFragment) this.target;
                fragment.binding.etFeedMobileNo.requestFocus();
                return;
        }
    }
}
