/*
 * Registers this device under an account. Gson turns the RegisterDeviceRequest body into JSON, and
 * the reply's RegisterDeviceJson carries the user token. An HTTP error status comes back as a
 * Response, not as an error.
 */
package melvalin.android.api.definition;

import melvalin.android.api.request.RegisterDeviceRequest;
import melvalin.android.api.response.RegisterDeviceJson;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DevicesApi {
    @POST("accounts/{accountId}/devices")
    Observable<Response<RegisterDeviceJson>> registerDevice(@Path("accountId") String accountId,
                                                            @Header("Authorization") String authorization,
                                                            @Body RegisterDeviceRequest request);
}
