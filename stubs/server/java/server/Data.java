// Part of the backend replacement for the tests and the start command: reads the data files under stubs/server/data.
package server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Data: stubs/server/data/&lt;area&gt;.json, relative to the project root (the working directory). Each call parses the file afresh.
 */
public class Data {
    public static JsonObject load(String area) {
        try {
            byte[] b = Files.readAllBytes(Paths.get("stubs/server/data", area + ".json"));
            return BackendServer.GSON.fromJson(new String(b, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
