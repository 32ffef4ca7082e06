/*
 * Builds one Retrofit instance on the first getClient call, with AppData.TMS_URL as base and Gson
 * converting bodies, and returns that same instance afterwards.
 */
package ir.lorvavio.parsian.pos.dralero.net;

import ir.lorvavio.parsian.pos.dralero.config.AppData;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the terminal update server.
 */
public class RetrofitApiClient {
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppData.TMS_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
