/*
 * Shows a centered dialog from the dialog_me_know layout with a tappable check image and a go
 * button. The image flips the stored f_av flag in SP each time it is tapped and shows the matching
 * checked or unchecked image. The go button dismisses by default, and setGoListenner can swap in
 * another action once the views exist.
 */
package com.velvifen.commonlibrary.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvifen.commonlibrary.R;
import com.velvifen.commonlibrary.util.DisplayUtil;
import com.velvifen.commonlibrary.util.SP;

public class MeKnowDialog extends Dialog {

    private ImageView ivKnow;
    private TextView tvGo;

    public MeKnowDialog(Context context) {
        super(context);
    }

    public MeKnowDialog(Context context, int dialogTheme){
        super(context, dialogTheme);
    }

    private void findIds(){
        ivKnow = findViewById(R.id.ivKnow);
        tvGo = findViewById(R.id.tvGo);

        // Go closes the dialog unless setGoListenner replaces this listener.
        tvGo.setOnClickListener(v -> dismiss());
        ivKnow.setOnClickListener(v -> {
            // A missing f_av reads as TRUE, so the first tap on a fresh install stores FALSE and
            // shows un_check.
            boolean f_av = (Boolean) SP.get("f_av", Boolean.TRUE);
            if (!f_av) {
                SP.put("f_av", Boolean.TRUE);
                ivKnow.setImageResource(R.mipmap.checked);
            } else {
                SP.put("f_av", Boolean.FALSE);
                ivKnow.setImageResource(R.mipmap.un_check);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_me_know);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width leaves a 60 dp margin: a 1080 screen width and a dip2px result of 180 give 900 px.
        params.width = DisplayUtil.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 60);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(params);

        //初始化控件
        findIds();
    }

    public void setGoListenner(View.OnClickListener listener) {
        // tvGo is only assigned in onCreate, so this must be called after show(); the new listener
        // replaces the dismiss.
        tvGo.setOnClickListener(listener);
    }
}
