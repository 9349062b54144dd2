/*
 * Shows a centred dialog with a QR code image built from the stored share link, plus a close icon
 * that dismisses it.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.helper.QrCodeUtil;

import com.velvifen.commonlibrary.ui.widget.alert.BaseAlert;
import com.velvifen.commonlibrary.util.SP;
import com.xiaoxu.tiancheng.R;

public class DialogInviteFriendErCode extends BaseAlert {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivCodeImage)
    ImageView ivCodeImage;

    @Override
    protected boolean getCancelOutside() {
        // False here, where the purchase dialogs return true.
        return false;
    }

    @Override
    public void bindView(View view) {
        ButterKnife.bind(this, view);
        // The close icon is the only control this class wires to dismiss the dialog.
        ivClose.setOnClickListener(view1 -> dismiss());
        // Reads shareUrl from SP, falling back to an empty string, and encodes it into a 500 by
        // 500 bitmap each time bindView runs.
        Bitmap bit = QrCodeUtil.encodeQrCode((String) SP.get("shareUrl", ""), 500, 500, null);
        ivCodeImage.setImageBitmap(bit);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_invite_friend_erweicode;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
