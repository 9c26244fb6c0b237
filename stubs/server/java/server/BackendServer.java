// Part of the backend replacement for the tests and the start command: the HTTP server that registers every route.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * A JDK HttpServer on a free loopback port that answers every path the app calls, the weather and the update
 * service from stubs/server/data/*.json.
 * Start: {@code BackendServer s = BackendServer.start();} (sets System property "sem.server" to its url,
 * which baselib's Api uses for every request); {@code s.stop()} ends it.
 */
public class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public interface Route {
        Object handle(Req req) throws Exception;
    }

    private final Map<String, Route> routes = new ConcurrentHashMap<String, Route>();
    private HttpServer http;
    private String url;

    public static BackendServer start() {
        BackendServer s = new BackendServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        s.url = "http://127.0.0.1:" + s.http.getAddress().getPort();
        AccountRoutes.register(s);
        ListRoutes.register(s);
        DetailRoutes.register(s);
        TabRoutes.register(s);
        WeatherRoutes.register(s);
        s.http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                s.serve(ex);
            }
        });
        s.http.setExecutor(Executors.newCachedThreadPool());
        s.http.start();
        System.setProperty("sem.server", s.url);
        return s;
    }

    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Route r) {
        routes.put(path, r);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            Req req = new Req(ex);
            Route r = routes.get(req.path);
            if (r == null) {
                status = 404;
                out = Resp.answer(404, "not found: " + req.path);
            } else {
                out = r.handle(req);
            }
        } catch (Exception e) {
            status = 500;
            out = Resp.answer(500, String.valueOf(e));
        }
        byte[] body = (out instanceof String ? (String) out : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }
}
