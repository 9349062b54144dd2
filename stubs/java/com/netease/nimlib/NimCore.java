/* Stand-in for the NetEase NIM IM SDK (com.netease.nimlib, not served by any registry): only the members the app calls. */
package com.netease.nimlib;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.core.app.NotificationCompat;

import com.velvifen.commonlibrary.base.ApiConfig;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.app.AppForegroundWatcherCompat;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.friend.model.MuteListChangedNotify;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's client: every service in one object. It talks JSON over HTTP to the IM service of the
 * backend replacement (paths nim/...), keeps the signed-in account's messages, recent contacts and
 * lists in memory, and polls the server for new messages while signed in. Callbacks and observers
 * run on the main thread.
 */
public final class NimCore implements AuthService, MsgService, MsgServiceObserve, FriendService, FriendServiceObserve, UserService, MixPushService {
    private static final NimCore INSTANCE = new NimCore();
    private static final long POLL_MS = 400;

    public boolean notifyOn = true;
    public StatusBarNotificationConfig notifyConfig = new StatusBarNotificationConfig();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService io = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "nim-io");
        t.setDaemon(true);
        return t;
    });
    private Context context;
    private volatile LoginInfo login;
    private volatile Thread poller;
    private MsgAttachmentParser parser;
    private boolean pushShowNoDetail;
    private String chatting;
    private long lastSeq;
    private final Map<String, NimMessage> messages = new LinkedHashMap<>();
    private final Map<String, NimMessage.Recent> recents = new LinkedHashMap<>();
    private final Map<String, Long> readSeq = new HashMap<>();
    private final Set<String> blacks = new HashSet<>(), mutes = new HashSet<>(), sticks = new HashSet<>();
    private final Map<String, String> friends = new HashMap<>();
    private final Map<String, NimUserInfo> users = new HashMap<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();
    private final List<Observer<CustomNotification>> notificationObservers = new ArrayList<>();
    private final List<Observer<MuteListChangedNotify>> muteObservers = new ArrayList<>();
    private final List<Observer<List<String>>> friendObservers = new ArrayList<>();

    public static NimCore get() {
        return INSTANCE;
    }

    /**
     * The options are ignored in this stub, whereas the SDK's init reads them, such as the app key
     * and other settings, before any service is used.
     */
    public void init(Context context, SDKOptions options) {
        this.context = context.getApplicationContext();
        if (this.context instanceof Application) {
            AppForegroundWatcherCompat.watch((Application) this.context);
        }
    }

    public String account() {
        LoginInfo l = login;
        return l == null ? null : l.getAccount();
    }

    // ---- HTTP to the IM service

    static String server() {
        String s = ApiConfig.getBaseUrl();
        return s.endsWith("/") ? s : s + "/";
    }

    /** Thrown for a refusal; code is the IM code the callbacks get. */
    static class NimError extends RuntimeException {
        final int code;

        NimError(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    private JsonElement call(String method, String path, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server() + path).openConnection();
            c.setRequestMethod(method);
            c.setConnectTimeout(5000);
            c.setReadTimeout(10000);
            LoginInfo l = login;
            if (l != null) {
                c.setRequestProperty("token", l.getToken());
            }
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream os = c.getOutputStream()) {
                    os.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            JsonObject env = JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
            int code = env.get("code").getAsInt();
            if (code != 0) {
                throw new NimError(code, env.get("desc").getAsString());
            }
            return env.get("data");
        } catch (NimError e) {
            throw e;
        } catch (Exception e) {
            throw new NimError(ResponseCode.RES_ETIMEOUT, String.valueOf(e));
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; in != null && (n = in.read(b)) > 0; ) {
            out.write(b, 0, n);
        }
        return out.toByteArray();
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], new Gson().toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** A request run off the main thread whose outcome reaches its callback on the main thread. */
    private final class Call<T> implements AbortableFuture<T> {
        private RequestCallback<T> callback;
        private boolean done, aborted;
        private T result;
        private Throwable error;

        Call(Callable<T> work) {
            io.execute(() -> {
                T r = null;
                Throwable e = null;
                try {
                    r = work.call();
                } catch (Throwable t) {
                    e = t;
                }
                T fr = r;
                Throwable fe = e;
                main.post(() -> finish(fr, fe));
            });
        }

        private void finish(T r, Throwable e) {
            done = true;
            result = r;
            error = e;
            deliver();
        }

        private void deliver() {
            if (!done || callback == null || aborted) {
                return;
            }
            RequestCallback<T> cb = callback;
            callback = null;
            if (error == null) {
                cb.onSuccess(result);
            } else if (error instanceof NimError) {
                cb.onFailed(((NimError) error).code);
            } else {
                cb.onException(error);
            }
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            this.callback = callback;
            deliver();
        }

        @Override
        public boolean abort() {
            // Only the callback is withheld in this stub, and the queued work still runs to its
            // end, whereas the SDK's abort cancels the pending request itself.
            aborted = true;
            return !done;
        }
    }

    // ---- login

    /** Signs in with the app's account and token, loads the lists and starts receiving. */
    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        Call<LoginInfo> call = new Call<>(() -> {
            LoginInfo old = login;
            login = info;
            try {
                call("POST", "nim/login", obj("account", info.getAccount(), "token", info.getToken()));
            } catch (NimError e) {
                login = old;
                throw e;
            }
            JsonObject rel = call("GET", "nim/relations", null).getAsJsonObject();
            synchronized (this) {
                if (old == null || !old.getAccount().equals(info.getAccount())) {
                    clearLocal();
                }
                fill(blacks, rel.getAsJsonArray("black"));
                fill(mutes, rel.getAsJsonArray("mute"));
                fill(sticks, rel.getAsJsonArray("stick"));
                friends.clear();
                for (Map.Entry<String, JsonElement> e : rel.getAsJsonObject("friends").entrySet()) {
                    friends.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
                }
                readSeq.clear();
                for (Map.Entry<String, JsonElement> e : rel.getAsJsonObject("read").entrySet()) {
                    readSeq.put(e.getKey(), e.getValue().getAsLong());
                }
            }
            sync();
            startPolling();
            return info;
        });
        return call;
    }

    @Override
    public void logout() {
        login = null;
        poller = null;
        // Messages, recent contacts and lists are held only in memory here, so they are dropped on
        // logout or when another account signs in. The SDK keeps them in a local database per
        // account.
        synchronized (this) {
            clearLocal();
        }
    }

    private void clearLocal() {
        messages.clear();
        recents.clear();
        readSeq.clear();
        blacks.clear();
        mutes.clear();
        sticks.clear();
        friends.clear();
        lastSeq = 0;
        chatting = null;
    }

    private static void fill(Set<String> set, JsonArray a) {
        set.clear();
        for (JsonElement e : a) {
            set.add(e.getAsString());
        }
    }

    private void startPolling() {
        // New messages arrive here by polling nim/sync every POLL_MS while signed in, where the
        // SDK keeps a long-lived connection over which the server pushes them.
        Thread t = new Thread(() -> {
            while (poller == Thread.currentThread() && login != null) {
                try {
                    Thread.sleep(POLL_MS);
                    sync();
                } catch (InterruptedException e) {
                    return;
                } catch (RuntimeException ignored) {
                    // The server is away for now; the next round tries again.
                }
            }
        }, "nim-poll");
        t.setDaemon(true);
        poller = t;
        t.start();
    }

    // ---- receiving

    /** Fetches the messages after the last one seen and hands the new ones to the observers. */
    private void sync() {
        JsonArray a = call("GET", "nim/sync?since=" + lastSeq, null).getAsJsonArray();
        List<IMMessage> received = new ArrayList<>();
        boolean changed = false;
        synchronized (this) {
            String me = account();
            for (JsonElement e : a) {
                JsonObject o = e.getAsJsonObject();
                lastSeq = Math.max(lastSeq, o.get("seq").getAsLong());
                if ("notification".equals(o.get("type").getAsString())) {
                    CustomNotification n = new CustomNotification(o.get("content").getAsString());
                    main.post(() -> new ArrayList<>(notificationObservers).forEach(ob -> ob.onEvent(n)));
                    continue;
                }
                String uuid = o.get("uuid").getAsString();
                NimMessage m = messages.get(uuid);
                if (m == null) {
                    m = fromJson(o, me);
                    messages.put(uuid, m);
                    if (m.direct == MsgDirectionEnum.In) {
                        received.add(m);
                    }
                }
                m.seq = o.get("seq").getAsLong();
                touch(m);
                changed = true;
            }
            if (chatting != null && changed) {
                markRead(chatting);
            }
        }
        // as the SDK does, the name and avatar of a sender not yet known are fetched before the message is handed on
        Set<String> unknown = new HashSet<>();
        for (IMMessage m : received) {
            if (getUserInfo(m.getFromAccount()) == null) {
                unknown.add(m.getFromAccount());
            }
        }
        if (!unknown.isEmpty()) {
            try {
                fetchUsersBlock(new ArrayList<>(unknown));
            } catch (RuntimeException ignored) {
                // The screens fetch the name themselves then.
            }
        }
        if (changed) {
            List<IMMessage> in = received;
            main.post(() -> {
                for (IMMessage m : in) {
                    maybeNotify(m);
                }
                if (!in.isEmpty()) {
                    for (Observer<List<IMMessage>> ob : new ArrayList<>(receiveObservers)) {
                        ob.onEvent(in);
                    }
                }
                notifyRecents();
            });
        }
    }

    private NimMessage fromJson(JsonObject o, String me) {
        NimMessage m = new NimMessage();
        m.uuid = o.get("uuid").getAsString();
        m.from = o.get("from").getAsString();
        String to = o.get("to").getAsString();
        m.direct = m.from.equals(me) ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
        m.sessionId = m.direct == MsgDirectionEnum.Out ? to : m.from;
        // Every message is taken as a one-to-one chat, and the lookups by session in this stub
        // ignore the session type. The SDK tells team and P2P sessions apart even when they share
        // an id.
        m.sessionType = SessionTypeEnum.P2P;
        m.type = MsgTypeEnum.valueOf(o.get("type").getAsString());
        m.content = o.get("content").getAsString();
        m.time = o.get("time").getAsLong();
        m.subtype = o.get("subtype").getAsInt();
        String attach = o.get("attach").isJsonNull() ? null : o.get("attach").getAsString();
        if (m.type == MsgTypeEnum.image && attach != null) {
            JsonObject j = JsonParser.parseString(attach).getAsJsonObject();
            m.attachment = new ImageAttachment(null, j.get("url").getAsString(), j.get("name").getAsString());
        } else if (m.type == MsgTypeEnum.custom && attach != null && parser != null) {
            m.attachment = parser.parse(attach);
        }
        if (o.has("ext") && o.get("ext").isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("ext").entrySet()) {
                m.ext.put(e.getKey(), e.getValue().getAsString());
            }
        }
        return m;
    }

    /** Puts m at the head of its conversation and recounts that conversation's unread messages. */
    private void touch(NimMessage m) {
        NimMessage.Recent r = recents.get(m.sessionId);
        if (r == null) {
            r = new NimMessage.Recent(m.sessionId, m.sessionType);
            recents.put(m.sessionId, r);
        }
        if (r.last == null || r.last.time <= m.time) {
            r.last = m;
        }
        int unread = 0;
        long read = readSeq.containsKey(m.sessionId) ? readSeq.get(m.sessionId) : 0;
        for (NimMessage x : messages.values()) {
            if (x.sessionId.equals(m.sessionId) && x.direct == MsgDirectionEnum.In && x.seq > read) {
                unread++;
            }
        }
        r.unread = unread;
    }

    private void markRead(String account) {
        long max = 0;
        for (NimMessage x : messages.values()) {
            if (x.sessionId.equals(account)) {
                max = Math.max(max, x.seq);
            }
        }
        Long old = readSeq.get(account);
        NimMessage.Recent r = recents.get(account);
        if (r != null) {
            r.unread = 0;
        }
        if (old == null || old < max) {
            readSeq.put(account, max);
            long seq = max;
            io.execute(() -> {
                try {
                    call("POST", "nim/read", obj("session", account, "seq", seq));
                } catch (RuntimeException ignored) {
                    // Read again later: the mark is sent with the next read.
                }
            });
        }
    }

    private void notifyRecents() {
        List<RecentContact> list = sortedRecents();
        for (Observer<List<RecentContact>> ob : new ArrayList<>(recentObservers)) {
            ob.onEvent(list);
        }
    }

    private synchronized List<RecentContact> sortedRecents() {
        List<RecentContact> list = new ArrayList<>(recents.values());
        Collections.sort(list, (a, b) -> {
            boolean sa = sticks.contains(a.getContactId()), sb = sticks.contains(b.getContactId());
            return sa != sb ? (sa ? -1 : 1) : Long.compare(b.getTime(), a.getTime());
        });
        return list;
    }

    /** A status-bar notice for a message from someone not on screen, as the notification settings say. */
    private void maybeNotify(IMMessage m) {
        if (!notifyOn || context == null || mutes.contains(m.getSessionId()) || m.getSessionId().equals(chatting)) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.createNotificationChannel(new NotificationChannel("nim_message", "消息", NotificationManager.IMPORTANCE_HIGH));
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Intent intent = launch == null ? new Intent() : launch;
        intent.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", new ArrayList<>(List.of(m))); // a list, as the app reads it
        PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NimUserInfo u = users.get(m.getFromAccount());
        NotificationCompat.Builder b = new NotificationCompat.Builder(context, "nim_message")
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(u == null ? m.getFromAccount() : u.getName())
                .setContentText(notifyConfig.hideContent ? "你收到一条新消息" : m.getContent())
                .setContentIntent(pi).setAutoCancel(true);
        if (notifyConfig.ring) {
            b.setDefaults(NotificationCompat.DEFAULT_SOUND);
        }
        if (notifyConfig.vibrate) {
            b.setVibrate(new long[]{0, 300});
        }
        nm.notify(m.getSessionId().hashCode(), b.build());
    }

    // ---- MsgService

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        NimMessage m = (NimMessage) message;
        return new Call<>(() -> {
            String attach = null;
            if (m.attachment instanceof ImageAttachment) {
                ImageAttachment img = (ImageAttachment) m.attachment;
                if (img.getUrl() == null) {
                    byte[] bytes;
                    try (InputStream in = new FileInputStream(new File(img.getPath()))) {
                        bytes = readAll(in);
                    }
                    img.setUrl(call("POST", "nim/upload", obj("name", img.getDisplayName(), "data", Base64.encodeToString(bytes, Base64.NO_WRAP))).getAsString());
                }
            }
            if (m.attachment != null) {
                attach = m.attachment.toJson(true);
            }
            JsonObject sent = call("POST", "nim/send", obj("uuid", m.uuid, "to", m.sessionId, "type", m.type.name(), "content", m.content,
                    "attach", attach, "subtype", m.subtype, "ext", m.ext)).getAsJsonObject();
            synchronized (this) {
                m.seq = sent.get("seq").getAsLong();
                m.time = sent.get("time").getAsLong();
                messages.put(m.uuid, m);
                touch(m);
            }
            main.post(this::notifyRecents);
            return null;
        });
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return new Call<>(this::sortedRecents);
    }

    @Override
    public synchronized RecentContact queryRecentContact(String contactId, SessionTypeEnum type) {
        return recents.get(contactId);
    }

    @Override
    public synchronized RecentContact createEmptyRecentContact(String contactId, SessionTypeEnum type, long tag, long time, boolean saveToDB) {
        // tag and saveToDB are ignored and the contact is kept only in memory, whereas the SDK
        // writes it to its database when saveToDB is true.
        NimMessage.Recent r = recents.get(contactId);
        if (r == null) {
            r = new NimMessage.Recent(contactId, type);
            r.time = time;
            recents.put(contactId, r);
        }
        return r;
    }

    @Override
    public void updateRecentAndNotify(RecentContact recent) {
        // The recent argument is not stored here, and the observers are only told again. The SDK
        // saves the updated contact before notifying.
        main.post(this::notifyRecents);
    }

    @Override
    public synchronized boolean isStickTopSession(String sessionId, SessionTypeEnum type) {
        return sticks.contains(sessionId);
    }

    @Override
    public InvocationFuture<StickTopSessionInfo> addStickTopSession(String sessionId, SessionTypeEnum type, String ext) {
        return new Call<>(() -> {
            relation("stick", sessionId, true);
            return new StickTopSessionInfo(sessionId, type, ext);
        });
    }

    @Override
    public InvocationFuture<Void> removeStickTopSession(String sessionId, SessionTypeEnum type, String ext) {
        return new Call<>(() -> relation("stick", sessionId, false));
    }

    @Override
    public synchronized void clearChattingHistory(String account, SessionTypeEnum type, boolean ignore) {
        messages.values().removeIf(m -> m.sessionId.equals(account));
        NimMessage.Recent r = recents.get(account);
        if (r != null) {
            r.time = r.getTime();
            r.last = null;
            r.unread = 0;
        }
        main.post(this::notifyRecents);
    }

    @Override
    public synchronized List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> list = new ArrayList<>();
        for (String id : uuids) {
            if (messages.containsKey(id)) {
                list.add(messages.get(id));
            }
        }
        return list;
    }

    @Override
    public synchronized List<IMMessage> querySessionMessagesBlock(String account, SessionTypeEnum type) {
        List<IMMessage> list = new ArrayList<>();
        for (NimMessage m : messages.values()) {
            if (m.sessionId.equals(account)) {
                list.add(m);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(a.getTime(), b.getTime()));
        return list;
    }

    @Override
    public synchronized void setChattingAccount(String account, SessionTypeEnum type) {
        chatting = account;
        if (account != null) {
            markRead(account);
            main.post(this::notifyRecents);
        }
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    // ---- observers

    private static <T> void register(List<T> list, T ob, boolean register) {
        if (register && !list.contains(ob)) {
            list.add(ob);
        } else if (!register) {
            list.remove(ob);
        }
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        register(receiveObservers, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        register(recentObservers, observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        register(notificationObservers, observer, register);
    }

    @Override
    public void observeMuteListChangedNotify(Observer<MuteListChangedNotify> observer, boolean register) {
        register(muteObservers, observer, register);
    }

    @Override
    public void observeFriendChangedNotify(Observer<List<String>> observer, boolean register) {
        register(friendObservers, observer, register);
    }

    // ---- FriendService: the lists live on the IM server, a copy here

    /** Sets or clears one relation of the signed-in account to target on the server and in the copy. */
    private Void relation(String kind, String target, Object value) {
        call("POST", "nim/relation", obj("kind", kind, "target", target, "value", value));
        synchronized (this) {
            Set<String> set = "black".equals(kind) ? blacks : "mute".equals(kind) ? mutes : "stick".equals(kind) ? sticks : null;
            if (set != null && Boolean.TRUE.equals(value)) {
                set.add(target);
            } else if (set != null) {
                set.remove(target);
            } else {
                friends.put(target, (String) value);
            }
        }
        List<String> who = Collections.singletonList(target);
        main.post(() -> {
            if ("mute".equals(kind)) {
                for (Observer<MuteListChangedNotify> ob : new ArrayList<>(muteObservers)) {
                    ob.onEvent(new MuteListChangedNotify(target, Boolean.TRUE.equals(value)));
                }
            } else if (!"stick".equals(kind)) {
                for (Observer<List<String>> ob : new ArrayList<>(friendObservers)) {
                    ob.onEvent(who);
                }
            }
        });
        return null;
    }

    @Override
    public InvocationFuture<Void> addToBlackList(String account) {
        return new Call<>(() -> relation("black", account, true));
    }

    @Override
    public InvocationFuture<Void> removeFromBlackList(String account) {
        return new Call<>(() -> relation("black", account, false));
    }

    @Override
    public synchronized boolean isInBlackList(String account) {
        return blacks.contains(account);
    }

    @Override
    public synchronized boolean isMyFriend(String account) {
        return friends.containsKey(account);
    }

    @Override
    public synchronized boolean isNeedMessageNotify(String account) {
        return !mutes.contains(account);
    }

    @Override
    public InvocationFuture<Void> setMessageNotify(String account, boolean notify) {
        return new Call<>(() -> relation("mute", account, !notify));
    }

    @Override
    public InvocationFuture<Void> addFriend(AddFriendData data) {
        // The verify type in data is ignored and the friend is added at once, whereas the SDK
        // sends a request that waits for approval when the verify type asks for one.
        return new Call<>(() -> relation("friend", data.getAccount(), getAlias(data.getAccount())));
    }

    @Override
    public InvocationFuture<Void> updateFriendFields(String account, Map<FriendFieldEnum, Object> fields) {
        return new Call<>(() -> {
            if (!isMyFriend(account)) {
                throw new NimError(404, "not a friend");
            }
            // Only the alias field is applied and any other field in the map is ignored, while the
            // SDK updates each field it is given.
            Object alias = fields.get(FriendFieldEnum.ALIAS);
            return relation("friend", account, alias == null ? null : String.valueOf(alias));
        });
    }

    @Override
    public synchronized String getAlias(String account) {
        return friends.get(account);
    }

    // ---- UserService

    private static final class User implements NimUserInfo {
        final String account, name, avatar;

        User(JsonObject o) {
            account = o.get("account").getAsString();
            name = o.get("name").isJsonNull() ? account : o.get("name").getAsString();
            avatar = o.get("avatar").isJsonNull() ? null : o.get("avatar").getAsString();
        }

        public String getAccount() {
            return account;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    @Override
    public synchronized NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }

    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        return new Call<>(() -> fetchUsersBlock(accounts));
    }

    /** Loads the names and avatars of accounts from the server into the cache (call off the main thread). */
    public List<NimUserInfo> fetchUsersBlock(List<String> accounts) {
        JsonArray a = call("GET", "nim/users?accounts=" + String.join(",", accounts), null).getAsJsonArray();
        List<NimUserInfo> list = new ArrayList<>();
        synchronized (this) {
            for (JsonElement e : a) {
                User u = new User(e.getAsJsonObject());
                users.put(u.account, u);
                list.add(u);
            }
        }
        return list;
    }

    // ---- MixPushService: no third-party push here

    @Override
    public boolean isFCMIntent(Intent intent) {
        return false;
    }

    @Override
    public boolean isPushShowNoDetail() {
        return pushShowNoDetail;
    }

    @Override
    public InvocationFuture<Void> setPushShowNoDetail(boolean hide) {
        return new Call<>(() -> {
            pushShowNoDetail = hide;
            return null;
        });
    }
}
