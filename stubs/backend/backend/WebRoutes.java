/*
 * Part of the stand-in for the app's REST backend (see Backend): the web pages the app opens in its
 * WebViewActivity, each a plain HTML page with its title and a few lines. The agreements sit under
 * web/user/ (H5RouterUtil's protocol pages); the H5 pages sit under h5/, where H5RouterUtil's
 * pages are routes after the "#" of h5/ (which the browser keeps to itself): that one document
 * holds a section for each, and shows the one the address names. h5/level (the level table),
 * h5/invite (the invite link), h5/notice (a system message's link) and h5/activity (the poster's
 * link) are pages of their own. The JS bridge of the app's pages is not used by these.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WebRoutes {
    private static final String[][] AGREEMENTS = {
            {"userAgreement", "用户协议", "欢迎使用甜橙。注册或使用本应用即表示您同意本协议。", "请文明交友，不得发布违法、色情、诈骗等内容。", "违反本协议的账号将被限制使用或封禁。"},
            {"userPrivacyAgreement", "隐私政策", "我们只收集提供服务所必需的信息：手机号、资料、位置与聊天内容。", "您的信息不会出售给任何第三方。", "您可以在设置中修改资料或注销账号。"},
            {"userPayAgreement", "充值服务协议", "钻石用于购买礼物、装扮和通话，充值后不可退还或提现。", "未成年人请在监护人同意下充值。", "充值遇到问题请联系客服。"},
            {"userPermission", "权限说明", "麦克风与相机：语音、视频通话和认证。", "存储：选择、保存图片与语音。", "位置：推荐附近的人。"}};

    static void register(Backend b) {
        for (String[] a : AGREEMENTS) {
            b.route("GET", "/web/user/" + a[0], r -> page(a[1], List.of(a).subList(2, a.length)));
        }
        b.route("GET", "/h5/*", r -> {
            switch (r.path) {
                case "/h5/":
                    return h5();
                case "/h5/level":
                    return page("等级明细表", levels("累计", ProfileRoutes.LEVELS, "钻石"));
                case "/h5/invite":
                    return page("邀请好友", List.of("好友邀请码：" + r.query.getOrDefault("code", ""), "下载甜橙并填写邀请码，一起来交友吧！"));
                case "/h5/notice":
                    return page("系统通知", List.of("系统通知可在「消息 - 系统消息」中查看。"));
                case "/h5/activity":
                    return page("活动", List.of("首次充值任意金额，额外赠送" + WalletRoutes.FIRST_PAY_BONUS + "钻石。"));
                default:
                    throw new Backend.ApiError(404, 404, "页面不存在");
            }
        });
    }

    /** The H5 pages by their route after "#": title and lines. */
    private static Map<String, List<String>> routes() {
        Map<String, List<String>> m = new LinkedHashMap<>();
        m.put("/invite", List.of("邀请好友", "每邀请一位好友注册，可领取" + WalletRoutes.INVITE_REWARD + "积分。"));
        m.put("/invitedetail", List.of("邀请记录", "您邀请的好友会显示在这里。"));
        m.put("/invite_code", List.of("填写邀请码", "填写好友的邀请码，好友可获得奖励。"));
        m.put("/tvWall", List.of("上电视", "送出礼物，即可登上首页电视墙。"));
        List<String> sweet = new ArrayList<>(List.of("甜度等级", "互送礼物、通话消费的钻石计入双方甜度。"));
        sweet.addAll(levels("甜度", ImRoutes.SWEET_LEVELS, ""));
        m.put("/levelList?listType=sweet", sweet);
        m.put("/level_male", List.of("等级规则", "男生的等级由消费的钻石数决定。", "等级越高，资料页的等级标识越醒目。"));
        m.put("/level_female", List.of("等级规则", "女生的等级由收到的礼物与通话收益决定。", "等级越高，越容易被推荐。"));
        m.put("/ranking_male", List.of("财富榜", "按当日消费的钻石排名。"));
        m.put("/ranking_female", List.of("魅力榜", "按当日收到的礼物价值排名。"));
        m.put("/walletDetailNew", List.of("钱包详情", "充值、消费与收益记录可在「我的 - 钱包」中查看。"));
        m.put("/walletHelp", List.of("钱包交易帮助", "钻石用于送礼物、购买装扮和通话。", "积分可在兑换商城兑换装扮和道具。"));
        m.put("/earnings_male", List.of("我的收益", "收到的礼物会计入收益。"));
        m.put("/earnings_female", List.of("我的收益", "收到的礼物与视频通话会计入收益。"));
        m.put("/withdraw", List.of("视频提现", "视频通话收益满足条件后可申请提现。"));
        m.put("/exchange", List.of("兑换", "积分可兑换头饰和道具，兑换后放入背包。", "每日签到、完成任务、邀请好友可获得积分。"));
        m.put("/video", List.of("视频单价", "视频聊价最低" + WalletRoutes.PRICE_MIN + "钻石/分钟，每次调整" + WalletRoutes.PRICE_STEP + "钻石。"));
        m.put("/helpCenter_male", List.of("帮助中心", "如何充值？在「我的 - 钱包」中选择金额充值。", "如何上电视？送出礼物即可登上电视墙。"));
        m.put("/helpCenter_female", List.of("帮助中心", "如何认证？在「我的 - 认证中心」完成实名与视频认证。", "如何设置聊价？在「我的 - 视频聊价」中调整。"));
        m.put("/signin", List.of("签到", "连续签到7天，第N天可得10×N积分，漏签可用钻石补签。"));
        m.put("/prevention", List.of("防骗中心", "不要向陌生人转账，不要点击不明链接。", "遇到诈骗请立即举报。"));
        return m;
    }

    /** The document of h5/: one section per route, the one named after "#" shown (CSS :target), its heading as the title. */
    private static Backend.Html h5() {
        StringBuilder body = new StringBuilder();
        routes().forEach((route, lines) -> body.append("<section id=\"").append(route).append("\">").append(html(lines.get(0), lines.subList(1, lines.size())))
                .append("</section>\n"));
        return new Backend.Html("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>甜橙</title>"
                + "<style>section{display:none}section:target{display:block}</style></head>\n<body>\n" + body
                + "<script>var s=document.getElementById(decodeURIComponent(location.hash.substring(1)));"
                + "if(s)document.title=s.querySelector('h1').textContent;</script>\n</body></html>\n");
    }

    private static Backend.Html page(String title, List<String> lines) {
        return new Backend.Html("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>\n<body>"
                + html(title, lines) + "</body></html>\n");
    }

    private static String html(String title, List<String> lines) {
        StringBuilder s = new StringBuilder("<h1>").append(title).append("</h1>");
        for (String l : lines) {
            s.append("<p>").append(l).append("</p>");
        }
        return s.toString();
    }

    /** One line per level from its minimum: "Lv1：累计100钻石". */
    private static List<String> levels(String what, int[] min, String unit) {
        List<String> out = new ArrayList<>();
        for (int i = 1; i < min.length; i++) {
            out.add("Lv" + i + "：" + what + min[i] + unit);
        }
        return out;
    }
}
