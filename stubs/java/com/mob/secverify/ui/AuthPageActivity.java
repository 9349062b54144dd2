/*
 * Stand-in for the SecVerify one-click login SDK (not served): the carrier sign-in page, a plain
 * screen holding the app's adapter and the agreement names; back leaves it like the adapter's cancel.
 */
package com.mob.secverify.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mob.secverify.SecVerify;
import com.mob.secverify.datatype.UiSettings;

public class AuthPageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);
        try {
            SecVerify.adapterClass().getDeclaredConstructor().newInstance().onCreate(this, root, SecVerify.maskedPhone());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        UiSettings ui = SecVerify.getUiSettings();
        if (ui.agreementName1 != null) {
            TextView agreement = new TextView(this);
            agreement.setText("登录即同意《" + ui.agreementName1 + "》" + (ui.agreementName2 == null ? "" : "《" + ui.agreementName2 + "》"));
            root.addView(agreement);
        }
        SecVerify.pageOpened(this);
    }

    @Override
    public void onBackPressed() {
        SecVerify.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SecVerify.pageClosed(this);
    }
}
