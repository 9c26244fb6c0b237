/*
 * Rebuilds the signature that Utils.achieveSign adds to a request and compares it with the sign
 * parameter. Each parameter name is joined to its value, the secret is appended, and the result is
 * Base64-encoded, SHA-1 hashed and upper-cased as hex. The timestamp is read back from the signed
 * URL, so the test needs no control over the clock.
 */
package com.dravevel.android.emergency.common;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import okhttp3.HttpUrl;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;

/** The signed request, its sign recomputed from the request's own timestamp. */
@RunWith(RobolectricTestRunner.class)
public class AchieveSignTest {

    @Test
    public void signRecomputed() throws Exception {
        Request r = Utils.achieveSign("http://weather.example/api/v3/weather?code=610700&lang=zh", "cid", "secret");
        HttpUrl url = r.url();
        String ts = url.queryParameter("timestamp");
        // The order expected here is clientId, code, lang, timestamp, which is also alphabetical
        // by name. The secret comes last, with no separators anywhere.
        String joined = "clientIdcid" + "code610700" + "langzh" + "timestamp" + ts + "secret";
        String b64 = Base64.getEncoder().encodeToString(joined.getBytes(StandardCharsets.UTF_8));
        assertEquals(DigestUtils.sha1Hex(b64).toUpperCase(), url.queryParameter("sign"));
        assertEquals("cid", url.queryParameter("clientId"));
        assertEquals("application/json", r.header("Accept"));

        // With no query, only clientId and timestamp are signed, and the path stays unchanged.
        url = Utils.achieveSign("http://weather.example/api/v3/weather", "cid", "secret").url();
        joined = "clientIdcid" + "timestamp" + url.queryParameter("timestamp") + "secret";
        b64 = Base64.getEncoder().encodeToString(joined.getBytes(StandardCharsets.UTF_8));
        assertEquals("/api/v3/weather", url.encodedPath());
        assertEquals(DigestUtils.sha1Hex(b64).toUpperCase(), url.queryParameter("sign"));
    }
}
