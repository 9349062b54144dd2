/*
 * Centered dialog that shows the text of a SignRewardBean, with an OK text view that dismisses it.
 * The bean arrives only through the one-argument constructor. The no-argument constructor leaves
 * it null, so the layout's own tv_content text stays.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.commonlibrary.network.bean.dialog.SignRewardBean;
import com.velvifen.commonlibrary.ui.widget.alert.BaseAlert;
import com.xiaoxu.tiancheng.R;

public class DialogSignInReward extends BaseAlert {

    @BindView(R.id.okText)
    TextView okText;

    @BindView(R.id.tv_content)
    TextView tvContent;
    private SignRewardBean bean;

    public DialogSignInReward() { }

    public DialogSignInReward(SignRewardBean bean) {
        this.bean = bean;
    }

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
        return R.layout.dialog_sign_in_reward;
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
        // okText only dismisses; no listener from the caller is involved.
        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Appending an empty string turns whatever getContent returns into text for setText; a
        // null content shows as the word null.
        if(bean!=null)
            tvContent.setText(bean.getContent()+"");
    }

}
