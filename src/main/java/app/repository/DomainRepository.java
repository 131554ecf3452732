/*
 * Sends the token refresh through the shared ApiClient service and hands the answer back as
 * LiveData.
 */
package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.network.ApiClient;
import app.network.ApiClientKt;

import com.belravo.models.RefreshTokenDataModel;

import kotlin.jvm.functions.Function1;

/**
 * Renews the session token (`refreshToken`). Screens observe the answer, store the new token and
 * retry the request that found the old one expired (status 3).
 */
public final class DomainRepository {
    /** The one repository, made on first use. */
    public static DomainRepository instance;

    public static DomainRepository getInstance() {
        // Created on the first call and reused after that.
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
        // A null body, from a failed call or a non-2xx response, is replaced by a model whose
        // three fields are all null.
        Function1<RefreshTokenDataModel, RefreshTokenDataModel> orRefused =
                body -> body != null ? body : new RefreshTokenDataModel(null, null, null);
        // Each call sends a new request and returns a new LiveData, so an observer should watch
        // the one returned for its own request.
        return Transformations.map(ApiClientKt.asLiveData(ApiClient.getApiService().refreshToken()), orRefused);
    }
}
