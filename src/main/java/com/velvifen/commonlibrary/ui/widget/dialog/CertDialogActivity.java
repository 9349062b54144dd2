/*
 * Activity that reads an int extra named type to choose its title and description. It also has a
 * go button that opens /app/MyAuthorizeActivity through ARouter and a close icon; both finish the
 * activity.
 */
package com.velvifen.commonlibrary.ui.widget.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;

import com.velvifen.commonlibrary.R;
import com.velvifen.commonlibrary.base.mvp.BaseActivity;

public class CertDialogActivity extends BaseActivity {

    private TextView tvTitle;
    private TextView tvGo;
    private TextView tvDesc;
    private ImageView ivClose;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_cert_dialog;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle = findViewById(R.id.tvTitle);
        tvGo = findViewById(R.id.tvGo);
        tvDesc = findViewById(R.id.tvDesc);
        ivClose = findViewById(R.id.ivClose);

        if (getIntent() != null) {
            // A missing extra gives 0, which keeps the layout's own title and description.
            int type = getIntent().getIntExtra("type", 0);
            if (type != 0) {
                setTvDesc(type);
            }
        }

        tvGo.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/app/MyAuthorizeActivity")
                    .navigation();
            finish();
        });

        ivClose.setOnClickListener(v -> {
            finish();
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setTitle(null);
        super.onCreate(savedInstanceState);
    }

    /**
     * Type 1 and type 2 set a matching title and description; any other value returns with nothing
     * changed, so the layout texts stay.
     */
    public void setTvDesc(int type) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#fff9233b"));

        SpannableStringBuilder ssb = null;
        if (type == 2) {
            tvTitle.setText("实名认证");
            ssb = new SpannableStringBuilder("完成实名认证才可以和小哥哥聊天哦~");
        } else if (type == 1) {
            tvTitle.setText("视频认证");
            ssb = new SpannableStringBuilder("完成视频认证才可以和小哥哥聊天哦~");
        }
        // 未知类型不设置描述
        if (ssb == null) {
            return;
        }
        // Indices 2 to 6, end exclusive, color four characters, e.g. 视频认证 in the type 1 text; text
        // inserted later at either edge stays uncolored.
        ssb.setSpan(colorSpan, 2, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDesc.setText(ssb);
    }
}
