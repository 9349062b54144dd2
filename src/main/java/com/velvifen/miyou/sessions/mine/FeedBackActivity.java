/*
 * Runs a feedback screen where the user picks one feedback type, writes text, attaches images and
 * submits. initData builds the type list and the add-image tile, then asks MineFeedbackPresenter
 * for the types, and the presenter answers through onReportsLoaded or onError. A tap on a row
 * stores that type's id, and the add tile opens an image picker whose result goes to
 * FeedBackImageCallback. uploadFeedbackImage sends a file to a signed URL and collects its final
 * URL in imageUrls, and onViewClicked passes the text, those URLs and the type id to the
 * presenter, which reports back through onReportSubmitted.
 */
package com.velvifen.miyou.sessions.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.network.bean.ReportBean;
import com.velvifen.commonlibrary.network.bean.UploadParamsBean;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.UploadUtils;
import com.velvifen.miyou.sessions.presenter.UploadPresenter;
import com.velvifen.miyou.sessions.mine.presenter.MineFeedbackPresenter;
import com.velvifen.miyou.sessions.mine.view.impl.ReportView;
import com.velvifen.miyou.sessions.user.adapter.UserReportAdapter;
import com.velvifen.miyou.ui.widget.PostImageView;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nex3z.flowlayout.FlowLayout;
import com.xiaoxu.tiancheng.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class FeedBackActivity extends AbsBaseActivity<ReportView, MineFeedbackPresenter> implements ReportView {
    /**
     * Upper bound on attached images; the picker is opened for this many minus the entries already
     * in selectedMedia.
     */
    static int maxImageCount = 5;
    /**
     * Set by onReportsLoaded to the same list handed to the adapter, so a clicked position indexes
     * the row that was tapped.
     */
    private List<ReportBean> reportList;
    @BindView(R.id.edtContent)
    EditText edtContent;
    @BindView(R.id.fl_images)
    FlowLayout fl_images;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Final URLs of finished uploads, sent with the feedback; only the URLs present when submit is
     * tapped are sent.
     */
    List<String> imageUrls = new ArrayList<>();
    private UserReportAdapter reportAdapter = null;
    /**
     * -1 means no type has been chosen yet, and onViewClicked refuses to submit while it holds
     * that value.
     */
    private int selectedReportId = -1;

    /**
     * Must run before the types are requested, because onReportsLoaded writes into reportAdapter.
     */
    private void initView() {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        UserReportAdapter userReportAdapter = new UserReportAdapter();
        this.reportAdapter = userReportAdapter;
        this.recyclerView.setAdapter(userReportAdapter);
        this.reportAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                FeedBackActivity.this.selectedReportId = FeedBackActivity.this.reportList.get(position).getId();
                ReportBean reportBean = FeedBackActivity.this.reportList.get(position);
                // Moves the highlight to the tapped row; a later tap replaces both the stored id
                // and the highlight.
                FeedBackActivity.this.reportAdapter.setSelectedPosition(position);
            }
        });
        PostImageView postImageView = new PostImageView(this);
        postImageView.asAddImage();
        this.fl_images.addView(postImageView);
        // Opens the picker for the image slots that are still free
        postImageView.setOnClickListener(clickedView -> {
            int size = this.selectedMedia.size();
            // Crop is off and only images are offered. With 2 entries in selectedMedia the picker
            // allows 5 - 2 = 3 more, and the tile is handed to the callback along with the
            // activity.
            UploadUtils.getInstance().enableCrop(false).create(this, PictureMimeType.ofImage(), maxImageCount - size).forResult(new FeedBackImageCallback(this, postImageView));
        });
    }

    @Override
    public void onReportSubmitted() {
        hideLoading();
        ToastUtil.showShortToast(this.mContext, "提交成功");
        finish();
    }

    @Override
    public Context getContext() {
        return this.mContext;
    }

    @Override
    protected void initData(Bundle bundle) {
        setTitle(getContext().getString(R.string.mine_feedback));
        initView();
        getPresenter().loadFeedbackTypes();
    }

    @Override
    public void onError(String str, int code) {
        hideLoading();
        // Concatenating with the empty string turns a null message into the text "null" instead of
        // throwing.
        ToastUtil.showShortToast(this.mContext, "" + str);
    }

    @Override
    public void onReportsLoaded(List<ReportBean> list) {
        hideLoading();
        this.reportList = list;
        this.reportAdapter.setNewInstance(list);
    }

    @OnClick
    public void onViewClicked() {
        // Only the type is required; the text is not checked, so empty content is sent as is.
        if (this.selectedReportId == -1) {
            ToastUtil.showShortToast(getContext(), "请选择类型~");
            return;
        }
        String content = this.edtContent.getText().toString();
        showLoading();
        // The id is sent as a string, for example 12 becomes "12". showLoading here is matched by
        // hideLoading in onReportSubmitted or onError.
        getPresenter().submitFeedback(content, this.imageUrls, String.valueOf(this.selectedReportId));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected MineFeedbackPresenter createPresenter() {
        return new MineFeedbackPresenter();
    }

    /**
     * Uploads one file to the signed URL. Only on success, and while the preview tagged with the
     * final URL is still shown, is that URL added, so a failed or deleted upload never reaches the
     * submission. URLs are added in completion order.
     */
    protected void uploadFeedbackImage(final UploadParamsBean uploadParamsBean, File file) {
        String signURL = uploadParamsBean.getSignURL();
        new UploadPresenter<>().uploadImage(signURL, file, new BasePresenter.Action<ResponseBody>() {
            @Override
            public void successCallback(ResponseBody response) {
                FeedBackActivity.this.hideLoading();
                // findViewWithTag searches fl_images and its children for a view tagged with the
                // final URL; null means that preview is gone.
                if (FeedBackActivity.this.fl_images.findViewWithTag(uploadParamsBean.getFinalUrl()) == null) return;
                FeedBackActivity.this.imageUrls.add(uploadParamsBean.getFinalUrl());
            }

            @Override
            public void failureCallback(String str, int code) {
                // Loading is hidden on both outcomes; on failure the message is shown and
                // imageUrls is left untouched.
                FeedBackActivity.this.hideLoading();
                ToastUtil.showShortToast(FeedBackActivity.this.mContext, "" + str);
            }
        });
    }
}
