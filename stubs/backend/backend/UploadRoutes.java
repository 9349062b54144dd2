/*
 * Part of the stand-in for the app's REST backend (see Backend): the object storage the app
 * uploads to. upload/getUploadParams hands out a one-time signed URL to PUT the file to and the
 * final URL it is then served from, both on this server; the files are kept in memory.
 */
package backend;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class UploadRoutes {
    static final String PUT = "/upload/put/", FILE = "/upload/file/";

    static void register(Backend b) {
        b.route("GET", "/api/upload/getUploadParams", r -> {
            String key = r.need("type", "缺少上传类型") + "/" + UUID.randomUUID().toString().replace("-", "")
                    + (r.str("ext") == null ? "" : r.str("ext"));
            r.st.signed.put(key, r.user().id);
            String base = System.getProperty("miyou.server");
            Map<String, Object> m = new HashMap<>();
            m.put("signURL", base + PUT.substring(1) + key);
            m.put("finalUrl", base + FILE.substring(1) + key);
            return m;
        });
        b.route("PUT", PUT + "*", r -> {
            String key = r.path.substring(PUT.length());
            if (r.st.signed.remove(key) == null) {
                throw new Backend.ApiError(403, 403, "签名无效或已使用");
            }
            r.st.files.put(key, r.bytes);
            return null;
        });
        b.route("GET", FILE + "*", r -> {
            byte[] f = r.st.files.get(r.path.substring(FILE.length()));
            if (f == null) {
                throw new Backend.ApiError(404, 404, "文件不存在");
            }
            return f;
        });
    }

    /** The stored file behind a final URL, or null. */
    static byte[] file(State st, String url) {
        int i = url == null ? -1 : url.indexOf(FILE);
        return i < 0 ? null : st.files.get(url.substring(i + FILE.length()));
    }
}
