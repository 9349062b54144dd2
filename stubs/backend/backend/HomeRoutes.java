/*
 * Part of the stand-in for the app's REST backend (see Backend): the home page (tags and the users
 * of each tag, home data with the rank strip and activities, search), say-hello, the rankings
 * computed from the wallet's spending log, and random matching (a waiting queue per call type,
 * proposals accepted, refused or ignored by either side; once both accept, one side is told to call the other).
 */
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public final class HomeRoutes {
    static final int PAGE = 10;

    public static final class Match {
        public int id, waiting, joining;
        public String type;
        /** WAITING until both accept (ACCEPTED); REFUSED or IGNORED when either does so. */
        public String state = "WAITING";
        public final Set<Integer> accepted = new HashSet<>();
    }

    /** The home part of State. */
    public static final class Data {
        /** tag id -> name, in the order of the home tabs. */
        public final Map<Integer, String> tags = new LinkedHashMap<>();
        /** uid -> ids of its tags. */
        public final Map<Integer, Set<Integer>> userTags = new HashMap<>();
        /** uid -> the uids it has said hello to. */
        public final Map<Integer, Set<Integer>> chatUps = new HashMap<>();
        /** The activity banner: {img_url, url} each. */
        public final List<Map<String, String>> activities = new ArrayList<>();
        public boolean matchCallOpen = true;
        /** call type -> uids waiting for a partner, first come first served. */
        public final Map<String, List<Integer>> waiting = new HashMap<>();
        public final Map<Integer, Match> matches = new LinkedHashMap<>();

        Data() {
            tags.put(1, "推荐");
            tags.put(2, "新人");
            tags.put(3, "附近");
        }
    }

    static void register(Backend b) {
        b.route("GET", "/api/home/skills", r -> {
            r.user();
            List<Map<String, Object>> l = new ArrayList<>();
            r.st.home.tags.forEach((id, name) -> l.add(Map.of("id", id, "name", name)));
            return l;
        });
        b.route("GET", "/api/home/userList", r -> {
            State.User me = r.user();
            int tag = r.num("sid", 0);
            return page(r, me, u -> State.of(r.st.home.userTags, u.id).contains(tag));
        });
        b.route("GET", "/api/home/searchUser", r -> {
            State.User me = r.user();
            String key = r.need("keyword", "请输入搜索内容");
            return page(r, me, u -> String.valueOf(u.id).equals(key) || u.nickName != null && u.nickName.contains(key));
        });
        b.route("POST", "/api/chatUp", r -> {
            State.User me = r.user();
            State.User to = r.st.users.get(r.num("targetId", 0));
            if (to == null || to.id == me.id) {
                throw new Backend.ApiError(Backend.FAIL, "用户不存在");
            } else if (!State.of(r.st.home.chatUps, me.id).add(to.id)) {
                throw new Backend.ApiError(Backend.FAIL, "已经打过招呼了");
            }
            ImRoutes.text(r.st, me.id, to.id, "你好，很高兴认识你");
            return null;
        });
        b.route("GET", "/api/home/homeData", r -> {
            r.user();
            List<Map<String, Object>> strip = new ArrayList<>();
            for (Map<String, Object> e : rank(r.st, null, LocalDate.now())) {
                if (strip.size() < 3) {
                    strip.add(Map.of("headImage", String.valueOf(e.get("headImage"))));
                }
            }
            Map<String, Object> m = new HashMap<>();
            m.put("rankData", strip);
            m.put("activityData", r.st.home.activities);
            m.put("switch_match_call", r.st.home.matchCallOpen);
            return m;
        });
        b.route("GET", "/api/rank/index", r -> {
            r.user();
            String gender = r.need("gender", "缺少榜单类型");
            return rank(r.st, gender, LocalDate.now().minusDays(r.num("type", 0)));
        });
        b.route("POST", "/api/match/join", r -> {
            State.User me = r.user();
            String type = r.need("type", "缺少匹配类型");
            if (!r.st.home.matchCallOpen) {
                throw new Backend.ApiError(Backend.FAIL, "暂时未开放");
            } else if (!type.equals("VIDEO") && !type.equals("AUDIO")) {
                throw new Backend.ApiError(Backend.FAIL, "匹配类型不正确");
            }
            r.st.home.waiting.values().forEach(q -> q.remove((Integer) me.id));
            List<Integer> q = r.st.home.waiting.computeIfAbsent(type, k -> new ArrayList<>());
            if (q.isEmpty()) {
                q.add(me.id);
                return null;
            }
            Match m = new Match();
            m.id = r.st.newId();
            m.waiting = q.remove(0);
            m.joining = me.id;
            m.type = type;
            r.st.home.matches.put(m.id, m);
            propose(r.st, m);
            return Map.of("matchId", String.valueOf(m.id));
        });
        b.route("POST", "/api/match/cancel", r -> {
            State.User me = r.user();
            List<Integer> q = r.st.home.waiting.get(r.need("type", "缺少匹配类型"));
            return q != null && q.remove((Integer) me.id);
        });
        b.route("POST", "/api/match/accept", r -> {
            Match m = match(r);
            m.accepted.add(r.user().id);
            if (m.accepted.size() == 2) {
                m.state = "ACCEPTED";
                connect(r.st, m);
            }
            return Map.of("matchId", String.valueOf(m.id), "state", m.state);
        });
        b.route("POST", "/api/match/refuse", r -> {
            match(r).state = "REFUSED";
            return null;
        });
        b.route("POST", "/api/match/ignore", r -> {
            match(r).state = "IGNORED";
            return null;
        });
    }

    /** Tells each side of a new match who the other is, as the IM server's custom notification (MatchUserInfoModel). */
    private static void propose(State st, Match m) {
        for (int[] p : new int[][]{{m.waiting, m.joining}, {m.joining, m.waiting}}) {
            State.User other = st.users.get(p[1]);
            boolean video = m.type.equals("VIDEO");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("matchId", String.valueOf(m.id));
            data.put("uid", String.valueOf(other.id));
            data.put("nickName", other.nickName);
            data.put("headImage", other.headImage);
            data.put("gender", other.gender);
            data.put("msgType", video ? 210 : 209);
            data.put("priceStr", ImRoutes.price(st, video, other) + "钻石/分钟");
            tell(st, p[0], "match-" + m.id, data);
        }
    }

    /**
     * Tells both sides of an accepted match to start the call (MatchMessageModel): the man, or else the side that
     * joined last, is given the other as the peer to call; the other side is told only the call type, and is called.
     */
    private static void connect(State st, Match m) {
        int caller = "MALE".equals(st.users.get(m.waiting).gender) ? m.waiting : m.joining, callee = caller == m.waiting ? m.joining : m.waiting;
        int channelType = m.type.equals("VIDEO") ? 2 : 1;
        tell(st, caller, "call-" + m.id, Map.of("peerId", callee, "channelType", channelType));
        tell(st, callee, "call-" + m.id, Map.of("channelType", channelType));
    }

    /** The IM server's custom notification to a user, content {"data": data}. */
    private static void tell(State st, int to, String uuid, Map<String, Object> data) {
        com.google.gson.JsonObject n = new com.google.gson.JsonObject();
        n.addProperty("seq", ++st.im.seq);
        n.addProperty("uuid", uuid + "-" + to);
        n.addProperty("from", "0");
        n.addProperty("to", String.valueOf(to));
        n.addProperty("type", "notification");
        n.addProperty("content", new com.google.gson.Gson().toJson(Map.of("data", data)));
        st.im.messages.add(n);
    }

    /** The signed-in user's undecided match named by matchId. */
    private static Match match(Req r) {
        int me = r.user().id;
        Match m = r.st.home.matches.get(r.num("matchId", 0));
        if (m == null || m.waiting != me && m.joining != me) {
            throw new Backend.ApiError(Backend.FAIL, "匹配不存在");
        } else if (!m.state.equals("WAITING")) {
            throw new Backend.ApiError(Backend.FAIL, "匹配已结束");
        }
        return m;
    }

    /** One page (from query offset) of the other completed users that pass the filter, as HomeUserListBean. */
    private static Map<String, Object> page(Req r, State.User me, Predicate<State.User> filter) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (State.User u : r.st.users.values()) {
            if (u.id != me.id && u.registerFinish && filter.test(u) && !State.of(r.st.blacks, me.id).contains(u.id)) {
                all.add(user(r.st, me, u));
            }
        }
        int offset = Math.max(0, r.num("offset", 0)), end = Math.min(all.size(), offset + PAGE);
        Map<String, Object> m = new HashMap<>();
        m.put("result", offset < end ? all.subList(offset, end) : List.of());
        m.put("offset", end < all.size() ? end : -1);
        return m;
    }

    private static Map<String, Object> user(State st, State.User me, State.User u) {
        Map<String, Object> m = new HashMap<>();
        m.put("uid", u.id);
        m.put("numid", u.id);
        m.put("nickName", u.nickName);
        m.put("headImage", u.headImage);
        m.put("gender", u.gender);
        m.put("age", MineRoutes.age(u.birthday));
        m.put("city", u.city);
        m.put("job", u.job == null ? "" : u.job);
        m.put("signature", u.signature == null ? "" : u.signature);
        m.put("level", ProfileRoutes.level(st, u));
        m.put("loginLabel", ProfileRoutes.online(st, u));
        m.put("chatUp", State.of(st.home.chatUps, me.id).contains(u.id) ? 1 : 0);
        return m;
    }

    /**
     * A day's ranking, highest first: MALE users by diamonds spent (wealth), FEMALE users by the value
     * of gifts received (charm), both summed from the wallet's money detail; null gender takes both.
     */
    static List<Map<String, Object>> rank(State st, String gender, LocalDate day) {
        Map<Integer, Integer> score = new HashMap<>();
        st.wallet.logs.forEach((uid, logs) -> {
            for (WalletRoutes.Log l : logs) {
                if ("CONSUME".equals(l.kind) && l.time.startsWith(day.toString())) {
                    int n = Math.abs(Integer.parseInt(l.num));
                    State.User u = st.users.get(uid), to = st.users.get(l.toUid);
                    if (u != null && !"FEMALE".equals(u.gender) && (gender == null || gender.equals("MALE"))) {
                        score.merge(uid, n, Integer::sum);
                    }
                    if (to != null && "FEMALE".equals(to.gender) && (gender == null || gender.equals("FEMALE"))) {
                        score.merge(to.id, n, Integer::sum);
                    }
                }
            }
        });
        List<Map<String, Object>> l = new ArrayList<>();
        score.entrySet().stream().sorted((x, y) -> y.getValue() - x.getValue()).forEach(e -> {
            State.User u = st.users.get(e.getKey());
            Map<String, Object> m = new HashMap<>();
            m.put("uid", u.id);
            m.put("rank", l.size() + 1);
            m.put("nickName", u.nickName);
            m.put("headImage", u.headImage);
            m.put("score", e.getValue());
            m.put("scoreStr", e.getValue() + ("FEMALE".equals(u.gender) ? "魅力值" : "财富值"));
            l.add(m);
        });
        return l;
    }
}
