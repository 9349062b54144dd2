/*
 * Shows a full-screen update prompt that the back key and outside touches cannot cancel.
 * newInstance stores the force flag, url and content in the arguments, and onCreateView reads them
 * back, fills the content text and hides the close button for a forced update. The confirm button
 * asks the registered DownloadListener to download, first requesting storage permissions on
 * Android M and later. The dialog is dismissed once the download call has been made, or at once
 * when no listener is set.
 */
package com.velvifen.miyou.ui.widget;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvifen.commonlibrary.util.DialogUtil;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.permission.OnPermission;
import com.velvifen.commonlibrary.util.permission.XXPermissions;
import com.xiaoxu.tiancheng.R;

import java.util.List;

@SuppressLint("ValidFragment")
public class CheckUpdateDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Called once the user confirms and, on M and later, all requested storage permissions are
     * granted.
     */
    public interface DownloadListener {
        void download();
    }

    /**
     * 下載地址
     */
    private String url;
    /**
     * 是否强制升级
     */
    private boolean isMustUpdate = false;
    private String content;

    private TextView tvUpdateContent;
    private View tvUpdateConfig;
    private ImageView ivUpdateClose;

    /**
     * Held only in this field and not in the arguments, so it has to be set on the instance that
     * is shown.
     */
    private DownloadListener downloadListener;


    public static CheckUpdateDialog newInstance(boolean isMustUpdate, String url, String content) {
        Bundle args = new Bundle();
        args.putBoolean("isMustUpdate", isMustUpdate);
        args.putString("url", url);
        args.putString("content", content);

        CheckUpdateDialog fragment = new CheckUpdateDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        //设置无标题
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        //设置宽高为match_parent
        setWinSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        //dialog不可取消
        getDialog().setCancelable(false);
        //点击dialog外部不收起dialog
        getDialog().setCanceledOnTouchOutside(false);
        //设置dialog屏蔽返回键
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Returning true for the back key consumes it, so back never closes the dialog;
                // other keys pass through.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivUpdateClose:
                dismiss();
                break;
            case R.id.tvUpdateConfig:
                if (downloadListener != null) {
                    // Below M, storage permissions are granted at install time, so the download
                    // starts without a runtime request.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        XXPermissions.with(getContext())
                                .permission("android.permission.READ_EXTERNAL_STORAGE",
                                        "android.permission.WRITE_EXTERNAL_STORAGE")
                                .request(new OnPermission() {
                                    @Override
                                    public void hasPermission(List<String> granted, boolean all) {
                                        // If only some permissions are granted, nothing happens
                                        // and the dialog stays open.
                                        if (all) {
                                            downloadListener.download();
                                            dismiss();
                                        }
                                    }

                                    @Override
                                    public void noPermission(List<String> denied, boolean never) {
                                        // never means a permission was denied permanently, so
                                        // DialogUtil's no-permission dialog is shown with the
                                        // denied list instead of the toast.
                                        if (never) {
                                            DialogUtil.showNoPermissionDialog(getContext(), denied);
                                        } else {
                                            ToastUtil.showShortToast(getContext(), "下载更新请先授予APP存储权限");
                                        }
                                    }
                                });


                    } else {
                        downloadListener.download();
                        dismiss();
                    }
                } else {
                    dismiss();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isMustUpdate = getArguments().getBoolean("isMustUpdate");
        url = getArguments().getString("url");
        content = getArguments().getString("content");

        View view = inflater.inflate(R.layout.dialog_app_update, container, false);
        tvUpdateContent = view.findViewById(R.id.tv_up_content);
        tvUpdateConfig = view.findViewById(R.id.tvUpdateConfig);
        ivUpdateClose = view.findViewById(R.id.ivUpdateClose);

        tvUpdateConfig.setOnClickListener(this);
        ivUpdateClose.setOnClickListener(this);
        // Hiding close leaves the confirm button as the only way out, because the dialog is also
        // made non-cancelable.
        if (isMustUpdate) {
            ivUpdateClose.setVisibility(View.GONE);
        }
        // Null or empty content keeps the layout's default text.
        if (!TextUtils.isEmpty(content)) {
            tvUpdateContent.setText(content);
        }

        return view;
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setWinSize(int width, int height) {
        Window win = this.getDialog().getWindow();
        if (win != null) {
            // A transparent background lets the inflated layout decide what is visible across the
            // full-screen window.
            win.setBackgroundDrawable(new ColorDrawable(0));
            win.setLayout(width, height);
        }
    }
}
