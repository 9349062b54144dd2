package com.velvifen.miyou;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import java.time.Duration;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jude.easyrecyclerview.EasyRecyclerView;

import com.velvifen.commonlibrary.preference.Preferences;
import com.xiaoxu.tiancheng.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.State;
import testutil.Host;

/** What the wallet tests share: a signed-in user on a fresh backend, and the last toast. */
public final class WalletHost {

    private WalletHost() {
    }

    /** A user with the given diamonds and points, signed in to the app. */
    public static State.User login(int diamonds, int points) {
        Host.backend();
        State.User u = Backend.state().newUser("1380000" + Backend.state().users.size() + "000");
        u.nickName = "测试" + u.id;
        u.cash = diamonds;
        u.balance = points;
        u.registerFinish = true;
        Preferences.saveUserToken(Backend.state().login(u));
        Preferences.saveUserAccount(String.valueOf(u.id));
        Preferences.saveUserGender(u.gender);
        return u;
    }

    /** The shown fragment of the given class (a dialog, a page), searched through child fragments too. */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            T found = type.isInstance(f) ? type.cast(f) : f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** The list of the store's first tab (headwear) once it holds n goods. */
    public static RecyclerView headwear(FragmentActivity a, int n) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        assertTrue(Host.await(() -> {
            View page = pager.getAdapter() == null ? null : ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
            return page != null && ((EasyRecyclerView) page.findViewById(R.id.rvStore)).getRecyclerView().getAdapter().getItemCount() >= n;
        }));
        frames();
        return ((EasyRecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rvStore)).getRecyclerView();
    }

    /** Taps a view of the shown dialog of the given class. */
    public static void tap(FragmentActivity a, Class<? extends DialogFragment> type, int id) {
        assertTrue(Host.await(() -> {
            DialogFragment d = find(a.getSupportFragmentManager(), type);
            return d != null && d.getView() != null && d.getShowsDialog();
        }));
        find(a.getSupportFragmentManager(), type).getView().findViewById(id).performClick();
    }

    /** Makes "alipays://" open something, as when the Alipay app is installed. */
    public static void installAlipay() {
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "Alipay";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
    }

    /** Lets the main looper's clock run, so pending layout passes (a list re-bound after a change) happen. */
    public static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
