/*
 * Part of the stand-in for the app's REST backend (see Backend): what the start, the sign-in and
 * the main shell call. The carrier's side of one-click login (the SecVerify stand-in asks
 * carrier/preVerify and carrier/token; the number of this machine is system property
 * miyou.carrier.phone), one-click login and password reset, the queue of pop-ups the main screen
 * shows (home/dialog), today's fate, the first-recharge offer, the published app version and its
 * download, the theme, the Mine banner and gift sending. It also runs the socket.io server of the
 * home "TV wall" (netty-socketio, on the port of miyou.socket), which announces each gift sent.
 */
package backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.net.URI;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

public final class StartRoutes {
    /** Free reloads of today's fate a day; later reloads cost FATE_PRICE diamonds. */
    static final int FATE_RELOADS = 3, FATE_PRICE = 10, FATE_SIZE = 6;
    private static SocketIOServer tvWall;
    private static final List<String> tvWallLogins = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static final class Data {
        /** carrier token -> the phone number it stands for (used once). */
        final Map<String, String> carrierTokens = new HashMap<>();
        /** uid -> the pop-up types shown, as "date type" (register_task once ever). */
        final Map<Integer, Set<String>> shown = new HashMap<>();
        /** uid -> "date reloadsLeft" of today's fate; uids that greeted today. */
        final Map<Integer, String> fate = new HashMap<>();
        final Map<Integer, String> greeted = new HashMap<>();
        /** The published release: versionCode 0 = none. */
        int versionCode;
        String versionContent;
        boolean versionForce;
        byte[] apk;
        /** The page the poster pop-up and the Mine banner link to. */
        String posterUrl = "h5/activity";
        public int activations;

        /** Publishes a release of the app, which the update pop-up offers and /download/ serves. */
        public void publish(int code, String content, byte[] apkBytes, boolean force) {
            versionCode = code;
            versionContent = content;
            apk = apkBytes;
            versionForce = force;
        }
    }

