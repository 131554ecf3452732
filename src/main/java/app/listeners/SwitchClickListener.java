/*
 * Click listener that holds its target as a plain Object and casts it only when clicked.
 */
package app.listeners;

import android.view.View;

import app.lordetro.PhoneOtpFragment;

/**
 * The phone sheet's country-code tap (target: a PhoneOtpFragment); every action takes the one branch.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    /**
     * Nothing is checked here; a target that is not a PhoneOtpFragment fails with
     * ClassCastException on the first tap.
     */
    public SwitchClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // The switch has only a default branch, so the action value never changes what happens.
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
