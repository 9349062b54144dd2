/*
 * Checks both level screens for a user who has spent 600 diamonds on another user. The newer
 * screen must show Lv2 with 400 still needed, and its table button opens an 11-row table. The
 * older screen shows L3 as the next level and opens a web page with the level table.
 * SettingNewActivityTest.page reads that page's text from the web_url extra.
 */
package com.velvifen.miyou.sessions.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.velvifen.commonlibrary.ui.widget.webview.WebViewActivity;
import com.xiaoxu.tiancheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.velvifen.miyou.sessions.mine.SettingNewActivityTest;

import backend.Seed;
import backend.State;
import testutil.Host;

/** The level pages: the level reached by the diamonds spent, what the next one needs, and the level table. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {

    @Test
    public void showsLevelProgressAndTable() throws Exception {
        Host.backend();
        State.User me = Seed.signIn(Seed.user("我", "MALE")), her = Seed.user("她", "FEMALE");
        // Spending 600 puts the user past the Lv2 mark but short of Lv3, which the page below puts
        // at 1000.
        Seed.spend(me, her, 600);
        Application app = RuntimeEnvironment.getApplication();
        MineLevelNewActivity level = Robolectric.buildActivity(MineLevelNewActivity.class, new Intent(app, MineLevelNewActivity.class)).setup().get();
        TextView lv = level.findViewById(R.id.tvUserLevel);
        assertTrue(Host.await(() -> "Lv2".equals(lv.getText().toString())));
        // The 1000 needed for Lv3 minus the 600 spent leaves 400.
        assertEquals("400", ((TextView) level.findViewById(R.id.tv_needed)).getText().toString());
        Host.tap(level.findViewById(R.id.btn_look_level));
        Intent table = shadowOf(level).getNextStartedActivity();
        LevelDetailListActivity detail = Robolectric.buildActivity(LevelDetailListActivity.class, table).setup().get();
        EasyRecyclerView rows = detail.findViewById(R.id.rvLevelExplain);
        // The table lists eleven levels.
        assertTrue(Host.await(() -> rows.getAdapter().getItemCount() == 11));
        // More than two rows must be laid out, which shows the table fills more than a sliver of
        // the screen.
        assertTrue(rows.getRecyclerView().getChildCount() > 2); // the table takes the rest of the screen

        MineLevelActivity old = Robolectric.buildActivity(MineLevelActivity.class, new Intent(app, MineLevelActivity.class)).setup().get();
        TextView next = old.findViewById(R.id.tv_next_level);
        assertTrue(Host.await(() -> "L3".equals(next.getText().toString())));
        old.findViewById(R.id.btn_look_level).performClick();
        Intent web = shadowOf(old).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        String page = SettingNewActivityTest.page(web.getStringExtra("web_url"));
        // The page must carry the table title and the Lv3 threshold, which matches the 400 still
        // needed on the newer screen.
        assertTrue(page, page.startsWith("text/html") && page.contains("<title>等级明细表</title>") && page.contains("Lv3：累计1000钻石"));
    }
}
