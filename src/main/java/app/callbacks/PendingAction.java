/*
 * PendingAction reuses one pair of untyped objects in several roles, and each interface method
 * casts first and second to the types that role needs. get loads from a repository's store. accept
 * and the two-argument apply chain two failable callbacks. onChanged turns an availability-check
 * response into fragment UI updates. The one-argument apply reports whether any event row exists
 * for a transport context. Callers must build the pair that matches the method they will invoke,
 * since a mismatched pair fails with ClassCastException at the cast.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.assetpack.ViewUtils;
import app.callbacks2.EventDatabase;
import app.dialog.BackKeyListener;
import app.dialog.DismissDialogListener;
import com.google.android.datatransport.runtime.TransportContext;
import app.lordetro.LordeTroFragment;
import kotlin.Unit;
import app.runnables.IndexedRunnable;
import app.session.Session;
import kotlin.text.StringsKt;
import app.ui.WindowUtils;

import com.belravo.R;
import com.belravo.common.OpenInAppApplication;
import com.belravo.models.CheckUrlAvailableResponseDataModel;

import org.apache.commons.lang3.function.FailableBiFunction;
import org.apache.commons.lang3.function.FailableFunction;
import org.apache.commons.lang3.function.FailableLongConsumer;

/**
 * Shared holder for several callbacks; what first and second hold depends on
 * which interface method is invoked.
 */
