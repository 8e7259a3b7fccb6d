package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * One request to the API stand-in (see ApiServer): query keys (@Query), the body keys (@Body
 * RequestBodyParam arrives as a flat JSON object; a form body is read too) and the session.
 */
class Req {
    private final ApiServer api;
    private final HttpUrl url;
    private final JsonObject body;
    private final String session;
    /** Set by a handler that opens a session: the dispatcher then sends Set-Cookie. */
    String newSession;

    Req(ApiServer api, RecordedRequest request) {
        this.api = api;
        this.url = request.getRequestUrl();
        this.body = parseBody(request.getBody().readString(StandardCharsets.UTF_8));
        this.session = sessionOf(request);
    }

    private static JsonObject parseBody(String text) {
        text = text.trim();
        if (text.startsWith("{")) {
            return JsonParser.parseString(text).getAsJsonObject();
        }
        JsonObject o = new JsonObject();
        if (!text.isEmpty()) {
            HttpUrl form = HttpUrl.get("http://form/?" + text.replace("+", "%20"));
            for (String name : form.queryParameterNames()) {
                o.addProperty(name, form.queryParameter(name));
            }
        }
        return o;
    }

    /** The SESSION cookie, else an "Authorization: token <t>" header. */
    private static String sessionOf(RecordedRequest request) {
        String cookies = request.getHeader("Cookie");
        if (cookies != null) {
            for (String part : cookies.split(";")) {
                String c = part.trim();
                if (c.startsWith("SESSION=")) {
                    return c.substring("SESSION=".length());
                }
            }
        }
        String auth = request.getHeader("Authorization");
        if (auth != null && auth.startsWith("token ")) {
            return auth.substring("token ".length()).trim();
        }
        return null;
    }

    /** A query parameter, or null. */
    String query(String name) {
        return url.queryParameter(name);
    }

    /** A body parameter as text, or null (JSON null, absent, "" and "null" all read as null). */
    String param(String name) {
        JsonElement e = body.get(name);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return s.isEmpty() || s.equals("null") ? null : s;
    }

    /** A query or body parameter, or null. */
    String any(String name) {
        String q = query(name);
        return q != null && !q.isEmpty() ? q : param(name);
    }

    /** The whole body as a JSON object (empty when there was none). */
    JsonObject body() {
        return body;
    }

    /** The session token sent with the request, or null. */
    String token() {
        return session != null && api.store.sessions.containsKey(session) ? session : null;
    }

    /** The logged-in user, or null. */
    JsonObject userOrNull() {
        return session == null ? null : api.store.userBySession(session);
    }

    /** The logged-in user; without one the request answers 401. */
    JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null) {
            throw new ApiServer.ApiError(401, "请先登录");
        }
        return u;
    }

    /** An integer parameter (query or body); a missing or malformed value is a 400. */
    int intParam(String name) {
        String v = any(name);
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            throw ApiServer.fail("参数错误：" + name);
        }
    }

    /** A double parameter (query or body); a missing or malformed value is a 400. */
    double doubleParam(String name) {
        String v = any(name);
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            throw ApiServer.fail("参数错误：" + name);
        }
    }
}
