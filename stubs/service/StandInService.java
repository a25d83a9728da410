/*
 * Stand-in for the app's own service (its maker's server, which can't be had here): the two parts the
 * app needs an answer from. The ad and config parts are not rebuilt and stay unanswered (404), so the
 * app keeps to its cached-config paths.
 *
 *  - POST /feedback: takes the JSON the Feedback screen sends ({"content", "contact_info"}), adds it as
 *    one line to the feedback file and answers {"code":0}; any other body is refused with 400.
 *  - /bd/getItem (the push-news path): takes the app's request body ({"data": the AES-encrypted
 *    {"ids": [...]}, "timestamp"}) and answers, encrypted the same way, the first news item of the news
 *    file that it has not served yet and whose id is not among those ids, as a feed serves each item
 *    once; an empty body when there is none. The news file is a JSON
 *    array of items {"id", "title", "text", "imgUrl", "detailUrl"}; without one there is no news.
 *
 * The encryption is the service protocol's (CryptoHelper on the app's side): AES/ECB/PKCS5Padding, Base64,
 * keyed by the first 16 hex digits of MD5(app id + app key); the app id comes in the app_id header.
 *
 * Start: java -cp <gson jar> stubs/service/StandInService.java [--port 8080] [--news news.json]
 *        [--feedback feedback.jsonl] [--app-key KEY]
 */
package service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StandInService {

    public static void main(String[] args) throws Exception {
        int port = 8080;
        File news = null;
        File feedback = new File("feedback.jsonl");
        String appKey = "";
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--news": news = new File(args[i + 1]); break;
                case "--feedback": feedback = new File(args[i + 1]); break;
                case "--app-key": appKey = args[i + 1]; break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        HttpServer server = start(port, news, feedback, appKey);
        System.out.println("Service stand-in on http://127.0.0.1:" + server.getAddress().getPort()
                + ", feedback recorded in " + feedback.getAbsolutePath());
    }

    /** Starts the stand-in on 127.0.0.1 (port 0: any free port). */
    public static HttpServer start(int port, File news, File feedback, String appKey) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        Set<String> served = new HashSet<>();
        server.createContext("/feedback", exchange -> {
            JsonObject json = parseObject(read(exchange));
            if (!"POST".equals(exchange.getRequestMethod()) || json == null
                    || !isString(json, "content") || !isString(json, "contact_info")) {
                answer(exchange, 400, "{\"code\":400}");
                return;
            }
            synchronized (StandInService.class) {
                Files.write(feedback.toPath(), (json + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
            System.out.println("feedback " + json);
            answer(exchange, 200, "{\"code\":0}");
        });
        server.createContext("/bd/getItem", exchange -> {
            String appId = exchange.getRequestHeaders().getFirst("app_id");
            String key = key((appId == null ? "0" : appId) + appKey);
            JsonObject body = parseObject(read(exchange));
            Set<String> seen = new HashSet<>();
            if (body != null && isString(body, "data")) {
                JsonObject request;
                try {
                    request = parseObject(crypt(Cipher.DECRYPT_MODE, key, body.get("data").getAsString()));
                } catch (Exception e) {
                    request = null;
                }
                if (request == null) {
                    answer(exchange, 400, "");
                    return;
                }
                if (request.has("ids") && request.get("ids").isJsonArray()) {
                    for (JsonElement id : request.getAsJsonArray("ids")) {
                        seen.add(id.getAsString());
                    }
                }
            }
            for (JsonElement item : readNews(news)) {
                JsonObject entry = item.getAsJsonObject();
                if (!seen.contains(entry.get("id").getAsString()) && served.add(entry.get("id").getAsString())) {
                    answer(exchange, 200, crypt(Cipher.ENCRYPT_MODE, key, entry.toString()));
                    return;
                }
            }
            answer(exchange, 200, "");
        });
        server.start();
        return server;
    }

    private static JsonArray readNews(File news) throws IOException {
        if (news == null || !news.isFile()) {
            return new JsonArray();
        }
        return JsonParser.parseString(new String(Files.readAllBytes(news.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    private static boolean isString(JsonObject json, String name) {
        return json.has(name) && json.get(name).isJsonPrimitive() && json.get(name).getAsJsonPrimitive().isString();
    }

    private static JsonObject parseObject(String text) {
        try {
            JsonElement json = JsonParser.parseString(text);
            return json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static String read(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void answer(HttpExchange exchange, int code, String text) throws IOException {
        byte[] reply = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, reply.length == 0 ? -1 : reply.length);
        if (reply.length > 0) {
            exchange.getResponseBody().write(reply);
        }
        exchange.close();
    }

    /** The protocol key: the first 16 hex digits of MD5(app id + app key). */
    private static String key(String idAndKey) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(idAndKey.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.substring(0, 16);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String crypt(int mode, String key, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            }
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
