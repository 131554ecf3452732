/*
 * Routes callbacks from several sources through one object that holds a target and a kind, casting
 * target to whatever type the called interface method needs. Lifecycle observer updates use kind
 * to pick one of four branches: a dashboard landing response, a create-link response, a mobile
 * login message, or, by default, an FAQ response. The other interface methods ignore kind. Each
 * observer branch hides its loader, toasts the server message, acts on the numeric status, and
 * falls back to a generic error toast when the payload is null. The dashboard and FAQ branches
 * write the support number to the same preference key, so whichever response arrives later wins.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.DashboardLinkAdapter;
import app.adapter.FaqAdapter;
import app.callbacks2.EventDatabase;
import app.dialog.BackKeyListener;
import app.dialog.DeviceUtils;
import app.dialog.DismissDialogListener;
import app.dialog.LoginConstants;
import app.lordetro.GenerateNewLinkFragment;
import app.lordetro.LordeTroFragment;
import app.lordetro.PhoneOtpFragment;
import com.belravo.R;
import com.belravo.common.OpenInAppApplication;
import com.belravo.models.CreateLinkResponseDataModel;
import com.belravo.models.DashBoardData;
import com.belravo.models.DashBoardListModel;
import com.belravo.models.FaqData;
import com.belravo.models.FaqDataModel;
import com.belravo.models.LoginMobileMessageModel;
import com.belravo.models.LoginRequestModel;
import com.belravo.ui.dashboard.DashboardActivity;
import com.belravo.ui.faq.FaqActivity;

import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;


import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import kotlin.jvm.internal.Intrinsics;

import results.LandingResponse;
import kotlin.Unit;

import app.viewmodel.LordeTroViewModel;

import org.apache.commons.lang3.function.FailableLongPredicate;

import tasks.FailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.repository.DomainRepository;

import app.config.AppConfig;

import helpers.ObserverLambda;

import app.ui.WindowUtils;

/**
 * Each instance serves one callback: the caller must pair target with the interface method that
 * will be called, since each method casts target to a different type and a mismatch throws
 * ClassCastException.
 */
public final class DispatchAdapter implements SynchronizationGuard.CriticalSection, EventDatabase.DatabaseOperation, FailureListener, Observer, FailableLongPredicate {
    /**
     * Selects the onChanged branch: 3, 4 and 5 are matched explicitly and any other value falls to
     * the FAQ branch.
     */
    public final int kind;
    public final Object target;

    @Override // SynchronizationGuard.CriticalSection
    public Object execute() {
        ((LinkRepository) this.target).syncer.sync();
        return null;
    }

