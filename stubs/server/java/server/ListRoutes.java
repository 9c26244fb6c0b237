// Part of the backend replacement for the tests and the start command: resource lists, their statistics and follows.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * From data/resources.json:
 * KIND/statistics (region) -> datas: {"level":"全部","value":"all","num"} then one row per level of "levels";
 * the list path (region, keyWord in the name, level, pageSize, pageNo) -> paged items of the region and every
 * region under it (field regionCode); scenery and venue items carry isFollow for the caller's appKey.
 * scenery|venue/aas (sid) toggles the caller's follow -> data {"state":1,"isFollow":0|1};
 * scenery|venue/fss (region) -> {"level":"全部关注","value":"focus","num"} then per level, of the followed items;
 * scenery|venue/fsdl -> the followed items as the list path pages them. Follows need a known appKey
 * (else answer(401,"请先登录")); they start from "follows" and live in memory per server.
 * index/brs (region) -> datas: {"type","total","rows":[{"level","num","per"}]} for every kind.
 */
public class ListRoutes {
    static final String API = "/sem-app/api/";
    /** kind, statistics path, list path */
    static final String[][] KINDS = {
            {"scenery", "scenery/statistics", "scenery/sdl"},
            {"hotel", "hotel/statistics", "hotel/hdl"},
            {"travel", "travel/statistics", "travel/tdl"},
            {"dining", "dining/statistics", "dining/detailList"},
            {"shopping", "shopping/statistics", "shopping/detailList"},
            {"recreation", "recreation/statistics", "recreation/detailList"},
            {"toilet", "toilet/statistics", "toilet/detailList"},
            {"venue", "venue/statistics", "venue/detailList"},
            {"guide", "guide/statistics", "guide/gdl"},
            {"culven", "culven/statistics", "culven/gdl"},
            {"unmovableRelic", "unmovableRelic/statistics", "unmovableRelic/detailList"},
            {"heritage", "heritage/statistics", "heritage/detailList"}};
    /** index/brs type, kind */
    static final String[][] BRS = {{"scenery", "scenery"}, {"hotel", "hotel"}, {"travel", "travel"}, {"guide", "guide"},
            {"cultureVenues", "culven"}, {"dining", "dining"}, {"toilet", "toilet"}, {"shopping", "shopping"},
            {"recreation", "recreation"}, {"venue", "venue"}, {"relic", "unmovableRelic"}, {"heritage", "heritage"}};

    private final JsonObject data = Data.load("resources");
    /** appKey + "/" + kind -> followed ids */
    private final Map<String, Set<String>> follows = new HashMap<String, Set<String>>();

    public static void register(BackendServer s) {
        final ListRoutes r = new ListRoutes();
        for (Map.Entry<String, JsonElement> user : r.data.getAsJsonObject("follows").entrySet()) {
            for (Map.Entry<String, JsonElement> kind : user.getValue().getAsJsonObject().entrySet()) {
                for (JsonElement id : kind.getValue().getAsJsonArray()) {
                    r.followed(user.getKey(), kind.getKey()).add(id.getAsString());
                }
            }
        }
        for (final String[] k : KINDS) {
            s.route(API + k[1], new BackendServer.Route() {
                public Object handle(Req req) {
                    return Resp.okDatas(r.statistics(k[0], r.select(k[0], req.param("region"), "", "", null), "全部", "all"));
                }
            });
            s.route(API + k[2], new BackendServer.Route() {
                public Object handle(Req req) {
                    return r.page(k[0], req, null);
                }
            });
        }
        for (final String kind : new String[]{"scenery", "venue"}) {
            s.route(API + kind + "/aas", new BackendServer.Route() {
                public Object handle(Req req) {
                    if (AccountRoutes.userByAppKey(req.appKey()) == null) {
                        return Resp.answer(401, "请先登录");
                    }
                    if (r.item(kind, req.param("sid")) == null) {
                        return Resp.answer(1, "资源不存在");
                    }
                    Set<String> ids = r.followed(req.appKey(), kind);
                    boolean now = !ids.remove(req.param("sid"));
                    if (now) {
                        ids.add(req.param("sid"));
                    }
                    Map<String, Object> m = new LinkedHashMap<String, Object>();
                    m.put("state", 1);
                    m.put("isFollow", now ? 1 : 0);
                    return Resp.ok(m);
                }
            });
            s.route(API + kind + "/fss", new BackendServer.Route() {
                public Object handle(Req req) {
                    if (AccountRoutes.userByAppKey(req.appKey()) == null) {
                        return Resp.answer(401, "请先登录");
                    }
                    Set<String> ids = r.followed(req.appKey(), kind);
                    return Resp.okDatas(r.statistics(kind, r.select(kind, req.param("region"), "", "", ids), "全部关注", "focus"));
                }
            });
            s.route(API + kind + "/fsdl", new BackendServer.Route() {
                public Object handle(Req req) {
                    if (AccountRoutes.userByAppKey(req.appKey()) == null) {
                        return Resp.answer(401, "请先登录");
                    }
                    return r.page(kind, req, r.followed(req.appKey(), kind));
                }
            });
        }
        s.route(API + "index/brs", new BackendServer.Route() {
            public Object handle(Req req) {
                List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
                for (String[] b : BRS) {
                    List<JsonObject> items = r.select(b[1], req.param("region"), "", "", null);
                    List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                    for (JsonElement level : r.data.getAsJsonObject("levels").getAsJsonArray(b[1])) {
                        int num = count(items, level.getAsString());
                        Map<String, Object> row = new LinkedHashMap<String, Object>();
                        row.put("level", level.getAsString());
                        row.put("num", num);
                        row.put("per", items.isEmpty() ? "0" : String.format(Locale.ROOT, "%.2f", num * 100.0 / items.size()));
                        rows.add(row);
                    }
                    Map<String, Object> m = new LinkedHashMap<String, Object>();
                    m.put("type", b[0]);
                    m.put("total", items.size());
                    m.put("rows", rows);
                    out.add(m);
                }
                return Resp.okDatas(out);
            }
        });
    }

