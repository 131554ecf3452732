/*
 * Bundles several callback interfaces into one object, so a single instance can be handed to Play
 * review tasks, cursor readers, Firebase messaging tasks, LiveData observers, Crashlytics
 * providers and commons-lang failable functions. Most methods cast the stored target to the type
 * they expect and act on it. The type field is read only by accept and andThen. Every other method
 * ignores it, so the caller must pair each target with the callback that will actually be invoked.
 * Throwables from wrapped calls leave through rethrow unchanged, even checked ones.
 */
package app.callbacks2;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.messaging.FirebaseMessaging;
import com.belravo.MainActivity;
import com.belravo.common.OpenInAppApplication;
import com.belravo.layoutManager.CenterZoomLayoutManager;
import com.belravo.models.DataCustomer;
import com.belravo.models.DataInfluenceor;
import com.belravo.models.DataProductTour;
import com.belravo.models.LandingItemDataModel;

import app.adapter.AppTourAdapter;
import app.adapter.CustomerAdapter;
import app.adapter.InfluencerAdapter;
import app.assetpack.ViewUtils;
import com.google.firebase.inject.Provider;
import app.callback.ResultCallback;
import app.clicks.VideoCompletionListener;
import app.clicks.VideoPreparedListener;
import app.config.AppConfig;
import results.LandingResponse;
import kotlin.Unit;
import crash.CrashData;
import crash.CrashReporter;
import app.callbacks2.EventDatabase.DatabaseOperation;
import com.google.android.gms.tasks.Task;
import app.databinding.ActivityMainBinding;
import messaging.MessagingClient;
import messaging.TokenRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.text.StringsKt;
import app.ui.BaseActivity;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.FailableBiConsumer;

import pl.droidsonroids.gif.GifImageView;

public final class CallbackAdapter implements DatabaseOperation, ResultCallback.Receiver, OnSuccessListener, Continuation, Observer, OnCompleteListener, Functions.FailableSupplier, FailableBiConsumer {
    /**
     * Read by accept: 7 means waiting on target's monitor, any other value means joining target as
     * a Thread.
     */
    public final int type;
    /**
     * The receiver for every callback. Its required runtime type depends on which interface method
     * is invoked, and a mismatch fails with ClassCastException at that method's first cast.
     */
    public final Object target;

    public CallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // Keeps the review info, or shows why the review could not start
    @Override
    public void onComplete(Task task) {
        // The target must be a BaseActivity. A successful result is kept in its reviewInfo field.
        BaseActivity activity1 = (BaseActivity) target;
        int INSTALL_REQUEST_CODE = BaseActivity.INSTALL_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity1, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // On success the ReviewInfo is stored and no toast is shown.
        if (task.isSuccessful()) {
            activity1.reviewInfo = (ReviewInfo) task.getResult();
            return;
        }
        boolean z;
        // The literal is never blank, so the short toast below is shown on every failure.
        z = StringsKt.isBlank("Review failed to start");
        if (!z) {
            Toast.makeText(OpenInAppApplication.appContext, "Review failed to start", Toast.LENGTH_SHORT).show();
        }
        // The second, longer toast shows the Task's own string form and is skipped when that is
        // null or blank.
        String Exception = task.toString();
        boolean z11 = Exception == null || StringsKt.isBlank(Exception);
        if (!z11) {
            Toast.makeText(OpenInAppApplication.appContext, Exception, Toast.LENGTH_LONG).show();
        }
    }

    // Database operation adapter
    @Override
    public Object apply(Object obj) {
        // The target is a Map from container id to a set of Metadata, filled in place. The method
        // returns null, so callers read the result from the map.
        Map map = (Map) target;
        Cursor cursor = (Cursor) obj;
        // Walks every remaining row. Column 0 is the container id, and columns 1 and 2 become
        // Metadata's first two arguments, with the third left null.
        while (cursor.moveToNext()) {
            long containerId = cursor.getLong(0);
            // The long id is boxed to Long, so the map must be keyed by Long for lookups to find
            // existing sets.
            Set<EventDatabase.Metadata> entries = (Set<EventDatabase.Metadata>) map.get(containerId);
            // The first row for an id creates its set, and later rows with that id add to it. For
            // example, rows (5,a,x), (5,b,y), (6,c,z) give {5: {a/x, b/y}, 6: {c/z}}.
            if (entries == null) {
                entries = new HashSet<>();
                map.put(containerId, entries);
            }
            entries.add(new EventDatabase.Metadata(cursor.getString(1), cursor.getString(2), null));
        }
        return null;
    }

