// Part of the backend replacement for the tests and the start command: the region tree (data/regions.json) and which regions lie under a region.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class Regions {
    private static Map<String, String> parents;

    /** True if region is empty, equals code, or code lies under region in the tree. */
    public static synchronized boolean within(String code, String region) {
        if (region == null || region.isEmpty()) {
            return true;
        }
        if (parents == null) {
            parents = new HashMap<String, String>();
            add(Data.load("regions"), null);
        }
        for (String c = code; c != null; c = parents.get(c)) {
            if (c.equals(region)) {
                return true;
            }
        }
        return false;
    }

    private static void add(JsonObject node, String parent) {
        String code = node.get("region").getAsString();
        parents.put(code, parent);
        if (node.has("childRegions")) {
            for (JsonElement child : node.getAsJsonArray("childRegions")) {
                add(child.getAsJsonObject(), code);
            }
        }
    }
}
