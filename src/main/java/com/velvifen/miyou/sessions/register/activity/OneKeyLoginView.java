package com.velvifen.miyou.sessions.register.activity;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.mob.secverify.ui.AuthPageAdapter;

/**
 * The app's content of the carrier's one-click sign-in page (SecVerify.setAdapterClass): this
 * machine's masked number, the sign-in button and the way to the other sign-in screens.
 */
public class OneKeyLoginView extends AuthPageAdapter {

    @Override
    public void onCreate(Activity page, ViewGroup container, String maskedPhone) {
        TextView phone = new TextView(page);
        phone.setText(maskedPhone);
        phone.setTextSize(24);
        phone.setGravity(Gravity.CENTER);
        container.addView(phone);

        Button login = new Button(page);
        login.setText("本机号码一键登录");
        login.setOnClickListener(v -> login());
        container.addView(login);

        TextView other = new TextView(page);
        other.setText("其他方式登录");
        other.setGravity(Gravity.CENTER);
        other.setOnClickListener(v -> cancel());
        container.addView(other);
    }
}
