/*
 * Assigns the five required views of the gift recipient screen to SelectGiveUserNewActivity's
 * fields by id, and unbind sets them back to null.
 */
package com.velvifen.miyou.sessions.mine;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.xiaoxu.tiancheng.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SelectGiveUserNewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SelectGiveUserNewActivity target;

    public SelectGiveUserNewActivity_ViewBinding(SelectGiveUserNewActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class, naming the field in the message.
        target.btnGive = Utils.findRequiredViewAsType(source, R.id.btnGive, "field 'btnGive'", Button.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", AppCompatEditText.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", Button.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SelectGiveUserNewActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnGive = null;
        target.edtSearch = null;
        target.btnSearch = null;
        target.magicIndicator = null;
        target.mViewPager = null;

        // The parent binding is released only after this class's fields are cleared.
        super.unbind();
    }
}
