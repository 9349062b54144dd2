package backend;

import com.velvifen.commonlibrary.preference.Preferences;

/** Test data for the home, match, ranking and dynamic tests, put straight into the backend's state. */
public final class Seed {

    private Seed() {
    }

    /** A user who has completed the profile, listed under the given home tags. */
    public static State.User user(String nickName, String gender, int... tags) {
        State st = Backend.state();
        State.User u = st.newUser("1380000" + st.users.size());
        u.nickName = nickName;
        u.gender = gender;
        u.birthday = "2000-01-01";
        u.registerFinish = true;
        for (int tag : tags) {
            State.of(st.home.userTags, u.id).add(tag);
        }
        return u;
    }

    /** Signs the app in as u. */
    public static State.User signIn(State.User u) {
        Preferences.saveUserToken(Backend.state().login(u));
        Preferences.saveUserAccount(String.valueOf(u.id));
        Preferences.saveUserGender(u.gender);
        return u;
    }

    /** from spends n diamonds on a gift for to today, which the rankings count. */
    public static void spend(State.User from, State.User to, int n) {
        WalletRoutes.log(Backend.state(), from.id, "CONSUME", "赠送礼物给", "-" + n, to);
    }

    /** A reviewed post of u, a minute older than the one seeded before it. */
    public static State.Dynamic post(State.User u, String content, int visible, String... images) {
        State.Dynamic d = new State.Dynamic();
        d.id = Backend.state().newId();
        d.uid = u.id;
        d.content = content;
        d.visible = visible;
        d.status = 1;
        d.time = System.currentTimeMillis() - 60_000L * Backend.state().dynamics.size();
        d.images.addAll(java.util.List.of(images));
        Backend.state().dynamics.add(d);
        return d;
    }
}
