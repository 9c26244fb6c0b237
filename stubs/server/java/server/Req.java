// Part of the backend replacement for the tests and the start command: one request's path, query and urlencoded form parameters, headers.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Req {
    public String path;
    private final Map<String, String> params = new HashMap<String, String>();
    private final HttpExchange ex;

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        path = ex.getRequestURI().getPath();
        parse(ex.getRequestURI().getRawQuery());
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        parse(new String(buf.toByteArray(), StandardCharsets.UTF_8));
    }

    /** Pairs a=b&c=d; the first value of a name counts. */
    private void parse(String s) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            if (!params.containsKey(k)) {
                params.put(k, v);
            }
        }
    }

    /** Query or form parameter, "" if absent. */
    public String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    public int intParam(String name, int dflt) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** Request header, "" if absent. */
    public String header(String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    public String appKey() {
        return header("appKey");
    }
}
