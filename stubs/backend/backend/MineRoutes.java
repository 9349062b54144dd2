/*
 * Part of the stand-in for the app's REST backend (see Backend): the MineApi endpoints, about the
 * signed-in user.
 */
package backend;

import java.time.LocalDate;
import java.time.Period;
import java.util.LinkedHashMap;
import java.util.Map;

final class MineRoutes {
    static void register(Backend b) {
        b.route("GET", "/api/me/userinfo", r -> {
            State.User u = r.user();
            Map<String, Object> m = new LinkedHashMap<>(), wallet = new LinkedHashMap<>();
            m.put("id", u.id);
            m.put("numId", u.id);
            m.put("nickName", u.nickName);
            m.put("headImage", u.headImage);
            m.put("gender", u.gender);
            m.put("birthday", u.birthday);
            m.put("age", age(u.birthday));
            m.put("level", ProfileRoutes.level(r.st, u));
            m.put("city", u.city);
            m.put("signature", u.signature);
            m.put("job", u.job);
            m.put("phone", u.phone);
            m.put("bindphone", u.phone != null);
            m.put("noPassword", u.password == null);
            m.put("registerFinish", u.registerFinish);
            m.put("following", State.of(r.st.follows, u.id).size());
            m.put("followers", r.st.followers(u.id));
            int friends = 0;
            for (int f : State.of(r.st.follows, u.id)) {
                friends += State.of(r.st.follows, f).contains(u.id) ? 1 : 0;
            }
            m.put("sweet", friends);
            m.put("headImageStatus", 1);
            m.put("real", ProfileRoutes.prof(r.st, u.id).realCert == 1);
            m.put("video_cert", ProfileRoutes.prof(r.st, u.id).videoCert == 1);
            m.put("isShowInviteReward", true);
            m.put("isShowBalanceMall", true);
            m.put("isShowSearch", true);
            wallet.put("balance", u.balance);
            wallet.put("cash", u.cash);
            wallet.put("gift", u.gift);
            m.put("wallet", wallet);
            return m;
        });
    }

    /** Whole years since a yyyy-MM-dd birthday; 0 when none is set. */
    static int age(String birthday) {
        return birthday == null || birthday.isEmpty() ? 0 : Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
    }
}
