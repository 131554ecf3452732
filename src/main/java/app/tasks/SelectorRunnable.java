package app.tasks;

import app.lordetro.LordeTroFragment;

import com.belravo.models.CheckUrlAvailableResponseDataModel;

/**
 * Run on the UI thread after an availability check is refused (status 0): Publish follows the
 * answer's availability flag, so a refused check leaves it disabled.
 */
public final class SelectorRunnable implements Runnable {
    public final LordeTroFragment fragment;
    public final CheckUrlAvailableResponseDataModel response;
    public final int index;

    public SelectorRunnable(LordeTroFragment fragment, CheckUrlAvailableResponseDataModel response, int index) {
        this.fragment = fragment;
        this.response = response;
        this.index = index;
    }

    @Override
    public void run() {
        fragment.updateSubmitButtonState(response.is_available() ? 1 : 0);
    }
}
