/*
 * Sets up process-wide state when the application starts and gives the rest of the app static
 * access to it: the application context, the LocalStore, and two lazily built Retrofit clients for
 * different base URLs. Both Retrofit instances share one OkHttpClient whose interceptor adds the
 * saved user token to every request. onCreate must run before any static getter, since they return
 * or use fields it assigns. It also saves a device token when none is stored yet.
 */
package garlelia.com.consultancymanageradmin.Application;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import garlelia.com.consultancymanageradmin.R;

public class App extends android.app.Application {

    private static Context context;
    private static LocalStore localStore;
    private static OkHttpClient okHttpClient;
    private static Retrofit consultancyRetrofit;
    private static Retrofit newClientRetrofit;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        localStore = new LocalStore(context);
        // Clearing the cached clients makes them build again on first use.
        okHttpClient = null;
        consultancyRetrofit = null;
        newClientRetrofit = null;

        Iconify.with(new FontAwesomeModule());

        // Stands in for the push service's token, which is what sendDeviceToken reports.
        if (db().getString("DEVICE_TOKEN").isEmpty()) {
            db().putString("DEVICE_TOKEN", UUID.randomUUID().toString());
        }
    }

    public static Context getContext() {
        return context;
    }

    public static LocalStore db() {
        return localStore;
    }

    /**
     * Both getters lock on the App class, which also guards the shared OkHttpClient built inside
     * httpClient, so concurrent first calls create one instance of each.
     */
    public static synchronized Retrofit consultancyRetrofit() {
        if (consultancyRetrofit == null) {
            consultancyRetrofit = buildRetrofit(context.getString(R.string.consultancy_base_url));
        }
        return consultancyRetrofit;
    }

    public static synchronized Retrofit newClientRetrofit() {
        if (newClientRetrofit == null) {
            newClientRetrofit = buildRetrofit(context.getString(R.string.new_client_base_url));
        }
        return newClientRetrofit;
    }

    private static Retrofit buildRetrofit(String baseUrl) {
        // Retrofit requires the base URL from resources to end in "/", or building fails.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static OkHttpClient httpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public okhttp3.Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // The token is read on each request, not when the client is built, so
                            // logging in or out takes effect without rebuilding clients; with
                            // token "abc" the header sent is "Authorization: Bearer abc", and an
                            // empty token sends none.
                            String token = db().getString("USER_TOKEN");
                            if (!token.isEmpty()) {
                                request = request.newBuilder()
                                        .header("Authorization", "Bearer " + token)
                                        .build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();
        }
        return okHttpClient;
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, a new view is used so the call still has a view to take a window
        // token from.
        if (view == null) {
            view = new View(activity);
        }
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
