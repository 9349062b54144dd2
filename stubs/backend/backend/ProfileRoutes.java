/*
 * Part of the stand-in for the app's REST backend (see Backend): a user's profile and its
 * settings (UserApi, MineApi, SettingApi, AuthorizeApi, PrivateSettingApi, MsgApi and the password
 * and black-list calls of LoginApi): details, album, voice intro, greetings, certificates, levels,
 * privacy switches, contacts, system messages, reports and feedback. Nothing is reviewed by a
 * person here, so photos, voices and greetings pass at once, while a video certificate stays
 * "under review". Events the user should hear of (a certificate, a report, feedback) become system
 * messages.
 */
package backend;

import com.google.gson.JsonElement;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ProfileRoutes {
    static final int PAGE = 20, MAX_HOBBIES = 5, MAX_ALBUM = 8, MAX_GREETINGS = 6, MIN_PASSWORD = 6;
    static final String[] JOBS = {"IT/互联网", "教育", "医疗", "金融", "自由职业", "学生"};
    static final String[] TAGS = {"旅行", "美食", "电影", "音乐", "健身", "摄影", "游戏", "阅读"};
    static final String[] REPORTS = {"色情低俗", "骚扰谩骂", "诈骗", "虚假资料", "其他"};
    static final String[] FEEDBACKS = {"功能建议", "产品问题", "充值问题", "其他"};
    /** Experience (diamonds spent by a man, received by a woman) needed for each level. */
    static final int[] LEVELS = {0, 100, 500, 1000, 3000, 6000, 10000, 20000, 50000, 100000};
    static final String[] SETTINGS = {"invisible", "sweet", "strange", "night", "hide_rank", "receive_video", "receive_audio",
            "receive_strange", "hide_location", "open_luck", "hide_level", "hide_contacts"};
    static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
    static final int[] SIGN_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /** One user's profile beyond State.User. */
    static final class Prof {
        int height, weight, jobId, realCert = -1, videoCert = -1;
        List<Integer> tags = new ArrayList<>();
        List<Map<String, Object>> album = new ArrayList<>(), greetings = new ArrayList<>(), sys = new ArrayList<>();
        Map<String, Object> voice;
        Map<String, Boolean> settings = new HashMap<>();
        Map<Integer, String> answers = new HashMap<>();
    }

    /** The profile part of State. */
    static final class Data {
        final Map<Integer, Prof> profs = new HashMap<>();
        /** Reports and feedback as received, for the staff. */
        final List<Map<String, Object>> reports = new ArrayList<>(), feedback = new ArrayList<>();
    }

    static Prof prof(State st, int uid) {
        return st.profile.profs.computeIfAbsent(uid, k -> new Prof());
    }

    static void register(Backend b) {
        b.route("GET", "/api/user/userDetail", r -> detail(r, r.st.users.get(r.num("userId", 0))));
        b.route("POST", "/api/user/postCollect", r -> follow(r, r.st.follows));
        b.route("POST", "/api/user/addBlackList", r -> follow(r, r.st.blacks));
        b.route("GET", "/api/me/editProfile", ProfileRoutes::edit);
        b.route("POST", "/api/me/editProfile/headImage", r -> r.user().headImage = r.need("headImage", "请上传头像"));
        b.route("POST", "/api/me/editProfile/nickName", r -> {
            String name = r.need("nickName", "请输入昵称");
            if (name.length() > 12) {
                throw new Backend.ApiError(Backend.FAIL, "昵称不能超过12个字");
            }
            return r.user().nickName = name;
        });
        b.route("POST", "/api/me/editProfile/signature", r -> r.user().signature = r.str("signature"));
        b.route("POST", "/api/me/editProfile/birthday", r -> {
            String day = r.need("birthday", "请选择生日");
            if (MineRoutes.age(day) < 18) {
                throw new Backend.ApiError(Backend.FAIL, "未满18岁不能使用");
            }
            return r.user().birthday = day;
        });
        b.route("POST", "/api/me/editProfile/city", r -> r.user().city = r.need("city", "请选择城市"));
        b.route("POST", "/api/me/editProfile/height", r -> prof(r.st, r.user().id).height = range(r, "height", 100, 250));
        b.route("POST", "/api/me/editProfile/weight", r -> prof(r.st, r.user().id).weight = range(r, "weight", 30, 200));
        b.route("GET", "/api/setting/jobsList", r -> catalogue(JOBS, null));
        b.route("POST", "/api/me/editProfile/job", r -> {
            int id = r.num("job_id", 0);
            if (id < 1 || id > JOBS.length) {
                throw new Backend.ApiError(Backend.FAIL, "请选择职业");
            }
            prof(r.st, r.user().id).jobId = id;
            return r.user().job = JOBS[id - 1];
        });
        b.route("GET", "/api/user/tagsList", r -> catalogue(TAGS, prof(r.st, r.user().id).tags));
        b.route("POST", "/api/me/editProfile/hobby", r -> {
            List<Integer> ids = new ArrayList<>();
            if (r.json.has("tagIds")) {
                for (JsonElement e : r.json.getAsJsonArray("tagIds")) {
                    if (e.getAsInt() < 1 || e.getAsInt() > TAGS.length) {
                        throw new Backend.ApiError(Backend.FAIL, "兴趣标签不存在");
                    }
                    ids.add(e.getAsInt());
                }
            }
            if (ids.size() > MAX_HOBBIES) {
                throw new Backend.ApiError(Backend.FAIL, "最多选择" + MAX_HOBBIES + "个兴趣");
            }
            return prof(r.st, r.user().id).tags = ids;
        });
        b.route("POST", "/api/me/editProfile/userAnswer", r ->
                prof(r.st, r.user().id).answers.put(r.num("questionId", 0), r.need("answer", "请输入内容")));
        b.route("POST", "/api/me/editProfile/saveUserImage", r -> {
            Prof p = prof(r.st, r.user().id);
            if (p.album.size() >= MAX_ALBUM) {
                throw new Backend.ApiError(Backend.FAIL, "相册最多" + MAX_ALBUM + "张");
            }
            Map<String, Object> img = uploaded(r, "image");
            img.put("id", r.st.newId());
            img.put("thumUrl", img.get("url"));
            img.put("type", "image");
            img.put("status", 1);
            p.album.add(img);
            return null;
        });
        b.route("POST", "/api/me/delImage", r -> {
            int id = r.num("targetId", 0);
            if (!prof(r.st, r.user().id).album.removeIf(m -> m.get("id").equals(id))) {
                throw new Backend.ApiError(Backend.FAIL, "照片不存在");
            }
            return null;
        });
        b.route("POST", "/api/me/editProfile/speedShow", r -> {
            int ms = r.num("duration", 0);
            if (ms < 3000 || ms > 60000) {
                throw new Backend.ApiError(Backend.FAIL, "语音时长需在3-60秒之间");
            }
            Map<String, Object> v = uploaded(r, "url");
            v.put("id", String.valueOf(r.st.newId()));
            v.put("uid", String.valueOf(r.user().id));
            v.put("duration", ms);
            v.put("remark", r.str("remark"));
            v.put("status", 1);
            v.put("review", 1);
            prof(r.st, r.user().id).voice = v;
            return null;
        });
        b.route("DELETE", "/api/me/delSpeechShow", r -> {
            Prof p = prof(r.st, r.user().id);
            if (p.voice == null) {
                throw new Backend.ApiError(Backend.FAIL, "还没有语音介绍");
            }
            return p.voice = null;
        });
        greetings(b);
        certs(b);
        settings(b);
        lists(b);
    }

    private static void greetings(Backend b) {
        b.route("GET", "/api/autoMsg/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : prof(r.st, r.user().id).greetings) {
                if (r.str("type") == null || g.get("type").toString().equals(r.str("type"))) {
                    out.add(g);
                }
            }
            return out;
        });
        b.route("POST", "/api/autoMsg/add", r -> {
            int type = r.num("type", 0);
            Prof p = prof(r.st, r.user().id);
            if (p.greetings.stream().filter(g -> g.get("type").equals(type)).count() >= MAX_GREETINGS) {
                throw new Backend.ApiError(Backend.FAIL, "最多上传" + MAX_GREETINGS + "条");
            }
            Object data;
            if (type == 1) {
                data = r.need("content", "请输入打招呼内容");
            } else if (type == 2) {
                Map<String, Object> img = uploaded(r, "url");
                img.put("size", (UploadRoutes.file(r.st, r.str("url")).length + 1023) / 1024);
                data = img;
            } else if (type == 3) {
                Map<String, Object> v = uploaded(r, "url");
                v.put("dur", r.num("dur", 0));
                v.put("size", r.num("size", 0));
                data = v;
            } else {
                throw new Backend.ApiError(Backend.FAIL, "打招呼类型不正确");
            }
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("id", r.st.newId());
            g.put("type", type);
            g.put("status", 1);
            g.put("data", data);
            p.greetings.add(g);
            return null;
        });
        b.route("POST", "/api/autoMsg/del", r -> {
            int id = r.num("id", 0);
            if (!prof(r.st, r.user().id).greetings.removeIf(g -> g.get("id").equals(id))) {
                throw new Backend.ApiError(Backend.FAIL, "打招呼语不存在");
            }
            return null;
        });
    }

    private static void certs(Backend b) {
        b.route("GET", "/api/me/cert/state", r -> {
            Prof p = prof(r.st, r.user().id);
            return Map.of("realCert", cert(p.realCert), "videoCert", cert(p.videoCert));
        });
        b.route("GET", "/api/me/realCert/state", r -> cert(prof(r.st, r.user().id).realCert));
        b.route("GET", "/api/me/videoCert/state", r -> {
            Map<String, Object> m = cert(prof(r.st, r.user().id).videoCert);
            m.put("exampleImgUrl", null);
            m.put("exampleVideoUrl", null);
            return m;
        });
        b.route("POST", "/api/me/realCert", r -> {
            State.User u = r.user();
            if (!r.need("phone", "请填写手机号").matches("1\\d{10}")) {
                throw new Backend.ApiError(Backend.FAIL, "手机号格式不正确");
            }
            r.need("name", "请填写姓名");
            if (!idCard(r.need("id_card", "请填写身份证号"))) {
                throw new Backend.ApiError(Backend.FAIL, "身份证号码有误");
            }
            prof(r.st, u.id).realCert = 1;
            sys(r.st, u.id, "实名认证", "您的实名认证已通过");
            return null;
        });
        b.route("POST", "/api/me/videoCert", r -> {
            State.User u = r.user();
            uploaded(r, "image_url");
            uploaded(r, "video_url");
            prof(r.st, u.id).videoCert = 0;
            sys(r.st, u.id, "视频认证", "您的视频认证已提交，请等待审核");
            return null;
        });
        b.route("GET", "/web/level/index", r -> {
            State.User u = r.user();
            int exp = exp(r.st, u), lv = level(r.st, u);
            int next = Math.min(lv + 1, LEVELS.length - 1);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("nick_name", u.nickName);
            m.put("head_image", u.headImage);
            m.put("level", lv);
            m.put("nextLevel", next);
            m.put("current", exp);
            m.put("total", LEVELS[next]);
            m.put("needed", Math.max(0, LEVELS[next] - exp));
            m.put("listUrl", System.getProperty("miyou.server") + "h5/level");
            return m;
        });
        b.route("GET", "/web/level/levelList", r -> {
            List<String> rows = new ArrayList<>();
            for (int min : LEVELS) {
                rows.add(min + "钻石");
            }
            return Map.of("table", rows);
        });
    }

    private static void settings(Backend b) {
        b.route("GET", "/api/setting", r -> {
            Map<String, Boolean> m = new LinkedHashMap<>();
            for (String k : SETTINGS) {
                m.put(k, prof(r.st, r.user().id).settings.getOrDefault(k, k.startsWith("receive")));
            }
            return m;
        });
        b.route("POST", "/api/setting/set", r -> {
            Prof p = prof(r.st, r.user().id);
            for (String k : SETTINGS) {
                if (r.str(k) != null) {
                    p.settings.put(k, Boolean.parseBoolean(r.str(k)));
                }
            }
            return null;
        });
        b.route("POST", "/api/user/modifyPasswd", r -> {
            State.User u = r.user();
            if (u.password == null || !u.password.equals(r.str("oldPassword"))) {
                throw new Backend.ApiError(Backend.FAIL, "原密码错误");
            }
            return u.password = password(r, "newPassword");
        });
        b.route("POST", "/api/user/writeOff", r -> {
            State.User u = r.user();
            r.st.users.remove(u.id);
            r.st.tokens.values().removeIf(id -> id == u.id);
            return null;
        });
    }

    private static void lists(Backend b) {
        b.route("GET", "/api/user/blackList", r -> page(r, new ArrayList<>(State.of(r.st.blacks, r.user().id)), u -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", u.id);
            m.put("nickName", u.nickName);
            m.put("headImage", u.headImage);
            m.put("gender", u.gender);
            return m;
        }));
        b.route("GET", "/api/me/contracts", r -> {
            int me = r.user().id, type = r.num("type", 0);
            List<Integer> ids = new ArrayList<>();
            for (State.User u : r.st.users.values()) {
                boolean mine = State.of(r.st.follows, me).contains(u.id), theirs = State.of(r.st.follows, u.id).contains(me);
                if (type == 0 ? mine : type == 1 ? theirs : mine && theirs) {
                    ids.add(u.id);
                }
            }
            return page(r, ids, u -> {
                Map<String, Object> m = new LinkedHashMap<>();
                Prof p = prof(r.st, u.id);
                m.put("id", u.id);
                m.put("uid", u.id);
                m.put("nickName", u.nickName);
                m.put("headImage", u.headImage);
                m.put("gender", u.gender);
                m.put("age", MineRoutes.age(u.birthday));
                m.put("city", u.city);
                m.put("height", p.height == 0 ? "" : String.valueOf(p.height));
                m.put("job", u.job);
                m.put("signature", u.signature);
                m.put("loginLabel", online(r.st, u));
                m.put("level", level(r.st, u));
                m.put("imageCount", p.album.size());
                m.put("real", p.realCert == 1);
                m.put("videoCert", p.videoCert == 1);
                m.put("collect", State.of(r.st.follows, me).contains(u.id));
                return m;
            });
        });
        b.route("GET", "/api/message/sys", r -> {
            List<Map<String, Object>> all = prof(r.st, r.user().id).sys;
            int from = Math.max(0, r.num("offset", 0)), to = Math.min(all.size(), from + PAGE);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("offset", to);
            m.put("result", from >= to ? List.of() : new ArrayList<>(all.subList(from, to)));
            return m;
        });
        b.route("GET", "/api/user/reportList", r -> reasons(REPORTS));
        b.route("GET", "/api/user/feedbackList", r -> reasons(FEEDBACKS));
        b.route("POST", "/api/user/report", r -> {
            State.User u = r.user(), to = r.st.users.get(r.num("userId", 0));
            if (to == null) {
                throw new Backend.ApiError(Backend.FAIL, "用户不存在");
            }
            int type = r.num("type", 0);
            if (type < 1 || type > REPORTS.length) {
                throw new Backend.ApiError(Backend.FAIL, "请选择举报类型");
            }
            r.st.profile.reports.add(received(r, u, type));
            sys(r.st, u.id, "举报反馈", "您对" + to.nickName + "的举报已收到，我们会尽快处理");
            return null;
        });
        b.route("POST", "/api/user/feedback", r -> {
            State.User u = r.user();
            int type = r.num("type", 0);
            if (type < 1 || type > FEEDBACKS.length) {
                throw new Backend.ApiError(Backend.FAIL, "请选择类型");
            }
            r.st.profile.feedback.add(received(r, u, type));
            sys(r.st, u.id, "意见反馈", "感谢您的反馈：" + FEEDBACKS[type - 1]);
            return null;
        });
    }

    /** UserDetailsBean of u as the signed-in user sees it. */
    private static Map<String, Object> detail(Req r, State.User u) {
        State.User me = r.user();
        if (u == null) {
            throw new Backend.ApiError(Backend.FAIL, "用户不存在");
        }
        Prof p = prof(r.st, u.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u.id);
        m.put("numId", u.id);
        m.put("nickName", u.nickName);
        m.put("headImage", u.headImage);
        m.put("gender", u.gender);
        m.put("age", MineRoutes.age(u.birthday));
        m.put("birthday", u.birthday);
        m.put("constellation", sign(u.birthday));
        m.put("city", u.city);
        m.put("height", String.valueOf(p.height));
        m.put("weight", String.valueOf(p.weight));
        m.put("job", u.job);
        m.put("signature", u.signature);
        m.put("level", level(r.st, u));
        m.put("loginLabel", online(r.st, u));
        m.put("collected", State.of(r.st.follows, me.id).contains(u.id));
        m.put("isBlack", State.of(r.st.blacks, me.id).contains(u.id));
        m.put("real", p.realCert == 1);
        m.put("videoCert", p.videoCert == 1);
        m.put("userImages", p.album);
        m.put("tag", tags(p));
        m.put("voiceInfo", p.voice);
        m.put("answer", answers(p));
        List<Map<String, Object>> dyn = new ArrayList<>();
        for (State.Dynamic d : r.st.dynamics) {
            for (String img : d.uid == u.id && DynamicRoutes.sees(r.st, me, d) ? d.images : List.<String>of()) {
                dyn.add(Map.of("url", img, "thumUrl", img, "type", "image"));
            }
        }
        m.put("dynamicData", dyn);
        return m;
    }

    /** UserFixBean of the signed-in user. */
    private static Map<String, Object> edit(Req r) {
        State.User u = r.user();
        Prof p = prof(r.st, u.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("nickName", u.nickName);
        m.put("headImage", u.headImage);
        m.put("thumHeadImage", u.headImage);
        m.put("signature", u.signature);
        m.put("birthday", u.birthday);
        m.put("city", u.city);
        m.put("height", p.height);
        m.put("weight", p.weight);
        m.put("job", u.job);
        m.put("job_id", p.jobId);
        m.put("headImageStatus", 1);
        m.put("nickNameStatus", 1);
        m.put("signatureStatus", 1);
        m.put("tag", tags(p));
        List<Map<String, Object>> images = new ArrayList<>();
        for (Map<String, Object> a : p.album) {
            images.add(Map.of("id", a.get("id"), "image", a.get("url"), "thumImage", a.get("url"), "status", 1, "type", "image", "uid", u.id));
        }
        m.put("images", images);
        m.put("voiceInfo", p.voice);
        m.put("answer", answers(p));
        return m;
    }

    /** Follows or blacklists (opType add/del) targetId for the signed-in user. */
    private static Object follow(Req r, Map<Integer, Set<Integer>> which) {
        int me = r.user().id, target = r.num("targetId", 0);
        if (target == me || !r.st.users.containsKey(target)) {
            throw new Backend.ApiError(Backend.FAIL, target == me ? "不能对自己操作" : "用户不存在");
        }
        String op = r.need("opType", "缺少操作类型");
        if (op.equals("add")) {
            State.of(which, me).add(target);
        } else if (op.equals("del")) {
            State.of(which, me).remove(target);
        } else {
            throw new Backend.ApiError(Backend.FAIL, "操作类型不正确");
        }
        return null;
    }

    /** {url} of a file uploaded to this server under the parameter name; refused when there is none. */
    private static Map<String, Object> uploaded(Req r, String name) {
        String url = r.need(name, "请先上传文件");
        if (UploadRoutes.file(r.st, url) == null) {
            throw new Backend.ApiError(Backend.FAIL, "文件未上传");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("url", url);
        return m;
    }

    private static int range(Req r, String name, int min, int max) {
        int v = r.num(name, -1);
        if (v != 0 && (v < min || v > max)) {
            throw new Backend.ApiError(Backend.FAIL, "数值超出范围");
        }
        return v;
    }

    private static String password(Req r, String name) {
        String pwd = r.need(name, "请输入密码");
        if (pwd.length() < MIN_PASSWORD || pwd.length() > 15) {
            throw new Backend.ApiError(Backend.FAIL, "密码长度为" + MIN_PASSWORD + "-15位");
        }
        return pwd;
    }

    private static List<Map<String, Object>> catalogue(String[] names, List<Integer> selected) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", i + 1);
            m.put("name", names[i]);
            if (selected != null) {
                m.put("selected", selected.contains(i + 1));
            }
            out.add(m);
        }
        return out;
    }

    private static List<Map<String, Object>> tags(Prof p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int id : p.tags) {
            out.add(Map.of("id", id, "name", TAGS[id - 1]));
        }
        return out;
    }

    private static List<Map<String, Object>> answers(Prof p) {
        List<Map<String, Object>> out = new ArrayList<>();
        p.answers.forEach((q, a) -> out.add(Map.of("questionId", q, "answer", a)));
        return out;
    }

    private static List<Map<String, Object>> reasons(String[] names) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // a screenshot is asked for as evidence, except for "其他"
            out.add(Map.of("id", i + 1, "content", names[i], "config", Map.of("showContent", true, "showUploadImage", i < names.length - 1)));
        }
        return out;
    }

    private static Map<String, Object> received(Req r, State.User u, int type) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("from", u.id);
        m.put("userId", r.str("userId"));
        m.put("type", type);
        m.put("content", r.str("content"));
        List<String> images = new ArrayList<>();
        if (r.json.has("images") && r.json.get("images").isJsonArray()) {
            for (JsonElement e : r.json.getAsJsonArray("images")) {
                images.add(stored(r, e.getAsString()));
            }
        }
        m.put("images", images);
        return m;
    }

    private static String stored(Req r, String url) {
        if (UploadRoutes.file(r.st, url) == null) {
            throw new Backend.ApiError(Backend.FAIL, "图片未上传");
        }
        return url;
    }

    /** A page (query offset) of users by id: {offset: next offset, result: [...]}. */
    private static Map<String, Object> page(Req r, List<Integer> ids, java.util.function.Function<State.User, Object> row) {
        int from = Math.max(0, r.num("offset", 0));
        List<Object> result = new ArrayList<>();
        for (int i = from; i < ids.size() && result.size() < PAGE; i++) {
            State.User u = r.st.users.get(ids.get(i));
            if (u != null) {
                result.add(row.apply(u));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("offset", Math.min(ids.size(), from + PAGE));
        m.put("result", result);
        return m;
    }

    private static Map<String, Object> cert(int status) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("tips", status == -1 ? "未认证" : status == 0 ? "审核中" : status == 1 ? "已认证" : "认证失败");
        return m;
    }

    private static void sys(State st, int uid, String title, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("content", content);
        m.put("timeline", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        m.put("tips", "查看详情");
        m.put("url", System.getProperty("miyou.server") + "h5/notice");
        prof(st, uid).sys.add(0, m);
        ImRoutes.text(st, ImRoutes.SERVICE, uid, content);
    }

    /** A user's level, from the experience that exp counts. */
    static int level(State st, State.User u) {
        int exp = exp(st, u), lv = 0;
        while (lv + 1 < LEVELS.length && exp >= LEVELS[lv + 1]) {
            lv++;
        }
        return lv;
    }

    /** Diamonds a man has spent, or a woman has received, which set the level. */
    private static int exp(State st, State.User u) {
        if (!"MALE".equals(u.gender)) {
            return u.gift;
        }
        int spent = 0;
        for (WalletRoutes.Log l : st.wallet.logs.getOrDefault(u.id, List.of())) {
            spent += l.kind.equals("CONSUME") && l.num.startsWith("-") ? Integer.parseInt(l.num.substring(1)) : 0;
        }
        return spent;
    }

    static String online(State st, State.User u) {
        return st.tokens.containsValue(u.id) ? "在线" : "离线";
    }

    /** The 18-digit resident ID check (GB 11643): weighted sum of the first 17 digits mod 11 picks the last. */
    static boolean idCard(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private static String sign(String birthday) {
        if (birthday == null || birthday.isEmpty()) {
            return "";
        }
        LocalDate d = LocalDate.parse(birthday);
        int m = d.getMonthValue() - 1;
        return SIGNS[d.getDayOfMonth() < SIGN_DAYS[m] ? m : (m + 1) % 12];
    }
}
