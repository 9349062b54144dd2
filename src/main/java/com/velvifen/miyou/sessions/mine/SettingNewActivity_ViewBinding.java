/*
 * Binds SettingNewActivity's eleven row and button fields to their views by id, with Butter
 * Knife's required-view lookups failing if a view is missing or of another type. The beauty row
 * and the logout text also get click listeners that forward to onViewClicked, so those two rows
 * are handled there and not in initListener. The two clickable views are kept in their own fields
 * so unbind can remove their listeners before clearing every bound field. A second unbind throws
 * instead of running twice.
 */
package com.velvifen.miyou.sessions.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.velvifen.commonlibrary.ui.widget.CommonItemView;
import com.xiaoxu.tiancheng.R;

public class SettingNewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SettingNewActivity target;

    /**
     * Kept only so unbind can detach this view's click listener.
     */
    private View viewBeauty;

    private View viewLoginOut;

    public SettingNewActivity_ViewBinding(final SettingNewActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.rlCert = Utils.findRequiredViewAsType(source, R.id.rl_cert, "field 'rlCert'", CommonItemView.class);
        target.rlNotify = Utils.findRequiredViewAsType(source, R.id.rl_notify, "field 'rlNotify'", CommonItemView.class);
        // One lookup serves both the field and the click binding, so the error message names the
        // field and the onViewClicked method together.
        view = Utils.findRequiredView(source, R.id.rl_beauty, "field 'rlBeauty' and method 'onViewClicked'");
        target.rlBeauty = Utils.castView(view, R.id.rl_beauty, "field 'rlBeauty'", CommonItemView.class);
        viewBeauty = view;
        // Butter Knife's debouncing listener ignores further clicks until it re-enables on the
        // next main-thread post, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlGreeting = Utils.findRequiredViewAsType(source, R.id.rl_greeting, "field 'rlGreeting'", CommonItemView.class);
        target.rlBlackList = Utils.findRequiredViewAsType(source, R.id.rl_black_list, "field 'rlBlackList'", CommonItemView.class);
        target.rlClearCache = Utils.findRequiredViewAsType(source, R.id.rl_clear_cache, "field 'rlClearCache'", CommonItemView.class);
        target.rlAccountSecurity = Utils.findRequiredViewAsType(source, R.id.rl_account_security, "field 'rlAccountSecurity'", CommonItemView.class);
        target.rlPrivacy = Utils.findRequiredViewAsType(source, R.id.rl_privacy, "field 'rlPrivacy'", CommonItemView.class);
        target.rlHelpCenter = Utils.findRequiredViewAsType(source, R.id.rl_help_center, "field 'rlHelpCenter'", CommonItemView.class);
        target.rlAboutUs = Utils.findRequiredViewAsType(source, R.id.rl_about_us, "field 'rlAboutUs'", CommonItemView.class);
        view = Utils.findRequiredView(source, R.id.tvLoginOut, "field 'tvLoginOut' and method 'onViewClicked'");
        target.tvLoginOut = Utils.castView(view, R.id.tvLoginOut, "field 'tvLoginOut'", TextView.class);
        viewLoginOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SettingNewActivity target = this.target;
        // target doubles as the bound flag: after the first unbind it is null, and any further
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlCert = null;
        target.rlNotify = null;
        target.rlBeauty = null;
        target.rlGreeting = null;
        target.rlBlackList = null;
        target.rlClearCache = null;
        target.rlAccountSecurity = null;
        target.rlPrivacy = null;
        target.rlHelpCenter = null;
        target.rlAboutUs = null;
        target.tvLoginOut = null;

        // Detaching the listeners stops the views from calling into the activity after the binding
        // is released.
        viewBeauty.setOnClickListener(null);
        viewBeauty = null;
        viewLoginOut.setOnClickListener(null);
        viewLoginOut = null;

        super.unbind();
    }
}
