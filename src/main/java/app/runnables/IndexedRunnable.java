/*
 * Bundles a fragment and an availability answer so the decision can be posted as a Runnable.
 */
package app.runnables;

import app.lordetro.LordeTroFragment;

import com.belravo.models.CheckUrlAvailableResponseDataModel;

/**
 * Run on the UI thread after an availability check answers: Publish is enabled only when the
 * checked prefix or suffix is free.
 */
public final class IndexedRunnable implements Runnable {
    public final LordeTroFragment fragment;
    public final CheckUrlAvailableResponseDataModel response;
    public final int index;

    public IndexedRunnable(LordeTroFragment fragment, CheckUrlAvailableResponseDataModel response, int index) {
        this.fragment = fragment;
        this.response = response;
        this.index = index;
    }

    @Override
    public void run() {
        // Maps the availability flag to the fragment's int state: available gives 1, taken gives
        // 0. response must not be null, since it is dereferenced here.
        fragment.updateSubmitButtonState(response.is_available() ? 1 : 0);
    }
}
