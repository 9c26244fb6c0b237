// Part of the backend replacement for the tests and the start command: login, password change, region tree and the update service.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Registered by BackendServer.start():
 * POST /sem-app/login (phone, pwd = DesUtils.encryptTwiceStr of the password) -> ok(user) or answer(1, ...);
 * POST /sem-app/updatePassword (phone, oldPwd, newPwd, both twice-encrypted) -> code 0 "修改成功" or answer(1, ...);
 * GET /sem-app/api/region/list -> ok(region tree of data/regions.json);
 * GET /appserives/Services.aspx (AppId, Method, token, AppType, VersionCode), the update service, answers from
 * data/version.json (per AppId) in this format, which VersionCheck parses:
 * {"code":0,"data":{"VersionCode":2,"VersionName":"1.0.5","Content":"...","Url":"http://127.0.0.1/download.apk"}};
 * an unknown AppId gives {"code":1,"message":"无此应用"}.
 * Users (data/users.json) are loaded afresh on every start; a changed password lives in memory only.
 */
public class AccountRoutes {
    private static JsonObject users;

    public static void register(BackendServer s) {
        users = Data.load("users");
        s.route("/sem-app/login", new BackendServer.Route() {
            @Override
            public Object handle(Req req) {
                JsonObject u = user("phone", req.param("phone"));
                if (u == null || !u.get("pwd").getAsString().equals(req.param("pwd"))) {
                    return Resp.answer(1, "用户名或密码错误");
                }
                JsonObject data = u.deepCopy();
                data.remove("pwd");
                return Resp.ok(data);
            }
        });
        s.route("/sem-app/updatePassword", new BackendServer.Route() {
            @Override
            public Object handle(Req req) {
                JsonObject u = user("phone", req.param("phone"));
                if (u == null || !u.get("pwd").getAsString().equals(req.param("oldPwd"))) {
                    return Resp.answer(1, "原密码错误");
                }
                u.addProperty("pwd", req.param("newPwd"));
                return Resp.answer(0, "修改成功");
            }
        });
        s.route("/sem-app/api/region/list", new BackendServer.Route() {
            @Override
            public Object handle(Req req) {
                return Resp.ok(Data.load("regions"));
            }
        });
        s.route("/appserives/Services.aspx", new BackendServer.Route() {
            @Override
            public Object handle(Req req) {
                JsonObject versions = Data.load("version");
                if (!versions.has(req.param("AppId"))) {
                    return Resp.answer(1, "无此应用");
                }
                return Resp.ok(versions.get(req.param("AppId")));
            }
        });
    }

    /** The user whose field has this value, or null. */
    private static JsonObject user(String field, String value) {
        for (JsonElement e : users.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user whose appKey this is, or null (routes then give answer(401, "请先登录")). */
    public static JsonObject userByAppKey(String appKey) {
        return user("appKey", appKey);
    }
}
