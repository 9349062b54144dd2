package walk2;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.velvifen.miyou.sessions.WelcomeActivity;
import com.velvifen.miyou.ui.widget.WelcomeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Seed;
import backend.State;
import testutil.Host;

/** walk2's scratch driver: the app from its start as a new user. Deleted at the end. */
@RunWith(RobolectricTestRunner.class)
public class Walk2Drive {
    Application app;
    static void p(Object o) { System.out.println("WALK " + o); }

    int id(String name) { return app.getResources().getIdentifier(name, "id", app.getPackageName()); }

    Activity open(Intent i) throws Exception {
        Activity a = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
        Host.await(() -> false == true || true);
        tick(1500);
        p("SCREEN " + a.getClass().getSimpleName() + " " + Host.texts(a.getWindow().getDecorView()));
        return a;
    }

    void drain() { while (shadowOf(app).getNextStartedActivity() != null) { } }

    Intent nextIntent() {
        Intent[] n = new Intent[1];
        Host.await(() -> (n[0] = shadowOf(app).getNextStartedActivity()) != null);
        if (n[0] != null) p("started " + n[0] + " extras=" + (n[0].getExtras() == null ? null : n[0].getExtras().keySet()));
        else p("NOTHING STARTED");
        return n[0];
    }

    Activity next() throws Exception {
        Intent i = nextIntent();
        return i == null || i.getComponent() == null ? null : open(i);
    }

