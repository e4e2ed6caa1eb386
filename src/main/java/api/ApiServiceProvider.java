package api;

import com.google.gson.Gson;

import application.App;

import online.weldarel.leafcashier.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app. Its base URL is the api_url string resource, or the api_url system
 * property where that is set.
 */
public class ApiServiceProvider {

    private static Retrofit client;

    public static synchronized Retrofit getClient() {
        if (client == null) {
            // JSON names come from each field's SerializedName annotation.
            Gson gson = new Gson();
            client = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api_url", App.instance.getString(R.string.api_url)))
                    .addConverterFactory(new GsonConverterFactory(gson))
                    .build();
        }
        return client;
    }
}
