/*
 * Puts the current activity into picture-in-picture mode, sized to the screen's width-to-height
 * ratio, after checking for the draw-over-apps permission. The two public show methods share one
 * gate. On API 22 or lower, or once Settings.canDrawOverlays is true, they start
 * picture-in-picture at once. Otherwise, if asked to, they open the overlay settings page with
 * request code 100, and the host activity must pass its result on to onActivityResult here.
 */
package io.agora.openduo.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.util.Rational;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velvifen.commonlibrary.util.DisplayUtil;

public class FloatingViewUtil {

    private static final String TAG = " - FloatingViewUtil";

    public static final String EXTRA_CUTOUT_SAFE_AREA = "cutout_safe_area";

    /**
     * Created on the first start on API 26+ and kept on this instance, so each later start only
     * sets a new aspect ratio on the same builder.
     */
    private PictureInPictureParams.Builder mPictureInPictureParamsBuilder;

    /**
     * On API 28+ this throws RuntimeException when the window's cutout mode is NEVER. Below API 26
     * it does nothing at all, because picture-in-picture params do not exist there.
     */
    private void startFloatingViewService(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (activity.getWindow().getAttributes().layoutInDisplayCutoutMode == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER) {
                throw new RuntimeException("'windowLayoutInDisplayCutoutMode' do not be set to 'never'");
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mPictureInPictureParamsBuilder == null) {
                mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
            }
            int sw = DisplayUtil.getScreenWidth(activity);
            int sh = DisplayUtil.getScreenHeight(activity);
            // Rational keeps the raw pixel sizes: a 1080x2340 screen gives 1080/2340, a portrait
            // ratio. The platform throws IllegalArgumentException when entering picture-in-picture
            // with a ratio outside its allowed range.
            Rational rational = new Rational(sw, sh);
            mPictureInPictureParamsBuilder.setAspectRatio(rational);
            activity.enterPictureInPictureMode(mPictureInPictureParamsBuilder.build());
        }
    }

    /**
     * Any value works, as long as it is the same one compared in onActivityResult.
     */
    private static final int CHATHEAD_OVERLAY_PERMISSION_REQUEST_CODE = 100;

    /**
     * Only the overlay request code with the permission now granted gets through. Both show methods use that code,
     * so a grant always retries the video path. Passing false means a denied grant does not reopen
     * settings.
     */
    @TargetApi(23)
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        /** check if received result code
         is equal our requested code for draw permission */
        if (requestCode == CHATHEAD_OVERLAY_PERMISSION_REQUEST_CODE) {
            // The permission is read again from Settings rather than taken from resultCode.
            if (Settings.canDrawOverlays(activity)) {
                showFloatingView(activity, false);
            }
        }
    }

    /**
     * The settings page opens only on API 23+ with the permission missing. With
     * isShowOverlayPermission false, it just logs and returns without entering picture-in-picture.
     */
    @SuppressLint({"NewApi", "LongLogTag"})
    public void showFloatingView(Activity activity, boolean isShowOverlayPermission) {

        // API22以下可直接使用，无需增加权限
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            startFloatingViewService(activity);
            return;
        }

        //API22以上需增加权限处理
        if (Settings.canDrawOverlays(activity)) {
            startFloatingViewService(activity);
            return;
        }
        Log.e(TAG, "isShowOverlayPermission:" + isShowOverlayPermission);
        if (isShowOverlayPermission) {
            // 若没有权限，跳转至设置界面
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
            // The grant comes back through the host activity's onActivityResult, which has to call
            // this class's onActivityResult for the retry to happen.
            activity.startActivityForResult(intent, CHATHEAD_OVERLAY_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Same permission gate as showFloatingView, but both direct paths end in
     * startAudioFloatingViewService.
     */
    @SuppressLint({"NewApi", "LongLogTag"})
    public void showAudioFloatingView(Activity activity, boolean isShowOverlayPermission) {

        // API22以下可直接使用，无需增加权限
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            startAudioFloatingViewService(activity);
            return;
        }

        //API22以上需增加权限处理
        if (Settings.canDrawOverlays(activity)) {
            startAudioFloatingViewService(activity);
            return;
        }
        Log.e(TAG, "isShowOverlayPermission:" + isShowOverlayPermission);
        if (isShowOverlayPermission) {
            // 若没有权限，跳转至设置界面
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, CHATHEAD_OVERLAY_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Public, so callers can reach it directly without the overlay check in the show methods. It
     * does the same cutout check and screen-ratio picture-in-picture as startFloatingViewService.
     */
    public void startAudioFloatingViewService(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (activity.getWindow().getAttributes().layoutInDisplayCutoutMode == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER) {
                throw new RuntimeException("'windowLayoutInDisplayCutoutMode' do not be set to 'never'");
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mPictureInPictureParamsBuilder == null) {
                mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
            }
            FrameLayout root = new FrameLayout(activity);

            TextView textView = new TextView(activity);
            textView.setText("test PIP");
            textView.setTextSize(20);

            FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.gravity = Gravity.CENTER;

            root.addView(textView, titleParams);

            int sw = DisplayUtil.getScreenWidth(activity);
            int sh = DisplayUtil.getScreenHeight(activity);
            Rational rational = new Rational(sw, sh);
            mPictureInPictureParamsBuilder.setAspectRatio(rational);
            activity.enterPictureInPictureMode(mPictureInPictureParamsBuilder.build());
        }
    }

}
