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
        public String phone, password, nickName, headImage, birthday, signature, city = "", job, pid;
        /** A GenderEnum name; a new account is MALE, RegisterUserInfoActivity's own default, until it picks one. */
        public String gender = "MALE";
        /** Profile completed (user/userPerfect). */
        public boolean registerFinish;
        /** Coins to spend, withdrawable cash, income from gifts. */
        public int balance, cash, gift, level;
    }

    public static class Dynamic {
        public int id, uid, visible;
        public String content;
        public List<String> images = new ArrayList<>();
        public long time;
        public Set<Integer> likes = new HashSet<>();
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

    public static class Message {
        public int id, from, to;
        public String type, content;
        public long time;
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    /** phone -> the last SMS code sent to it. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** uid -> the uids it follows / has blacklisted. */
    public final Map<Integer, Set<Integer>> follows = new HashMap<>(), blacks = new HashMap<>();
    public final List<Dynamic> dynamics = new ArrayList<>();
    public final List<Gift> gifts = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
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
