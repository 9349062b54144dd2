package com.velvifen.miyou.sessions.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;


import com.nex3z.flowlayout.FlowLayout;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonNormalDialog;
import com.xiaoxu.tiancheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.ProfileSeed;
import backend.Seed;
import backend.State;
import testutil.Host;

/** Another user's profile, opened as the app opens it: details, hobbies, follow, black list and report. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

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
        ProfileSeed.tags(her, 1, 3);
        ProfileSeed.photo(her);
        UserInfoActivity activity = open(her.id);
        TextView name = activity.findViewById(R.id.tv_name);
        assertTrue(Host.await(() -> "小红".equals(name.getText().toString())));
        assertEquals("爱旅行", ((TextView) activity.findViewById(R.id.tv_sign)).getText().toString());
        assertEquals(2, ((FlowLayout) activity.findViewById(R.id.fl_hobby)).getChildCount());

        activity.findViewById(R.id.tv_attention).performClick();
        assertTrue(Host.await(() -> State.of(st.follows, me.id).contains(her.id)));

        activity.findViewById(R.id.tob_more).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.ll_black).performClick();
        ((CommonNormalDialog) ShadowDialog.getLatestDialog()).getTvSure().performClick();
        assertTrue(Host.await(() -> State.of(st.blacks, me.id).contains(her.id)));

        activity.findViewById(R.id.tob_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_report).performClick();
        assertEquals(UserReportActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusesAnUnknownUser() {
        Host.backend();
        Seed.signIn(Seed.user("我", "MALE"));
        open(99999);
        assertTrue(Host.await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast())));
    }
}