    private synchronized Set<String> followed(String appKey, String kind) {
        Set<String> ids = follows.get(appKey + "/" + kind);
        if (ids == null) {
            ids = Collections.synchronizedSet(new HashSet<String>());
            follows.put(appKey + "/" + kind, ids);
        }
        return ids;
    }

    private JsonObject item(String kind, String id) {
        for (JsonElement e : data.getAsJsonArray(kind)) {
            if (e.getAsJsonObject().has("id") && e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Items of kind in region (and under it), with keyWord in the name, of level ("" any), among ids (null any). */
    private List<JsonObject> select(String kind, String region, String keyWord, String level, Set<String> ids) {
        return select(data.getAsJsonArray(kind), region, keyWord, level, ids);
    }

    /** Items of all in region (and under it), with keyWord in the name, of level ("" any), among ids (null any), in order. */
    static List<JsonObject> select(JsonArray all, String region, String keyWord, String level, Set<String> ids) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (Regions.within(o.get("regionCode").getAsString(), region)
                    && o.get("name").getAsString().contains(keyWord)
                    && (level.isEmpty() || o.get("level").getAsString().equals(level))
                    && (ids == null || ids.contains(o.get("id").getAsString()))) {
                out.add(o);
            }
        }
        return out;
    }

    private static int count(List<JsonObject> items, String level) {
        int n = 0;
        for (JsonObject o : items) {
            if (o.get("level").getAsString().equals(level)) {
                n++;
            }
        }
        return n;
    }

    /** First row (firstLevel, firstValue, all items), then one row per level of the kind. */
    private List<Map<String, Object>> statistics(String kind, List<JsonObject> items, String firstLevel, String firstValue) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        rows.add(countRow(firstLevel, firstValue, items.size()));
        for (JsonElement level : data.getAsJsonObject("levels").getAsJsonArray(kind)) {
            rows.add(countRow(level.getAsString(), level.getAsString(), count(items, level.getAsString())));
        }
        return rows;
    }

    private static Map<String, Object> countRow(String level, String value, int num) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("level", level);
        m.put("value", value);
        m.put("num", String.valueOf(num));
        return m;
    }

    /** A page of the kind's items as the request filters them; scenery and venue items get isFollow. */
    private Map<String, Object> page(String kind, Req req, Set<String> ids) {
        List<JsonObject> items = select(kind, req.param("region"), req.param("keyWord"), req.param("level"), ids);
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : items) {
            JsonObject c = o.deepCopy();
            if (o.has("id") && ("scenery".equals(kind) || "venue".equals(kind))) {
                c.addProperty("isFollow", followed(req.appKey(), kind).contains(o.get("id").getAsString()) ? 1 : 0);
                TabRoutes.putToday(c);
            }
            out.add(c);
        }
        return Resp.okList(out, req.intParam("pageNo", 1), req.intParam("pageSize", 10));
    }
}
