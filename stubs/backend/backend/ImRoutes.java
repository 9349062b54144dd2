/*
 * Part of the stand-in for the app's REST backend (see Backend): the IM service that the NIM SDK
 * stand-in talks to (nim/...: sign-in, messages, read marks, black/mute/sticky/friend lists, user
 * names, pictures), the call signalling of the RTM stand-in (rtm/...), channel presence for the RTC
 * stand-in (rtc/...), and the app's IMApi endpoints for the chat room state, calls, per-minute
 * billing, quick replies, chat settings and memos. System messages reach a user as texts from the
 * service account.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps the IM, signalling and call records in memory in the State's Im object and answers the
 * routes that register adds. Chat messages, greetings from text and HomeRoutes' match
 * notifications all take the next value of the shared seq counter. A client's sync returns its own
 * messages with a seq above the one it passes, and read marks keep the highest seq per peer.
 * Signalling events are numbered separately, by the length of the event list; rtm/login returns
 * that length, so polling from it yields only later events. An invitation lives from invite until
 * cancel, accept or refuse removes it, and an invite to a callee that rtm/login has not marked
 * online fails at once. chatSpendMedia takes the caller from the second underscore-separated field
 * of the channel id and charges one minute per request, only when that caller is a man and is the
 * one sending the request.
 */
final class ImRoutes {
    /** Per-minute price in diamonds of a voice call (a video call costs the callee's video price). */
    static final int AUDIO_PRICE = 20;
    /** NIM's code for a message refused because the receiver blacklisted the sender. */
    static final int IN_BLACK_LIST = 7101;
    /** The codes the app takes as "real-name" and "video verification needed" (it then offers to verify). */
    static final int NO_REAL_CERT = 44001, NO_VIDEO_CERT = 44000;
    /** The service account that system messages come from (the app's CodeCons.SERVICE_MESSAGE_ID). */
    static final int SERVICE = 10000;
    /** Intimacy (diamonds spent on each other, both ways) needed for each sweet level. */
    static final int[] SWEET_LEVELS = {0, 10, 100, 520, 1314, 5200, 13140};

    /** What the IM, signalling and call services keep; one per State. */
    static final class Im {
        long seq;
        final List<JsonObject> messages = new ArrayList<>();
        /** uid -> peer -> highest seq read. */
        final Map<Integer, Map<String, Long>> read = new HashMap<>();
        final Map<Integer, Set<String>> mutes = new HashMap<>(), sticks = new HashMap<>();
        /** uid -> friend -> alias (null for none). */
        final Map<Integer, Map<String, String>> friends = new HashMap<>();
        final Map<Integer, Map<Integer, String>> memos = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<Integer, List<Map<String, Object>>> replies = new HashMap<>();
        final Map<String, Integer> rtmTokens = new HashMap<>();
        final Set<Integer> online = new LinkedHashSet<>();
        final List<JsonObject> events = new ArrayList<>();
        /** invitation id -> {caller, callee, content}. */
        final Map<String, JsonObject> invitations = new HashMap<>();
        final Map<String, Set<Integer>> channels = new HashMap<>();
        /** call channel -> minutes already paid. */
        final Map<String, Integer> paidMinutes = new HashMap<>();
    }

    private static final List<String> HOT_TOPICS = List.of("你平时喜欢做什么？", "最近有看什么好看的电影吗？", "周末一般怎么过？");

    static void register(Backend b) {
        nim(b);
        rtm(b);
        rtc(b);
        api(b);
    }

    private static int uid(State.User u) {
        return u.id;
    }

    private static String name(State.User u) {
        return u.nickName == null ? String.valueOf(u.id) : u.nickName;
    }