    static void register(Backend b) {
        startTvWall();
        b.route("GET", "/carrier/preVerify", r -> {
            String phone = carrierPhone();
            return phone.substring(0, 3) + "****" + phone.substring(7);
        });
        b.route("GET", "/carrier/token", r -> {
            String token = UUID.randomUUID().toString();
            r.st.start.carrierTokens.put(token, carrierPhone());
            return Map.of("token", token, "opToken", UUID.randomUUID().toString(), "operator", "CMCC");
        });
        b.route("POST", "/api/login/oauth", r -> {
            String phone = r.st.start.carrierTokens.remove(r.need("token", "缺少授权凭证"));
            if (phone == null) {
                throw new Backend.ApiError(Backend.FAIL, "一键登录授权已失效，请重试");
            }
            State.User u = r.st.byPhone(phone);
            if (u == null) {
                u = r.st.newUser(phone);
                u.pid = r.str("pid");
            }
            return LoginRoutes.login(r.st, u);
        });
        b.route("POST", "/api/user/forgetPasswd", r -> {
            String phone = r.need("phone", "请输入手机号");
            if (!r.need("checkcode", "请输入验证码").equals(r.st.smsCodes.get(phone))) {
                throw new Backend.ApiError(Backend.FAIL, "验证码错误");
            }
            State.User u = r.st.byPhone(phone);
            if (u == null) {
                throw new Backend.ApiError(Backend.FAIL, "该手机号未注册");
            }
            String password = r.need("newPassword", "请输入新密码");
            if (password.length() < 6 || password.length() > 15) {
                throw new Backend.ApiError(Backend.FAIL, "密码长度为6-15位");
            }
            r.st.smsCodes.remove(phone);
            u.password = password;
            return "重设密码成功";
        });
        b.route("GET", "/api/app/theme", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("kefu", List.of());
            m.put("kefuTel", "");
            m.put("summer", 0);
            m.put("wxAppId", null);
            return m;
        });
        b.route("GET", "/api/app/activate", r -> {
            r.st.start.activations++;
            return null;
        });
        b.route("GET", "/api/home/dialog", r -> dialog(r.st, r.user()));
        b.route("GET", "/api/home/poster.png", r -> poster());
        b.route("GET", "/api/home/banner", r -> List.of(Map.of("img_url", base() + "api/home/poster.png", "url", base() + r.st.start.posterUrl)));
        b.route("GET", "/api/home/checkVersion", r -> r.st.start.versionCode == 0 ? null
                : Map.of("type", "update", "expired_time", 0, "expiredTime", "0", "data", release(r.st)));
        b.route("GET", "/download/*", r -> {
            if (r.st.start.apk == null || !r.path.equals(URI.create(apkUrl(r.st)).getPath())) {
                throw new Backend.ApiError(404, 404, "安装包不存在");
            }
            return r.st.start.apk;
        });
        b.route("GET", "/api/luckHello/getData", r -> fate(r.st, r.user(), false));
        b.route("GET", "/api/luckHello/reload", r -> fate(r.st, r.user(), true));
        b.route("POST", "/api/luckHello/sendMsg", r -> {
            State.User u = r.user();
            Set<Integer> chatUps = r.st.home.chatUps.computeIfAbsent(u.id, k -> new HashSet<>());
            for (com.google.gson.JsonElement e : r.json.getAsJsonArray("uids")) {
                State.User to = r.st.users.get(e.getAsInt());
                if (to != null && chatUps.add(to.id)) {
                    ImRoutes.text(r.st, u.id, to.id, "你好呀，很高兴认识你~");
                }
            }
            r.st.start.greeted.put(u.id, LocalDate.now().toString());
            return null;
        });
        b.route("GET", "/api/pay/isFirstPay", r -> {
            if (WalletRoutes.hasPaid(r.st, r.user().id)) {
                return null;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("flag", r.str("flag"));
            m.put("cloud", "首充任意金额");
            m.put("cloudNum", "1");
            m.put("rainbow", "额外赠送钻石");
            m.put("rainbowNum", String.valueOf(WalletRoutes.FIRST_PAY_BONUS));
            return m;
        });
        b.route("POST", "/api/gift/send", r -> {
            State.User u = r.user(), to = r.st.users.get(r.num("targetId", 0));
            if (to == null) {
                throw new Backend.ApiError(Backend.FAIL, "对方不存在");
            }
            State.Gift g = WalletRoutes.gift(r.st, r.num("giftid", 0));
            int n = Math.max(1, r.num("giftnum", 1)), price = g.price * n;
            if ("bag".equals(r.str("giftSource"))) {
                Map<Integer, Integer> bag = r.st.wallet.giftBags.computeIfAbsent(u.id, k -> new HashMap<>());
                if (bag.getOrDefault(g.id, 0) < n) {
                    throw new Backend.ApiError(Backend.FAIL, "背包里的" + g.name + "不够了");
                }
                bag.merge(g.id, -n, Integer::sum);
            } else if (u.cash < price) {
                throw new Backend.ApiError(WalletRoutes.NO_DIAMONDS, "钻石余额不足，请前往充值");
            } else {
                u.cash -= price;
                WalletRoutes.log(r.st, u.id, "CONSUME", "送出" + g.name + "x" + n + "给", "-" + price, to);
            }
            to.gift += price;
            WalletRoutes.log(r.st, to.id, "INCOME", "收到" + g.name + "x" + n + "来自", "+" + price, u);
            tvBroadcast(u.nickName + " 送给 " + to.nickName + " " + g.name + "x" + n, u.nickName, to.nickName);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("price", price);
            m.put("level", ImRoutes.sweet(r.st, u.id, to.id)[0]); // the app keeps it as the pair's sweet level
            m.put("cash", u.cash);
            m.put("balance", u.balance);
            m.put("gift", u.gift);
            return m;
        });
    }

    private static String base() {
        return System.getProperty("miyou.server");
    }

    private static String carrierPhone() {
        String phone = System.getProperty("miyou.carrier.phone", "");
        if (!phone.matches("1\\d{10}")) {
            throw new Backend.ApiError(Backend.FAIL, "未检测到本机号码，请使用其他方式登录");
        }
        return phone;
    }

    private static String apkUrl(State st) {
        return base() + "download/miyou-" + st.start.versionCode + ".apk";
    }

    /** The published release, as the update pop-up and the version check read it. */
    private static Map<String, Object> release(State st) {
        return Map.of("versionCode", st.start.versionCode, "version", String.valueOf(st.start.versionCode), "url", apkUrl(st),
                "content", st.start.versionContent, "force", st.start.versionForce);
    }

