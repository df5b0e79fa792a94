/*
 * Stand-in for the app's remote content service, which is not to be had here: a loopback HTTP
 * server that serves the content from the data files in stubs/data/.
 */
package com.evdenia.stubs.contentservice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the app's remote content service: a small HTTP server on the loopback address that
 * serves the content from the data files in {@code stubs/data/} (read from the file system
 * relative to the working directory, which is the project folder; every request reads them anew).
 * <p>
 * Every answer but a file is JSON in the envelope {"success": ..., "message": ..., "response": ...}.
 * The items keep the app's JSON keys: a = uuid (pkg for app links), b = the owner's uuid (app, menu
 * or section; the list name for app links), c = title (content for quotes), d = display order,
 * and the rest as each entity class names them.
 * <ul>
 * <li>GET app?uuid=U: the app U</li>
 * <li>GET menus?appUuid=A[&amp;search=T]: the menus of app A</li>
 * <li>GET sections?menuUuid=M[&amp;search=T] or sections?uuids=U1,U2: sections of menu M, or by uuid</li>
 * <li>GET mediafiles|quotes|stories|weburls|htmlpages|staticdata?sectionUuid=S[&amp;search=T]: a section's items</li>
 * <li>GET applinks?type=promoted|similar: app links</li>
 * <li>GET timestamps?appUuid=A: the content timestamp flags of app A (a = section uuid,
 * b = last updated on, c = update available), from the object in timestamps.json keyed by app uuid</li>
 * <li>GET config?key=K: a config value (a "files/..." value comes back as a full url on this server)</li>
 * <li>GET files/NAME: a media file</li>
 * </ul>
 * search keeps the items whose title (or content, url) contains T, ignoring case.
 */
public final class ContentServer {
    private static final File DATA = new File("stubs/data");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** list name -> the parameter naming the owner, then the keys search looks in */
    private static final Map<String, List<String>> LISTS = new HashMap<>();

    static {
        LISTS.put("menus", Arrays.asList("appUuid", "c"));
        LISTS.put("sections", Arrays.asList("menuUuid", "c"));
        LISTS.put("mediafiles", Arrays.asList("sectionUuid", "c", "e"));
        LISTS.put("quotes", Arrays.asList("sectionUuid", "c"));
        LISTS.put("stories", Arrays.asList("sectionUuid", "c", "e"));
        LISTS.put("weburls", Arrays.asList("sectionUuid", "c", "e"));
        LISTS.put("htmlpages", Arrays.asList("sectionUuid", "c"));
        LISTS.put("staticdata", Arrays.asList("sectionUuid", "c"));
        LISTS.put("applinks", Arrays.asList("type"));
    }

    private final HttpServer server;

    private ContentServer(HttpServer server) {
        this.server = server;
    }

    /**
     * Starts serving on the loopback address at the given port (0: any free port).
     */
    public static ContentServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ContentServer contentServer = new ContentServer(server);
        server.createContext("/", contentServer::handle);
        server.start();
        return contentServer;
    }

    /** The url the app's content_service_url setting takes, e.g. http://127.0.0.1:8321/ */
    public String getBaseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
        if (path.startsWith("files/")) {
            File file = new File(DATA, path);
            if (file.isFile()) {
                send(exchange, 200, URLConnection.guessContentTypeFromName(file.getName()), Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, null, new byte[0]);
            }
            return;
        }
        JsonElement response;
        if (path.equals("app")) {
            response = first(read("apps").getAsJsonArray(), "a", params.get("uuid"));
        } else if (path.equals("config")) {
            JsonElement value = read("config").getAsJsonObject().get(String.valueOf(params.get("key")));
            String text = value == null ? null : value.getAsString();
            response = value == null ? null : GSON.toJsonTree(text.startsWith("files/") ? getBaseUrl() + text : text);
        } else if (path.equals("timestamps")) {
            response = read("timestamps").getAsJsonObject().get(String.valueOf(params.get("appUuid")));
        } else if (LISTS.containsKey(path)) {
            response = select(path, params);
        } else {
            send(exchange, 404, null, new byte[0]);
            return;
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("success", response != null);
        envelope.addProperty("message", response != null ? "OK" : "Not found");
        envelope.add("response", response);
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonArray select(String list, Map<String, String> params) throws IOException {
        List<String> keys = LISTS.get(list);
        String owner = params.get(keys.get(0));
        String uuids = params.get("uuids");
        String search = params.get("search");
        JsonArray result = new JsonArray();
        for (JsonElement element : read(list).getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            if (owner != null && !owner.equals(text(item, "b"))
                    || uuids != null && !Arrays.asList(uuids.split(",")).contains(text(item, "a"))) {
                continue;
            }
            boolean found = search == null;
            for (String key : keys.subList(1, keys.size())) {
                String value = text(item, key);
                found = found || value != null && value.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT));
            }
            if (found) {
                result.add(item);
            }
        }
        return result;
    }

    private static JsonElement first(JsonArray items, String key, String value) {
        for (JsonElement item : items) {
            if (value != null && value.equals(text(item.getAsJsonObject(), key))) {
                return item;
            }
        }
        return null;
    }

    private static String text(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonElement read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(DATA, name + ".json").toPath()), StandardCharsets.UTF_8));
    }

    private static Map<String, String> params(String query) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int at = pair.indexOf('=');
                if (at > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, at), "UTF-8"), URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
                }
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
