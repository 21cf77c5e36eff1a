/*
 * Stand-in for RxHttp 2.x, whose RxHttp class rxhttp-compiler generates into the app (the registry
 * serves neither): GET requests with query parameters, run on an IO thread, answers parsed with Gson.
 * The base URL is a setting, the system property "rxhttp.baseUrl"; its default is ApiConfig.baseUrl.
 */
package rxhttp.wrapper.param;

import com.fenlanex.black.rdebp.entity.ApiConfig;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Each request appends its parameters in insertion order as a URL-encoded query, opens a plain
 * HttpURLConnection, and parses the body with a new Gson; no headers, timeouts or converters can
 * be set here, unlike generated RxHttp.
 */
public class RxHttp {
    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<>();

    private RxHttp(String url) {
        this.url = url;
    }

    public static RxHttp get(String url, Object... formatArgs) {
        return new RxHttp(formatArgs.length == 0 ? url : String.format(url, formatArgs));
    }

    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(execute(), type)).subscribeOn(Schedulers.io());
    }

    private String execute() throws IOException {
        // A url starting with http is used as given; any other url is appended to the base URL, so
        // "api/x" becomes the base followed by "api/x".
        StringBuilder address = new StringBuilder(url.startsWith("http") ? url : System.getProperty("rxhttp.baseUrl", ApiConfig.baseUrl) + url);
        char separator = '?';
        for (Map.Entry<String, Object> param : params.entrySet()) {
            address.append(separator).append(URLEncoder.encode(param.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
            separator = '&';
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(address.toString()).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + address);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int len; (len = in.read(buf)) != -1; ) out.write(buf, 0, len);
                return out.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
