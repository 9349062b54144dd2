/*
 * Part of the stand-in for the app's REST backend (see Backend): one request as a handler sees
 * it, with its query parameters (@Query), form fields (@FormUrlEncoded @Field/@FieldMap), JSON body
 * (@Body) and the user whose token (header "token", set by AddHeadersInterceptor) it carries.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Req {
    public final String method, path;
    public final Map<String, String> query, form;
    /** The JSON body; empty when the body is not a JSON object. */
    public final JsonObject json;
    /** The body as sent (an uploaded file). */
    public final byte[] bytes;
    public final State st;
    /** The request's headers (the app's common ones: token, longitude, latitude, hcity...). */
    public final com.sun.net.httpserver.Headers headers;
    private final String token;

    Req(HttpExchange ex, State st) {
        this.st = st;
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        query = parse(ex.getRequestURI().getRawQuery());
        headers = ex.getRequestHeaders();
        token = headers.getFirst("token");
        String body;
        try {
            bytes = ex.getRequestBody().readAllBytes();
            body = new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        form = type.startsWith("application/x-www-form-urlencoded") ? parse(body) : new HashMap<>();
        json = body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> parse(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    /** A parameter from the query, the form or the JSON body, in that order; null when absent. */
    public String str(String name) {
        String v = query.containsKey(name) ? query.get(name) : form.get(name);
        JsonElement e = json.get(name);
        if (v == null && e != null && !e.isJsonNull()) {
            v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return v;
    }

    public int num(String name, int def) {
        String v = str(name);
        return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
    }

    /** A parameter that must be there, else the request is refused with desc. */
    public String need(String name, String desc) {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) {
            throw new Backend.ApiError(Backend.FAIL, desc);
        }
        return v.trim();
    }

    /** The signed-in user, or null when there is no known token. */
    public State.User userOrNull() {
        Integer id = token == null ? null : st.tokens.get(token);
        return id == null ? null : st.users.get(id);
    }

    /** The signed-in user; a missing or unknown token gets HTTP 401, which the app takes as a lost session. */
    public State.User user() {
        State.User u = userOrNull();
        if (u == null) {
            throw new Backend.ApiError(401, 401, "登录已失效，请重新登录");
        }
        return u;
    }
}
