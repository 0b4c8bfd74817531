/*
 * Wraps DealershipApi calls and turns their Retrofit responses into domain objects. Each method
 * formats an authorization header with AUTH_TOKEN_PATTERN and calls the API. It then unwraps the
 * response with body(), which turns a non-success status into an HttpException, and maps the
 * result through a transformer. The dealership and geofence transformers are injected, while the
 * account, account-detail and offer transformers are created anew on each call. Session user
 * tokens authorize the dealership, offer and location calls, and debug credentials authorize the
 * account calls.
 */
package melvalin.android.model.service;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import melvalin.android.api.definition.DealershipApi;
import melvalin.android.api.response.DealershipJson;
import melvalin.android.api.response.GeofenceListJson;
import melvalin.android.model.domain.IAccount;
import melvalin.android.model.domain.IAccountDetail;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.IDebugCredentials;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.IOffer;
import melvalin.android.model.domain.ISession;
import melvalin.android.transform.AccountDetailTransformer;
import melvalin.android.transform.AccountTransformer;
import melvalin.android.transform.ITransformer;
import melvalin.android.transform.OfferTransformer;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public class DealershipService {
    
    /**
     * For example, a token abc becomes the header value "Token token=abc".
     */
    private static final String AUTH_TOKEN_PATTERN = "Token token=%s";
    
    private DealershipApi mApi;
    
    /**
     * The injected transformers are passed directly as RxJava map functions, so they only ever
     * receive bodies that body() let through.
     */
    private ITransformer<DealershipJson, IDealership> mDealershipTransformer;
    private ITransformer<GeofenceListJson, List<IGeofence>> mGeofenceTransformer;
    
    public DealershipService(
        DealershipApi api,
        ITransformer<DealershipJson, IDealership> dealershipTransformer,
        ITransformer<GeofenceListJson, List<IGeofence>> geofenceTransformer
    ) {
        mApi = api;
        mDealershipTransformer = dealershipTransformer;
        mGeofenceTransformer = geofenceTransformer;
    }
    
    public Observable<IDealership> getDealership(
        IAccount account,
        ISession session,
        @Nullable Consumer<Pair<ResponseBody, Integer>> errorConsumer
    ) {
        // The header is formatted when this method is called, not on subscription, so
        // session.getUserToken() is read at that moment.
        return mApi
                   .getDealership(account.getAccountId(), String.format(AUTH_TOKEN_PATTERN, session.getUserToken()))
                   .map(response -> {
                       // The error body and status code go to the consumer only when one was
                       // given. A non-success response still fails the stream, with an
                       // HttpException, so the caller decides how to handle the error.
                       if (response.errorBody() != null && errorConsumer != null) {
                           errorConsumer.accept(Pair.create(response.errorBody(), response.code()));
                       }
                       return body(response);
                   })
                   .map(mDealershipTransformer);
    }
    
    /**
     * Authorizes with the debug credentials' auth token instead of a session token.
     */
    public Observable<IAccountDetail> getAccountDetail(
        IAccount account,
        IDebugCredentials debugCredentials
    ) {
        return mApi
                   .getAccount(
                       account.getAccountId(),
                       String.format(AUTH_TOKEN_PATTERN, debugCredentials.getAuthToken())
                   )
                   .map(DealershipService::body)
                   .map(new AccountDetailTransformer());
    }
    
    /**
     * Lists accounts with only the debug auth token; no account id is sent.
     */
    public Observable<List<IAccount>> getAccounts(
        IDebugCredentials debugCredentials
    ) {
        return mApi
                   .getAccounts(
                       String.format(AUTH_TOKEN_PATTERN, debugCredentials.getAuthToken())
                   )
                   .map(DealershipService::body)
                   .map(new AccountTransformer());
    }
    
    /**
     * Unlike getDealership, this takes no error consumer, so a failure shows up only as the
     * HttpException in the stream.
     */
    public Observable<List<IOffer>> getOffers(
        IAccount account,
        ISession session
    ) {
        return mApi
                   .getOffers(
                       account.getAccountId(),
                       String.format(AUTH_TOKEN_PATTERN, session.getUserToken())
                   )
                   .map(DealershipService::body)
                   .map(new OfferTransformer());
    }
    
    /**
     * Sends the caller's coordinates along with the account id and maps the result through the
     * same geofence transformer as the overload below.
     */
    public Observable<List<IGeofence>> getLocations(
        IAccount account,
        ISession session,
        double latitude,
        double longitude
    ) {
        return mApi
                   .getLocations(
                       account.getAccountId(),
                       latitude,
                       longitude,
                       String.format(AUTH_TOKEN_PATTERN, session.getUserToken())
                   )
                   .map(DealershipService::body)
                   .map(mGeofenceTransformer);
    }
    
    /**
     * This overload takes raw strings instead of IAccount and ISession, and it sends a brand id
     * where the other overload sends coordinates. The token is still wrapped by
     * AUTH_TOKEN_PATTERN.
     */
    public Observable<List<IGeofence>> getLocations(
        @NonNull String accountId,
        @NonNull String brandId,
        @NonNull String userToken
    ) {
        return mApi.getLocations(
                       accountId,
                       brandId,
                       String.format(AUTH_TOKEN_PATTERN, userToken)
                   )
                   .map(DealershipService::body)
                   .map(mGeofenceTransformer);
    }
    
    /**
     * The response's body. A non-success response has none, so it fails the stream with an
     * HttpException that carries the status code.
     */
    private static <T> T body(Response<T> response) {
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        // A successful response can still have a null body. RxJava's map rejects a null return
        // value with a NullPointerException, so that case also fails the stream.
        return response.body();
    }
}
