package com.pelrerel.educationsapp.home;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelrerel.commonlibs.bean.UserInfo;
import com.pelrerel.educationsapp.TestSupport;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;
import user.UserManager;

/** Calls the stand-in server directly, to set up what a test needs (not a test). */
final class HomeServer {
    private HomeServer() {
    }

    /** Answers the "data" of /api/NAME for the form fields k1, v1, k2, v2, ... (as the given token). */
    static JsonElement call(String token, String name, String... kv) throws Exception {
        StringBuilder body = new StringBuilder(token == null ? "" : "access_token=" + token);
        for (int i = 0; i < kv.length; i += 2) {
            body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(TestSupport.startServer() + "/api/" + name).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        JsonObject answer = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        if (!"0".equals(answer.get("status").getAsString())) throw new AssertionError(name + ": " + answer);
        return answer.get("data");
    }

    /** Logs the mobile in on the server and stores the session in the app, as Login2Activity does. */
    static UserInfo login(String mobile) throws Exception {
        String id = call(null, "verify_code", "mobile", mobile).getAsString();
        JsonElement data = call(null, "access_token", "mobile", mobile, "verify_code", StubServer.lastCode(mobile), "verify_code_id", id);
        UserInfo info = new Gson().fromJson(data, UserInfo.class);
        UserManager.getInstance().saveUserInfo(info);
        UserManager.getInstance().saveAccessToken(data.getAsJsonObject().get("access_token").getAsString());
        UserManager.getInstance().saveRegisterStatus(data.getAsJsonObject().get("register_status").getAsString());
        UserManager.getInstance().setFirstStart(false);
        return info;
    }
}
