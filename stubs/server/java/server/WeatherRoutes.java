// Part of the backend replacement for the tests and the start command: the weather service.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * /api/v3/weather?code=REGION answers {"weatherInfo":[cities of that region with their weather]} from data/weather.json; an unknown code
 * gives an empty list.
 */
public class WeatherRoutes {
    public static void register(BackendServer s) {
        s.route("/api/v3/weather", new BackendServer.Route() {
            @Override
            public Object handle(Req req) {
                JsonObject data = Data.load("weather");
                String code = req.param("code");
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("weatherInfo", data.has(code) ? data.getAsJsonArray(code) : new JsonArray());
                return m;
            }
        });
    }
}
