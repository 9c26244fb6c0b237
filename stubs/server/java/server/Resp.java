// Part of the backend replacement for the tests and the start command: the answer envelope (the app's BaseResponse).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Resp {
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = answer(0, "成功");
        m.put("data", data);
        m.put("responseTime", System.currentTimeMillis());
        return m;
    }

    /** "datas": page pageNo (from 1) of all, "page": currPage, totalPage. */
    public static Map<String, Object> okList(List<?> all, int pageNo, int pageSize) {
        int size = pageSize > 0 ? pageSize : Math.max(1, all.size());
        int page = Math.max(1, pageNo);
        int from = Math.min(all.size(), (page - 1) * size);
        Map<String, Object> p = new LinkedHashMap<String, Object>();
        p.put("currPage", page);
        p.put("totalPage", (all.size() + size - 1) / size);
        Map<String, Object> m = okDatas(new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + size))));
        m.put("page", p);
        return m;
    }

    public static Map<String, Object> okDatas(List<?> rows) {
        Map<String, Object> m = ok(null);
        m.put("datas", rows);
        return m;
    }

    public static Map<String, Object> answer(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("code", code);
        m.put("message", message);
        return m;
    }
}
