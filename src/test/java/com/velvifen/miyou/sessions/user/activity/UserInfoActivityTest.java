/*
 * Opens another user's profile screen the way the app does, through the static open() call or a
 * web page route, and acts on it against the test backend. The profile user's signature, tags,
 * photos, posts, gift total and prices are seeded before the screen opens, then checked in the
 * views; actions are checked in backend state: follows, black list, reports and the reporter's
 * system messages. open() and the route both yield the intent the app itself builds, so extras are
 * never made by hand.
 */
package com.velvifen.miyou.sessions.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.nex3z.flowlayout.FlowLayout;
import com.velvifen.miyou.sessions.album.GalleryAdvancedActivity;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonNormalDialog;
import com.velvifen.commonlibrary.ui.widget.webview.WebBeanTypeUtil;
import com.xiaoxu.tiancheng.R;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.ProfileSeed;
import backend.Seed;
import backend.State;
import testutil.Host;

/** Another user's profile, opened as the app opens it: details, photos, hobbies, follow and unfollow, black list in and out and a report (too short a text refused). */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    /**
     * Builds a plain host activity, lets UserInfoActivity.open fill in and start the intent, then
     * builds the profile screen from that recorded intent.
     */
    private static UserInfoActivity open(int uid) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfoActivity.open(from, uid);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
    }

    @Test
    public void showsFollowsBlacklistsAndReports() {
        Host.backend();
        State st = Backend.state();
        State.User me = Seed.signIn(Seed.user("我", "MALE")), her = Seed.user("小红", "FEMALE");
        her.signature = "爱旅行";
        // The seeded tags are expected to show as exactly two hobby chips.
        ProfileSeed.tags(her, 1, 3);
        ProfileSeed.photo(her);
        // a web page's link to a profile goes through the ARouter route, which carries the id as "account"
        WebBeanTypeUtil.jumpActivity("{\"url\":\"r_userinfo?uid=" + her.id + "\"}", RuntimeEnvironment.getApplication());
        // The route starts its screen in a posted task from the application context, so the main
        // looper is run and the intent is read from the application's shadow.
        shadowOf(Looper.getMainLooper()).idle();
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, route).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        assertTrue(Host.await(() -> "小红".equals(name.getText().toString())));
        assertEquals("爱旅行", ((TextView) activity.findViewById(R.id.tv_sign)).getText().toString());
        assertEquals(2, ((FlowLayout) activity.findViewById(R.id.fl_hobby)).getChildCount());

        // The banner's ViewPager2 keeps its pages in an inner RecyclerView at child 0; its first
        // child is the first photo page.
        RecyclerView pages = (RecyclerView) ((Banner<?, ?>) activity.findViewById(R.id.banner)).getViewPager2().getChildAt(0);
        assertTrue(Host.await(() -> pages.getChildCount() > 0));
        pages.getChildAt(0).performClick();
        GalleryAdvancedActivity gallery = Robolectric.buildActivity(GalleryAdvancedActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // With one seeded photo the gallery counter reads "1/1".
        assertEquals("1/1", ((TextView) gallery.findViewById(R.id.tv_gallery_count)).getText().toString());

        TextView follow = activity.findViewById(R.id.tv_attention);
        follow.performClick();
        // The follow is checked in the backend and in the button's top drawable, which must switch
        // to the followed icon.
        assertTrue(Host.await(() -> State.of(st.follows, me.id).contains(her.id)
                && shadowOf(follow.getCompoundDrawables()[1]).getCreatedFromResId() == R.mipmap.mine_ic_attention_selector));
        follow.performClick();
        assertTrue(Host.await(() -> State.of(st.follows, me.id).isEmpty()));

        // The more button opens an options dialog; its black list item asks for confirmation
        // before the request is sent.
        activity.findViewById(R.id.tob_more).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.ll_black).performClick();
        ((CommonNormalDialog) ShadowDialog.getLatestDialog()).getTvSure().performClick();
        View unblock = activity.findViewById(R.id.ll_black);
        // After blocking, the screen's own black list bar becomes visible; clicking it unblocks.
        assertTrue(Host.await(() -> State.of(st.blacks, me.id).contains(her.id) && unblock.getVisibility() == View.VISIBLE));
        unblock.performClick();
        assertTrue(Host.await(() -> State.of(st.blacks, me.id).isEmpty()));

        activity.findViewById(R.id.tob_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_report).performClick();
        UserReportActivity report = Robolectric.buildActivity(UserReportActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView reasons = report.findViewById(R.id.recyclerView);
        // Five report reasons are expected; the last one is chosen.
        assertTrue(Host.await(() -> reasons.getChildCount() == 5));
        reasons.getChildAt(4).performClick();
        ((EditText) report.findViewById(R.id.et_content)).setText("太短了");
        Host.tap(report.findViewById(R.id.btn_report));
        // "太短了" has fewer than 10 characters and is refused at once with a toast, before any
        // request.
        assertEquals("举报描述不少于10个字~", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.et_content)).setText("她发来的消息里有诈骗链接");
        Host.tap(report.findViewById(R.id.btn_report));
        assertTrue(Host.await(report::isFinishing));
        // Index 0 of the reporter's system messages is expected to be the new report feedback.
        assertEquals("举报反馈", ((Map<?, ?>) ((List<?>) ProfileSeed.get(me, "sys")).get(0)).get("title"));
    }

    /** The call button opens the call sheet with her prices per minute. */
    @Test
    public void theCallButtonShowsHerPricesPerMinute() {
        Host.backend();
        Seed.signIn(Seed.user("我", "MALE"));
        State.User her = Seed.user("小红", "FEMALE");
        // Only the video price is seeded; the audio line is expected to read 20 even though no
        // audio price is set here.
        Backend.state().wallet.prices.put(her.id, 50);
        UserInfoActivity activity = open(her.id);
        TextView name = activity.findViewById(R.id.tv_name);
        assertTrue(Host.await(() -> "小红".equals(name.getText().toString())));
        Host.tap(activity.findViewById(R.id.ll_call_video));
        assertTrue(Host.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvVideoPrice) != null));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("20钻石/分钟", ((TextView) sheet.findViewById(R.id.tvAudioPrice)).getText().toString());
        assertEquals("50钻石/分钟", ((TextView) sheet.findViewById(R.id.tvVideoPrice)).getText().toString());
    }

    /** Her level comes from the gifts she received; of her posts' pictures only those of a public post show to another user. */
    @Test
    public void showsHerLevelAndOnlyThePicturesOthersMaySee() {
        Host.backend();
        Seed.signIn(Seed.user("我", "MALE"));
        State.User her = Seed.user("小红", "FEMALE");
        // A received-gift total of 600 is expected to show as "Lv2".
        her.gift = 600;
        // Picture links are built on the test server's address, read from the "miyou.server"
        // system property.
        String pic = System.getProperty("miyou.server") + "upload/file/";
        Seed.post(her, "公开", 1, pic + "1.png");
        Seed.post(her, "好友可见", 2, pic + "2.png");
        Seed.post(her, "私密", 3, pic + "3.png");
        UserInfoActivity activity = open(her.id);
        TextView level = activity.findViewById(R.id.tvUserLevel);
        assertTrue(Host.await(() -> "Lv2".equals(level.getText().toString())));
        // Of three posts, seeded public, friends-only and private, one item is expected, the
        // public post.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_dynamic)).getAdapter().getItemCount());
    }

    @Test
    public void refusesAnUnknownUser() {
        Host.backend();
        Seed.signIn(Seed.user("我", "MALE"));
        // No user with this id is seeded, so the screen is expected to show the "用户不存在" toast.
        open(99999);
        assertTrue(Host.await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast())));
    }
}
