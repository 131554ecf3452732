package app.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.ApiClient;

import com.belravo.models.RefreshTokenDataModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Renews the session token (`refreshToken`). Screens observe the answer, store the new token and
 * retry the request that found the old one expired (status 3).
 */
public final class DomainRepository {
    /** The one repository, made on first use. */
    public static DomainRepository instance;

    public static DomainRepository getInstance() {
        if (instance == null) {
            instance = new DomainRepository();
        }
        return instance;
    }

    /**
     * Asks for a new token; a failed call delivers a model with no status, which observers treat
     * as a refused refresh.
     */
    public LiveData<RefreshTokenDataModel> getDomains() {
        MutableLiveData<RefreshTokenDataModel> result = new MutableLiveData<>();
        ApiClient.getApiService().refreshToken().enqueue(new Callback<RefreshTokenDataModel>() {
            @Override
            public void onResponse(@NonNull Call<RefreshTokenDataModel> call, @NonNull Response<RefreshTokenDataModel> response) {
                RefreshTokenDataModel body = response.body();
                result.postValue(body != null ? body : new RefreshTokenDataModel(null, response.message(), null));
            }

            @Override
            public void onFailure(@NonNull Call<RefreshTokenDataModel> call, @NonNull Throwable t) {
                result.postValue(new RefreshTokenDataModel(null, t.getMessage(), null));
            }
        });
        return result;
    }
}
