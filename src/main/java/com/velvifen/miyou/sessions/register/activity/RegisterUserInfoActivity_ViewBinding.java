/*
 * Connects RegisterUserInfoActivity's annotated fields to views found under source, and routes
 * tv_birthday taps to onClickBirthday through a debouncing listener. unbind reverses this: it
 * nulls each field, removes the click listener and then calls the base unbind. A second unbind
 * throws IllegalStateException.
 */
package com.velvifen.miyou.sessions.register.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.velvifen.commonlibrary.ui.widget.RTextView;
import com.xiaoxu.tiancheng.R;

public class RegisterUserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null on unbind, and that null is how a repeated unbind is detected.
     */
    private RegisterUserInfoActivity target;
    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View birthdayView;

    public RegisterUserInfoActivity_ViewBinding(RegisterUserInfoActivity target, View source) {
        super(target, source);
        this.target = target;
        // These are required lookups. A missing id or a wrong view type throws here, naming the
        // quoted field in the message.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", NiceImageView.class);
        target.editNickname = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'editNickname'", EditText.class);

        // One lookup serves both the field and the click method, which is why the description
        // names both.
        View view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onClickBirthday'");
        target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        birthdayView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not open two
        // date pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBirthday();
            }
        });

        target.genderMale = Utils.findRequiredViewAsType(source, R.id.gender_male, "field 'genderMale'", RTextView.class);
        target.genderFemale = Utils.findRequiredViewAsType(source, R.id.gender_female, "field 'genderFemale'", RTextView.class);
        target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", Button.class);
        target.reSetName = Utils.findRequiredViewAsType(source, R.id.reSetName, "field 'reSetName'", ImageView.class);
    }

    @Override
    public void unbind() {
        RegisterUserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind fails the check above.
        this.target = null;

        target.ivAvatar = null;
        target.editNickname = null;
        target.tvBirthday = null;
        target.genderMale = null;
        target.genderFemale = null;
        target.btnStart = null;
        target.reSetName = null;

        // The listener is removed before the reference is dropped, and only then does the base
        // class release its own bindings.
        birthdayView.setOnClickListener(null);
        birthdayView = null;

        super.unbind();
    }
}
