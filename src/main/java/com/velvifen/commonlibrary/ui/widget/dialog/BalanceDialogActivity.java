/*
 * Activity with a go button that opens the route /app/PayActivity through ARouter, and a close
 * icon; both finish this activity.
 */
package com.velvifen.commonlibrary.ui.widget.dialog;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;

import com.velvifen.commonlibrary.R;
import com.velvifen.commonlibrary.base.mvp.BaseActivity;

public class BalanceDialogActivity extends BaseActivity {

    private TextView tvGo;
    private ImageView ivClose;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_banalce_dialog;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // These lookups assume the layout from getLayoutResource is already in place when initData
        // runs.
        tvGo = findViewById(R.id.tvGo);
        ivClose = findViewById(R.id.ivClose);

        tvGo.setOnClickListener(v ->{
            ARouter.getInstance()
                    .build("/app/PayActivity")
                    .navigation();
            // Finishing right after navigating removes this screen, so back from the opened page
            // does not return here.
            finish();
        });

        ivClose.setOnClickListener(v -> {
            finish();
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The title is cleared before super.onCreate sets up the screen.
        setTitle(null);
        super.onCreate(savedInstanceState);
    }
}
