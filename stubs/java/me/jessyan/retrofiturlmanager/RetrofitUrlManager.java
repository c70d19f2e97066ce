// Stand-in for retrofit-url-manager (me.jessyan.retrofiturlmanager.RetrofitUrlManager), which no registry serves here:
// only the members the app calls. Its OkHttp interceptor does the "Domain-Name" header mapping for real: the header
// is removed and, when its name was registered with putDomain, the request's scheme, host and port become that
// domain's.
// It also holds this project's one server setting: when the Java system property "shop.server" (else the
// environment variable SHOP_SERVER) holds a URL, every request of every client built through with(...) then goes
// to that URL's scheme, host and port (e.g. -Dshop.server=http://127.0.0.1:8765/ for the stand-in server).
package me.jessyan.retrofiturlmanager;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitUrlManager {
    private static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(processRequest(chain.request()));
        }
    };

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    private Request processRequest(Request request) {
        Request.Builder builder = request.newBuilder();
        HttpUrl url = request.url();
        String domainName = request.header(DOMAIN_NAME);
        if (domainName != null) {
            builder.removeHeader(DOMAIN_NAME);
            HttpUrl domain = domains.get(domainName);
            if (domain != null) {
                url = moveTo(url, domain);
            }
        }
        HttpUrl server = serverSetting();
        if (server != null) {
            url = moveTo(url, server);
        }
        return builder.url(url).build();
    }

    private static HttpUrl moveTo(HttpUrl url, HttpUrl target) {
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    private static HttpUrl serverSetting() {
        String value = System.getProperty("shop.server");
        if (value == null || value.isEmpty()) {
            value = System.getenv("SHOP_SERVER");
        }
        return value == null || value.isEmpty() ? null : HttpUrl.parse(value);
    }
}
