/*
 * Part of the stand-in for the app's REST backend (see Backend): the wallet endpoints of PayApi,
 * MallApi, GiftApi, InviteFriendApi and the welfare, sign-in and video-price calls of MineApi and
 * HomeApi. It keeps diamonds (User.cash, spent on goods and gifts), points (User.balance, spent in
 * the exchange mall), orders, goods, bags, dress-up, sign-in days, tasks, invites and call prices.
 * A top-up order is paid only when the pay channel's server tells so (notifyPaid), as Alipay and
 * WeChat notify a merchant's server; only the tests' payment stand-in does, in this JVM.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public final class WalletRoutes {
    /** The envelope code the app takes as "too few diamonds" (it then offers the recharge screen). */
    static final int NO_DIAMONDS = 44002;
    static final int PAGE = 10, SIGN_PRICE = 20, INVITE_REWARD = 50;
    static final int PRICE_MIN = 30, PRICE_STEP = 10;
    /** Video hours that raise the highest call price, and the highest price at each level. */
    static final int[] HOURS = {1, 5, 10, 20}, MAX_PRICE = {50, 80, 120, 150, 200};
    /** Top-up choices: money (yuan), diamonds, bonus diamonds, hot. */
    static final int[][] SETTINGS = {{6, 60, 0, 0}, {30, 300, 10, 0}, {98, 980, 50, 1}, {198, 1980, 120, 0}, {518, 5180, 400, 0}};
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** Goods of the store or the exchange mall: type 1 headwear, 2 props (sub_type 1 a rename card), 3 gifts. */
    static final class Goods {
        String id, name, type, subType, explain, unitName = "";
        int coin, oldCoin, points, days, giftId;

        Goods(String id, String name, String type, int coin, int points, int days, String explain) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.subType = type;
            this.coin = coin;
            this.oldCoin = coin;
            this.points = points;
            this.days = days;
            this.explain = explain;
        }
    }

    /** One kind of goods in a user's bag. */
    public static final class Item {
        Goods goods;
        public int num;
        LocalDate until;
        public boolean dressed;
    }

    static final class Log {
        String kind, desc, num, time, toName;
        int toUid;
    }

    /** The wallet part of State. */
    public static final class Data {
        public final List<Goods> mall = new ArrayList<>(), exchange = new ArrayList<>();
        public final Map<Integer, Map<String, Item>> bags = new HashMap<>();
        public final Map<Integer, Map<Integer, Integer>> giftBags = new HashMap<>();
        public final Map<Integer, List<Log>> logs = new HashMap<>();
        /** uid -> first day of its 7-day sign-in round, and the days signed in it. */
        public final Map<Integer, LocalDate> signStart = new HashMap<>();
        public final Map<Integer, boolean[]> signed = new HashMap<>();
        /** uid -> claimed task keys (a daily task's key carries the date). */
        public final Map<Integer, Set<String>> claimed = new HashMap<>();
        public final Map<Integer, Integer> prices = new HashMap<>(), videoMinutes = new HashMap<>(), inviteClaimed = new HashMap<>();
        public final Map<Integer, String> inviteTimes = new HashMap<>();

        Data() {
            mall.add(new Goods("101", "星光头饰", "1", 100, 100, 7, "戴上后头像显示星光框"));
            mall.add(new Goods("102", "爱心头饰", "1", 300, 300, 30, "戴上后头像显示爱心框"));
            Goods rename = new Goods("201", "改名卡", "2", 50, 50, 0, "可修改一次昵称");
            rename.subType = "1";
            mall.add(rename);
            mall.add(new Goods("202", "喇叭", "2", 20, 20, 0, "全站广播一条消息"));
            Goods rose = new Goods("301", "玫瑰", "3", 10, 10, 0, "放入背包，可在礼物面板赠送");
            rose.giftId = 1;
            mall.add(rose);
            exchange.add(new Goods("401", "月光头饰", "1", 200, 200, 7, "用积分兑换的头饰"));
            exchange.add(new Goods("402", "彩虹头饰", "1", 500, 500, 15, "用积分兑换的头饰"));
            exchange.add(new Goods("501", "积分喇叭", "2", 30, 30, 0, "全站广播一条消息"));
            for (Goods g : exchange) {
                g.coin = g.points;
            }
        }
    }

    /** The gifts of the gift board: id, price in diamonds, name. */
    static List<State.Gift> giftCatalogue() {
        List<State.Gift> gifts = new ArrayList<>();
        String[] names = {"玫瑰", "棒棒糖", "爱心", "啤酒", "蛋糕", "钻戒", "城堡", "跑车", "火箭"};
        int[] prices = {10, 20, 52, 66, 99, 520, 888, 1314, 5200};
        for (int i = 0; i < names.length; i++) {
            State.Gift g = new State.Gift();
            g.id = i + 1;
            g.price = prices[i];
            g.name = names[i];
            g.icon = "";
            gifts.add(g);
        }
        return gifts;
    }

    static void register(Backend b) {
        b.route("GET", "/api/pay/payTypeNew", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("wxAppId", "wx0000000000000000");
            List<Object> types = new ArrayList<>();
            for (String t : new String[]{"alipay", "wx"}) {
                Map<String, Object> type = new LinkedHashMap<>();
                type.put("payType", t);
                type.put("knock_enabled", !hasPaid(r.st, r.user().id));
                type.put("miniOpenId", "");
                type.put("miniPath", "");
                type.put("identify", t);
                types.add(type);
            }
            m.put("results", types);
            return m;
        });
        b.route("GET", "/api/me/cashSettingList", r -> walletInfo(r.user(), 0, 0));
        b.route("GET", "/api/me/balanceAdviceCashSettingList", r -> {
            State.User u = r.user();
            State.Gift g = gift(r.st, r.num("id", 0));
            int cost = g.price * Math.max(1, r.num("number", 1));
            return walletInfo(u, cost, Math.max(0, cost - u.cash));
        });
        b.route("POST", "/api/pay/index", r -> {
            State.User u = r.user();
            String money = r.need("money", "请选择充值金额"), way = r.need("pay_way", "请选择支付方式");
            if (setting(money) == null) {
                throw new Backend.ApiError(Backend.FAIL, "充值金额不存在");
            }
            State.Order o = new State.Order();
            o.id = r.st.newId();
            o.uid = u.id;
            o.money = Integer.parseInt(money);
            o.payWay = way;
            r.st.orders.add(o);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("out_trade_no", String.valueOf(o.id));
            if ("WxPay".equals(way)) {
                Map<String, Object> wx = new LinkedHashMap<>();
                wx.put("appid", "wx0000000000000000");
                wx.put("partnerid", "1900000000");
                wx.put("prepayid", "wx" + o.id);
                wx.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.put("package", "Sign=WXPay");
                // The sign is an MD5 of the map's values printed as a list, unlike WeChat Pay,
                // whose APP sign is computed over the key=value pairs sorted by key with the
                // merchant's API key appended.
                wx.put("sign", md5(wx.values().toString()));
                m.put("wxContent", wx);
            } else {
                // The order string's sign is an MD5 of the string itself, unlike Alipay, whose
                // app-pay order strings carry an RSA2 signature made with the merchant's private
                // key and a sign_type field.
                String order = "app_id=2021000000000000&method=alipay.trade.app.pay&notify_url=" + System.getProperty("miyou.server")
                        + "api/pay/notify&out_trade_no=" + o.id + "&total_amount=" + o.money + "&subject=" + setting(money)[1] + "钻石";
                m.put("content", order + "&sign=" + md5(order));
            }
            return m;
        });
        b.route("POST", "/api/pay/payCheck", r -> {
            State.Order o = order(r.st, r.need("out_trade_no", "缺少订单号"));
            if (!o.paid) {
                throw new Backend.ApiError(Backend.FAIL, "订单未支付");
            }
            return null;
        });
        b.route("GET", "/api/userLog/index", r -> {
            String type = r.str("type") == null ? "ALL" : r.str("type");
            List<Log> all = new ArrayList<>();
            for (Log l : r.st.wallet.logs.getOrDefault(r.user().id, new ArrayList<>())) {
                if ("ALL".equals(type) || l.kind.equals(type)) {
                    all.add(0, l);
                }
            }
            int offset = Math.max(0, r.num("offset", 0)), end = Math.min(all.size(), offset + PAGE);
            List<Object> page = new ArrayList<>();
            for (Log l : all.subList(Math.min(offset, end), end)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("uid", r.user().id);
                m.put("desc", l.desc);
                m.put("numStr", l.num);
                m.put("time", l.time);
                m.put("toNickName", l.toName);
                m.put("toUid", l.toUid);
                page.add(m);
            }
            return Map.of("offset", end < all.size() ? end : -1, "result", page);
        });

        b.route("GET", "/api/mall/goodsColumnList", r -> Map.of("types", Map.of("1", "头饰", "2", "道具", "3", "礼物")));
        b.route("GET", "/api/balanceMall/goodsColumnList", r -> Map.of("types", Map.of("1", "头饰", "2", "道具")));
        b.route("GET", "/api/mall/goodsList", r -> shop(r, r.st.wallet.mall));
        b.route("GET", "/api/balanceMall/goodsList", r -> shop(r, r.st.wallet.exchange));
        b.route("GET", "/api/goods/bag", r -> bag(r, "1"::equals));
        b.route("GET", "/api/goods/propBag", r -> bag(r, t -> !"1".equals(t)));
        b.route("POST", "/api/goods/buy", r -> buy(r, false));
        b.route("POST", "/api/goods/send", r -> buy(r, false));
        b.route("POST", "/api/goods/exchangeBuy", r -> buy(r, true));
        b.route("POST", "/api/goods/exchangeSend", r -> buy(r, true));
        b.route("POST", "/api/goods/use", r -> {
            State.User u = r.user();
            Map<String, Item> bag = bagOf(r.st, u.id);
            Item item = bag.get(r.need("goodsId", "请选择装扮"));
            boolean on = r.num("status", 1) == 1;
            if (item == null) {
                throw new Backend.ApiError(Backend.FAIL, "背包中没有该物品");
            } else if (on && item.until != null && item.until.isBefore(LocalDate.now())) {
                throw new Backend.ApiError(Backend.FAIL, "装扮已过期");
            }
            for (Item other : bag.values()) {
                if (on && other.goods.type.equals(item.goods.type)) {
                    other.dressed = false;
                }
            }
            item.dressed = on;
            return Map.of("goods_id", item.goods.id, "status", on ? "1" : "0");
        });
        b.route("GET", "/api/im/searchSweetUser", r -> {
            State.User me = r.user();
            String key = r.need("content", "请输入搜索内容");
            List<Object> found = new ArrayList<>();
            for (State.User u : r.st.users.values()) {
                if (u.id != me.id && (String.valueOf(u.id).equals(key) || u.nickName != null && u.nickName.contains(key))) {
                    found.add(Map.of("id", String.valueOf(u.id), "nickName", Objects.toString(u.nickName, ""), "headImage", Objects.toString(u.headImage, "")));
                }
            }
            return Map.of("data", found);
        });
        b.route("GET", "/api/im/getSweetUserList", r -> {
            State.User me = r.user();
            List<Object> friends = new ArrayList<>();
            for (State.User u : r.st.users.values()) {
                if (u.id != me.id && (State.of(r.st.follows, me.id).contains(u.id) || State.of(r.st.follows, u.id).contains(me.id))) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("uid", String.valueOf(u.id));
                    m.put("nickName", u.nickName);
                    m.put("headImage", u.headImage);
                    m.put("signature", u.signature);
                    m.put("desc", u.signature);
                    m.put("level", String.valueOf(ProfileRoutes.level(r.st, u)));
                    m.put("sweetLevel", String.valueOf(ImRoutes.sweet(r.st, me.id, u.id)[0]));
                    m.put("loginLabel", ProfileRoutes.online(r.st, u));
                    friends.add(m);
                }
            }
            int offset = Math.max(0, r.num("offset", 0)), end = Math.min(friends.size(), offset + PAGE);
            return Map.of("offset", end < friends.size() ? end : -1, "result", friends.subList(Math.min(offset, end), end));
        });

        b.route("GET", "/api/gift/giftListNew", r -> {
            State.User u = r.user();
            List<Object> rewards = new ArrayList<>();
            Map<Integer, Integer> backpack = r.st.wallet.giftBags.getOrDefault(u.id, new HashMap<>());
            for (State.Gift g : r.st.gifts) {
                int num = backpack.getOrDefault(g.id, 0);
                if (r.num("type", 1) != 2 || num > 0) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", g.id);
                    m.put("name", g.name);
                    m.put("coin", g.price);
                    m.put("coinStr", String.valueOf(g.price)); // the views add the unit
                    m.put("icon", g.icon);
                    m.put("num", num);
                    m.put("source", r.num("type", 1) == 2 ? "bag" : "shop");
                    rewards.add(m);
                }
            }
            return Map.of("walletInfo", wallet(u), "rewards", rewards);
        });

        b.route("GET", "/web/task/sign/lists", r -> signList(r.st, r.user()));
        b.route("GET", "/api/user/sign", r -> {
            State.User u = r.user();
            boolean[] days = signDays(r.st, u.id);
            int today = today(r.st, u.id);
            if (days[today]) {
                throw new Backend.ApiError(Backend.FAIL, "今天已经签到过了");
            }
            return sign(u, days, today, "签到成功");
        });
        b.route("GET", "/api/user/replenishSignV2", r -> {
            State.User u = r.user();
            boolean[] days = signDays(r.st, u.id);
            int missed = missed(days, today(r.st, u.id));
            if (missed < 0) {
                throw new Backend.ApiError(Backend.FAIL, "没有需要补签的日期");
            } else if (u.cash < SIGN_PRICE) {
                throw new Backend.ApiError(NO_DIAMONDS, "钻石余额不足，请前往充值");
            }
            u.cash -= SIGN_PRICE;
            log(r.st, u.id, "CONSUME", "补签第" + (missed + 1) + "天", "-" + SIGN_PRICE, null);
            return sign(u, days, missed, "补签成功");
        });
        b.route("GET", "/web/task/lists", r -> {
            State.User u = r.user();
            Map<String, Object> m = new LinkedHashMap<>(), income = new LinkedHashMap<>();
            m.put("uid", String.valueOf(u.id));
            m.put("balance", u.balance);
            m.put("gift", u.gift);
            m.put("cash", u.cash);
            m.put("gender", u.gender);
            income.put("d_income", income(r.st, u.id, LocalDate.now(), LocalDate.now()));
            income.put("yes_income", income(r.st, u.id, LocalDate.now().minusDays(1), LocalDate.now().minusDays(1)));
            income.put("m_income", income(r.st, u.id, LocalDate.now().withDayOfMonth(1), LocalDate.now()));
            m.put("w_income", income);
            m.put("isCert", ProfileRoutes.prof(r.st, u.id).realCert == 1);
            m.put("show_invite_code", u.pid == null || u.pid.isEmpty());
            List<Object> tasks = new ArrayList<>(), daily = new ArrayList<>();
            for (Object[] t : tasks(r.st, u)) {
                Map<String, Object> task = new LinkedHashMap<>();
                task.put("id", t[0]);
                task.put("title", t[1]);
                task.put("unit", "积分");
                task.put("num", String.valueOf(t[2]));
                task.put("router", t[3]);
                task.put("status", t[6]);
                ((Boolean) t[5] ? daily : tasks).add(task);
            }
            m.put("tasks", tasks);
            m.put("dailyTasks", daily);
            return m;
        });
        b.route("POST", "/web/task/reward", r -> {
            State.User u = r.user();
            int id = r.num("task_id", 0);
            for (Object[] t : tasks(r.st, u)) {
                if ((int) t[0] == id) {
                    if ((int) t[6] == -1) {
                        throw new Backend.ApiError(Backend.FAIL, "任务还没有完成");
                    } else if ((int) t[6] == 1) {
                        throw new Backend.ApiError(Backend.FAIL, "奖励已经领取过了");
                    }
                    claimedOf(r.st, u.id).add((String) t[4]);
                    u.balance += (int) t[2];
                    return null;
                }
            }
            throw new Backend.ApiError(Backend.FAIL, "任务不存在");
        });

        Backend.Handler invitePage = r -> {
            State.User u = r.user();
            Map<String, Object> m = new LinkedHashMap<>();
            int pending = invitees(r.st, u.id).size() * INVITE_REWARD - r.st.wallet.inviteClaimed.getOrDefault(u.id, 0);
            m.put("reward", String.valueOf(pending));
            m.put("shareUrl", System.getProperty("miyou.server") + "h5/invite?code=" + u.id);
            m.put("status", pending > 0 ? "1" : "0");
            List<State.User> top = new ArrayList<>(r.st.users.values());
            top.removeIf(x -> invitees(r.st, x.id).isEmpty());
            top.sort((x, y) -> invitees(r.st, y.id).size() - invitees(r.st, x.id).size());
            List<Object> ten = new ArrayList<>();
            for (State.User x : top.subList(0, Math.min(10, top.size()))) {
                ten.add(Map.of("nick_name", Objects.toString(x.nickName, ""), "head_image", Objects.toString(x.headImage, ""),
                        "income", String.valueOf(invitees(r.st, x.id).size() * INVITE_REWARD)));
            }
            m.put("top_ten", ten);
            return m;
        };
        b.route("GET", "/web/invite/index", invitePage);
        b.route("GET", "/web/invite/indexTianCheng", invitePage);
        b.route("GET", "/web/invite/getReward", r -> {
            State.User u = r.user();
            int pending = invitees(r.st, u.id).size() * INVITE_REWARD - r.st.wallet.inviteClaimed.getOrDefault(u.id, 0);
            if (pending <= 0) {
                throw new Backend.ApiError(Backend.FAIL, "暂无可领取的奖励");
            }
            r.st.wallet.inviteClaimed.merge(u.id, pending, Integer::sum);
            u.balance += pending;
            return done("领取成功，获得" + pending + "积分");
        });
        b.route("GET", "/web/invite/inviteLog", r -> {
            List<Object> log = new ArrayList<>();
            for (State.User x : invitees(r.st, r.user().id)) {
                log.add(Map.of("nick_name", Objects.toString(x.nickName, ""), "head_image", Objects.toString(x.headImage, ""),
                        "ctime", r.st.wallet.inviteTimes.getOrDefault(x.id, "")));
            }
            return log;
        });
        b.route("POST", "/web/invite/inviteCode", r -> {
            State.User u = r.user();
            String code = r.need("code", "请输入邀请码");
            if (u.pid != null && !u.pid.isEmpty()) {
                throw new Backend.ApiError(Backend.FAIL, "已经填写过邀请码");
            } else if (!code.matches("\\d+") || !r.st.users.containsKey(Integer.parseInt(code)) || code.equals(String.valueOf(u.id))) {
                throw new Backend.ApiError(Backend.FAIL, "邀请码无效");
            }
            u.pid = code;
            r.st.wallet.inviteTimes.put(u.id, LocalDateTime.now().format(TIME));
            return done("邀请码填写成功");
        });
        Backend.Handler inviteImage = r -> {
            State.User u = r.user();
            try {
                BitMatrix qr = new QRCodeWriter().encode(System.getProperty("miyou.server") + "h5/invite?code=" + u.id, BarcodeFormat.QR_CODE, 240, 240);
                BufferedImage img = new BufferedImage(qr.getWidth(), qr.getHeight(), BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < qr.getWidth(); x++) {
                    for (int y = 0; y < qr.getHeight(); y++) {
                        img.setRGB(x, y, qr.get(x, y) ? 0x000000 : 0xFFFFFF);
                    }
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                return out.toByteArray();
            } catch (WriterException | IOException e) {
                throw new IllegalStateException(e);
            }
        };
        b.route("GET", "/web/invite/image", inviteImage);
        b.route("GET", "/web/invite/imageTianCheng", inviteImage);

        b.route("GET", "/web/user/videoPrice", r -> {
            State.User u = r.user();
            int minutes = r.st.wallet.videoMinutes.getOrDefault(u.id, 0);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", u.id);
            m.put("price", r.st.wallet.prices.getOrDefault(u.id, PRICE_MIN));
            m.put("minRewardPrice", PRICE_MIN);
            m.put("maxRewardPrice", maxPrice(minutes));
            m.put("stepNum", PRICE_STEP);
            m.put("duration", (float) minutes);
            m.put("durationH", minutes / 60f);
            m.put("durationM", (float) minutes);
            m.put("videoCert", ProfileRoutes.prof(r.st, u.id).videoCert == 1);
            List<Integer> hours = new ArrayList<>();
            for (int h : HOURS) {
                hours.add(h);
            }
            m.put("progressHourList", hours);
            m.put("desc", "1.视频聊价是对方与你视频通话时每分钟支付的钻石数。\n\n2.聊价可在基础价格" + PRICE_MIN + "与当前最高价格之间调整，"
                    + "每次调整" + PRICE_STEP + "钻石。\n\n3.累计视频时长达到" + HOURS[0] + "小时、" + HOURS[1] + "小时、" + HOURS[2] + "小时、" + HOURS[3]
                    + "小时，最高价格依次提升。\n\n4.当前最高价格为" + maxPrice(minutes) + "钻石/分钟。");
            return m;
        });
        b.route("POST", "/web/user/videoPrice/update", r -> {
            State.User u = r.user();
            String price = r.need("price", "请设置聊价");
            int max = maxPrice(r.st.wallet.videoMinutes.getOrDefault(u.id, 0));
            if (!price.matches("\\d+") || Integer.parseInt(price) < PRICE_MIN || Integer.parseInt(price) > max) {
                throw new Backend.ApiError(Backend.FAIL, "聊价须在" + PRICE_MIN + "到" + max + "之间");
            } else if ((Integer.parseInt(price) - PRICE_MIN) % PRICE_STEP != 0) {
                throw new Backend.ApiError(Backend.FAIL, "聊价须按" + PRICE_STEP + "钻石调整");
            }
            r.st.wallet.prices.put(u.id, Integer.parseInt(price));
            return null;
        });
    }

    /** A success whose envelope desc the app shows (code 0, no data). */
    private static Object done(String desc) {
        throw new Backend.ApiError(0, desc);
    }

    /** Adds an entry to a user's money detail; kind is INCOME, PAY or CONSUME. */
    public static void log(State st, int uid, String kind, String desc, String num, State.User to) {
        Log l = new Log();
        l.kind = kind;
        l.desc = to == null ? desc : desc + to.nickName;
        l.num = num;
        l.time = LocalDateTime.now().format(TIME);
        l.toName = to == null ? null : to.nickName;
        l.toUid = to == null ? 0 : to.id;
        st.wallet.logs.computeIfAbsent(uid, k -> new ArrayList<>()).add(l);
    }

    static Map<String, Object> wallet(State.User u) {
        return Map.of("balance", String.valueOf(u.balance), "cash", String.valueOf(u.cash), "gift", String.valueOf(u.gift));
    }

    private static Map<String, Object> walletInfo(State.User u, int cost, int lacking) {
        Map<String, Object> m = new LinkedHashMap<>();
        List<Object> lists = new ArrayList<>();
        for (int[] s : SETTINGS) {
            if (lacking == 0 || s[1] + s[2] >= lacking || s == SETTINGS[SETTINGS.length - 1] && lists.isEmpty()) {
                Map<String, Object> setting = new LinkedHashMap<>();
                setting.put("name", s[1] + "钻石");
                setting.put("money", String.valueOf(s[0]));
                setting.put("price", String.valueOf(s[0]));
                setting.put("cash", String.valueOf(s[1]));
                setting.put("giving", s[2]);
                setting.put("tip", s[2] > 0 ? "送" + s[2] + "钻石" : "");
                setting.put("hot", s[3]);
                lists.add(setting);
            }
        }
        m.put("lists", lists);
        m.put("wallet", wallet(u));
        m.put("pay_goods_info", Map.of("goods_coin", String.valueOf(cost), "not_enough_coin", String.valueOf(lacking)));
        return m;
    }

    private static int[] setting(String money) {
        for (int[] s : SETTINGS) {
            if (String.valueOf(s[0]).equals(money)) {
                return s;
            }
        }
        return null;
    }

    static boolean hasPaid(State st, int uid) {
        for (State.Order o : st.orders) {
            if (o.uid == uid && o.paid) {
                return true;
            }
        }
        return false;
    }

    /** The extra diamonds of a user's first paid top-up (the first-recharge offer). */
    static final int FIRST_PAY_BONUS = 100;

    /** The pay channel's server telling that an order was paid: the diamonds and their bonus are credited once. */
    public static void notifyPaid(State st, String no) {
        State.Order o = order(st, no);
        if (!o.paid) {
            int[] s = setting(String.valueOf(o.money));
            int diamonds = s[1] + s[2] + (hasPaid(st, o.uid) ? 0 : FIRST_PAY_BONUS);
            o.paid = true;
            st.users.get(o.uid).cash += diamonds;
            log(st, o.uid, "PAY", "充值" + o.money + "元", "+" + diamonds, null);
        }
    }

    private static State.Order order(State st, String no) {
        for (State.Order o : st.orders) {
            if (String.valueOf(o.id).equals(no)) {
                return o;
            }
        }
        throw new Backend.ApiError(Backend.FAIL, "订单不存在");
    }

    static State.Gift gift(State st, int id) {
        for (State.Gift g : st.gifts) {
            if (g.id == id) {
                return g;
            }
        }
        throw new Backend.ApiError(Backend.FAIL, "礼物不存在");
    }

    private static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> goods(Goods g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", g.id);
        m.put("name", g.name);
        m.put("type", g.type);
        m.put("sub_type", g.subType);
        m.put("coin", String.valueOf(g.coin));
        m.put("old_coin", String.valueOf(g.oldCoin));
        m.put("shrink_coin", shrink(g.coin));
        m.put("shrink_old_coin", shrink(g.oldCoin));
        m.put("balance", String.valueOf(g.points));
        m.put("expire_day", String.valueOf(g.days));
        m.put("explain", g.explain);
        m.put("unit_name", g.unitName);
        m.put("icon", "");
        return m;
    }

    /** A price as the grids show it: in 万 from 10000 on. */
    private static String shrink(int coin) {
        return coin < 10000 ? String.valueOf(coin) : new java.math.BigDecimal(coin).divide(java.math.BigDecimal.valueOf(10000)).stripTrailingZeros().toPlainString() + "万";
    }

    /** A page of goods of one column ("type"), by offset. */
    private static Map<String, Object> shop(Req r, List<Goods> all) {
        r.user();
        List<Object> goods = new ArrayList<>();
        for (Goods g : all) {
            if (g.type.equals(r.str("type"))) {
                goods.add(goods(g));
            }
        }
        int offset = Math.max(0, r.num("offset", 0)), end = Math.min(goods.size(), offset + PAGE);
        return Map.of("goods", goods.subList(Math.min(offset, end), end), "offset", end < goods.size() ? end : -1);
    }

    private static Map<String, Item> bagOf(State st, int uid) {
        return st.wallet.bags.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    private static List<Object> bag(Req r, Predicate<String> type) {
        List<Object> list = new ArrayList<>();
        for (Item item : bagOf(r.st, r.user().id).values()) {
            if (type.test(item.goods.type)) {
                Map<String, Object> m = goods(item.goods);
                m.put("num", String.valueOf(item.num));
                m.put("goods_number", String.valueOf(item.num));
                m.put("status", item.dressed ? "1" : "0");
                boolean expired = item.until != null && item.until.isBefore(LocalDate.now());
                m.put("expire_status", expired ? "0" : "1");
                m.put("expire_day", item.until == null ? "0" : String.valueOf(Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), item.until))));
                list.add(m);
            }
        }
        return list;
    }

    /**
     * Buys goods for the given users (the buyer alone for "buy" and "exchangeBuy"): diamonds, or
     * points when exchanged. Each receiver gets the goods in its bag (gifts in its gift backpack).
     */
    private static Object buy(Req r, boolean withPoints) {
        State.User u = r.user();
        String id = r.need("goodsId", "请选择商品");
        Goods g = null;
        for (Goods x : withPoints ? r.st.wallet.exchange : r.st.wallet.mall) {
            g = x.id.equals(id) ? x : g;
        }
        for (Goods x : r.st.wallet.mall) {
            g = g == null && withPoints && x.id.equals(id) ? x : g;
        }
        if (g == null) {
            throw new Backend.ApiError(Backend.FAIL, "商品不存在");
        }
        List<State.User> to = new ArrayList<>();
        JsonElement uids = r.json.get("uids");
        for (JsonElement e : uids != null && uids.isJsonArray() ? uids.getAsJsonArray() : new JsonArray()) {
            State.User x = r.st.users.get(Integer.parseInt(e.getAsString()));
            if (x == null) {
                throw new Backend.ApiError(Backend.FAIL, "用户不存在");
            }
            to.add(x);
        }
        if (to.isEmpty()) {
            throw new Backend.ApiError(Backend.FAIL, "请选择赠送的用户");
        }
        int num = Math.max(1, r.num("goodsNum", 1)), price = (withPoints ? g.points : g.coin) * num * to.size();
        if (withPoints && u.balance < price) {
            throw new Backend.ApiError(Backend.FAIL, "积分不足");
        } else if (!withPoints && u.cash < price) {
            throw new Backend.ApiError(NO_DIAMONDS, "钻石余额不足，请前往充值");
        }
        if (withPoints) {
            u.balance -= price;
        } else {
            u.cash -= price;
        }
        for (State.User x : to) {
            if (g.giftId > 0) {
                r.st.wallet.giftBags.computeIfAbsent(x.id, k -> new HashMap<>()).merge(g.giftId, num, Integer::sum);
            } else {
                Item item = bagOf(r.st, x.id).computeIfAbsent(g.id, k -> new Item());
                item.goods = g;
                item.num += num;
                LocalDate from = item.until == null || item.until.isBefore(LocalDate.now()) ? LocalDate.now() : item.until;
                item.until = g.days > 0 ? from.plusDays((long) g.days * num) : null;
            }
            if (!withPoints) {
                log(r.st, u.id, "CONSUME", x.id == u.id ? "购买" + g.name : "赠送" + g.name + "给", "-" + price / to.size(), x.id == u.id ? null : x);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("balance", u.balance);
        m.put("cash", u.cash);
        m.put("price", price);
        m.put("priceInfo", Map.of("cash", u.cash));
        m.put("tips", to.size() == 1 && to.get(0).id == u.id ? (withPoints ? "兑换成功" : "购买成功") : "赠送成功");
        return m;
    }

    /** The 7 sign-in days of the user's current round; a new round starts after the 7th day. */
    private static boolean[] signDays(State st, int uid) {
        LocalDate start = st.wallet.signStart.get(uid);
        if (start == null || ChronoUnit.DAYS.between(start, LocalDate.now()) >= 7) {
            st.wallet.signStart.put(uid, LocalDate.now());
            st.wallet.signed.put(uid, new boolean[7]);
        }
        return st.wallet.signed.get(uid);
    }

    private static int today(State st, int uid) {
        return (int) ChronoUnit.DAYS.between(st.wallet.signStart.get(uid), LocalDate.now());
    }

    /** The first day before today that was not signed, or -1. */
    private static int missed(boolean[] days, int today) {
        for (int i = 0; i < today; i++) {
            if (!days[i]) {
                return i;
            }
        }
        return -1;
    }

    private static Map<String, Object> sign(State.User u, boolean[] days, int day, String what) {
        days[day] = true;
        u.balance += 10 * (day + 1);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("content", what + "，获得" + 10 * (day + 1) + "积分");
        m.put("giftName", "积分");
        m.put("giftNum", 10 * (day + 1));
        m.put("icon", "");
        m.put("rewards", List.of(Map.of("icon", "")));
        m.put("type", "balance");
        return m;
    }

    static Map<String, Object> signList(State st, State.User u) {
        boolean[] days = signDays(st, u.id);
        int today = today(st, u.id), count = 0;
        List<Object> rewards = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            count += days[i] ? 1 : 0;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("day", i + 1);
            m.put("title", "第" + (i + 1) + "天");
            m.put("giftName", "积分");
            m.put("giftNum", String.valueOf(10 * (i + 1)));
            m.put("giftIcon", "");
            m.put("isSign", days[i]);
            m.put("isReplenishSign", i < today && !days[i]);
            m.put("rewards", List.of(Map.of("icon", "")));
            rewards.add(m);
        }
        int missed = missed(days, today);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isSign", days[today]);
        m.put("index", count);
        m.put("rewardList", rewards);
        m.put("rewards", rewards);
        m.put("isShowReplenishSign", days[today] && missed >= 0);
        m.put("isMustReplenishSign", false);
        if (missed >= 0) {
            m.put("replenishSignConfig", List.of(Map.of("giftName", "积分", "giftNum", String.valueOf(10 * (missed + 1)), "giftIcon", "",
                    "index", String.valueOf(missed + 1), "price", String.valueOf(SIGN_PRICE), "priceText", SIGN_PRICE + "钻石")));
        }
        return m;
    }

    private static Set<String> claimedOf(State st, int uid) {
        return st.wallet.claimed.computeIfAbsent(uid, k -> new HashSet<>());
    }

    /** Each task: id, title, points, router (a WebBeanTypeUtil page name), claim key, daily, status (-1 to do, 0 to claim, 1 claimed). */
    private static List<Object[]> tasks(State st, State.User u) {
        String today = LocalDate.now().toString();
        boolean bought = false;
        for (Log l : st.wallet.logs.getOrDefault(u.id, new ArrayList<>())) {
            bought |= l.kind.equals("CONSUME") && l.time.startsWith(today);
        }
        Object[][] all = {
                {1, "完善个人资料", 20, "r_edit_profile", "1", false, u.registerFinish},
                {2, "首次充值", 100, "r_charge", "2", false, hasPaid(st, u.id)},
                {3, "邀请一位好友", 50, "invited", "3", false, !invitees(st, u.id).isEmpty()},
                {11, "每日签到", 10, "r_home", "11@" + today, true, signDays(st, u.id)[today(st, u.id)]},
                {12, "在商城消费一次", 10, "r_home", "12@" + today, true, bought}};
        List<Object[]> list = new ArrayList<>();
        for (Object[] t : all) {
            t[6] = claimedOf(st, u.id).contains((String) t[4]) ? 1 : (Boolean) t[6] ? 0 : -1;
            list.add(t);
        }
        return list;
    }

    private static List<State.User> invitees(State st, int uid) {
        List<State.User> list = new ArrayList<>();
        for (State.User x : st.users.values()) {
            if (String.valueOf(uid).equals(x.pid)) {
                list.add(x);
            }
        }
        return list;
    }

    /** Diamonds received (INCOME entries) from day from to day to, both included. */
    private static String income(State st, int uid, LocalDate from, LocalDate to) {
        int sum = 0;
        for (Log l : st.wallet.logs.getOrDefault(uid, new ArrayList<>())) {
            LocalDate d = LocalDate.parse(l.time.substring(0, 10));
            if (l.kind.equals("INCOME") && !d.isBefore(from) && !d.isAfter(to)) {
                sum += Integer.parseInt(l.num.replace("+", ""));
            }
        }
        return String.valueOf(sum);
    }

    private static int maxPrice(int minutes) {
        int level = 0;
        while (level < HOURS.length && minutes >= HOURS[level] * 60) {
            level++;
        }
        return MAX_PRICE[level];
    }
}
