package com.peldetec.shop;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.ShopServer;

/** Reads and changes the stand-in server's state through its own endpoints, as the seeded user 10001. */
final class ServerCalls {
    private ServerCalls() {
    }

    /** The "data" of the answer to a JSON POST. */
    static JsonObject call(ShopServer server, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("accessToken", "tk10001seed");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /** The order as getOrderById gives it. */
    static JsonObject order(ShopServer server, int id) throws Exception {
        return call(server, "api/transactionOrder/getOrderById", "{\"orderId\":" + id + "}").getAsJsonObject("order");
    }
}
