/*
 * Compares the installed version code with one parsed from a comma-separated version string. When
 * the remote code is higher, it offers an update dialog that downloads an APK into a folder on
 * external storage and opens the system installer. checkUpdate starts a background thread that
 * runs checkVersion once per instance. Download progress from the FileDownloader listener is
 * posted to the UI thread and shown in a ProgressDialog, which is dismissed at 100 or on errors.
 * The saved login token is removed before the installer launches.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.core.content.FileProvider;

import app.helper.Logger;

import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.util.ToastHelper;
import com.velvifen.commonlibrary.util.UmengEventUtil;
import com.velvifen.miyou.ui.widget.CheckUpdateDialog;
import com.xiaoxu.tiancheng.R;

import rx.Subscriber;

import java.io.File;
import java.io.InputStream;

public class UpdateChecker {
    private String url;
    /**
     * Lets only the first checkUpdate call run checkVersion.
     */
    private boolean firstRun = true;
    private Activity activity;
    /**
     * Assigned on the UI thread by showProgressDialog, and reset to null there if show() throws.
     */
    private ProgressDialog progressDialog;
    /**
     * True once show() has succeeded; onProgress ignores updates while it is false.
     */
    private boolean dialogShowing = false;

    private String versionInfo;

    public UpdateChecker(String url, String versionInfo, Activity activity) {
        this.activity = activity;
        this.url = url;
        this.versionInfo = versionInfo;
    }

    /**
     * The downloader is built before the version string is parsed, with this checker's url as its
     * base URL, and the target directory is created even when there turns out to be nothing to
     * compare.
     */
    private void checkVersion(String url, final Context context, final boolean showToast) {
        try {
            final FileDownloader downloader = new FileDownloader(url, new DownloadListener() {
                @Override
                public void onStart() {
                    Log.e("", "开始下载:0%");
                }

                @Override
                public void onError(String message) {
                    try {
                        progressDialog.dismiss();
                        ToastHelper.showShortLoopToast(activity, activity.getResources().getString(R.string.network_is_not_available));
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }

                @Override
                public void onProgress(final int progress) {
                    Log.e("", "正在下载" + progress + "%");
                    // Progress arrives on a network thread and is forwarded to the UI thread; a
                    // value of 100 or more closes the dialog.
                    if (dialogShowing) {
                        try {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.setProgress(progress);
                                    if (progress >= 100) {
                                        progressDialog.dismiss();
                                    }
                                }
                            });

                        } catch (Exception e) {
                            Log.e("", "onProgress: " + e.toString());

                            try {
                                ToastHelper.showShortLoopToast(activity, activity.getResources().getString(R.string.network_is_not_available));
                                progressDialog.dismiss();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            });
            final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/miyou";

            final File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // An empty or null version string ends the check silently, even when showToast is
            // true.
            if (TextUtils.isEmpty(versionInfo)) {
                return;
            }

            // The fields are read in order as version code, APK URL, dialog text and a boolean; a
            // comma inside the text shifts the later fields. Fewer than four fields, or a
            // non-numeric code, throws an exception that the outer catch only prints.
            String[] vi = versionInfo.split(",");

            int remoteVersionCode = Integer.parseInt(vi[0]);
            final String apkUrl = vi[1];
            final String content = vi[2];
            boolean status = Boolean.parseBoolean(vi[3]);
            // getVersionCode returns "" when the package lookup fails, and parsing that throws,
            // ending the check in the outer catch. Otherwise, remote 12 against installed 11 shows
            // the dialog, while equal codes fall to the toast branch.
            boolean state = remoteVersionCode > Integer.parseInt(getVersionCode(context));
            if (state) {
                try {
                    final CheckUpdateDialog cd = CheckUpdateDialog.newInstance(status, apkUrl, content);
                    cd.show(activity.getFragmentManager(), "");
                    cd.setDownloadListener(new CheckUpdateDialog.DownloadListener() {
                        @Override
                        public void download() {
                            //从友盟服务器统计下载次数
                            UmengEventUtil.onEvent(BaseApp.getInstance(), "version_check_update");
                            // Opens the progress dialog, then starts writing the APK to miyou.apk
                            // in that folder.
                            showProgressDialog(activity.getResources().getString(R.string.verson_updating));
                            downloadApk(downloader, apkUrl, dir.getAbsolutePath() + "/miyou.apk");
                        }

                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Lets the caller choose whether an up-to-date result is announced.
                if (showToast) {
                    ToastHelper.showShortLoopToast(context, activity.getResources().getString(R.string.verson_update_text));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Built on the UI thread; the horizontal style with max 100 matches the 0 to 100 values that
     * ProgressResponseBody reports.
     */
    private void showProgressDialog(final String title) {
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog = new ProgressDialog(activity);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setTitle(title);
                    progressDialog.setIcon(R.drawable.app_logo);//设置图标
                    progressDialog.setIndeterminate(false);
                    progressDialog.setCancelable(true);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setMax(100);
                    progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Returning true for BACK consumes the key, so the back button does
                            // not close the dialog despite setCancelable(true).
                            return keyCode == KeyEvent.KEYCODE_BACK;
                        }
                    });
                    try {
                        progressDialog.show();
                        dialogShowing = true;
                    } catch (Exception e) {
                        Logger.error("CheckUtils", "正在下载" + e.toString());
                        // On a failed show, the flag stays false so onProgress skips updates, and
                        // the field is cleared in finally whether or not the dismiss succeeds.
                        dialogShowing = false;
                        try {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            progressDialog = null;
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void downloadApk(final FileDownloader downloader, final String url, final String path) {
        // onNext arrives after the write step has run and triggers the install; onError dismisses
        // any visible dialog and shows a network toast.
        downloader.download2(url, path, new Subscriber<InputStream>() {
            @Override
            public void onCompleted() {
                // Drops the subscription once the single response has been handled.
                unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
                try {
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    ToastHelper.showShortToast(activity, activity.getResources().getString(R.string.network_is_not_available));
                } catch (Exception i) {
                    i.printStackTrace();
                }

            }

            @Override
            public void onNext(InputStream l) {
                installApk(path);
            }
        });
    }


    /**
     * Returns the installed versionCode as a string, or "" when the package lookup fails.
     */
    private String getVersionCode(Context context) {
        String versionCode = "";

        PackageManager pm = context.getPackageManager(); // 获得PackageManager对象
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = "" + pi.versionCode;// 获取版本号
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Clears the login token first, then asks the system to view the APK. On Android N and later
     * the file is shared through a FileProvider content URI with the package name plus
     * ".fileprovider" as authority; older versions use a file URI.
     */
    private void installApk(String path) {
        clearLoginToken();

        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".fileprovider",
                    file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        activity.startActivity(intent);
    }


    /**
     * Runs the check off the UI thread; once firstRun is false, later calls start a thread that
     * does nothing.
     */
    public void checkUpdate(final boolean showToast) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (firstRun) {
                    if (activity != null) {
                        checkVersion(url, activity, showToast);
                    }
                    // Cleared even when activity is null, so a later call does not retry.
                    firstRun = false;
                }
            }
        }).start();
    }
    /**
     * Removes "token" from the "itcast" preferences; commit writes synchronously on the calling
     * thread.
     */
    public void clearLoginToken() {
        SharedPreferences preferences = activity.getSharedPreferences("itcast", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("token");
        editor.commit();
    }
}