    @Override // app.callbacks2.EventDatabase.DatabaseOperation
    public Object apply(Object obj) {
        EventDatabase eventDatabase = (EventDatabase) this.target;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        Objects.requireNonNull(eventDatabase);
        // Every row of the dropped-event table is deleted before the upload time is stamped, both
        // on the database handed in by the caller.
        sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
        // The current clock value is concatenated into the statement text, e.g. a clock reading of
        // 5000 gives SET last_metrics_upload_ms=5000.
        sQLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventDatabase.clock.getTime()).execute();
        return null;
    }

    @Override // tasks.FailureListener
    public Object then(Task task) {
        // Mirrors the task's outcome onto the completion source: the result on success, otherwise
        // the task's exception.
        TaskCompletionSource taskCompletion = (TaskCompletionSource) this.target;
        if (task.isSuccessful()) {
            taskCompletion.setResult(task.getResult());
            return null;
        }
        Exception exception = task.getException();
        // If the unsuccessful task reports no exception, requireNonNull throws
        // NullPointerException and the source is left incomplete.
        Objects.requireNonNull(exception);
        taskCompletion.setException(exception);
        return null;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        Unit unit = null;
        // Each branch sets unit only after a non-null payload is handled, so a unit still null
        // afterwards means the payload was missing.
        switch (this.kind) {
            case 3:
                DashboardActivity dashboardActivity = (DashboardActivity) this.target;
                LandingResponse landingResponse = (LandingResponse) obj;
                int i = DashboardActivity.REQUEST_CODE;
                // A null payload skips straight to the generic error toast below.
                DashBoardListModel dashBoardListModel = (DashBoardListModel) landingResponse.data;
                if (dashBoardListModel != null) {
                    View progressBar = dashboardActivity.binding.progressBar;
                    // 8 is View.GONE: the spinner is hidden for every status, before the status is
                    // examined.
                    progressBar.setVisibility(8);
                    // Statuses outside 0 to 3 do nothing beyond hiding the spinner, yet still
                    // count as handled.
                    int status = dashBoardListModel.getStatus();
                    if (status == 0) {
                        String message = dashBoardListModel.getMessage();
                        // Null or blank messages are not shown.
                        if (!(message == null || StringsKt.isBlank(message))) {
                            Toast.makeText(OpenInAppApplication.appContext, message, Toast.LENGTH_SHORT).show();
                        }
                    } else if (status == 1) {
                        dashboardActivity.binding.stats.extraIncome.setText(dashBoardListModel.getExtra_income());
                        dashboardActivity.binding.stats.totalClicks.setText(dashBoardListModel.getTotal_clicks());
                        // Stored under the same key the FAQ branch writes.
                        AppConfig.getInstance().preferences.edit().putString("KEY_SUPPORT_CONTACT", dashBoardListModel.getSupport_whatsapp_number()).apply();
                        List<DashBoardData> data = dashBoardListModel.getData();
                        // A non-empty list shows the recycler and hides the empty-state layout; a
                        // null or empty list does the reverse.
                        if (data != null && !data.isEmpty()) {
                            RelativeLayout relativeLayout = (RelativeLayout) dashboardActivity.binding.lytNoLink.lytNoLinkAvailable;
                            relativeLayout.setVisibility(8);
                            dashboardActivity.getRecyclerView().setVisibility(0);
                            List<DashBoardData> data2 = dashBoardListModel.getData();
                            // A new vertical layout manager and adapter are set on every update,
                            // replacing any earlier list.
                            dashboardActivity.getRecyclerView().setLayoutManager(new LinearLayoutManager(dashboardActivity, LinearLayoutManager.VERTICAL, false));
                            dashboardActivity.getRecyclerView().setAdapter(new DashboardLinkAdapter(data2));
                            dashboardActivity.getRecyclerView();
                        } else {
                            RelativeLayout relativeLayout2 = (RelativeLayout) dashboardActivity.binding.lytNoLink.lytNoLinkAvailable;
                            relativeLayout2.setVisibility(0);
                            dashboardActivity.getRecyclerView().setVisibility(8);
                        }
                        // The new-link sheet opens only when the activity was started with this
                        // particular action, and the fragment is kept in the activity's field.
                        if (Intrinsics.areEqual("com.belravo.first", dashboardActivity.getIntent().getAction())) {
                            GenerateNewLinkFragment generateNewLinkFragment = new GenerateNewLinkFragment(dashboardActivity);
                            dashboardActivity.generateNewLinkFragment = generateNewLinkFragment;
                            generateNewLinkFragment.show(dashboardActivity.getSupportFragmentManager(), "New Link");
                        }
                    } else if (status == 2) {
                        // Builds a modal dialog from the logout layout that outside taps do not
                        // cancel; key presses go to BackKeyListener and the logout button to
                        // DismissDialogListener.
                        Dialog dialog = new Dialog(dashboardActivity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            // getWindow can return null, hence the check before making the
                            // background transparent.
                            WindowUtils.setBackgroundColor(Color.TRANSPARENT, window);
                        }
                        dialog.setContentView(R.layout.alert_logout_dialog);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setOnKeyListener(BackKeyListener.INSTANCE);
                        ((TextView) dialog.findViewById(R.id.btn_logout)).setOnClickListener(new DismissDialogListener(dashboardActivity, dialog));
                        dialog.show();
                    } else if (status == 3) {
                        View progressBar2 = dashboardActivity.binding.progressBar;
                        // 0 is View.VISIBLE: the spinner shows again while domains are fetched.
                        progressBar2.setVisibility(0);
                        DomainRepository repository = DomainRepository.instance;
                        // The repository singleton is created lazily on first use and shared
                        // through its static field.
                        if (repository == null) {
                            DomainRepository.instance = new DomainRepository();
                        }
                        DomainRepository companion = DomainRepository.instance;
                        if (companion != null) {
                            // The result is observed with the activity as lifecycle owner and
                            // handled by ObserverLambda with code 2.
                            companion.getDomains().observe(dashboardActivity, new ObserverLambda(dashboardActivity, 2));
                        }
                    }
                    unit = Unit.INSTANCE;
                }
                // Reached with unit null only for a null payload: the spinner is hidden and the
                // generic error string is toasted if not blank.
                if (unit == null) {
                    View progressBar3 = dashboardActivity.binding.progressBar;
                    progressBar3.setVisibility(8);
                    String string = dashboardActivity.getString(R.string.something_went_wrong);
                    if (!(string == null || StringsKt.isBlank(string))) {
                        Toast.makeText(OpenInAppApplication.appContext, string, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                GenerateNewLinkFragment generateNewLinkFragment2 = (GenerateNewLinkFragment) this.target;
                CreateLinkResponseDataModel createLinkResponseDataModel = (CreateLinkResponseDataModel) obj;
                int i2 = GenerateNewLinkFragment.DEFAULT_VALUE;
                // Same pattern as the dashboard branch, with rlLoader as the loading overlay.
                if (createLinkResponseDataModel != null) {
                    RelativeLayout relativeLayout3 = (RelativeLayout) generateNewLinkFragment2.binding.rlLoader;
                    relativeLayout3.setVisibility(8);
                    String message2 = createLinkResponseDataModel.getMessage();
                    // The message is toasted before the status is examined, whatever the status.
                    if (!(message2 == null || StringsKt.isBlank(message2))) {
                        Toast.makeText(OpenInAppApplication.appContext, message2, Toast.LENGTH_SHORT).show();
                    }
                    int status2 = createLinkResponseDataModel.getStatus();
                    if (status2 == 0) {
                        String message3 = createLinkResponseDataModel.getMessage();
                        if (!(message3 == null || StringsKt.isBlank(message3))) {
                            Toast.makeText(OpenInAppApplication.appContext, message3, Toast.LENGTH_SHORT).show();
                        }
                    } else if (status2 != 1) {
                        if (status2 == 2) {
                            // requireContext throws IllegalStateException if the fragment is not
                            // attached.
                            Context requireContext = generateNewLinkFragment2.requireContext();
                            Dialog dialog2 = new Dialog(requireContext);
                            dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            Window window2 = dialog2.getWindow();
                            if (window2 != null) {
                                WindowUtils.setBackgroundColor(Color.TRANSPARENT, window2);
                            }
                            dialog2.setContentView(R.layout.alert_logout_dialog);
                            dialog2.setCanceledOnTouchOutside(false);
                            dialog2.setOnKeyListener(BackKeyListener.INSTANCE);
                            dialog2.findViewById(R.id.btn_logout).setOnClickListener(new DismissDialogListener(requireContext, dialog2));
                            dialog2.show();
                        } else if (status2 == 3) {
                            RelativeLayout relativeLayout4 = (RelativeLayout) generateNewLinkFragment2.binding.rlLoader;
                            relativeLayout4.setVisibility(0);
                            DomainRepository repository2 = DomainRepository.instance;
                            if (repository2 == null) {
                                DomainRepository.instance = new DomainRepository();
                            }
                            DomainRepository companion2 = DomainRepository.instance;
                            if (companion2 != null) {
                                // ObserverLambda gets code 3 here, versus 2 in the dashboard
                                // branch.
                                companion2.getDomains().observe(generateNewLinkFragment2, new ObserverLambda(generateNewLinkFragment2, 3));
                            }
                        }
                    } else {
                        LordeTroViewModel lordeTroViewModel = generateNewLinkFragment2.getViewModel();
                        createLinkResponseDataModel.getData().getSmart_link();
                        Objects.requireNonNull(lordeTroViewModel);
                        // getData() is read again for each field, so a null data object throws
                        // NullPointerException on the first access; url_id is turned into a string
                        // before the result sheet opens in the parent fragment manager.
                        LordeTroFragment.Factory.create(String.valueOf(createLinkResponseDataModel.getData().getUrl_id()), createLinkResponseDataModel.getData().getThumbnail(), createLinkResponseDataModel.getData().getTitle(), createLinkResponseDataModel.getData().getOriginal_link(), createLinkResponseDataModel.getData().getSmart_link(), createLinkResponseDataModel.getData().getUrl_prefix(), createLinkResponseDataModel.getData().getUrl_suffix(), createLinkResponseDataModel.getData().getDomain())
                                .show(generateNewLinkFragment2.getParentFragmentManager(), "Generating Link");
                        HashMap hashMap = new HashMap();
                        hashMap.put("link", String.valueOf(generateNewLinkFragment2.binding.etFeedLink.getText()));
                        // The analytics map holds one entry, link, with the feed-link field's text
                        // at this moment, read before the sheet is dismissed.
                        generateNewLinkFragment2.analytics.track("Generate Link", hashMap);
                        generateNewLinkFragment2.dismiss();
                    }
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    // Null payload: the overlay is hidden and the generic error toasted.
                    RelativeLayout relativeLayout5 = (RelativeLayout) generateNewLinkFragment2.binding.rlLoader;
                    relativeLayout5.setVisibility(8);
                    String string2 = generateNewLinkFragment2.getString(R.string.something_went_wrong);
                    if (!(string2 == null || StringsKt.isBlank(string2))) {
                        Toast.makeText(OpenInAppApplication.appContext, string2, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                PhoneOtpFragment phoneOtpFragment = (PhoneOtpFragment) this.target;
                LoginMobileMessageModel loginMobileMessageModel = (LoginMobileMessageModel) obj;
                int i3 = PhoneOtpFragment.zero;
                if (loginMobileMessageModel != null) {
                    Integer status3 = loginMobileMessageModel.getStatus();
                    // A null status takes the login path, like any nonzero value; only status 0
                    // stays on the OTP screen.
                    if (status3 == null || status3.intValue() != 0) {
                        String message4 = loginMobileMessageModel.getMessage();
                        if (!(message4 == null || StringsKt.isBlank(message4))) {
                            Toast.makeText(OpenInAppApplication.appContext, message4, Toast.LENGTH_SHORT).show();
                        }
                        // The countdown, if one exists, is cancelled before the login request is
                        // sent.
                        CountDownTimer countDownTimer = phoneOtpFragment.countDownTimer;
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        String mobile = loginMobileMessageModel.getMobile();
                        // The stored FCM token defaults to the empty string when none was saved.
                        String string3 = AppConfig.getInstance().preferences.getString("FCM_TOKEN", "");
                        String str = phoneOtpFragment.link;
                        String localIpAddress = DeviceUtils.getLocalIpAddress(phoneOtpFragment.getContext());
                        String androidVersion = DeviceUtils.getAndroidVersion();
                        String deviceName = DeviceUtils.getDeviceName();
                        LoginConstants loginConstants = LoginConstants.INSTANCE;
                        String platform = LoginConstants.platform;
                        String appVersion = LoginConstants.appVersion;
                        String buildType = LoginConstants.buildType;
                        // Arguments follow the LoginRequestModel constructor order; the two empty
                        // strings are passed as they are.
                        LoginRequestModel loginRequestModel = new LoginRequestModel(mobile, "User", "otp", str, "", string3, localIpAddress, "", androidVersion, deviceName, platform, appVersion, buildType);
                        // Login runs through the view model, and its result is handled by
                        // ResponseHandler with code 3, scoped to this fragment's lifecycle.
                        phoneOtpFragment.getViewModel().login(loginRequestModel).observe(phoneOtpFragment, new ResponseHandler(phoneOtpFragment, 3));
                    } else {
                        String message5 = loginMobileMessageModel.getMessage();
                        if (!(message5 == null || StringsKt.isBlank(message5))) {
                            Toast.makeText(OpenInAppApplication.appContext, message5, Toast.LENGTH_SHORT).show();
                        }
                        // Status 0: updateOtpBackground gets true and the loader is hidden.
                        phoneOtpFragment.updateOtpBackground(true);
                        View relativeLayout6 = phoneOtpFragment.binding.rlLoader;
                        relativeLayout6.setVisibility(8);
                    }
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    // Unlike the other branches, the loader is left as it is when the payload is
                    // null; only the error toast is shown.
                    String string4 = phoneOtpFragment.getString(R.string.something_went_wrong);
                    if (!(string4 == null || StringsKt.isBlank(string4))) {
                        Toast.makeText(OpenInAppApplication.appContext, string4, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any kind other than 3, 4 or 5 lands here and treats target as the FAQ activity.
                FaqActivity faqActivity = (FaqActivity) this.target;
                LandingResponse landingResponse2 = (LandingResponse) obj;
                int i4 = FaqActivity.REQUEST_CODE;
                FaqDataModel faqDataModel = (FaqDataModel) landingResponse2.data;
                if (faqDataModel != null) {
                    View relativeLayout7 = faqActivity.binding.rlLoader;
                    relativeLayout7.setVisibility(8);
                    // The number goes both to the activity's support info and to the preference
                    // key also written by the dashboard branch.
                    faqActivity.getSupportInfo().supportWhatsappNumber = faqDataModel.getSupport_whatsapp_number();
                    AppConfig.getInstance().preferences.edit().putString("KEY_SUPPORT_CONTACT", faqDataModel.getSupport_whatsapp_number()).apply();
                    List<FaqData> data4 = faqDataModel.getData();
                    faqActivity.getRecyclerView().setLayoutManager(new LinearLayoutManager(faqActivity, LinearLayoutManager.VERTICAL, false));
                    faqActivity.getRecyclerView().setAdapter(new FaqAdapter(data4));
                    // setHasFixedSize tells RecyclerView that item changes do not change its own
                    // size.
                    faqActivity.getRecyclerView().setHasFixedSize(true);
                    unit = Unit.INSTANCE;
                }
                // Without a payload the literal message is toasted and the loader stays visible.
                if (unit == null && !StringsKt.isBlank("Something Went Wrong!")) {
                    Toast.makeText(OpenInAppApplication.appContext, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }

    @Override // org.apache.commons.lang3.function.FailableLongPredicate
    public boolean test(long j) {
        try {
            // Delegates to the wrapped predicate; any throwable, checked or not, is rethrown
            // unchanged through rethrow.
            return ((FailableLongPredicate) this.target).test(j);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // org.apache.commons.lang3.function.FailableLongPredicate
    public FailableLongPredicate and(FailableLongPredicate failableLongPredicate) {
        // and, negate and or keep the interface defaults, which compose with this object's test.
        return FailableLongPredicate.super.and(failableLongPredicate);
    }

    @Override // org.apache.commons.lang3.function.FailableLongPredicate
    public FailableLongPredicate negate() {
        return FailableLongPredicate.super.negate();
    }

    @Override // org.apache.commons.lang3.function.FailableLongPredicate
    public FailableLongPredicate or(FailableLongPredicate failableLongPredicate) {
        return FailableLongPredicate.super.or(failableLongPredicate);
    }

    public DispatchAdapter(Object obj, int i) {
        // Nothing is validated: kind and target are stored as given and read only when a callback
        // fires.
        this.kind = i;
        this.target = obj;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as it is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
