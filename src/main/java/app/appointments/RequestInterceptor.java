/*
 * An OkHttp interceptor that runs on every request. It reads the saved login JSON from shared
 * preferences, attaches its session as a header, then checks the response code.
 */
package app.appointments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.models.api.LoginModel;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds "Authorization: token <sessionid>" of the stored login (SessionStore.saveSession) to every
 * call but the login POST, and reports an unknown session (401) as the AuthError broadcast that
 * MainViewModel listens for.
 */
public final class RequestInterceptor implements Interceptor {
    public final Context context;

    public RequestInterceptor(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The login call is exempt in both directions: it gets no header, and its 401 from wrong
        // credentials reaches the caller without the broadcast.
        boolean isLogin = request.method().equals("POST") && request.url().encodedPath().equals("/api/m2/login/");
        SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.preference_tokenstore), 0);
        String json = preferences.getString(context.getString(R.string.preference_user), null);
        // The login is read and parsed on every request, so a session saved or removed takes
        // effect on the next call. With no stored JSON, no header is added.
        LoginModel loginModel = json == null || isLogin ? null : new Gson().fromJson(json, LoginModel.class);
        if (loginModel != null && loginModel.getSessionid() != null) {
            // header() replaces any Authorization header the caller already set.
            request = request.newBuilder().header("Authorization", "token " + loginModel.getSessionid().getValue()).build();
        }
        Response response = chain.proceed(request);
        if (response.code() == 401 && !isLogin) {
            context.sendBroadcast(new Intent("de.norvevio.mystaffpilot.AuthError").setPackage(context.getPackageName()));
        }
        return response;
    }
}
