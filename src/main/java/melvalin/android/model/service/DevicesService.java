/*
 * Registers this device for an account and turns the server's reply into an ISession.
 * registerDevice builds a RegisterDeviceRequest from the OS SDK level, a fixed app version, the
 * ANDROID_ID from getDeviceIdentifier, the platform and the model. It sends the request with the
 * account's own token in the header. The reply passes to the optional error consumer, fails the
 * stream with an HttpException on a non-success status, and otherwise goes through the injected
 * session transformer.
 */
package melvalin.android.model.service;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import melvalin.android.api.definition.DevicesApi;
import melvalin.android.api.request.RegisterDeviceRequest;
import melvalin.android.api.response.RegisterDeviceJson;
import melvalin.android.model.domain.IAccountDetail;
import melvalin.android.model.domain.ISession;
import melvalin.android.transform.ITransformer;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import zeta.android.utils.annotation.NeedsRefactor;

public class DevicesService {
    
    private static final String AUTH_TOKEN_PATTERN = "Token token=%s";
    
    private DevicesApi mApi;
    
    private ITransformer<RegisterDeviceJson, ISession> mSessionTransformer;
    
    public DevicesService(DevicesApi api, ITransformer<RegisterDeviceJson, ISession> transformer) {
        mApi = api;
        mSessionTransformer = transformer;
    }
    
    /**
     * Reads Settings.Secure.ANDROID_ID through the context's content resolver. It is static, so
     * callers can get the id without a service instance.
     */
    public static String getDeviceIdentifier(@NonNull Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    
    @NeedsRefactor(explanation =
                   "need some error handling around the retrofit.Response<>.  Non 200 OK responses will have a " +
                   "null response body (but maybe an error body()  Check the status code before proceeding, and if " +
                   "there's no clear way to handle   the error here, change the return type from ISession to a compound " +
                   "object that   can hold error data.")
    public Observable<ISession> registerDevice(
        @NonNull Context context,
        @NonNull IAccountDetail account,
        @Nullable Consumer<Pair<ResponseBody, Integer>> errorConsumer
    ) {
        // The request is built when registerDevice is called, not when the Observable is
        // subscribed, so the Context and Build values are read right away.
        RegisterDeviceRequest request = RegisterDeviceRequest.builder()
                                            .androidVersion(String.valueOf(Build.VERSION.SDK_INT))
                                            .appVersion(String.valueOf(1394))
                                            .deviceIdentifier(DevicesService.getDeviceIdentifier(context))
                                            .platform("android")
                                            .deviceModel(Build.MODEL)
                                            .build();
        
        return mApi.registerDevice(
                       account.getAccountId(),
                       String.format(AUTH_TOKEN_PATTERN, account.getAccountToken()),
                       request
                   )
                   .map(response -> {
                       // The consumer sees the error body and code first. A non-success response has
                       // no body, so it fails the stream with an HttpException that carries the code;
                       // else the body is passed on to mSessionTransformer.
                       if (response.errorBody() != null && errorConsumer != null) {
                           errorConsumer.accept(Pair.create(response.errorBody(), response.code()));
                       }
                       if (!response.isSuccessful()) {
                           throw new HttpException(response);
                       }
                       return response.body();
                   })
                   .map(mSessionTransformer);
    }
}
