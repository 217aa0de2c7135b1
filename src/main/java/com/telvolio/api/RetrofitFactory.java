/*
 * Builds and caches two Retrofit clients for ApiService, both aimed at the same base URL and both
 * decoding JSON with Gson. getApiService lazily builds an OkHttp client that trusts only the
 * certificate bundled as a raw resource, which configureSsl loads. That client also follows
 * redirects, retries failed connections, has no response cache, uses 60-second connect and read
 * timeouts, and carries a silent logging interceptor and an app-version interceptor.
 * getMapsService builds a lighter client with the same timeouts and logging, platform default
 * trust and no version interceptor. Each service is created on its first call and the same object
 * is returned afterwards.
 */
package com.telvolio.api;

import com.alianza.passenger.R;
import com.telvolio.PassengerApp;
import com.telvolio.constants.ApiEndpoints;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    /**
     * Built on the first getApiService call and returned unchanged by every later call.
     */
    private static ApiService apiService;
    private static ApiService mapsService;

    static ApiService getApiService() {
        if (apiService == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            // Runs before the client is built so the pinned trust becomes part of it; if loading
            // the certificate fails, the builder keeps the platform default trust.
            configureSsl(client);
            client.followRedirects(true);
            client.followSslRedirects(true);
            // Redirects, including ones that switch between HTTP and HTTPS, are followed, and a
            // dropped connection is retried before the call fails.
            client.retryOnConnectionFailure(true);
            client.cache(null);

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // At level NONE the interceptor passes requests through without logging anything.
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            client.connectTimeout(60, TimeUnit.SECONDS);
            client.readTimeout(60, TimeUnit.SECONDS);
            client.interceptors().add(logging);
            client.interceptors().add(new AppVersionInterceptor());


            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(ApiEndpoints.baseUrl);
            builder.client(client.build());
            builder.addConverterFactory(GsonConverterFactory.create());
            apiService = builder.build().create(ApiService.class);
        }

        return apiService;
    }

    public static ApiService getMapsService() {
        if (mapsService == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);

            client.connectTimeout(60, TimeUnit.SECONDS);
            client.readTimeout(60, TimeUnit.SECONDS);
            client.interceptors().add(logging);

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(ApiEndpoints.baseUrl);
            builder.client(client.build());
            builder.addConverterFactory(GsonConverterFactory.create());
            mapsService = builder.build().create(ApiService.class);
        }

        return mapsService;
    }

    /**
     * Reads one X.509 certificate from the raw resource and stores it as the only entry of an
     * empty in-memory KeyStore. It then gives the builder a socket factory and trust manager built
     * from that store, so the client accepts only server chains that lead to that certificate. Any
     * exception is printed, and the builder is left with its earlier settings.
     */
    private static void configureSsl(OkHttpClient.Builder builder) {
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream caInput = PassengerApp.getAppContext().getResources()
                    .openRawResource(R.raw.app_src_main_res_raw_alianzataxiadmin_com);
            Certificate ca;

            try {
                ca = cf.generateCertificate(caInput);
            } finally {
                caInput.close();
            }

            // Create a KeyStore containing our trusted CAs
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream and password creates an empty store, which must exist
            // before setCertificateEntry can add to it.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            // Create a TrustManager that trusts the CAs in our keyStore
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);

            // Create an SSLContext that uses our TrustManager
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);
            // OkHttp takes the X509 trust manager alongside the socket factory; the first manager
            // from the factory is the one built on the single-entry store.
            builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) tmf.getTrustManagers()[0]);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
