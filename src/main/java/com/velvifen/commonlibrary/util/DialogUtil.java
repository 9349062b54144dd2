/*
 * Holds string keys for dialog kinds and builds the dialog shown after permissions are denied.
 * That dialog either just closes or sends the user to the app's permission settings.
 */
package com.velvifen.commonlibrary.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

import com.velvifen.commonlibrary.util.permission.XXPermissions;

import java.util.List;

public class DialogUtil {
    //海报
    public final static String poster = "poster";
    //登陆注册任务
    public final static String register_task = "register_task";
    //签到
    public final static String sign_in = "sign_in";
    //更新
    public final static String update = "update";

    public static void showNoPermissionDialog(Context context, List<String> denied) {
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        builder.setTitle("权限申请失败");
        builder.setMessage( "我们需要的一些权限被您拒绝或者系统发生错误申请失败,请您到设置页面手动授权,否则功能无法正常使用!");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Passes the same denied list the caller gave, so the settings step works on those
        // permissions.
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 引导用户到应用权限设置页面手动授权
                XXPermissions.startPermissionActivity(context, denied);
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The buttons only exist after show() creates the dialog views, so their colors can only
        // be set after that call; getButton before show() returns null.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }
}
