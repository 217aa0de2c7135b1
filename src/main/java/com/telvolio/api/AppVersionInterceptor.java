/*
 * OkHttp interceptor that adds an app_version header with the app's version name to each request
 * once the application instance exists; otherwise the request proceeds unchanged. addHeader
 * appends, so any existing app_version header is kept too.
 */
package com.telvolio.api;

import com.telvolio.PassengerApp;
import com.telvolio.common.AppUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AppVersionInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Request customization
        Request.Builder builder = chain.request().newBuilder();
        if (PassengerApp.getInstance() != null) {
            String versionName = AppUtils.getAppVersionName(PassengerApp.getAppContext());
            builder.addHeader("app_version", versionName);
        }
        return chain.proceed(builder.build());
    }
}