    private static void nim(Backend b) {
        b.route("POST", "/nim/login", r -> {
            State.User u = r.user();
            if (!String.valueOf(u.id).equals(r.str("account"))) {
                throw new Backend.ApiError(302, "账号与令牌不符");
            }
            return null;
        });
        b.route("GET", "/nim/relations", r -> {
            int me = uid(r.user());
            Im im = r.st.im;
            Map<String, Object> m = new LinkedHashMap<>();
            List<String> black = new ArrayList<>();
            State.of(r.st.blacks, me).forEach(x -> black.add(String.valueOf(x)));
            m.put("black", black);
            m.put("mute", im.mutes.getOrDefault(me, Set.of()));
            m.put("stick", im.sticks.getOrDefault(me, Set.of()));
            m.put("friends", im.friends.getOrDefault(me, Map.of()));
            m.put("read", im.read.getOrDefault(me, Map.of()));
            return m;
        });
        b.route("POST", "/nim/relation", r -> {
            int me = uid(r.user());
            Im im = r.st.im;
            String kind = r.need("kind", "kind"), target = r.need("target", "target");
            JsonElement v = r.json.get("value");
            boolean on = v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean() && v.getAsBoolean();
            switch (kind) {
                case "black":
                    Set<Integer> bl = State.of(r.st.blacks, me);
                    if (on) bl.add(Integer.parseInt(target)); else bl.remove(Integer.parseInt(target));
                    break;
                case "mute":
                case "stick":
                    Set<String> s = (kind.equals("mute") ? im.mutes : im.sticks).computeIfAbsent(me, k -> new LinkedHashSet<>());
                    if (on) s.add(target); else s.remove(target);
                    break;
                case "friend":
                    im.friends.computeIfAbsent(me, k -> new HashMap<>()).put(target, v == null || v.isJsonNull() ? null : v.getAsString());
                    break;
                default:
                    throw new Backend.ApiError(Backend.FAIL, "unknown relation " + kind);
            }
            return null;
        });
        b.route("POST", "/nim/send", r -> {
            State.User u = r.user();
            int to = Integer.parseInt(r.need("to", "缺少接收者"));
            if (!r.st.users.containsKey(to)) {
                throw new Backend.ApiError(404, "用户不存在");
            }
            if (State.of(r.st.blacks, to).contains(u.id)) {
                throw new Backend.ApiError(IN_BLACK_LIST, "对方已将你拉黑");
            }
            JsonObject m = new JsonObject();
            m.addProperty("seq", ++r.st.im.seq);
            m.addProperty("uuid", r.need("uuid", "uuid"));
            m.addProperty("from", String.valueOf(u.id));
            m.addProperty("to", String.valueOf(to));
            m.addProperty("type", r.need("type", "type"));
            m.addProperty("content", r.str("content") == null ? "" : r.str("content"));
            m.addProperty("attach", r.str("attach"));
            m.addProperty("subtype", r.num("subtype", 0));
            m.add("ext", r.json.has("ext") ? r.json.get("ext") : new JsonObject());
            m.addProperty("time", System.currentTimeMillis());
            r.st.im.messages.add(m);
            return m;
        });
        b.route("GET", "/nim/sync", r -> {
            String me = String.valueOf(uid(r.user()));
            long since = Long.parseLong(r.query.getOrDefault("since", "0"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : r.st.im.messages) {
                boolean mine = me.equals(m.get("from").getAsString()) || me.equals(m.get("to").getAsString());
                if (mine && m.get("seq").getAsLong() > since) {
                    out.add(m);
                }
            }
            return out;
        });
        b.route("POST", "/nim/read", r -> {
            Map<String, Long> read = r.st.im.read.computeIfAbsent(uid(r.user()), k -> new HashMap<>());
            read.merge(r.need("session", "session"), (long) r.num("seq", 0), Math::max);
            return null;
        });
        b.route("GET", "/nim/users", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String a : r.need("accounts", "accounts").split(",")) {
                State.User u = a.matches("\\d+") ? r.st.users.get(Integer.parseInt(a)) : null;
                if (u != null || a.equals(String.valueOf(SERVICE))) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("account", a);
                    m.put("name", u == null ? "系统消息" : name(u));
                    m.put("avatar", u == null ? null : u.headImage);
                    out.add(m);
                }
            }
            return out;
        });
        b.route("POST", "/nim/upload", r -> {
            r.user();
            String id = UUID.randomUUID().toString().replace("-", "");
            r.st.im.files.put(id, Base64.getDecoder().decode(r.need("data", "no data")));
            return System.getProperty("miyou.server", "http://127.0.0.1:18080/") + "nim/file/" + id;
        });
        b.route("GET", "/nim/file/*", r -> {
            byte[] data = r.st.im.files.get(r.path.substring("/nim/file/".length()));
            if (data == null) {
                throw new Backend.ApiError(404, 404, "文件不存在");
            }
            return data;
        });
    }

    /** The signalling account of a request (its rtmToken), else 401. */
    private static int rtmUser(Req r) {
        Integer id = r.st.im.rtmTokens.get(String.valueOf(r.str("rtmToken")));
        if (id == null) {
            throw new Backend.ApiError(401, 401, "token expired");
        }
        return id;
    }

    private static void event(Im im, int to, String kind, String id, JsonObject inv, int code) {
        JsonObject e = new JsonObject();
        e.addProperty("seq", im.events.size() + 1);
        e.addProperty("to", to);
        e.addProperty("kind", kind);
        e.addProperty("id", id);
        e.addProperty("caller", inv.get("caller").getAsString());
        e.addProperty("content", inv.get("content").getAsString());
        e.addProperty("code", code);
        im.events.add(e);
    }

    private static void rtm(Backend b) {
        b.route("GET", "/api/agora/rtmToken", r -> {
            State.User u = r.user();
            String t = "rtm" + UUID.randomUUID().toString().replace("-", "");
            r.st.im.rtmTokens.put(t, u.id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("token", t);
            m.put("uid", u.id);
            return m;
        });
        b.route("POST", "/rtm/login", r -> {
            int me = rtmUser(r);
            if (!String.valueOf(me).equals(r.str("uid"))) {
                throw new Backend.ApiError(8, "token does not match the user");
            }
            r.st.im.online.add(me);
            return r.st.im.events.size();
        });
        b.route("POST", "/rtm/logout", r -> {
            r.st.im.online.remove(rtmUser(r));
            return null;
        });
        b.route("POST", "/rtm/renew", r -> {
            int me = rtmUser(r);
            Integer owner = r.st.im.rtmTokens.get(r.need("token", "token"));
            if (owner == null || owner != me) {
                throw new Backend.ApiError(2, "invalid token");
            }
            return null;
        });
        b.route("GET", "/rtm/online", r -> {
            rtmUser(r);
            Map<String, Boolean> m = new LinkedHashMap<>();
            for (String p : r.need("peers", "peers").split(",")) {
                m.put(p, p.matches("\\d+") && r.st.im.online.contains(Integer.parseInt(p)));
            }
            return m;
        });
        b.route("GET", "/rtm/poll", r -> {
            int me = rtmUser(r);
            long since = Long.parseLong(r.query.getOrDefault("since", "0"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : r.st.im.events) {
                if (e.get("to").getAsInt() == me && e.get("seq").getAsLong() > since) {
                    out.add(e);
                }
            }
            return out;
        });
        b.route("POST", "/rtm/invite", r -> {
            int me = rtmUser(r);
            Im im = r.st.im;
            String id = r.need("id", "id");
            int callee = Integer.parseInt(r.need("callee", "callee"));
            JsonObject inv = new JsonObject();
            inv.addProperty("caller", String.valueOf(me));
            inv.addProperty("callee", callee);
            inv.addProperty("content", r.str("content") == null ? "" : r.str("content"));
            im.invitations.put(id, inv);
            if (!im.online.contains(callee)) {
                im.invitations.remove(id);
                event(im, me, "failed", id, inv, 4);
            } else {
                event(im, callee, "received", id, inv, 0);
                event(im, me, "delivered", id, inv, 0);
            }
            return null;
        });
        for (String what : new String[]{"cancel", "accept", "refuse"}) {
            b.route("POST", "/rtm/" + what, r -> {
                int me = rtmUser(r);
                Im im = r.st.im;
                JsonObject inv = im.invitations.remove(r.need("id", "id"));
                if (inv == null) {
                    throw new Backend.ApiError(3, "invitation already ended");
                }
                int caller = inv.get("caller").getAsInt(), callee = inv.get("callee").getAsInt();
                if (me != (what.equals("cancel") ? caller : callee)) {
                    im.invitations.put(r.str("id"), inv);
                    throw new Backend.ApiError(1, "not your invitation");
                }
                String kind = what.equals("cancel") ? "canceled" : what.equals("accept") ? "accepted" : "refused";
                event(im, caller, kind, r.str("id"), inv, 0);
                event(im, callee, kind, r.str("id"), inv, 0);
                return null;
            });
        }
    }

    private static void rtc(Backend b) {
        b.route("POST", "/rtc/join", r -> r.st.im.channels.computeIfAbsent(r.need("channel", "channel"), k -> new LinkedHashSet<>()).add(r.num("uid", 0)));
        b.route("POST", "/rtc/leave", r -> {
            Set<Integer> s = r.st.im.channels.get(r.need("channel", "channel"));
            return s != null && s.remove(r.num("uid", 0));
        });
        b.route("POST", "/rtc/members", r -> r.st.im.channels.getOrDefault(r.need("channel", "channel"), Set.of()));
    }

    /** A text message the IM server delivers in a user's name (a greeting sent for the user). */
    static void text(State st, int from, int to, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("seq", ++st.im.seq);
        m.addProperty("uuid", "hello-" + st.newId());
        m.addProperty("from", String.valueOf(from));
        m.addProperty("to", String.valueOf(to));
        m.addProperty("type", "text");
        m.addProperty("content", content);
        m.addProperty("attach", (String) null);
        m.addProperty("subtype", 0);
        m.add("ext", new JsonObject());
        m.addProperty("time", System.currentTimeMillis());
        st.im.messages.add(m);
    }

    /** The per-minute price of a call to callee. */
    static int price(State st, boolean video, State.User callee) {
        return video ? st.wallet.prices.getOrDefault(callee.id, WalletRoutes.PRICE_MIN) : AUDIO_PRICE;
    }

    /** A woman calls and is called only once both her real name and her video are verified. */
    private static void certified(State st, State.User me) {
        ProfileRoutes.Prof certs = ProfileRoutes.prof(st, me.id);
        if ("FEMALE".equals(me.gender) && certs.realCert != 1) {
            throw new Backend.ApiError(NO_REAL_CERT, "请先进行实名认证");
        } else if ("FEMALE".equals(me.gender) && certs.videoCert != 1) {
            throw new Backend.ApiError(NO_VIDEO_CERT, "请先进行视频认证");
        }
    }

    /** Sweet level of two users from the diamonds each spent on the other: {level, points, next level, points it needs}. */
    static int[] sweet(State st, int a, int b) {
        int points = 0;
        for (int[] p : new int[][]{{a, b}, {b, a}}) {
            for (WalletRoutes.Log l : st.wallet.logs.getOrDefault(p[0], List.of())) {
                points += l.kind.equals("CONSUME") && l.toUid == p[1] ? Math.abs(Integer.parseInt(l.num)) : 0;
            }
        }
        int lv = 0;
        while (lv + 1 < SWEET_LEVELS.length && points >= SWEET_LEVELS[lv + 1]) {
            lv++;
        }
        int next = Math.min(lv + 1, SWEET_LEVELS.length - 1);
        return new int[]{lv, points, next, SWEET_LEVELS[next]};
    }

    /** The caller of a call channel "audio|video_caller_callee_time". */
    private static int caller(String cid) {
        String[] p = cid.split("_");
        return p.length > 2 && p[1].matches("\\d+") ? Integer.parseInt(p[1]) : -1;
    }

    private static void api(Backend b) {
        b.route("POST", "/api/im/avForRealTime", r -> {
            State.User me = r.user();
            State.User peer = r.st.users.get(r.num("targetId", -1));
            if (peer == null) {
                throw new Backend.ApiError(Backend.FAIL, "用户不存在");
            }
            // isMaster: this user calls (and pays, if a man) at the callee's price; else it is called.
            boolean master = Boolean.parseBoolean(r.str("isMaster"));
            certified(r.st, me);
            int price = price(r.st, r.num("type", 2) == 3, master ? peer : me);
            boolean pays = master && "MALE".equals(me.gender);
            if (pays && me.cash < price) {
                throw new Backend.ApiError(WalletRoutes.NO_DIAMONDS, "钻石余额不足，请先充值");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("targetId", String.valueOf(peer.id));
            m.put("gender", peer.gender);
            m.put("price", pays ? price : 0);
            m.put("isFree", !pays);
            m.put("balance", me.cash);
            m.put("priceStr", price + "钻石/分钟");
            m.put("msg", pays ? "消耗" + price + "钻石/分钟" : "");
            return m;
        });
        b.route("POST", "/api/im/chatRoom", r -> {
            State.User me = r.user();
            State.User peer = r.st.users.get(r.num("targetId", -1));
            if (peer == null) {
                throw new Backend.ApiError(Backend.FAIL, "用户不存在");
            }
            certified(r.st, me);
            int[] sweet = sweet(r.st, me.id, peer.id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("balance", me.balance);
            m.put("cash", me.cash);
            m.put("gift", me.gift);
            m.put("isBlacklist", State.of(r.st.blacks, me.id).contains(peer.id));
            m.put("isNonageFlag", me.birthday != null && MineRoutes.age(me.birthday) < 18 ? 1 : 0);
            m.put("level", sweet[0]);
            m.put("num", sweet[1]);
            m.put("nextLevel", sweet[2]);
            m.put("nextNum", sweet[3]);
            m.put("priceAudio", price(r.st, false, peer) + "钻石/分钟");
            m.put("priceVideo", price(r.st, true, peer) + "钻石/分钟");
            m.put("targetUserStatus", r.st.tokens.containsValue(peer.id) ? 1 : 0);
            m.put("tips", sweet[0] == sweet[2] ? "亲密度已满级" : "亲密度再增加" + (sweet[3] - sweet[1]) + "升到Lv" + sweet[2]);
            m.put("to", Map.of("gender", peer.gender, "uid", peer.id));
            return m;
        });
        b.route("POST", "/api/agoraim/chatSpendMedia", r -> {
            State.User me = r.user();
            String cid = r.need("cid", "cid");
            boolean video = r.num("type", 2) == 3;
            State.User payer = r.st.users.get(caller(cid));
            State.User payee = r.st.users.get(payer != null && payer.id == me.id ? r.num("to_uid", -1) : me.id);
            // The caller pays each minute, if a man; the callee's side only learns the price.
            int price = payee == null ? AUDIO_PRICE : price(r.st, video, payee);
            boolean charge = payer != null && payee != null && payer.id == me.id && "MALE".equals(payer.gender);
            if (charge) {
                if (payer.cash < price) {
                    throw new Backend.ApiError(WalletRoutes.NO_DIAMONDS, "钻石余额不足，通话已结束");
                }
                payer.cash -= price;
                payee.gift += price;
                r.st.im.paidMinutes.merge(cid, 1, Integer::sum);
                if (video) {
                    r.st.wallet.videoMinutes.merge(payee.id, 1, Integer::sum);
                }
                WalletRoutes.log(r.st, payer.id, "CONSUME", video ? "视频通话" : "语音通话", "-" + price, payee);
                WalletRoutes.log(r.st, payee.id, "INCOME", video ? "视频通话" : "语音通话", "+" + price, payer);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("price", charge ? price : 0);
            m.put("balance", me.balance);
            m.put("cash", me.cash);
            m.put("gift", me.gift);
            return m;
        });
        b.route("POST", "/api/agoraim/avHangUp", r -> {
            r.user();
            r.st.im.channels.remove(r.need("cid", "cid"));
            return null;
        });
        b.route("GET", "/api/quickReply/getList", r -> r.st.im.replies.getOrDefault(r.user().id, List.of()));
        b.route("POST", "/api/quickReply/addData", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(r.st.newId()));
            m.put("content", r.need("content", "请输入回复语"));
            r.st.im.replies.computeIfAbsent(r.user().id, k -> new ArrayList<>()).add(m);
            return null;
        });
        b.route("POST", "/api/quickReply/delData", r -> {
            String id = r.need("id", "id");
            if (!r.st.im.replies.getOrDefault(r.user().id, new ArrayList<>()).removeIf(m -> id.equals(m.get("id")))) {
                throw new Backend.ApiError(Backend.FAIL, "回复语不存在");
            }
            return null;
        });
        b.route("GET", "/api/quickReply/getDefaultList", r -> HOT_TOPICS);
        b.route("GET", "/api/im/setting", r -> {
            State.User me = r.user();
            State.User peer = r.st.users.get(Integer.parseInt(r.need("targetId", "targetId")));
            if (peer == null) {
                throw new Backend.ApiError(Backend.FAIL, "用户不存在");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("isblack", State.of(r.st.blacks, me.id).contains(peer.id));
            m.put("isfollow", State.of(r.st.follows, me.id).contains(peer.id));
            m.put("isnopush", r.st.im.mutes.getOrDefault(me.id, Set.of()).contains(String.valueOf(peer.id)));
            m.put("isup", r.st.im.sticks.getOrDefault(me.id, Set.of()).contains(String.valueOf(peer.id)));
            m.put("nickName", r.st.im.memos.getOrDefault(me.id, Map.of()).get(peer.id));
            m.put("originalName", name(peer));
            return m;
        });
        b.route("POST", "/api/me/memo", r -> {
            State.User me = r.user();
            if (!r.st.users.containsKey(r.num("targetID", -1))) {
                throw new Backend.ApiError(Backend.FAIL, "用户不存在");
            }
            if (!State.of(r.st.follows, me.id).contains(r.num("targetID", -1))) {
                throw new Backend.ApiError(Backend.FAIL, "关注对方后才能设置备注");
            }
            return null;
        });
        b.route("POST", "/api/im/memo", r -> {
            String memo = r.str("memo") == null ? "" : r.str("memo").trim();
            if (memo.length() > 16) {
                throw new Backend.ApiError(Backend.FAIL, "备注最多16个字");
            }
            r.st.im.memos.computeIfAbsent(r.user().id, k -> new HashMap<>()).put(r.num("targetId", -1), memo);
            return null;
        });
    }
}
