/*
 * Shows the invite-friends rules in a centered, wrap-content dialog whose text depends on the
 * stored user gender. bindView attaches the annotated views through ButterKnife and wires the
 * close icon to dismiss. It then reads Preferences.getUserGender and shows either the two female
 * text views or the single male one, hiding the other set.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.commonlibrary.network.bean.GenderEnum;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.alert.BaseAlert;
import com.xiaoxu.tiancheng.R;

public class DialogInviteFriendsRule extends BaseAlert {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tv_msg_1_female)
    TextView tvMsg1Female;
    @BindView(R.id.tv_msg_2_female)
    TextView tvMsg2Female;
    @BindView(R.id.tv_msg_1_male)
    TextView tvMsg1Male;

    @Override
    public void setStyleAndTheme() {
        setStyle(STYLE_NO_TITLE, DEFAULT_2);
    }

    @Override
    protected boolean getCancelOutside() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_invite_friend_rule;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void bindView(View view) {
        ButterKnife.bind(this, view);

        ivClose.setOnClickListener(v -> {
            dismiss();
        });
        String gender = Preferences.getUserGender();
        // Calling equals on the enum's string means a null gender does not throw. Null, an empty
        // string or any value other than FEMALE's string takes the else branch and shows the male
        // text.
        if (GenderEnum.FEMALE.toString().equals(gender)) {
            tvMsg1Female.setVisibility(View.VISIBLE);
            tvMsg2Female.setVisibility(View.VISIBLE);
            tvMsg1Male.setVisibility(View.GONE);
        } else {
            tvMsg1Female.setVisibility(View.GONE);
            tvMsg2Female.setVisibility(View.GONE);
            tvMsg1Male.setVisibility(View.VISIBLE);
        }
    }


}
