/*
 * Stand-in for retrofit-url-manager (me.jessyan:retrofit-url-manager), which no registry serves here. It keeps
 * one global domain and, through the interceptor that with() adds, sends every request of that client to it:
 * the scheme, host and port of the request are replaced with the domain's, and the domain's path is put in
 * front of the request's path.
 */
package me.jessyan.retrofiturlmanager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class RetrofitUrlManager {
    /** The base URL to give Retrofit; the interceptor replaces it on every request. */
    public static final String PLACEHOLDER_URL = "http://placeholder.invalid/";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private volatile HttpUrl globalDomain;

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().url(pointAtDomain(chain.request().url())).build()));
    }

    public void setGlobalDomain(String url) {
        globalDomain = HttpUrl.get(url);
    }

    /** The global domain, or "" when none is set. */
    public String getBaseUrl() {
        HttpUrl domain = globalDomain;
        return domain == null ? "" : domain.toString();
    }

    private HttpUrl pointAtDomain(HttpUrl url) {
        HttpUrl domain = globalDomain;
        if (domain == null) return url;
        HttpUrl.Builder builder = url.newBuilder().scheme(domain.scheme()).host(domain.host()).port(domain.port());
        String prefix = domain.encodedPath().replaceAll("/+$", "");
        return builder.encodedPath(prefix + url.encodedPath()).build();
    }
}
