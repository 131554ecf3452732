/*
 * Connects a clickable text span to an ordinary click listener by forwarding the span's click.
 */
package app.dialog;

import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * A clickable phrase in a TextView; a click on it is passed to the listener with that TextView.
 */
public final class ClickSpan extends ClickableSpan {
    public final View.OnClickListener listener;
    public final TextView textView;

    public ClickSpan(View.OnClickListener listener, TextView textView) {
        this.listener = listener;
        this.textView = textView;
    }

    @Override
    public final void onClick(View widget) {
        // Passes the TextView stored at construction, not the widget the framework hands in.
        listener.onClick(textView);
    }
}
