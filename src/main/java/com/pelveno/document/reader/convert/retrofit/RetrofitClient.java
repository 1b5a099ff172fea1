package com.pelveno.document.reader.convert.retrofit;

import android.content.Context;
import android.util.Log;

import com.pelveno.document.reader.App;
import com.pelveno.document.reader.R;
import com.pelveno.document.reader.convert.task.utils.SecurityHelper;
import com.pelveno.document.reader.utils.Prefs;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The conversion server's client. */
public class RetrofitClient {

    /** The setting that holds the server's address; by default R.string.convert_server_url (this machine). */
    public static final String KEY_SERVER_URL = "convert_server_url";

    private static APIService sApiService;
    private static String sBaseUrl;

    public static synchronized APIService apiService() {
        String baseUrl = Prefs.getString(KEY_SERVER_URL, App.getMyApp().getString(R.string.convert_server_url));
        if (sApiService == null || !baseUrl.equals(sBaseUrl)) {
            sBaseUrl = baseUrl;
            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            sApiService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(APIService.class);
        }
        return sApiService;
    }

    /**
     * Checks the device's token with the server in the background and asks for a new one when the
     * server refuses it. With no server reachable it fails quietly.
     */
    public static void authorizeDeviceClient(Context context) {
        Context app = context.getApplicationContext();
        Completable.fromAction(() -> {
            try {
                apiService().checkToken(SecurityHelper.getAccessToken(app)).blockingGet();
            } catch (HttpException e) {
                if (e.code() != 401) {
                    throw e;
                }
                SecurityHelper.authorize(app);
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, e -> Log.w("RetrofitClient", "device not authorised: " + e));
    }
}
