/*
 * Declares the two GET endpoints of the update server, and each sends all of its arguments as
 * query parameters.
 */
package ir.lorvavio.parsian.pos.dralero.net;

import ir.lorvavio.parsian.pos.dralero.model.UpdateResponse;
import ir.lorvavio.parsian.pos.dralero.model.UpdateStatusResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RetrofitService {

    @GET("api/v1/update")
    Call<UpdateResponse> checkUpdate(@Query("serialNumber") String serialNumber, @Query("versionCode") int versionCode);

    /**
     * Reports an outcome: code carries a numeric status, such as the activity's UPDATE_ constants,
     * alongside a title and a free-text message.
     */
    @GET("api/v1/update/status")
    Call<UpdateStatusResponse> updateStatus(@Query("serialNumber") String serialNumber, @Query("title") String title, @Query("message") String message, @Query("code") int code, @Query("versionCode") int versionCode);

}
