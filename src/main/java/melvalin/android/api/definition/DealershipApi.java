/*
 * Declares the dealership read calls as a Retrofit interface; its paths resolve against the
 * environment's base URL, and the dealership service is built on it. Each method returns an
 * Observable of the raw Retrofit Response, so a non-2xx status arrives as a Response to inspect.
 * Network or parsing failures arrive as errors instead.
 */
package melvalin.android.api.definition;

import melvalin.android.api.response.AccountJson;
import melvalin.android.api.response.DealershipJson;
import melvalin.android.api.response.GeofenceListJson;
import melvalin.android.api.response.OfferJson;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each call takes the full Authorization value, e.g. "Token token=abc".
 */
public interface DealershipApi {
    /**
     * Answers with one DealershipJson that holds the color, brands, products, locations and menu
     * together.
     */
    @GET("accounts/{accountId}/dealership")
    Observable<Response<DealershipJson>> getDealership(@Path("accountId") String accountId,
                                                       @Header("Authorization") String authorization);

    @GET("accounts/{accountId}")
    Observable<Response<AccountJson>> getAccount(@Path("accountId") String accountId,
                                                 @Header("Authorization") String authorization);

    @GET("accounts")
    Observable<Response<List<AccountJson>>> getAccounts(@Header("Authorization") String authorization);

    @GET("accounts/{accountId}/offers")
    Observable<Response<List<OfferJson>>> getOffers(@Path("accountId") String accountId,
                                                    @Header("Authorization") String authorization);

    /**
     * Retrofit writes the coordinates into the query string: latitude 10.0 and longitude 20.0 give
     * accounts/{accountId}/locations?latitude=10.0&longitude=20.0.
     */
    @GET("accounts/{accountId}/locations")
    Observable<Response<GeofenceListJson>> getLocations(@Path("accountId") String accountId,
                                                        @Query("latitude") double latitude,
                                                        @Query("longitude") double longitude,
                                                        @Header("Authorization") String authorization);

    /**
     * Returns the same result type as the coordinate overload, but narrows the locations by a
     * brand in the path instead of by a position.
     */
    @GET("accounts/{accountId}/brands/{brandId}/locations")
    Observable<Response<GeofenceListJson>> getLocations(@Path("accountId") String accountId,
                                                        @Path("brandId") String brandId,
                                                        @Header("Authorization") String authorization);
}
