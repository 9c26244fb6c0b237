// Part of the backend replacement for the tests and the start command: place details and team data.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** scenery/detail, bdc/venue/getVenueDetail and tour/*, from data/details.json and data/teams.json. */
public class DetailRoutes {
    static final String API = "/sem-app/api/";

    public static void register(BackendServer s) {
        final JsonObject details = Data.load("details");
        final JsonArray teams = Data.load("teams").getAsJsonArray("teams");
        s.route(API + "scenery/detail", new BackendServer.Route() {
            public Object handle(Req req) {
                return detail(details.getAsJsonObject("scenery"), req.param("sid"), "景区不存在");
            }
        });
        s.route(API + "bdc/venue/getVenueDetail", new BackendServer.Route() {
            public Object handle(Req req) {
                return detail(details.getAsJsonObject("venues"), req.param("sid"), "场馆不存在");
            }
        });
        s.route(API + "tour/tdl", new BackendServer.Route() {
            public Object handle(Req req) {
                String key = req.param("keyWord");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (JsonObject t : select(teams, req.param("region"), "", null, null)) {
                    if (key.isEmpty() || (str(t, "tourNo") + str(t, "travel") + str(t, "guideName")).contains(key)) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("tourNo", str(t, "tourNo"));
                        m.put("travel", str(t, "travel"));
                        m.put("guideName", str(t, "guideName"));
                        m.put("peopleNum", t.get("peopleNum").getAsInt());
                        m.put("startTime", date(t).toString());
                        m.put("endTime", date(t).plusDays(t.get("days").getAsInt() - 1).toString());
                        rows.add(m);
                    }
                }
                return Resp.okList(rows, req.intParam("pageNo", 1), req.intParam("pageSize", 10));
            }
        });
        s.route(API + "tour/teot", new BackendServer.Route() {
            public Object handle(Req req) {
                LocalDate today = LocalDate.now();
                int[] free = sum(select(teams, req.param("region"), "1", today, today));
                int[] audit = sum(select(teams, req.param("region"), "0", today, today));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("tourTotal", free[0] + audit[0]);
                m.put("peopleTotal", free[1] + audit[1]);
                m.put("freeAuditTourNum", free[0]);
                m.put("freeAuditPeopleNum", free[1]);
                m.put("auditTourNum", audit[0]);
                m.put("auditPeopleNum", audit[1]);
                return Resp.ok(m);
            }
        });
        s.route(API + "tour/tdot", new BackendServer.Route() {
            public Object handle(Req req) {
                LocalDate today = LocalDate.now();
                List<Map<String, Object>> rows = new ArrayList<>();
                for (int type = 1; type >= 0; type--) {
                    int[] n = sum(select(teams, req.param("region"), "" + type, today, today));
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("typeName", type == 1 ? "普通团队" : "VIP团队");
                    m.put("declareType", type);
                    m.put("tourNum", n[0]);
                    m.put("peopleNum", n[1]);
                    rows.add(m);
                }
                return Resp.okDatas(rows);
            }
        });
        s.route(API + "tour/tdotd", new BackendServer.Route() {
            public Object handle(Req req) {
                LocalDate today = LocalDate.now();
                List<Map<String, Object>> rows = new ArrayList<>();
                for (LocalDate d = today.withDayOfMonth(1); !d.isAfter(today); d = d.plusDays(1)) {
                    int[] n = sum(select(teams, req.param("region"), req.param("declareType"), d, d));
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("dayTime", d.toString().substring(5));
                    m.put("tourNum", n[0]);
                    m.put("peopleNum", n[1]);
                    rows.add(m);
                }
                return Resp.okDatas(rows);
            }
        });
        s.route(API + "tour/trs", new BackendServer.Route() {
            public Object handle(Req req) {
                LocalDate from = req.param("stime").isEmpty() ? null : LocalDate.parse(req.param("stime"));
                LocalDate to = req.param("etime").isEmpty() ? null : LocalDate.parse(req.param("etime"));
                Map<String, int[]> byTravel = new LinkedHashMap<>();
                for (JsonObject t : select(teams, req.param("region"), req.param("type"), from, to)) {
                    int[] n = byTravel.get(str(t, "travel"));
                    if (n == null) byTravel.put(str(t, "travel"), n = new int[2]);
                    n[0]++;
                    n[1] += t.get("peopleNum").getAsInt();
                }
                List<Map<String, Object>> rows = new ArrayList<>();
                int tours = 0, people = 0;
                for (Map.Entry<String, int[]> e : byTravel.entrySet()) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("travel", e.getKey());
                    m.put("tourNum", e.getValue()[0]);
                    m.put("peopleNum", e.getValue()[1]);
                    rows.add(m);
                    tours += e.getValue()[0];
                    people += e.getValue()[1];
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("tourTotal", tours);
                m.put("peopleTotal", people);
                m.put("rows", rows);
                return Resp.ok(m);
            }
        });
    }

    /** Facts of the place, today's hourly counts up to this hour, monthly counts of this year (to this month) and last year. */
    static Object detail(JsonObject places, String sid, String unknown) {
        JsonObject p = places.getAsJsonObject(sid);
        if (p == null) return Resp.answer(500, unknown);
        LocalDateTime now = LocalDateTime.now();
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"name", "level", "address", "contact"}) m.put(k, str(p, k));
        m.put("maxLoad", p.get("maxLoad").getAsInt());
        JsonArray hourly = p.getAsJsonArray("hourly");
        List<Map<String, Object>> trend = new ArrayList<>();
        int total = 0;
        for (int h = 0; h <= now.getHour(); h++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("hourTime", "" + h);
            row.put("num", hourly.get(h).getAsInt());
            trend.add(row);
            total += hourly.get(h).getAsInt();
        }
        m.put("receptionTotal", total);
        m.put("rtNum", hourly.get(now.getHour()).getAsInt());
        m.put("touristTrend", trend);
        List<Map<String, Object>> his = new ArrayList<>();
        his.add(year(now.getYear(), p.getAsJsonArray("thisYear"), now.getMonthValue()));
        his.add(year(now.getYear() - 1, p.getAsJsonArray("lastYear"), 12));
        m.put("hisRecTrend", his);
        return Resp.ok(m);
    }

    static Map<String, Object> year(int year, JsonArray counts, int months) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 1; i <= months; i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("monthTime", year + (i < 10 ? "-0" : "-") + i);
            row.put("recNum", counts.get(i - 1).getAsInt());
            rows.add(row);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("year", "" + year);
        m.put("rows", rows);
        return m;
    }

    /** Teams under region, of the declare type (all if empty), whose date lies in [from, to] (open if null), newest first. */
    static List<JsonObject> select(JsonArray teams, String region, String declareType, LocalDate from, LocalDate to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : teams) {
            JsonObject t = e.getAsJsonObject();
            LocalDate d = date(t);
            if (Regions.within(str(t, "region"), region)
                    && (declareType.isEmpty() || declareType.equals(str(t, "declareType")))
                    && (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to))) {
                int i = 0;
                while (i < out.size() && !date(out.get(i)).isBefore(d)) i++;
                out.add(i, t);
            }
        }
        return out;
    }

    /** [number of teams, number of people] */
    static int[] sum(List<JsonObject> teams) {
        int[] n = new int[2];
        for (JsonObject t : teams) {
            n[0]++;
            n[1] += t.get("peopleNum").getAsInt();
        }
        return n;
    }

    /** A team's date: today plus its day offset. */
    static LocalDate date(JsonObject t) {
        return LocalDate.now().plusDays(t.get("day").getAsInt());
    }

    static String str(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsString() : "";
    }
}