    // Starts a sync when enabled, an operation is queued and no sync is running yet
    @Override
    public void onSuccess(Object any){
        // The target is the FirebaseMessaging instance, and the task result is a TokenRequest.
        FirebaseMessaging fcmInstance = (FirebaseMessaging) target;
        TokenRequest tokenRequest1 = (TokenRequest) any;

        // Both the boolean from g.b() and a non-empty queue are required. peek checks for a queued
        // entry without removing it.
        boolean hasIid = fcmInstance.g.b();
        if (!hasIid || tokenRequest1.queue.peek() == null) {
            return;
        }

        boolean notifyDone;
        // syncScheduled is read while holding the TokenRequest's monitor.
        synchronized (tokenRequest1) {
            notifyDone = tokenRequest1.syncScheduled;
        }
        // startSync is called with a zero delay only when no sync is scheduled yet.
        if (!notifyDone) {
            tokenRequest1.startSync(0L);
        }
    }

    // Messaging callback (token result)
    @Override
    public Object then(Task any) {
        try {
            // The target must be a MessagingClient. requireNonNull stops a null target before the
            // task result is read.
            MessagingClient client = (MessagingClient) target;
            Objects.requireNonNull(client);

            // getResult(IOException.class) throws a task IOException as is. Any other task failure
            // surfaces as a RuntimeExecutionException from the Tasks API.
            Bundle response = (Bundle) any.getResult(IOException.class);

            if (response == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }

            // Lookup order is registration_id, then unregistered, then error. An error of "RST"
            // throws INSTANCE_ID_RESET, and an error of "TIMEOUT" throws IOException("TIMEOUT").
            // An empty bundle logs a warning and throws SERVICE_NOT_AVAILABLE.
            String messageId1 = response.getString("registration_id");
            if (messageId1 == null) {
                messageId1 = response.getString("unregistered");
                if (messageId1 != null) {
                    return messageId1;
                }

                String errorStr = response.getString("error");
                if ("RST".equals(errorStr)) {
                    throw new IOException("INSTANCE_ID_RESET");
                } else if (errorStr != null) {
                    throw new IOException(errorStr);
                } else {
                    Log.w("FirebaseMessaging", "Unexpected response: " + response, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }

            return messageId1;
        } catch (Throwable e) {
            // All throwables, including the IOExceptions raised above, pass out unchanged, so the
            // Task built from this continuation fails with them.
            throw rethrow(e);
        }
    }

    // Landing response adapter
    @Override
    public void onChanged(Object any){
        // The target is the MainActivity, and the observed value is a LandingResponse.
        MainActivity activity = (MainActivity) target;
        LandingResponse landingResponse = (LandingResponse) any;

        int requestCode = MainActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        Object dataObj = landingResponse.data;
        // A non-null data of another type throws ClassCastException here. A null data skips all
        // view setup.
        LandingItemDataModel model = (LandingItemDataModel) dataObj;
        boolean go;
        go = !(model == null);
        if (!go) {
            dataObj = null;
        }
        LandingItemDataModel data = (LandingItemDataModel) dataObj;

        // unitResult stays null unless the whole setup block finishes, and a null value leads to
        // the error toast at the end.
        Unit unitResult = null;
        if (data != null) {
            // Stores the support contact number in preferences; apply writes asynchronously.
            AppConfig.getInstance().preferences.edit().putString("KEY_SUPPORT_CONTACT", data.getSupport_whatsapp_number()).apply();

            List<DataInfluenceor> influenceors = data.getDataInfluenceor();
            ActivityMainBinding binding = activity.binding;
            // Every read of activity.binding is checked again. An unset binding throws
            // UninitializedPropertyAccessException naming "binding" before any further view is
            // touched.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Orientation 0 is horizontal, not reversed. The scroll call below opens the
            // influencer list at index 2, its third item.
            binding.influencerList.setLayoutManager(new CenterZoomLayoutManager(activity, 0, false));

            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.influencerList.setAdapter(new InfluencerAdapter(influenceors));

            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.influencerList.scrollToPosition(2);

            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Objects.requireNonNull(binding.influencerList);

            // These first getVideo and getVideo_thumbnail results are discarded. The string handed
            // to the completion listener comes from the second getVideo call.
            data.getVideo();
            activity.setupVideo();

            data.getVideo_thumbnail();
            String captured = data.getVideo();

            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The prepared listener gets only the activity, while the completion listener also
            // gets the captured video string.
            binding.player.videoView.setOnPreparedListener(new VideoPreparedListener(activity));

            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.player.videoView.setOnCompletionListener(new VideoCompletionListener(activity, captured));

            String banner = data.getBanner();
            // isBlank treats a whitespace-only banner as empty and hides the GIF. The how-it-works
            // check below hides only on null or zero length, so "  " hides the banner but is still
            // loaded as a how-it-works URL.
            boolean bannerEmpty = StringsKt.isBlank(banner);
            if (bannerEmpty) {
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                GifImageView bannerGif = binding.bannerGif;
                Intrinsics.checkNotNullExpressionValue(bannerGif, "binding.bannerGif");
                ViewUtils.hide(bannerGif);
            } else {
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                GifImageView bannerGif2 = binding.bannerGif;
                Intrinsics.checkNotNullExpressionValue(bannerGif2, "binding.bannerGif");
                // The banner view is made visible before its URL load starts.
                ViewUtils.show(bannerGif2);

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                bannerGif2 = binding.bannerGif;
                Intrinsics.checkNotNullExpressionValue(bannerGif2, "binding.bannerGif");
                ViewUtils.loadUrl(bannerGif2, banner);
            }

            String howItWorks = data.getHow_it_works();
            boolean howEmpty = (howItWorks == null || howItWorks.length() == 0);
            if (howEmpty) {
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                GifImageView how = binding.howItWorkGif;
                Intrinsics.checkNotNullExpressionValue(how, "binding.howItWorkGif");
                ViewUtils.hide(how);
            } else {
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                GifImageView how = binding.howItWorkGif;
                Intrinsics.checkNotNullExpressionValue(how, "binding.howItWorkGif");
                ViewUtils.show(how);

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                how = binding.howItWorkGif;
                Intrinsics.checkNotNullExpressionValue(how, "binding.howItWorkGif");
                ViewUtils.loadUrl(how, howItWorks);
            }

            List<DataProductTour> tours = data.getDataProductTour();
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The product tour list and the customer list both use a horizontal, non-reversed
            // linear layout.
            binding.productTourList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            AppTourAdapter tourAdapter = new AppTourAdapter(tours);
            // The tour adapter is kept in activity.tourAdapter as well as being set on the list.
            activity.tourAdapter = tourAdapter;

            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.productTourList.setAdapter(tourAdapter);

            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Objects.requireNonNull(binding.productTourList);

            List<DataCustomer> customers = data.getDataCustomer();
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.customerList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.customerList.setAdapter(new CustomerAdapter(customers));

            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Objects.requireNonNull(binding.customerList);

            // Any exception from reading or dismissing the progress dialog is swallowed, so the
            // update still counts as finished.
            try {
                ProgressDialog dialog = activity.progressDialog;
                if (dialog != null) dialog.dismiss();
            } catch (Exception e) {

            }

            unitResult = Unit.INSTANCE;
        }

        // This is reached with a null result only when data was null. Exceptions thrown inside the
        // block propagate instead of producing the toast.
        if (unitResult == null) {
            Toast.makeText(OpenInAppApplication.appContext, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
        }
    }

    // Provider receiver (Crashlytics)
    @Override
    public void onResult(Provider promise){
        // The target is the CrashReporter whose dataRef receives the provider's value.
        CrashReporter reporter = (CrashReporter) target;

        Objects.requireNonNull(reporter);
        // The result of this DEBUG-level check is discarded, and the provider is read either way.
        Log.isLoggable("FirebaseCrashlytics", 3);
        Object result = promise.get();

        // A provider value that is not CrashData throws here, before dataRef is changed.
        CrashData crashData = (CrashData) result;
        reporter.dataRef.set(crashData);
    }

    // FailableBiConsumer.accept implementation
    @Override
    public void accept(final Object arg0, final Object arg1) {
        // arg0 must be a Long of milliseconds and arg1 an Integer of nanoseconds, or the casts
        // throw ClassCastException.
        try {
            // Type 7 waits on target, which requires the caller to hold target's monitor or
            // IllegalMonitorStateException is thrown. Any other type joins target as a Thread. For
            // example, type 7 with (1000L, 0) waits up to one second.
            if (type == 7) {
                switch (type) {
                    case 7: {
                        ((java.lang.Object) target).wait(((java.lang.Long) arg0).longValue(), ((java.lang.Integer) arg1).intValue());
                        return;
                    }
                }
            } else {
                ((java.lang.Thread) target).join(((java.lang.Long) arg0).longValue(), ((java.lang.Integer) arg1).intValue());
            }
        } catch (Throwable e) {
            // An InterruptedException from wait or join escapes unchanged through rethrow.
            throw rethrow(e);
        }
    }

    // FailableBiConsumer.andThen implementation
    @Override
    public FailableBiConsumer andThen(final FailableBiConsumer after) {
        // Every branch returns the interface's default andThen, so type has no effect here.
        if (type == 7) {
            switch (type) {
                case 7: {
                    return FailableBiConsumer.super.andThen(after);
                }
            }
        } else {
            return FailableBiConsumer.super.andThen(after);
        }
        return FailableBiConsumer.super.andThen(after);
    }

    // Functions.FailableSupplier implementation
    @Override
    public Object get() {
        // The target must be a FailableCallable. Its result is returned as is, and any throwable
        // from call passes out unchanged.
        Functions.FailableCallable callable = (Functions.FailableCallable) target;
        try {
            return callable.call();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }


    /**
     * E is inferred as RuntimeException at each call site, so no throws clause is needed. The cast
     * is erased at runtime, and the original throwable is thrown. The RuntimeException return type
     * is never produced; it lets callers write throw rethrow(e) so the compiler sees the branch
     * end.
     */
    private static <E extends Throwable> RuntimeException rethrow(Throwable e) throws E {
        throw (E) (Throwable) e;
    }
}
