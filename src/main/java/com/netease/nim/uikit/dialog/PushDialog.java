/*
 * Builds a centred BoxDialog around an inflated layout with a round avatar, a close icon and a
 * confirm button. The constructor does all the setup: it inflates the views, starts the Glide load
 * and wires the clicks, so show can be called right after construction. Close dismisses the
 * dialog. Confirm requests the notification-policy permission through XXPermissions and dismisses
 * only when every requested permission is granted. The back key can cancel the dialog, but
 * touching outside cannot.
 */
package com.netease.nim.uikit.dialog;

import android.Manifest;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velvifen.commonlibrary.ui.widget.dialog.BoxDialog;
import com.velvifen.commonlibrary.util.permission.OnPermission;
import com.velvifen.commonlibrary.util.permission.XXPermissions;
import com.netease.nim.uikit.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PushDialog {
    private final Context context;
    protected BoxDialog boxDialog;
    protected View inflate;
    private CircleImageView circle_image;
    private ImageView ivClose;
    private Button btnSure;

    /**
     * An override must still provide circle_image, ivClose and btnSure, because the constructor
     * looks up these ids.
     */
    protected int getLayout() {
        return R.layout.message_push_dialog_layout;
    }

    public PushDialog(Context context, String imgUrl) {
        // The layout is inflated with a null parent, so the root element's own layout params are
        // not applied and BoxDialog decides the sizing.
        inflate = LayoutInflater.from(context).inflate(getLayout(), null, false);
        circle_image = inflate.findViewById(R.id.circle_image);
        ivClose = inflate.findViewById(R.id.ivClose);
        btnSure = inflate.findViewById(R.id.btnSure);
        // The context is kept only so setHeardImage can start later Glide loads.
        this.context = context;
        Glide.with(context).asBitmap().load(imgUrl).into(circle_image);
        boxDialog = new BoxDialog(context, BoxDialog.LocationView.CENTER);
        boxDialog.setView(inflate);
        boxDialog.setCancelable(true);
        boxDialog.setCanceledOnTouchOutside(false);
        ivClose.setOnClickListener(v -> {
            boxDialog.dismiss();
        });

        btnSure.setOnClickListener(v -> {
            XXPermissions.with(context).permission(Manifest.permission.ACCESS_NOTIFICATION_POLICY).request(new OnPermission() {
                @Override
                public void hasPermission(List<String> granted, boolean isAll) {
                    // A partial grant leaves the dialog open, and noPermission does nothing, so
                    // the dialog also stays open after a denial.
                    if (isAll) {
                        boxDialog.dismiss();
                    }
                }

                @Override
                public void noPermission(List<String> denied, boolean quick) {

                }

            });

        });

    }

    public BoxDialog getBoxDialog() {
        return boxDialog;
    }

    /**
     * Starts a new Glide load that replaces the avatar shown in circle_image.
     */
    public void setHeardImage(String imgUrl) {
        Glide.with(context).asBitmap().load(imgUrl).into(circle_image);
    }

    public void show() {
        boxDialog.show();
    }
}