    void tick(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(15); } catch (InterruptedException e) { }
        }
    }

    void dialogs() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) p("DIALOG " + d.getClass().getSimpleName() + " " + Host.texts(d.getWindow().getDecorView()));
        p("TOAST " + ShadowToast.getTextOfLatestToast());
    }

    void stage(String name, Ex r) {
        p("=== " + name);
        if (app != null) drain();
        try { r.run(); } catch (Throwable t) {
            p("FAIL " + name + ": " + t);
            t.printStackTrace(System.out);
        }
    }
    interface Ex { void run() throws Exception; }

    @Test
    public void walk() throws Exception {
        Host.backend();
        app = ApplicationProvider.getApplicationContext();
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        State st = Backend.state();
        State.User her = Seed.user("小美", "FEMALE", 1);
        her.phone = "13911112222";
        for (int i = 0; i < 12; i++) Seed.user("推荐" + i, "FEMALE", 1);
        Seed.post(her, "今天天气很好", 1, "http://127.0.0.1:1/a.png", "http://127.0.0.1:1/b.png");
        Activity[] cur = new Activity[1];
        State.User[] me = new State.User[1];
        FragmentActivity[] main = new FragmentActivity[1];
        Activity[] chat = new Activity[1];
        stage("welcome", () -> {
            WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class, new Intent()).setup().get();
            tick(2000);
            WelcomeDialog d = (WelcomeDialog) ShadowDialog.getLatestDialog();
            p("dialog " + Host.texts(d.getWindow().getDecorView()));
            d.getTvGo().performClick();
            cur[0] = next();
        });
        stage("login main", () -> {
            cur[0].findViewById(id("tv_other")).performClick();
            cur[0] = next();
        });
        stage("sms login", () -> {
            Activity a = cur[0];
            p("ticked " + a.findViewById(id("ivSelected")).isSelected());
            if (!a.findViewById(id("ivSelected")).isSelected()) a.findViewById(id("ivSelected")).performClick();
            ((EditText) a.findViewById(id("etPhone"))).setText("13700001111");
            a.findViewById(id("tvGetCode")).performClick();
            Host.await(() -> st.smsCodes.containsKey("13700001111"));
            p("code " + st.smsCodes.get("13700001111"));
            ((EditText) a.findViewById(id("etCode"))).setText(st.smsCodes.get("13700001111"));
            a.findViewById(id("tvLogin")).performClick();
            cur[0] = next();
        });
        stage("register info", () -> {
            Activity a = cur[0];
            a.findViewById(id("iv_avatar")).performClick();
            tick(500);
            Intent picker = shadowOf(a).getNextStartedActivity();
            p("avatar click -> " + picker);
            java.io.File png = java.io.File.createTempFile("avatar", ".png");
            java.nio.file.Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            com.luck.picture.lib.entity.LocalMedia m = new com.luck.picture.lib.entity.LocalMedia();
            m.setCutPath(png.getPath()); m.setCut(true); m.setPath(png.getPath());
            com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(new ArrayList<>(List.of(m)));
            tick(1500);
            dialogs();
            a.findViewById(id("reSetName")).performClick();
            tick(1000);
            a.findViewById(id("btn_start")).performClick();
            tick(1000);
            dialogs();
            Intent i = nextIntent();
            me[0] = st.byPhone("13700001111");
            p("me " + me[0].id + " " + me[0].nickName + " " + me[0].gender + " head=" + me[0].headImage + " finished=" + me[0].registerFinish);
            com.velvifen.miyou.modules.MainActivityTest.bindSocketService(app);
            main[0] = (FragmentActivity) open(i);
            dialogs();
        });
        FragmentActivity m = main[0];
        stage("popups", () -> {
            for (int k = 0; k < 6; k++) {
                Dialog d = ShadowDialog.getLatestDialog();
                List<androidx.fragment.app.Fragment> fs = m.getSupportFragmentManager().getFragments();
                for (Fragment f : fs) if (f instanceof androidx.fragment.app.DialogFragment && f.getView() != null)
                    p("DFRAG " + f.getClass().getSimpleName() + " " + Host.texts(f.getView()));
                boolean closed = false;
                for (Fragment f : fs) if (f instanceof androidx.fragment.app.DialogFragment && f.getView() != null) {
                    for (String b : new String[]{"okText", "tvSign", "tvGreeting"}) { View v = f.getView().findViewById(id(b)); if (v != null && v.isShown()) { p("click " + b); v.performClick(); closed = true; break; } }
                    if (!closed) ((androidx.fragment.app.DialogFragment) f).dismissAllowingStateLoss(); closed = true; break; }
                if (!closed && d != null && d.isShowing()) { p("DIALOG " + Host.texts(d.getWindow().getDecorView())); d.dismiss(); }
                tick(800);
            }
        });
        stage("home", () -> {
            Fragment home = m.getSupportFragmentManager().findFragmentByTag("homeFragment");
            androidx.viewpager.widget.ViewPager vp = home.getView().findViewById(id("viewpager"));
            Host.await(() -> vp.getAdapter() != null && vp.getAdapter().getCount() > 0);
            p("tabs " + vp.getAdapter().getCount() + " first=" + vp.getAdapter().getPageTitle(0));
            Fragment uf = (Fragment) vp.getAdapter().instantiateItem(vp, 0);
            androidx.recyclerview.widget.RecyclerView rv = ((com.jude.easyrecyclerview.EasyRecyclerView) uf.getView().findViewById(id("recyclerView"))).getRecyclerView();
            Host.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 3);
            p("home list items " + rv.getAdapter().getItemCount());
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            tick(1500);
            p("after load more " + rv.getAdapter().getItemCount());
            com.jude.easyrecyclerview.EasyRecyclerView erv = uf.getView().findViewById(id("recyclerView"));
            Seed.user("新来的", "FEMALE", 1);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) uf).onRefresh(); tick(1500);
            p("after refresh " + rv.getAdapter().getItemCount());
            vp.setCurrentItem(1); tick(1500);
            Fragment uf2 = (Fragment) vp.getAdapter().instantiateItem(vp, 1);
            p("tab2 " + vp.getAdapter().getPageTitle(1) + " " + Host.texts(uf2.getView()));
            vp.setCurrentItem(0); tick(500);
            rv.scrollToPosition(0); tick(500);
            View row = rv.getLayoutManager().findViewByPosition(0);
            p("row0 " + Host.texts(row));
            row.performClick();
            Activity prof = next();
            View hello = row.findViewById(id("llSayHello"));
            if (hello != null) { hello.performClick(); tick(1500); dialogs(); p("chatUps " + State.of(st.home.chatUps, me[0].id) + " hello now " + Host.texts(row)); }
            View rank = home.getView().findViewById(id("co_rank"));
            p("rank strip " + Host.texts(rank) + " banner " + home.getView().findViewById(id("homeBanner")).getVisibility());
            rank.performClick();
            Activity ra = next();
            if (ra != null) { tick(2000); p("rank " + Host.texts(ra.getWindow().getDecorView())); }
        });
        stage("match", () -> {
            org.robolectric.android.controller.ActivityController<?> c;
            m.findViewById(id("iv_audio_match")).performClick();
            tick(1500);
            Intent i = nextIntent();
            c = Robolectric.buildActivity(com.velvifen.miyou.sessions.home.activity.MatchNewActivity.class, i).setup();
            tick(1000);
            p("match " + Host.texts(c.get().getWindow().getDecorView()) + " waiting " + st.home.waiting);
            c.get().findViewById(id("tvRule")).performClick(); tick(500); dialogs();
            drain();
            herPost(st.login(her), "api/match/join", "{\"type\":\"VIDEO\"}");
            Activity prop = next();
            if (prop != null) {
                p("proposal " + Host.texts(prop.getWindow().getDecorView()));
                prop.findViewById(id("btnSure")).performClick(); tick(1500); dialogs();
                p("matches " + st.home.matches.values().stream().map(x -> x.state + x.accepted).collect(java.util.stream.Collectors.toList()));
            }
            c.get().findViewById(id("ivClosedBtn")).performClick(); c.pause().stop().destroy(); tick(1500);
            p("after close waiting " + st.home.waiting);
        });
        stage("dynamics", () -> {
            m.findViewById(id("ll_store")).performClick(); tick(1500);
            Fragment df = m.getSupportFragmentManager().findFragmentByTag("storyFragment");
            p("dyn texts " + Host.texts(df.getView()));
            df.getView().findViewById(id("iv_post_dynamic")).performClick(); tick(1500);
            Intent pi = nextIntent();
            org.robolectric.android.controller.ActivityController<com.velvifen.miyou.sessions.dynamic.PostDynamicActivity> pc =
                Robolectric.buildActivity(com.velvifen.miyou.sessions.dynamic.PostDynamicActivity.class, pi).setup();
            com.velvifen.miyou.sessions.dynamic.PostDynamicActivity post = pc.get();
            ((EditText) post.findViewById(id("dynamic_content"))).setText("我的第一条动态");
            post.findViewById(id("item_visible")).performClick(); tick(500);
            org.robolectric.shadows.ShadowActivity.IntentForResult fr = shadowOf(post).getNextStartedActivityForResult();
            p("visibility -> " + fr.intent);
            Activity ps = Robolectric.buildActivity(Class.forName(fr.intent.getComponent().getClassName()).asSubclass(Activity.class), fr.intent).setup().get();
            tick(1000);
            androidx.recyclerview.widget.RecyclerView opts = ps.findViewById(id("recyclerView"));
            p("publish setting " + Host.texts(ps.getWindow().getDecorView()));
            opts.getLayoutManager().findViewByPosition(0).performClick();
            ps.findViewById(id("tv_submit")).performClick();
            shadowOf(post).receiveResult(fr.intent, Activity.RESULT_OK, shadowOf(ps).getResultIntent());
            p("post " + Host.texts(post.getWindow().getDecorView()));
            post.findViewById(id("btn_submit")).performClick(); tick(2000); dialogs();
            p("posted " + post.isFinishing() + " dynamics " + st.dynamics.size());
            androidx.viewpager.widget.ViewPager vp = df.getView().findViewById(id("viewpager"));
            Fragment lf = (Fragment) vp.getAdapter().instantiateItem(vp, 0);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) lf).onRefresh(); tick(2000);
            androidx.recyclerview.widget.RecyclerView rv = ((com.jude.easyrecyclerview.EasyRecyclerView) lf.getView().findViewById(id("recyclerView"))).getRecyclerView();
            p("feed " + rv.getAdapter().getItemCount() + " " + Host.texts(rv));
            for (int k = 0; k < rv.getChildCount(); k++) {
                View r = rv.getChildAt(k);
                if (Host.texts(r).contains("今天天气很好")) {
                    r.findViewById(id("btn_like")).performClick(); tick(1000);
                    p("liked " + st.dynamics.stream().filter(d -> d.uid == her.id).findFirst().get().likes);
                    androidx.recyclerview.widget.RecyclerView imgs = r.findViewById(id("rv_trend_image"));
                    imgs.getChildAt(0).performClick(); tick(500); dialogs();
                    Dialog dd = ShadowDialog.getLatestDialog(); if (dd != null) dd.dismiss();
                }
            }
            for (int k = 0; k < rv.getChildCount(); k++) {
                View r = rv.getChildAt(k);
                if (Host.texts(r).contains("我的第一条动态")) {
                    r.findViewById(id("iv_more")).performClick(); tick(300);
                    shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id("btn_visible")).performClick(); tick(300);
                    Intent mi = shadowOf(m).getNextStartedActivityForResult().intent;
                    p("modify visibility -> " + mi);
                    r.findViewById(id("iv_more")).performClick(); tick(300);
                    shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id("btn_delete")).performClick(); tick(300);
                    ShadowDialog.getLatestDialog().findViewById(com.velvifen.commonlibrary.R.id.text_right).performClick(); tick(1500);
                    p("after delete " + st.dynamics.size() + " feed " + rv.getAdapter().getItemCount());
                    break;
                }
            }
        });
        stage("user dynamics", () -> {
            Intent i = new Intent(app, com.velvifen.miyou.sessions.user.activity.UserInfoActivity.class).putExtra("account", her.id);
            Activity u = open(i);
            u.findViewById(id("tv_dynamic_more")).performClick(); tick(500);
            Activity dl = next();
        });
        stage("search", () -> {
            m.findViewById(id("ll_mine")).performClick(); tick(1500);
            Fragment mf = m.getSupportFragmentManager().findFragmentByTag("mineFragment");
            p("mine " + Host.texts(mf.getView()));
            mf.getView().findViewById(id("llAttention")).performClick();
            Activity uc = next();
            uc.findViewById(id("ivUserSearch")).performClick();
            Activity sa = next();
            sa.findViewById(id("btnSearch")).performClick(); tick(1000); dialogs();
            ((EditText) sa.findViewById(id("edtSearch"))).setText("推荐");
            sa.findViewById(id("btnSearch")).performClick(); tick(2000);
            androidx.recyclerview.widget.RecyclerView rv = ((com.jude.easyrecyclerview.EasyRecyclerView) sa.findViewById(id("recyclerView"))).getRecyclerView();
            p("search results " + rv.getAdapter().getItemCount() + " " + Host.texts(rv));
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1); tick(1500);
            p("search after more " + rv.getAdapter().getItemCount());
            rv.scrollToPosition(0); tick(300);
            rv.getLayoutManager().findViewByPosition(0).performClick();
            next();
        });
        String herToken = st.login(her);
        String herRtm = backend.ImSeed.rtmOnline(her);
        stage("messages", () -> {
            herPost(herToken, "nim/send", "{\"uuid\":\"w2-1\",\"to\":\"" + me[0].id + "\",\"type\":\"text\",\"content\":\"你好，新朋友\"}");
            m.findViewById(id("ll_home")).performClick(); tick(300);
            m.findViewById(id("rl_msg")).performClick(); tick(3000);
            Fragment hm = m.getSupportFragmentManager().findFragmentByTag("msgFragment");
            View root = hm == null ? m.findViewById(id("rl_msg")).getRootView() : hm.getView();
            p("msg texts " + Host.texts(root) + " tab badge " + Host.texts(m.findViewById(id("tvUnReadFrame"))));
            androidx.viewpager.widget.ViewPager vp = root.findViewById(id("viewpager"));
            vp.setCurrentItem(1); tick(1500);
            p("friends " + Host.texts(vp));
            vp.setCurrentItem(0); tick(500);
            TextView who = com.netease.nim.ImHost.find(root, TextView.class, "小美");
            if (who != null) { View r = who; while (!(r.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) r = (View) r.getParent(); r.performClick(); }
            else p("NO RECENT CONTACT ROW");
            chat[0] = next();
        });
        stage("chat", () -> {
            Activity c = chat[0];
            View root = c.getWindow().getDecorView();
            com.netease.nim.ImHost.find(root, EditText.class, null).setText("你好小美");
            com.netease.nim.ImHost.click(root, "发送"); tick(1000);
            p("sent, backend msgs " + backend.ImSeed.messages());
            herPost(herToken, "nim/send", "{\"uuid\":\"w2-2\",\"to\":\"" + me[0].id + "\",\"type\":\"text\",\"content\":\"收到啦\"}");
            tick(3000);
            p("chat texts " + Host.texts(root));
            p("chat buttons: " + Host.texts(root));
            com.netease.nim.ImHost.click(root, "相册"); tick(300);
            org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(c).getNextStartedActivityForResult();
            p("album -> " + (pick == null ? null : pick.intent));
            if (pick != null) {
                java.io.File photo = java.io.File.createTempFile("photo", ".png");
                java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
                shadowOf(c).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
                tick(1500); p("after picture backend msgs " + backend.ImSeed.messages());
            }
            herPost(herToken, "nim/send", "{\"uuid\":\"w2-3\",\"to\":\"" + me[0].id + "\",\"type\":\"custom\",\"subtype\":100,\"content\":\"送礼物\",\"attach\":\"{\\\"type\\\":\\\"" + com.netease.nim.uikit.extension.CustomGiftAttachment.TYPE + "\\\",\\\"data\\\":{\\\"giftId\\\":\\\"1\\\",\\\"content\\\":\\\"玫瑰\\\",\\\"price\\\":\\\"10\\\",\\\"nums\\\":\\\"2\\\"}}\"}");
            tick(3000);
            p("chat texts after gift " + Host.texts(root));
            com.netease.nim.ImHost.click(root, "快捷回复"); tick(1000);
            Fragment sheet = ((FragmentActivity) c).getSupportFragmentManager().findFragmentByTag("swift_message");
            if (sheet != null) {
                View page = ((androidx.fragment.app.DialogFragment) sheet).getDialog().getWindow().getDecorView();
                p("quick replies " + Host.texts(page));
                ((androidx.fragment.app.DialogFragment) sheet).dismiss(); tick(300);
            } else p("NO SWIFT SHEET");
        });
        stage("info setting", () -> {
            Activity c = chat[0];
            View root = c.getWindow().getDecorView();
            View more = c.findViewById(id("iv_more"));
            p("chat title views " + Host.texts(root));
            com.netease.nim.session.SessionHelper.class.getName();
            // the chat's title button
            com.netease.nim.ImHost.click(root, "设置"); tick(1000);
            Activity is = next();
            if (is != null) {
                View ir = is.getWindow().getDecorView();
                View follow = com.netease.nim.ImHost.find(ir, TextView.class, "关注"); View fp = (View) follow.getParent();
                android.widget.CompoundButton sw = com.netease.nim.ImHost.find(fp, android.widget.CompoundButton.class, null);
                p("follow row switch " + sw);
                if (sw != null) sw.performClick(); else fp.performClick();
                tick(1500); dialogs(); p("follows " + State.of(st.follows, me[0].id));
                for (String t : Host.texts(ir)) if (t.contains("备注")) { p("memo row " + t); com.netease.nim.ImHost.find(ir, TextView.class, t).performClick(); View pp = (View) com.netease.nim.ImHost.find(ir, TextView.class, t).getParent(); pp.performClick(); break; }
                Activity memo = next();
                if (memo != null) {
                    EditText e = com.netease.nim.ImHost.find(memo.getWindow().getDecorView(), EditText.class, null);
                    e.setText("小美同学");
                    p("memo texts " + Host.texts(memo.getWindow().getDecorView()));
                    for (String t : new String[]{"保存", "完成", "确定"}) if (com.netease.nim.ImHost.find(memo.getWindow().getDecorView(), TextView.class, t) != null) { com.netease.nim.ImHost.click(memo.getWindow().getDecorView(), t); break; }
                    tick(1000); p("memo saved " + backend.ImSeed.memo(me[0], her));
                }
            }
        });
        stage("call out", () -> {
            Activity c = chat[0];
            me[0].cash = 100;
            com.netease.nim.ImHost.click(c.getWindow().getDecorView(), "语音通话");
            ShadowDialog.getLatestDialog().findViewById(id("ll_audio")).performClick(); tick(1500);
            dialogs();
            Intent ci = nextIntent();
            if (ci == null) return;
            org.robolectric.android.controller.ActivityController<? extends Activity> cc = Robolectric.buildActivity(Class.forName(ci.getComponent().getClassName()).asSubclass(Activity.class), ci).setup();
            tick(1500);
            p("calling " + Host.texts(cc.get().getWindow().getDecorView()) + " events " + backend.ImSeed.events(her));
            String inv = backend.ImSeed.openInvitation(her);
            backend.ImSeed.call("rtm/accept?rtmToken=" + herRtm, "{\"id\":\"" + inv + "\"}");
            String channel = ci.getStringExtra("key-calling-channel");
            Host.await(() -> backend.ImSeed.channel(channel).contains(me[0].id));
            backend.ImSeed.call("rtc/join?channel=" + channel + "&uid=" + her.id, "{}");
            tick(3000);
            p("in call " + Host.texts(cc.get().getWindow().getDecorView()) + " cash " + me[0].cash + " her gift " + her.gift);
            cc.get().findViewById(id("btn_minimize2")).performClick(); tick(500);
            p("float " + io.agora.openduo.pip.util.PIPManager.getInstance().isStartFloatWindow());
            io.agora.openduo.pip.util.PIPManager.getInstance().getFloatView().performClick();
            Activity back = next();
            back.findViewById(id("btn_cut_calling")).performClick(); tick(1500);
            p("hung up, channel " + backend.ImSeed.channel(channel) + " cash " + me[0].cash);
        });
        stage("gift + video + cancel", () -> {
            Activity c = chat[0];
            View root = c.getWindow().getDecorView();
            com.netease.nim.ImHost.click(root, "礼物"); tick(1500);
            for (Fragment f : ((FragmentActivity) c).getSupportFragmentManager().getFragments()) if (f.getView() != null) p("gift board " + f.getClass().getSimpleName() + " " + Host.texts(f.getView()));
            Dialog d = ShadowDialog.getLatestDialog(); if (d != null && d.isShowing()) p("dialog " + Host.texts(d.getWindow().getDecorView()));
            int before = backend.ImSeed.messages(); int cash = me[0].cash;
            com.netease.nim.ImHost.click(d.getWindow().getDecorView(), "赠送"); tick(2500); dialogs();
            p("gift sent: msgs " + before + "->" + backend.ImSeed.messages() + " cash " + cash + "->" + me[0].cash + " her gift " + her.gift + " chat " + Host.texts(root));
            drain();
            com.netease.nim.ImHost.click(root, "视频通话");
            ShadowDialog.getLatestDialog().findViewById(id("ll_video")).performClick(); tick(1500);
            Intent vi = nextIntent();
            if (vi != null) {
                Activity v = open(vi);
                View cut = v.findViewById(id("btn_cut"));
                p("video calling, cut " + (cut == null ? null : cut.isShown()));
                if (cut != null) { cut.performClick(); tick(1500); }
                p("her events " + backend.ImSeed.events(her));
            }
        });
        stage("call in", () -> {
            String channel = "audio_" + her.id + "_" + me[0].id + "_7";
            backend.ImSeed.call("rtm/invite?rtmToken=" + herRtm, "{\"id\":\"w2inv\",\"callee\":\"" + me[0].id + "\",\"content\":\"" + channel + "\"}");
            Activity call = next();
            if (call == null) return;
            call.findViewById(id("btn_answer")).performClick(); tick(1500);
            p("answered events " + backend.ImSeed.events(her) + " channel " + backend.ImSeed.channel(channel));
            call.findViewById(id("btn_cut_calling")).performClick(); tick(1000);
            String ch2 = "audio_" + her.id + "_" + me[0].id + "_8";
            backend.ImSeed.call("rtm/invite?rtmToken=" + herRtm, "{\"id\":\"w2inv2\",\"callee\":\"" + me[0].id + "\",\"content\":\"" + ch2 + "\"}");
            Activity call2 = next();
            if (call2 == null) return;
            View refuse = call2.findViewById(id("btn_cut"));
            p("refuse button " + refuse);
            if (refuse != null) { refuse.performClick(); tick(1000); p("refused events " + backend.ImSeed.events(her)); }
        });
    }

    static void herPost(String token, String path, String json) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("miyou.server") + path).openConnection();
            c.setRequestMethod("POST"); c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json"); c.setRequestProperty("token", token);
            c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            p("her " + path + " -> " + new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
    }

    static <T extends View> T find(View root, Class<T> type) { return com.netease.nim.ImHost.find(root, type, null); }
}
