package app.network;

import okhttp3.Interceptor.Chain;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.net.URISyntaxException;

public final class BaseUrlInterceptor implements Interceptor, BaseUrlHolder, UrlHolder {

    private static final String DEFAULT_PROD_URL = "https://backend.example";

    public String url;

    /**
     * Volatile so a value set on one thread is seen by intercept on network threads; null means no
     * rewrite.
     */
    public volatile HttpUrl baseUrl;

    public String tenant = "sampletenant";

    public BaseUrlInterceptor() {
        setBaseUrl(DEFAULT_PROD_URL);
    }

    public final void setBaseUrl(String url) {
        this.url = url;
        HttpUrl parsed = null;
        try {
            HttpUrl.Builder builder = new HttpUrl.Builder();
            builder.parse$okhttp(null, this.url);
            parsed = builder.build();
        } catch (IllegalArgumentException ignored) {
        }
        // A failed parse leaves null here, which triggers the retry below.
        this.baseUrl = parsed;

        // in case the url had no scheme
        if (baseUrl == null) {
            url = "https://" + this.url;
            this.url = url;
            HttpUrl parsedWithScheme = null;
            try {
                HttpUrl.Builder builder = new HttpUrl.Builder();
                builder.parse$okhttp(null, url);
                parsedWithScheme = builder.build();
            } catch (IllegalArgumentException ignored) {
            }
            this.baseUrl = parsedWithScheme;
        }
    }

    // Rewrites the scheme and host of every request to those of the configured base url
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read once so the null check and the rewrite use the same value even if setBaseUrl runs
        // concurrently.
        HttpUrl baseUrl = this.baseUrl;

        if (baseUrl != null) {

            HttpUrl newUrl;

            try {
                newUrl = request.url().newBuilder()
                        .scheme(baseUrl.scheme())
                        .host(baseUrl.url().toURI().getHost())
                        .build();
            } catch (URISyntaxException exception) {
                // If the host cannot be read as a URI, the exception is recorded and the request
                // keeps its original URL; a missing Crashlytics component throws instead.
                FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.recordException(exception);
                newUrl = request.url();
            }

            request = request.newBuilder()
                    .url(newUrl)
                    .build();
        }
        return chain.proceed(request);
    }
}
