package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Test data for the profile tests, put straight into the backend's state. */
public final class ProfileSeed {

    private ProfileSeed() {
    }

    /** u's hobby tags, by catalogue id (1 旅行, 2 美食, 3 电影 ...). */
    public static void tags(State.User u, Integer... ids) {
        ProfileRoutes.prof(Backend.state(), u.id).tags.addAll(List.of(ids));
    }

    /** A photo in u's album, stored on the server as if uploaded; returns its id. */
    public static int photo(State.User u) {
        State st = Backend.state();
        String key = "user/" + st.newId() + ".png";
        st.files.put(key, new byte[]{1, 2, 3});
        Map<String, Object> img = new LinkedHashMap<>();
        img.put("id", st.newId());
        img.put("url", System.getProperty("miyou.server") + "upload/file/" + key);
        img.put("thumUrl", img.get("url"));
        img.put("type", "image");
        img.put("status", 1);
        ProfileRoutes.prof(st, u.id).album.add(img);
        return (int) img.get("id");
    }

    /** u's real-name and video certificates as the server keeps them: -1 none, 0 under review, 1 passed. */
    public static void certs(State.User u, int real, int video) {
        ProfileRoutes.prof(Backend.state(), u.id).realCert = real;
        ProfileRoutes.prof(Backend.state(), u.id).videoCert = video;
    }

    /** The number of photos in u's album. */
    public static int photos(State.User u) {
        return ProfileRoutes.prof(Backend.state(), u.id).album.size();
    }

    /** u's profile field as the server keeps it: height, tags, voice, realCert, videoCert, greetings, sys, settings. */
    public static Object get(State.User u, String field) {
        try {
            return ProfileRoutes.Prof.class.getDeclaredField(field).get(ProfileRoutes.prof(Backend.state(), u.id));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(field, e);
        }
    }
}