public final class PendingAction implements Session.Callable, EventDatabase.DatabaseOperation,
        androidx.lifecycle.Observer, FailableBiFunction, FailableLongConsumer{
    /**
     * Both references are set once in the constructor, and nothing checks their types until a
     * method casts them.
     */
    public final Object first, second;

    public PendingAction(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The result comes straight from store.load on each call, with nothing cached here.
     */
    @Override
    public Object get() {
        // first must be a LinkRepository and second the TransportContext passed to its store.
        return ((LinkRepository)first).store.load((TransportContext) second);
    }

    /**
     * first receives the value before second does; if first throws, second is skipped and the
     * Throwable propagates to the caller.
     */
    @Override
    public void accept(long l) throws Throwable {
        ((FailableLongConsumer) first).andThen((FailableLongConsumer) second).accept(l);
    }

    @Override
    public Object apply(Object o1, Object o2) throws Throwable {
        // first is applied to (o1, o2), and its result becomes the single argument of second, so
        // second's output is what this returns.
        return ((FailableBiFunction) first).andThen((FailableFunction) second).apply(o1, o2);
    }

    @Override
    public void onChanged(Object linkRes) {
        // In this role first is the fragment being updated and second is the reservation type,
        // which is matched against "suffix" or "prefix" regardless of case.
        LordeTroFragment fragment = (LordeTroFragment) first;
        String reservationType = (String) second;
        CheckUrlAvailableResponseDataModel apiResponseModel = (CheckUrlAvailableResponseDataModel) linkRes;
        // result stays null only for a null response, and that is the single path to the generic
        // error toast at the end.
        Unit result = null;
        if (apiResponseModel != null) {
            // Status 0 carries an error message, 1 a finished check, 2 an invalid session and 3 a
            // request to reload domains. Any other status changes nothing but still counts as
            // handled.
            switch (apiResponseModel.getStatus()) {
                case 0: {
                    String message = apiResponseModel.getMessage();
                    // The toast only appears for a non-blank message; 0 is Toast.LENGTH_SHORT.
                    if (!(message == null || StringsKt.isBlank(message))) {
                        Context context = OpenInAppApplication.appContext;
                        Toast.makeText(context, message, 0).show();
                    }
                    // Publish and cancel become usable again before the indicators are cleared.
                    fragment.getBinding().llBtnPublish.setClickable(true);
                    fragment.getBinding().llBtnPublish.setEnabled(true);
                    fragment.getBinding().ivCancel.setClickable(true);
                    fragment.getBinding().ivCancel.setEnabled(true);
                    TextView tvCheckingSuffix = fragment.getBinding().tvCheckingSuffix;
                    // All six checking, available and not-available labels are hidden, so no
                    // earlier result stays visible after an error.
                    ViewUtils.hide(tvCheckingSuffix);
                    TextView tvCheckingPrefix = fragment.getBinding().tvCheckingPrefix;
                    ViewUtils.hide(tvCheckingPrefix);
                    TextView tvAvailableSuffix = fragment.getBinding().tvAvailableSuffix;
                    ViewUtils.hide(tvAvailableSuffix);
                    TextView tvAvailablePrefix = fragment.getBinding().tvAvailablePrefix;
                    ViewUtils.hide(tvAvailablePrefix);
                    TextView tvNotAvailableSuffix = fragment.getBinding().tvNotAvailableSuffix;
                    ViewUtils.hide(tvNotAvailableSuffix);
                    TextView tvNotAvailablePrefix = fragment.getBinding().tvNotAvailablePrefix;
                    ViewUtils.hide(tvNotAvailablePrefix);
                    // Later handling of the response is posted to the activity's UI thread;
                    // requireActivity throws IllegalStateException if the fragment is not
                    // attached.
                    fragment.requireActivity().runOnUiThread(new IndexedRunnable(fragment, apiResponseModel, 5));
                    break;
                }
                case 1: {
                    fragment.getBinding().llBtnPublish.setClickable(true);
                    fragment.getBinding().llBtnPublish.setEnabled(true);
                    fragment.getBinding().ivCancel.setClickable(true);
                    fragment.getBinding().ivCancel.setEnabled(true);
                    // The produced link is updated from the response whatever the reservation
                    // type.
                    fragment.getBinding().tvProducedLinkUrl.setText(apiResponseModel.getSmart_link());
                    // For example, "Suffix" matches here; a type that is neither suffix nor prefix
                    // leaves every indicator as it was.
                    if (StringsKt.equals(reservationType, "suffix", true)) {
                        // In both branches the checking label is hidden, and exactly one of the
                        // available and not-available labels is shown.
                        if (apiResponseModel.is_available()) {
                            TextView tvCheckingSuffix = fragment.getBinding().tvCheckingSuffix;
                            ViewUtils.hide(tvCheckingSuffix);
                            TextView tvAvailableSuffix = fragment.getBinding().tvAvailableSuffix;
                            ViewUtils.show(tvAvailableSuffix);
                            TextView tvNotAvailableSuffix = fragment.getBinding().tvNotAvailableSuffix;
                            ViewUtils.hide(tvNotAvailableSuffix);
                        } else if (!apiResponseModel.is_available()) {
                            TextView tvCheckingSuffix = fragment.getBinding().tvCheckingSuffix;
                            ViewUtils.hide(tvCheckingSuffix);
                            TextView tvAvailableSuffix = fragment.getBinding().tvAvailableSuffix;
                            ViewUtils.hide(tvAvailableSuffix);
                            TextView tvNotAvailableSuffix = fragment.getBinding().tvNotAvailableSuffix;
                            ViewUtils.show(tvNotAvailableSuffix);
                        }
                    } else if (StringsKt.equals(reservationType, "prefix", true)) {

                        if (apiResponseModel.is_available()) {
                            TextView tvCheckingPrefix = fragment.getBinding().tvCheckingPrefix;
                            ViewUtils.hide(tvCheckingPrefix);
                            TextView tvAvailablePrefix = fragment.getBinding().tvAvailablePrefix;
                            ViewUtils.show(tvAvailablePrefix);
                            TextView tvNotAvailablePrefix = fragment.getBinding().tvNotAvailablePrefix;
                            ViewUtils.hide(tvNotAvailablePrefix);
                        } else if (!apiResponseModel.is_available()) {
                            TextView tvCheckingPrefix = fragment.getBinding().tvCheckingPrefix;
                            ViewUtils.hide(tvCheckingPrefix);
                            TextView tvAvailablePrefix = fragment.getBinding().tvAvailablePrefix;
                            ViewUtils.hide(tvAvailablePrefix);
                            TextView tvNotAvailablePrefix = fragment.getBinding().tvNotAvailablePrefix;
                            ViewUtils.show(tvNotAvailablePrefix);
                        }
                    }

                    // The follow-up runnable is posted with index 3, whereas the error path uses
                    // 5.
                    fragment.requireActivity().runOnUiThread(new IndexedRunnable(fragment, apiResponseModel, 3));
                    break;
                }
                case 2: {
                    // the session is no longer valid: show the logout dialog
                    Context context = fragment.requireContext();
                    // The dialog is built on the fragment's context with no title bar and a
                    // transparent window background, so only the inflated logout layout is
                    // visible.
                    Dialog alertLogoutDialog = new Dialog(context);
                    alertLogoutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    Window window = alertLogoutDialog.getWindow();
                    if (window != null) {
                        WindowUtils.setBackgroundColor(Color.TRANSPARENT, window);
                    }
                    alertLogoutDialog.setContentView(R.layout.alert_logout_dialog);
                    // Touching outside cannot close the dialog, and key events go to
                    // BackKeyListener's shared instance.
                    alertLogoutDialog.setCanceledOnTouchOutside(false);
                    alertLogoutDialog.setOnKeyListener(BackKeyListener.INSTANCE);
                    // The logout button's click handler receives both the context and this dialog.
                    alertLogoutDialog.findViewById(R.id.btn_logout).setOnClickListener(new DismissDialogListener(context, alertLogoutDialog));
                    alertLogoutDialog.show();
                    break;
                }
                case 3: {
                    // The loader is shown before domains are reloaded for the same reservation
                    // type.
                    RelativeLayout rlLoader = fragment.getBinding().rlLoader;
                    ViewUtils.show(rlLoader);
                    fragment.observeDomains(reservationType);
                    break;
                }
            }
            result = Unit.INSTANCE;
        }
        if(result == null) {
            // The text comes from the fragment's resources, but the toast uses the application
            // context.
            String message1 = fragment.getString(R.string.something_went_wrong);
            if (!(message1 == null || StringsKt.isBlank(message1))) {
                Context context1 = OpenInAppApplication.appContext;
                Toast.makeText(context1, message1, 0).show();
            }
        }
    }

    @Override
    public Object apply(Object o) {
        // Here first is the event store, second the context to look up, and o the SQLiteDatabase
        // used to find its id.
        var database = (EventDatabase) this.first;
        var eventFilter = (TransportContext) this.second;

        Long contextId = database.findContextId((SQLiteDatabase) o, eventFilter);
        // Without a stored context id there can be no matching events, so Boolean false is
        // returned without querying.
        if (contextId == null) {
            return false;
        }

        // SELECT 1 with LIMIT 1 stops at the first match, and the id is bound as text, such as
        // "42" for id 42. The row check uses the handle from getDatabase rather than o.
        // try-with-resources closes the cursor even if moveToNext throws.
        try (var cursor = database.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[] {contextId.toString()})) {
            return cursor.moveToNext();
        }
    }

    @Override
    public FailableBiFunction andThen(FailableFunction after) {
        // This delegates to the interface default, so the composition first calls this object's
        // two-argument apply and then after.
        return FailableBiFunction.super.andThen(after);
    }

    @Override
    public FailableLongConsumer andThen(FailableLongConsumer after) {
        // This delegates to the interface default, so this object's accept runs before after's,
        // with the same long value.
        return FailableLongConsumer.super.andThen(after);
    }
}