    /** The next pop-up for u: update, new-user gift, sign-in, poster; each once a day, the gift once. */
    private static Map<String, Object> dialog(State st, State.User u) {
        Set<String> shown = st.start.shown.computeIfAbsent(u.id, k -> new HashSet<>());
        String today = LocalDate.now() + " ";
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("expiredTime", (int) (System.currentTimeMillis() / 1000) + 86400);
        if (st.start.versionCode > 0 && shown.add(today + "update")) {
            m.put("type", "update");
            m.put("data", release(st));
        } else if (u.registerFinish && shown.add("register_task")) {
            State.Gift rose = WalletRoutes.gift(st, 1);
            st.wallet.giftBags.computeIfAbsent(u.id, k -> new HashMap<>()).merge(rose.id, 3, Integer::sum);
            m.put("type", "register_task");
            m.put("data", Map.of("taskId", "new_user", "rewards", List.of(Map.of("giftIcon", rose.icon, "giftName", rose.name, "giftNum", "3"))));
        } else if (!(Boolean) WalletRoutes.signList(st, u).get("isSign") && shown.add(today + "sign_in")) {
            m.put("type", "sign_in");
            m.put("data", WalletRoutes.signList(st, u));
        } else if (shown.add(today + "poster")) {
            m.put("type", "poster");
            m.put("data", Map.of("imageUrl", base() + "api/home/poster.png", "url", base() + st.start.posterUrl, "width", 300, "height", 400, "force", false));
        } else {
            return null;
        }
        return m;
    }

    /** Today's fate: up to FATE_SIZE users of the other gender; none once u has greeted today. */
    private static Map<String, Object> fate(State st, State.User u, boolean reload) {
        String today = LocalDate.now().toString(), f = st.start.fate.get(u.id);
        int left = f != null && f.startsWith(today) ? Integer.parseInt(f.substring(today.length() + 1)) : FATE_RELOADS;
        if (reload && left > 0) {
            left--;
        } else if (reload && u.cash < FATE_PRICE) {
            throw new Backend.ApiError(WalletRoutes.NO_DIAMONDS, "钻石余额不足，请前往充值");
        } else if (reload) {
            u.cash -= FATE_PRICE;
            WalletRoutes.log(st, u.id, "CONSUME", "今日缘分换一批", "-" + FATE_PRICE, null);
        }
        st.start.fate.put(u.id, today + " " + left);
        List<State.User> others = new ArrayList<>();
        for (State.User o : st.users.values()) {
            if (o.id != u.id && o.registerFinish && !o.gender.equals(u.gender)) {
                others.add(o);
            }
        }
        java.util.Collections.shuffle(others);
        List<Object> data = new ArrayList<>();
        for (State.User o : others.subList(0, today.equals(st.start.greeted.get(u.id)) ? 0 : Math.min(FATE_SIZE, others.size()))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(o.id));
            m.put("nickName", o.nickName);
            m.put("headImage", o.headImage);
            data.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", data);
        m.put("residueNum", left);
        m.put("price", String.valueOf(FATE_PRICE));
        return m;
    }

    /** The poster and banner art: a plain coloured card. */
    private static byte[] poster() {
        BufferedImage img = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(new Color(0xFF8A3D));
        g.fillRect(0, 0, 300, 400);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Starts the TV wall's socket.io server once per JVM; with miyou.backend.port 0 on a free port. */
    private static synchronized void startTvWall() {
        if (tvWall != null) {
            return;
        }
        int port = URI.create(System.getProperty("miyou.socket", "http://127.0.0.1:18081/")).getPort();
        if ("0".equals(System.getProperty("miyou.backend.port"))) {
            try (ServerSocket s = new ServerSocket(0)) {
                port = s.getLocalPort();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("miyou.socket", "http://127.0.0.1:" + port + "/");
        }
        Configuration c = new Configuration();
        c.setHostname("127.0.0.1");
        c.setPort(port);
        tvWall = new SocketIOServer(c);
        tvWall.addEventListener("conn", Object.class, (client, data, ack) -> {
            tvWallLogins.add(String.valueOf(data));
            client.sendEvent("conn", List.of("ok"));
        });
        tvWall.start();
    }

    /** How many apps are connected to the TV wall. */
    public static int tvWallClients() {
        return tvWall.getAllClients().size();
    }

    /** The login each app sent on connecting to the TV wall, as the server got it. */
    public static List<String> tvWallLogins() {
        return tvWallLogins;
    }

    /** Shows text on every connected TV wall, the names highlighted. */
    public static void tvBroadcast(String text, String... names) {
        List<Object> replace = new ArrayList<>();
        for (String name : names) {
            replace.add(Map.of("text", String.valueOf(name), "font_size", "14", "color", "#FFD54F", "img_url", "", "image_size", ""));
        }
        Map<String, Object> tv = Map.of("small_tv_messages", List.of(Map.of("id", UUID.randomUUID().toString(), "show_time", "5", "show_type", "1",
                "list", Map.of("content", text, "replace_text", replace))));
        Map<String, Object> msg = Map.of("data", List.of(Map.of("_method_", "TvMsg", "content", Backend.GSON.toJson(tv))));
        tvWall.getBroadcastOperations().sendEvent("broadcast", List.of(Backend.GSON.toJson(msg)));
    }
}
