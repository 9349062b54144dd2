/*
 * Part of the stand-in for the app's REST backend (see Backend): the LoginApi endpoints that sign
 * a user in and complete the account. The SMS code is made here and printed to stdout, as no SMS
 * can be sent.
 */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

final class LoginRoutes {
    private static final Random RANDOM = new Random();
    private static final String[] ADJ = {"快乐的", "安静的", "可爱的", "勇敢的", "温柔的", "阳光的"};
    private static final String[] NOUN = {"小鹿", "海豚", "星星", "月亮", "橘子", "白云"};

    static void register(Backend b) {
        b.route("GET", "/api/user/randomNickname", r -> ADJ[RANDOM.nextInt(ADJ.length)] + NOUN[RANDOM.nextInt(NOUN.length)]);
        b.route("POST", "/api/login/sendSms", r -> {
            String phone = r.need("phone", "请输入手机号");
            if (!phone.matches("1\\d{10}")) {
                throw new Backend.ApiError(Backend.FAIL, "手机号格式不正确");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            r.st.smsCodes.put(phone, code);
            System.out.println("[backend] 短信验证码 " + phone + " (" + r.str("phoneCheckCodeType") + "): " + code);
            return null;
        });
        b.route("POST", "/api/login/captchaLogin", r -> {
            String phone = r.need("phone", "请输入手机号");
            if (!r.need("checkcode", "请输入验证码").equals(r.st.smsCodes.get(phone))) {
                throw new Backend.ApiError(Backend.FAIL, "验证码错误");
            }
            r.st.smsCodes.remove(phone);
            State.User u = r.st.byPhone(phone);
            if (u == null) {
                u = r.st.newUser(phone);
                u.pid = r.str("pid");
            }
            return login(r.st, u);
        });
        b.route("POST", "/api/login/phoneLogin", r -> {
            State.User u = r.st.byPhone(r.need("phone", "请输入手机号"));
            String password = r.need("password", "请输入密码");
            if (u == null) {
                throw new Backend.ApiError(Backend.FAIL, "该手机号未注册");
            } else if (u.password == null) {
                throw new Backend.ApiError(Backend.FAIL, "未设置密码，请使用验证码登录");
            } else if (!u.password.equals(password)) {
                throw new Backend.ApiError(Backend.FAIL, "密码错误");
            }
            return login(r.st, u);
        });
        b.route("POST", "/api/user/userPerfect", r -> {
            State.User u = r.user();
            u.nickName = r.need("nickName", "请填写昵称");
            u.birthday = r.need("birthday", "请选择生日");
            u.gender = r.str("gender") == null ? u.gender : r.str("gender");
            u.headImage = r.str("headImage") == null ? u.headImage : r.str("headImage");
            u.registerFinish = true;
            return null;
        });
        b.route("POST", "/api/user/addPasswd", r -> {
            r.user().password = r.need("password", "请输入密码");
            return null;
        });
    }

    /** A new session for u, as SmsLoginBean reads it. */
    static Map<String, Object> login(State st, State.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("token", st.login(u));
        m.put("g2_token", m.get("token"));
        m.put("phone", u.phone);
        m.put("nickName", u.nickName);
        m.put("gender", u.gender);
        m.put("face", u.headImage);
        m.put("bindphone", u.phone != null);
        m.put("noPassword", u.password == null);
        m.put("registerFinish", u.registerFinish);
        return m;
    }
}
