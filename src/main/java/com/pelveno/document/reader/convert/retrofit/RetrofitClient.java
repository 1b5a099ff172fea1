package com.pelveno.document.reader.convert.retrofit;

import android.content.Context;
import android.util.Log;

import com.pelveno.document.reader.App;
import com.pelveno.document.reader.R;
import com.pelveno.document.reader.convert.task.utils.SecurityHelper;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The client of the conversion server. Its address is the string convert_server_url (this
 * machine); the system property convert.server.url overrides it.
 */
public class RetrofitClient {
    private static final String TAG = "RetrofitClient";
    public static final String SERVER_URL_PROPERTY = "convert.server.url";
    private static APIService apiService;
    private static String baseUrl;

    public static synchronized APIService apiService() {
        String url = System.getProperty(SERVER_URL_PROPERTY, App.getMyApp().getString(R.string.convert_server_url));
        if (apiService == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(APIService.class);
            baseUrl = url;
        }
        return apiService;
    }

    /** Gets this device a token in the background; with no server reachable it only logs. */
    public static void authorizeDeviceClient(Context context) {
        Context app = context.getApplicationContext();
        apiService().authorizeDevice(SecurityHelper.getDeviceId(app))
                .subscribeOn(Schedulers.io())
                .subscribe(authorization -> SecurityHelper.setAccessToken(app, authorization.getData().getToken()),
                        error -> Log.w(TAG, "device not authorized: " + error));
    }
}
