/*
 * Part of the stand-in for the app's REST backend (see Backend): the DynamicApi endpoints. Posts
 * (State.Dynamic) have a visibility (PERMISSIONS) that decides who may see them, start pending
 * review (status 0: only their author sees them) and are liked once per user.
 */
package backend;

import com.google.gson.JsonElement;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class DynamicRoutes {
    static final int PAGE = 10, MAX_LENGTH = 500, MAX_IMAGES = 3, DAILY_POSTS = 5;
    /** Visibility ids and titles: everyone, mutual followers, the author only. */
    static final String[][] PERMISSIONS = {{"1", "公开", "所有人可见"}, {"2", "好友可见", "互相关注的人可见"}, {"3", "私密", "仅自己可见"}};
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("MM-dd HH:mm");

    static void register(Backend b) {
        b.route("GET", "/api/dynamic/permission", r -> {
            r.user();
            List<Map<String, Object>> l = new ArrayList<>();
            for (String[] p : PERMISSIONS) {
                l.add(Map.of("id", Integer.parseInt(p[0]), "title", p[1], "subTitle", p[2]));
            }
            return l;
        });
        b.route("GET", "/api/dynamic/check", r -> {
            State.User me = r.user();
            if (!me.registerFinish) {
                throw new Backend.ApiError(Backend.FAIL, "请先完善个人资料");
            } else if (r.st.dynamics.stream().filter(d -> d.uid == me.id && day(d).equals(LocalDate.now())).count() >= DAILY_POSTS) {
                throw new Backend.ApiError(Backend.FAIL, "今天最多发布" + DAILY_POSTS + "条动态");
            }
            return null;
        });
        b.route("POST", "/api/dynamic/create", r -> {
            State.User me = r.user();
            State.Dynamic d = new State.Dynamic();
            d.content = r.str("content") == null ? "" : r.str("content").trim();
            if (r.json.get("images") != null && r.json.get("images").isJsonArray()) {
                for (JsonElement e : r.json.getAsJsonArray("images")) {
                    d.images.add(e.getAsString());
                }
            }
            d.visible = r.num("visible", 1);
            if (d.content.isEmpty() && d.images.isEmpty()) {
                throw new Backend.ApiError(Backend.FAIL, "请输入动态内容或选择图片");
            } else if (d.content.length() > MAX_LENGTH || d.images.size() > MAX_IMAGES) {
                throw new Backend.ApiError(Backend.FAIL, "最多" + MAX_LENGTH + "字、" + MAX_IMAGES + "张图片");
            } else if (title(d.visible) == null) {
                throw new Backend.ApiError(Backend.FAIL, "可见范围不正确");
            }
            d.id = r.st.newId();
            d.uid = me.id;
            d.top = Boolean.parseBoolean(r.str("isTop"));
            d.time = System.currentTimeMillis();
            r.st.dynamics.add(d);
            return null;
        });
        b.route("GET", "/api/dynamic/lists", r -> {
            State.User me = r.user();
            boolean followed = r.num("type", 0) == 1;
            return page(r, me, d -> !followed || State.of(r.st.follows, me.id).contains(d.uid), Comparator.comparingLong(d -> -d.time));
        });
        b.route("GET", "/api/userDynamic", r -> {
            State.User me = r.user();
            int uid = r.num("userId", 0);
            return page(r, me, d -> d.uid == uid, Comparator.<State.Dynamic, Boolean>comparing(d -> !d.top).thenComparingLong(d -> -d.time));
        });
        b.route("POST", "/api/dynamic/like", r -> {
            State.User me = r.user();
            State.Dynamic d = find(r, me);
            boolean add = "add".equals(r.str("opType"));
            if (add ? !d.likes.add(me.id) : !d.likes.remove(me.id)) {
                throw new Backend.ApiError(Backend.FAIL, add ? "已经点过赞了" : "还没有点赞");
            }
            return d.likes.size();
        });
        b.route("DELETE", "/api/dynamic", r -> {
            r.st.dynamics.remove(own(r));
            return null;
        });
        b.route("POST", "/api/dynamic/visiblePermission", r -> {
            State.Dynamic d = own(r);
            int visible = r.num("visible", 0);
            if (title(visible) == null) {
                throw new Backend.ApiError(Backend.FAIL, "可见范围不正确");
            }
            d.visible = visible;
            return null;
        });
    }

    static String title(int visible) {
        for (String[] p : PERMISSIONS) {
            if (p[0].equals(String.valueOf(visible))) {
                return p[1];
            }
        }
        return null;
    }

    static LocalDate day(State.Dynamic d) {
        return Instant.ofEpochMilli(d.time).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** Whether viewer may see d: its author always; others once reviewed, by its visibility. */
    static boolean sees(State st, State.User viewer, State.Dynamic d) {
        if (d.uid == viewer.id) {
            return true;
        } else if (d.status != 1 || State.of(st.blacks, d.uid).contains(viewer.id)) {
            return false;
        }
        return d.visible == 1 || d.visible == 2 && State.of(st.follows, d.uid).contains(viewer.id) && State.of(st.follows, viewer.id).contains(d.uid);
    }

    private static State.Dynamic find(Req r, State.User me) {
        int id = r.num(r.str("targetId") != null ? "targetId" : "id", 0);
        for (State.Dynamic d : r.st.dynamics) {
            if (d.id == id && sees(r.st, me, d)) {
                return d;
            }
        }
        throw new Backend.ApiError(Backend.FAIL, "动态不存在");
    }

    private static State.Dynamic own(Req r) {
        State.User me = r.user();
        State.Dynamic d = find(r, me);
        if (d.uid != me.id) {
            throw new Backend.ApiError(Backend.FAIL, "只能操作自己的动态");
        }
        return d;
    }

    private static Map<String, Object> page(Req r, State.User me, Predicate<State.Dynamic> filter, Comparator<State.Dynamic> order) {
        List<State.Dynamic> all = new ArrayList<>();
        for (State.Dynamic d : r.st.dynamics) {
            if (filter.test(d) && sees(r.st, me, d) && r.st.users.containsKey(d.uid)) {
                all.add(d);
            }
        }
        all.sort(order);
        int offset = Math.max(0, r.num("offset", 0)), end = Math.min(all.size(), offset + PAGE);
        List<Map<String, Object>> result = new ArrayList<>();
        for (State.Dynamic d : all.subList(Math.min(offset, end), end)) {
            result.add(bean(r.st, me, d));
        }
        Map<String, Object> m = new HashMap<>();
        m.put("result", result);
        m.put("offset", end < all.size() ? end : -1);
        return m;
    }

    /** d as DynamicListBean.Result reads it. */
    private static Map<String, Object> bean(State st, State.User me, State.Dynamic d) {
        State.User u = st.users.get(d.uid);
        Map<String, Object> m = new HashMap<>();
        m.put("id", d.id);
        m.put("uid", u.id);
        m.put("nickName", u.nickName);
        m.put("headImage", u.headImage);
        m.put("gender", u.gender);
        m.put("age", MineRoutes.age(u.birthday));
        m.put("level", ProfileRoutes.level(st, u));
        m.put("content", d.content);
        m.put("date", Instant.ofEpochMilli(d.time).atZone(ZoneId.systemDefault()).format(TIME));
        m.put("distanceCity", u.city);
        m.put("liked", d.likes.contains(me.id));
        m.put("likeNum", d.likes.size());
        m.put("isSelf", u.id == me.id);
        m.put("isTop", d.top);
        m.put("status", d.status);
        m.put("visible", d.visible);
        m.put("visibleStr", title(d.visible));
        List<Map<String, Object>> media = new ArrayList<>();
        for (String url : d.images) {
            media.add(Map.of("type", "image", "thumUrl", url, "url", url));
        }
        m.put("mediaData", media);
        return m;
    }
}
