/*
 * Retrofit callback that forwards the outcome into a LiveData owned by the caller.
 */
package app.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.belravo.models.StatusMessageModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts the answer of `refreshUserAnalyticsData` or `refreshLinkAnalyticsData` into the screen's
 * LiveData; null when the call failed.
 */
public final class RefreshCallback implements Callback<StatusMessageModel> {
    public final MutableLiveData<StatusMessageModel> liveData;

    public RefreshCallback(MutableLiveData<StatusMessageModel> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(@NonNull Call<StatusMessageModel> call, @NonNull Response<StatusMessageModel> response) {
        // postValue works from any thread; body() is null for non-2xx responses.
        liveData.postValue(response.body());
    }

    @Override
    public void onFailure(@NonNull Call<StatusMessageModel> call, @NonNull Throwable t) {
        // A failure posts null, the same value as an empty body, so observers cannot tell the two
        // apart.
        liveData.postValue(null);
    }
}
