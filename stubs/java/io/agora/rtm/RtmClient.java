/* Stand-in for the Agora RTM signalling SDK (io.agora.rtm, not served by any registry): only the members the app calls; invitations go between accounts through the backend replacement. */
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velvifen.commonlibrary.base.ApiConfig;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The signalling client. It signs in at the backend replacement (system property "miyou.server",
 * default http://127.0.0.1:18080/, paths rtm/...) and, while signed in, polls it for the invitation
 * events addressed to this account. Callbacks and listeners run on the main thread.
 */
public class RtmClient {
    private static final long POLL_MS = 300;
    final Handler main = new Handler(Looper.getMainLooper());
    final ExecutorService io = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "rtm-io");
        t.setDaemon(true);
        return t;
    });
    /**
     * This stub calls only onTokenExpired on the listener, whereas Agora's RTM SDK also reports
     * login and connection changes through onConnectionStateChanged.
     */
    private final RtmClientListener listener;
    private final RtmCallManager callManager = new RtmCallManager(this);
    volatile String token;
    private volatile Thread poller;
    private long lastSeq;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    /**
     * Context and appId are ignored here; in Agora's RTM SDK the app ID identifies the project
     * whose accounts sign in.
     */
    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        return new RtmClient(listener);
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }

    /** Thrown for a refusal from the server; code is the SDK code handed to onFailure. */
    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    JsonElement call(String method, String path, JsonObject body) {
        try {
            String base = ApiConfig.getBaseUrl();
            String q = token == null ? "" : (path.contains("?") ? "&" : "?") + "rtmToken=" + token;
            HttpURLConnection c = (HttpURLConnection) new URL(base + (base.endsWith("/") ? "" : "/") + path + q).openConnection();
            c.setRequestMethod(method);
            c.setConnectTimeout(5000);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream os = c.getOutputStream()) {
                    os.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; in != null && (n = in.read(b)) > 0; ) {
                out.write(b, 0, n);
            }
            JsonObject env = JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
            if (env.get("code").getAsInt() != 0) {
                throw new Refused(env.get("code").getAsInt(), env.get("desc").getAsString());
            }
            return env.get("data");
        } catch (Refused e) {
            throw e;
        } catch (Exception e) {
            throw new Refused(9, String.valueOf(e));
        }
    }

    /** Runs work off the main thread and reports its outcome to callback on the main thread. */
    <T> void run(java.util.concurrent.Callable<T> work, ResultCallback<T> callback) {
        io.execute(() -> {
            try {
                T r = work.call();
                main.post(() -> {
                    if (callback != null) {
                        callback.onSuccess(r);
                    }
                });
            } catch (Exception e) {
                ErrorInfo info = e instanceof Refused ? new ErrorInfo(((Refused) e).code, e.getMessage()) : new ErrorInfo(1, String.valueOf(e));
                main.post(() -> {
                    if (callback != null) {
                        callback.onFailure(info);
                    }
                });
            }
        });
    }

    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        run(() -> {
            this.token = token;
            try {
                lastSeq = call("POST", "rtm/login", obj("uid", userId)).getAsLong();
            } catch (RuntimeException e) {
                this.token = null;
                throw e;
            }
            startPolling();
            return null;
        }, callback);
    }

    public void logout(ResultCallback<Void> callback) {
        run(() -> {
            call("POST", "rtm/logout", obj());
            token = null;
            poller = null;
            return null;
        }, callback);
    }

    public void renewToken(String token, ResultCallback<Void> callback) {
        run(() -> {
            call("POST", "rtm/renew", obj("token", token));
            this.token = token;
            return null;
        }, callback);
    }

    public void queryPeersOnlineStatus(Set<String> peerIds, ResultCallback<Map<String, Boolean>> callback) {
        run(() -> {
            Map<String, Boolean> m = new HashMap<>();
            JsonObject o = call("GET", "rtm/online?peers=" + String.join(",", peerIds), null).getAsJsonObject();
            for (String p : peerIds) {
                m.put(p, o.has(p) && o.get(p).getAsBoolean());
            }
            return m;
        }, callback);
    }

    private void startPolling() {
        Thread t = new Thread(() -> {
            while (poller == Thread.currentThread() && token != null) {
                try {
                    Thread.sleep(POLL_MS);
                    JsonArray a = call("GET", "rtm/poll?since=" + lastSeq, null).getAsJsonArray();
                    for (JsonElement e : a) {
                        JsonObject o = e.getAsJsonObject();
                        lastSeq = Math.max(lastSeq, o.get("seq").getAsLong());
                        main.post(() -> callManager.dispatch(o));
                    }
                } catch (InterruptedException e) {
                    return;
                } catch (Refused e) {
                    if (e.code == 401) {
                        poller = null;
                        main.post(listener::onTokenExpired);
                    }
                }
            }
        }, "rtm-poll");
        t.setDaemon(true);
        poller = t;
        t.start();
    }
}
