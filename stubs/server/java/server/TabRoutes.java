// Part of the backend replacement for the tests and the start command: dashboard, monitor, video and venue figures and the map resources.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Places, levels and cameras come from data/resources.json (scenery, venue), today's hourly counts and capacity
 * from data/details.json, the six days before today and the map resources from data/tabs.json, teams from
 * data/teams.json.
 * Today's reception of a place is the sum of its hourly counts up to this hour, its real-time count this hour's.
 */
public class TabRoutes {
    static final String API = "/sem-app/api/";

    private final JsonObject resources = Data.load("resources");
    private final JsonObject details = Data.load("details");
    private final JsonObject tabs = Data.load("tabs");
    private final JsonArray teams = Data.load("teams").getAsJsonArray("teams");

    public static void register(BackendServer s) {
        final TabRoutes t = new TabRoutes();
        s.route(API + "index/ttrs", new BackendServer.Route() {
            public Object handle(Req req) {
                int total = 0, realTime = 0;
                for (JsonObject p : t.places("scenery", req.param("region"), "")) {
                    total += t.today(p)[0];
                    realTime += t.today(p)[1];
                }
                LocalDate today = LocalDate.now();
                int[] tours = DetailRoutes.sum(DetailRoutes.select(t.teams, req.param("region"), "", today, today));
                Map<String, Object> reception = new LinkedHashMap<String, Object>();
                reception.put("total", total);
                reception.put("realTimeNum", realTime);
                Map<String, Object> tour = new LinkedHashMap<String, Object>();
                tour.put("tourNum", tours[0]);
                tour.put("peopleNum", tours[1]);
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("reception", reception);
                m.put("tour", tour);
                return Resp.ok(m);
            }
        });
        for (final String[] k : new String[][]{{"scenery", "index/lsdrg", "index/vs", "scenery/tars"},
                {"venue", "bdc/venue/getLastSevenDaysReception", "index/vvs", "bdc/venue/getRpTotal"}}) {
            s.route(API + k[1], new BackendServer.Route() {
                public Object handle(Req req) {
                    return Resp.okDatas(t.sevenDays(k[0], req.param("region")));
                }
            });
            s.route(API + k[2], new BackendServer.Route() {
                public Object handle(Req req) {
                    return Resp.ok(t.videoCount(k[0], req.param("region")));
                }
            });
            s.route(API + k[3], new BackendServer.Route() {
                public Object handle(Req req) {
                    return Resp.okList(t.ranking(k[0], req.param("region")), req.intParam("pageNo", 1), req.intParam("pageSize", 12));
                }
            });
        }
        s.route(API + "bdc/venue/venueList", new BackendServer.Route() {
            public Object handle(Req req) {
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                for (JsonObject p : t.places("venue", req.param("region"), req.param("keyWord"))) {
                    Map<String, Object> m = new LinkedHashMap<String, Object>();
                    m.put("id", DetailRoutes.str(p, "id"));
                    m.put("name", DetailRoutes.str(p, "name"));
                    m.put("level", DetailRoutes.str(p, "level"));
                    m.put("address", DetailRoutes.str(p, "address"));
                    m.put("receptionTotal", t.today(p)[0]);
                    m.put("rtNum", t.today(p)[1]);
                    m.put("maxLoad", t.detail(p).get("maxLoad").getAsInt());
                    rows.add(m);
                }
                return Resp.okList(rows, req.intParam("pageNo", 1), req.intParam("pageSize", 10));
            }
        });
        s.route(API + "em/getBaseResourceListByType", new BackendServer.Route() {
            public Object handle(Req req) {
                JsonArray rows = t.tabs.getAsJsonObject("map").getAsJsonArray(req.param("type"));
                return Resp.okDatas(rows == null ? new ArrayList<Object>() : BackendServer.GSON.fromJson(rows, List.class));
            }
        });
    }

    private static TabRoutes shared;

    /** For list rows of a scenery or venue item (a copy of its resources.json object): today's receptionTotal, rtNum and its maxLoad. */
    public static synchronized void putToday(JsonObject item) {
        if (shared == null) {
            shared = new TabRoutes();
        }
        int[] n = shared.today(item);
        item.addProperty("receptionTotal", n[0]);
        item.addProperty("rtNum", n[1]);
        item.addProperty("maxLoad", shared.detail(item).get("maxLoad").getAsInt());
    }

    /** Places of kind ("scenery" / "venue") under region whose name holds keyWord, in the data's order. */
    List<JsonObject> places(String kind, String region, String keyWord) {
        return ListRoutes.select(resources.getAsJsonArray(kind), region, keyWord, "", null);
    }

    JsonObject detail(JsonObject place) {
        String kind = place.get("id").getAsString().startsWith("s") ? "scenery" : "venues";
        return details.getAsJsonObject(kind).getAsJsonObject(place.get("id").getAsString());
    }

    /** [today's reception up to this hour, this hour's count] */
    int[] today(JsonObject place) {
        JsonArray hourly = detail(place).getAsJsonArray("hourly");
        int hour = LocalDateTime.now().getHour();
        int total = 0;
        for (int h = 0; h <= hour; h++) {
            total += hourly.get(h).getAsInt();
        }
        return new int[]{total, hourly.get(hour).getAsInt()};
    }

    /** The last seven days (six before today, then today) of the kind's places under region: day "MM-dd", num. */
    List<Map<String, Object>> sevenDays(String kind, String region) {
        List<JsonObject> places = places(kind, region, "");
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < 7; i++) {
            int num = 0;
            for (JsonObject p : places) {
                num += i < 6 ? tabs.getAsJsonObject("days").getAsJsonArray(p.get("id").getAsString()).get(i).getAsInt() : today(p)[0];
            }
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("day", LocalDate.now().minusDays(6 - i).toString().substring(5));
            m.put("num", num);
            rows.add(m);
        }
        return rows;
    }

    /** Cameras of the kind's places under region: joinNum plays, noJoinNum does not, list: cameras per level. */
    Map<String, Object> videoCount(String kind, String region) {
        List<JsonObject> places = places(kind, region, "");
        int join = 0, noJoin = 0;
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (JsonElement level : resources.getAsJsonObject("levels").getAsJsonArray(kind)) {
            int num = 0;
            for (JsonObject p : places) {
                if (p.get("level").getAsString().equals(level.getAsString())) {
                    for (JsonElement v : p.getAsJsonArray("videos")) {
                        num++;
                        if (v.getAsJsonObject().get("isPlay").getAsInt() == 1) {
                            join++;
                        } else {
                            noJoin++;
                        }
                    }
                }
            }
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("level", level.getAsString());
            row.put("num", num);
            list.add(row);
        }
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("joinNum", join);
        m.put("noJoinNum", noJoin);
        m.put("list", list);
        return m;
    }

    /** The kind's places under region by today's reception, most first: name, shortname, peopleNum. */
    List<Map<String, Object>> ranking(String kind, String region) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (JsonObject p : places(kind, region, "")) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("name", p.get("name").getAsString());
            m.put("shortname", p.get("name").getAsString());
            m.put("peopleNum", today(p)[0]);
            rows.add(m);
        }
        Collections.sort(rows, new Comparator<Map<String, Object>>() {
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return (Integer) b.get("peopleNum") - (Integer) a.get("peopleNum");
            }
        });
        return rows;
    }
}
