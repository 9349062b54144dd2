/*
 * Part of the stand-in for the app's REST backend (see Backend): everything the server knows, kept
 * in memory only. Backend.reset() replaces it with an empty one.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class State {
    public static class User {
        public int id;
        public String phone, password, nickName, headImage, birthday, signature = "", city = "", job = "", pid;
        /** A GenderEnum name; a new account is MALE, RegisterUserInfoActivity's own default, until it picks one. */
        public String gender = "MALE";
        /** Profile completed (user/userPerfect). */
        public boolean registerFinish;
        /** Points (积分) for the exchange mall, diamonds (钻石) to spend, income from gifts (桃花). */
        public int balance, cash, gift;
    }

    public static class Dynamic {
        public int id, uid, visible;
        public String content;
        public List<String> images = new ArrayList<>();
        public long time;
        public Set<Integer> likes = new HashSet<>();
        /** 0 pending review (only its author sees it), 1 reviewed; top = pinned on its author's page. */
        public int status;
        public boolean top;
    }

    public static class Gift {
        public int id, price;
        public String name, icon;
    }

    public static class Order {
        public int id, uid, money;
        public String payWay;
        public boolean paid;
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    /** phone -> the last SMS code sent to it. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** uid -> the uids it follows / has blacklisted. */
    public final Map<Integer, Set<Integer>> follows = new HashMap<>(), blacks = new HashMap<>();
    public final List<Dynamic> dynamics = new ArrayList<>();
    public final List<Gift> gifts = WalletRoutes.giftCatalogue();
    public final List<Order> orders = new ArrayList<>();
    /** The IM, call-signalling and call-channel services (ImRoutes). */
    final ImRoutes.Im im = new ImRoutes.Im();
    /** Goods, bags, money detail, sign-in, tasks, invites and call prices (see WalletRoutes). */
    public final WalletRoutes.Data wallet = new WalletRoutes.Data();
    /** Upload keys signed and not yet used -> uid; uploaded files by key (see UploadRoutes). */
    public final Map<String, Integer> signed = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    /** Profiles, albums, voice intros, greetings, certificates, settings, system messages (see ProfileRoutes). */
    public final ProfileRoutes.Data profile = new ProfileRoutes.Data();
    public final HomeRoutes.Data home = new HomeRoutes.Data();
    /** Carrier tokens, pop-ups shown, today's fate, the published release (see StartRoutes). */
    public final StartRoutes.Data start = new StartRoutes.Data();
    private int nextId = 10001;

    public int newId() {
        return nextId++;
    }

    public User byPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    public User newUser(String phone) {
        User u = new User();
        u.id = newId();
        u.phone = phone;
        users.put(u.id, u);
        return u;
    }

    /** A new token for u. */
    public String login(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    public static Set<Integer> of(Map<Integer, Set<Integer>> m, int uid) {
        return m.computeIfAbsent(uid, k -> new HashSet<>());
    }

    public int followers(int uid) {
        int n = 0;
        for (Set<Integer> s : follows.values()) {
            n += s.contains(uid) ? 1 : 0;
        }
        return n;
    }
}
