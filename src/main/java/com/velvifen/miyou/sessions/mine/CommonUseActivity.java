/*
 * Settings screen that shows the cache size and the app version, offers a clear-cache dialog and
 * runs a version check. initData sets the title, fills the annotated view fields through
 * AnnotationBinder, and then calls initListenner to set the texts and click handlers. Tapping the
 * update row shows a loading state and calls the presenter's checkVersion3. The three VersionView
 * callbacks below each hide that loading state, and only onVersionLoaded goes on to UpdateChecker.
 */
package com.velvifen.miyou.sessions.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.velvifen.commonlibrary.base.ApiConfig;
import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.VersionBean;
import com.velvifen.commonlibrary.util.CacheUtil;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.VersionUtils;
import com.velvifen.miyou.sessions.mine.presenter.VersionPresenter;
import com.velvifen.miyou.sessions.mine.view.impl.VersionView;
import com.xiaoxu.tiancheng.R;

import app.annotation.AnnotationBinder;
import app.annotation.IntField;
import app.update.UpdateChecker;

public class CommonUseActivity extends AbsBaseActivity<VersionView, VersionPresenter> implements VersionView {

    @IntField(R.id.rlClearCache)
    RelativeLayout clearCacheLayout;
    @IntField(R.id.tvUpdate)
    TextView updateText;
    @IntField(R.id.tvCacheSize)
    TextView cacheSizeText;
    @IntField(R.id.rlUpdate)
    RelativeLayout updateLayout;
    /**
     * Reads the annotated view fields, so it must run only after AnnotationBinder.bind has
     * filled them.
     */
    private void initListenner() {
        // Appending an empty string turns the size returned by CacheUtil into the label text.
        cacheSizeText.setText(CacheUtil.getTotalCacheSize(CommonUseActivity.this) + "");
        updateText.setText("V " + VersionUtils.packageName(CommonUseActivity.this));
        clearCacheLayout.setOnClickListener((View v) ->{
            // The dialog only asks for confirmation, and the two listener objects decide what each
            // button does.
            new AlertDialog.Builder(this).setMessage("确定要清空缓存吗？").setPositiveButton("确定", new ClearCacheClickListener(this)).setNegativeButton("取消", new CancelClickListener(this)).create().show();

        });
        updateLayout.setOnClickListener(v -> {
            // The loading state started here is cleared in whichever callback the check ends in:
            // onVersionLoaded, onVersionNotFound or onError.
            showLoading();
            getPresenter().checkVersion3();
        });
    }

    @Override
    public void onVersionLoaded(VersionBean versionBean) {
        hideLoading();
        // Any exception while reading the nested response, such as a null data or data.data, is
        // printed and swallowed, so no update prompt appears.
        try {
            VersionBean.Data2 data = versionBean.data.data;
            // The fields are joined in a fixed order, so version 2, url u, content c and force 1
            // give "2,u,c,1".
            String versionMessage = data.version + "," + data.url + "," + data.content + "," +data.force;

            new UpdateChecker(ApiConfig.getBaseUrlWithApi(), versionMessage, this).checkUpdate(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_common_user;
    }

    @Override
    protected VersionPresenter createPresenter() {
        return new VersionPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("通用");
        AnnotationBinder.bind(this);
        initListenner();
    }

    @Override
    public void onVersionNotFound() {
        hideLoading();
        Toast.makeText(mContext,"已经是最新版本",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String error, int errorCode) {
        hideLoading();
        ToastUtil.showShortToast(getContext(), error + "");
    }

    @Override
    public Context getContext() {
        return this;
    }
}
