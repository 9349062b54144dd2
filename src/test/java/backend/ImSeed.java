package backend;

import com.google.gson.JsonObject;

import java.util.Set;

/** What the IM and call tests need of the backend's IM service: the other account's side of a call. */
public final class ImSeed {
    private ImSeed() {
    }

    /** u is signed in for calls; the token its signalling requests carry. */
    public static String rtmOnline(State.User u) {
        String token = "rtm-test-" + u.id;
        Backend.state().im.rtmTokens.put(token, u.id);
        Backend.state().im.online.add(u.id);
        return token;
    }

    /** The invitation ids from u, or to u, still open. */
    public static String openInvitation(State.User u) {
        for (java.util.Map.Entry<String, JsonObject> e : Backend.state().im.invitations.entrySet()) {
            JsonObject i = e.getValue();
            if (i.get("caller").getAsInt() == u.id || i.get("callee").getAsInt() == u.id) {
                return e.getKey();
            }
        }
        return null;
    }

    /** A request of the other account's device (signalling or channel presence), as its SDK would send it. */
    public static void call(String path, String json) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("miyou.server") + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            if (!new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("\"code\":0")) {
                throw new IllegalStateException(path);
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The kinds of the signalling events sent to u, in order. */
    public static java.util.List<String> events(State.User u) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (JsonObject e : Backend.state().im.events) {
            if (e.get("to").getAsInt() == u.id) {
                out.add(e.get("kind").getAsString());
            }
        }
        return out;
    }

    public static Set<Integer> channel(String name) {
        return Backend.state().im.channels.getOrDefault(name, Set.of());
    }

    public static int messages() {
        return Backend.state().im.messages.size();
    }

    /** The text of the last message sent. */
    public static String lastText() {
        return Backend.state().im.messages.get(messages() - 1).get("content").getAsString();
    }

    public static int quickReplies(State.User u) {
        return Backend.state().im.replies.getOrDefault(u.id, java.util.List.of()).size();
    }

    public static String memo(State.User u, State.User of) {
        return Backend.state().im.memos.getOrDefault(u.id, java.util.Map.of()).get(of.id);
    }
}
