package scratchrest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.velvifen.commonlibrary.network.bean.SwiftChatUserBean;
import com.velvifen.commonlibrary.util.SP;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.velvifen.miyou.ui.widget.dialog.DialogMatchRule;
import com.velvifen.miyou.ui.widget.dialog.SwiftChatUserViewHolder;
import com.velvifen.miyou.ui.widget.popview.NotDisturbRemindWindow;
import com.dk.floatingview.FloatingViewManager;
import com.xiaoxu.tiancheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import testutil.Host;

@RunWith(RobolectricTestRunner.class)
public class RestScratchTest {
    private Activity launch(String cls, Intent i) throws Exception {
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(cls);
        Activity a = Robolectric.buildActivity(c, i.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
        Host.await(() -> false == true);
        System.out.println("LAUNCHED " + cls + " finishing=" + a.isFinishing() + " texts=" + Host.texts(a.getWindow().getDecorView()));
        return a;
    }

    @Test public void g2() throws Exception { launch("com.netease.nim.uikit.g2demo.activity.G2TestActivity", new Intent()); }
    @Test public void report() throws Exception {
        Activity a = launch("com.velvifen.commonlibrary.ui.widget.dialog.ReportExampleActivity", new Intent());
        a.findViewById(com.velvifen.commonlibrary.R.id.ivBack).performClick();
        System.out.println("REPORT back finishing=" + a.isFinishing());
    }
    @Test public void editToMe() throws Exception { Host.backend(); launch("com.velvifen.miyou.sessions.user.activity.EditToMeActivity", new Intent().putExtra("questionId", 1).putExtra("answer", "hi")); }
    @Test public void selectGive() throws Exception { Host.backend(); launch("com.velvifen.miyou.sessions.mine.SelectGiveUserActivity", new Intent()); }

    @Test public void matchRule() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SP.put("match_rule_show", true);
        DialogMatchRule d = new DialogMatchRule();
        d.show(a.getSupportFragmentManager());
        Host.await(() -> false);
        d.getDialog().findViewById(R.id.btnIKnow).performClick();
        Host.await(() -> false);
        System.out.println("MATCHRULE sp=" + SP.get("match_rule_show", true) + " shown=" + d.isAdded());
    }

    @Test public void swift() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerArrayAdapter<SwiftChatUserBean> ad = new RecyclerArrayAdapter<SwiftChatUserBean>(a) {
            public BaseViewHolder OnCreateViewHolder(android.view.ViewGroup p, int t) { return new SwiftChatUserViewHolder(p, this); }
        };
        SwiftChatUserBean u = new SwiftChatUserBean();
        u.setSelected(true);
        SwiftChatUserViewHolder h = new SwiftChatUserViewHolder(new FrameLayout(a), ad);
        h.setData(u);
        View sel = h.itemView.findViewById(R.id.ivSelected);
        System.out.println("SWIFT vis=" + sel.getVisibility());
        sel.performClick();
        System.out.println("SWIFT after vis=" + sel.getVisibility() + " selected=" + u.isSelected());
    }

    @Test public void notDisturb() throws Exception {
        NotDisturbRemindWindow.createWindow();
        FloatingViewManager.get().show();
        Activity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View btn = a.getWindow().getDecorView().findViewById(R.id.btn);
        System.out.println("FLOAT btn=" + btn);
        btn.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("FLOAT next=" + next);
    }
}
