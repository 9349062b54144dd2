/*
 * Screen for writing and publishing a dynamic with text and up to three images. Picked images go
 * to PostImageResultListener together with the add tile. uploadImage2 keeps a final URL in
 * imagePaths only when its upload succeeds. The visibility row opens PublishSettingActivity for a
 * result and stores the id it returns. Submit passes the text, visibility id, imagePaths and the
 * top switch to CreateDynamicPresenter, which reports back through onDynamicPublished or onError.
 * Both the back key and the toolbar arrow ask for confirmation before leaving.
 */
package com.velvifen.miyou.sessions.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.network.bean.PublishSettingBean;
import com.velvifen.commonlibrary.network.bean.UploadParamsBean;
import com.velvifen.commonlibrary.network.bean.event.DialogEvent;
import com.velvifen.commonlibrary.ui.widget.CommonItemView;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonSureDialog;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.UploadUtils;
import com.velvifen.miyou.sessions.dynamic.presenter.CreateDynamicPresenter;
import com.velvifen.miyou.sessions.dynamic.view.CreateDynamicView;
import com.velvifen.miyou.sessions.presenter.UploadPresenter;
import com.velvifen.miyou.ui.widget.PostImageView;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nex3z.flowlayout.FlowLayout;
import com.xiaoxu.tiancheng.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class PostDynamicActivity extends AbsBaseActivity<CreateDynamicView, CreateDynamicPresenter> implements CreateDynamicView {


    @BindView(R.id.dynamic_content)
    EditText dynamicContent;
    @BindView(R.id.dynamic_images)
    FlowLayout dynamicImages;
    @BindView(R.id.item_visible)
    CommonItemView itemVisible;
    @BindView(R.id.item_is_top)
    CommonItemView itemIsTop;

    @BindView(R.id.tvWordNumShow)
    TextView tvWordNumShow;

    @BindView(R.id.btn_submit)
    TextView btnSubmit;


    /**
     * Final URLs of shown images whose upload succeeded. This list, not selectedMedia, is what gets
     * submitted and what enables submit without text.
     */
    List<String> imagePaths = new ArrayList<>();
    /**
     * The code shown here only reads its size, to work out how many more images the picker may
     * add.
     */
    List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Cap on images per dynamic. It is static and non-final, so it is shared by all instances.
     */
    static int MAX_IMAGES = 3;

    private int isTop = 1;      //是否置顶
    /**
     * Visibility id sent with the dynamic. It starts at 1, the same default PublishSettingActivity
     * uses, and is replaced when that screen returns a bean.
     */
    private int visibleId = 1;  //可见

    private void initListener() {
        // Request code 1 is the code onActivityResult checks. Passing the current id lets the
        // picker preselect it.
        itemVisible.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, PublishSettingActivity.class);
            intent.putExtra("visible", visibleId);
            startActivityForResult(intent, 1);
        });
        itemIsTop.setOnClickListener(v -> {
            // Only toggles the switch on screen. Its state is read when submit is pressed.
            itemIsTop.setRightSwitchOpen(!itemIsTop.isRightSwitchOpen());
        });

        //监听动态文字数量
        dynamicContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //如果字数不为0，那么字数显示提交按钮可点
                if (s.toString().length() != 0) {
                    // Counts every character of the text, so for example 12 characters show
                    // "12/500". Any non-empty text enables submit, even while uploads are still
                    // pending.
                    tvWordNumShow.setText(s.toString().length() + "/500");
                    btnSubmit.setEnabled(true);
                    btnSubmit.setBackgroundResource(R.mipmap.dongtaifabu_icon_fabu_sel);

                } else {
                    tvWordNumShow.setText("0/500");
                    //否则，如果有图片，那么可以提交按钮可点，如果没图片，就不可以提交
                    if (imagePaths.size() > 0) {
                        // Only uploads that have succeeded count, because imagePaths is filled
                        // only in uploadImage2's success path.
                        btnSubmit.setEnabled(true);
                        btnSubmit.setBackgroundResource(R.mipmap.dongtaifabu_icon_fabu_sel);
                    } else {
                        btnSubmit.setEnabled(false);
                        btnSubmit.setBackgroundResource(R.mipmap.ic_dynamic_post_btn);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initView() {
        // A single add tile is created here. Each pick hands this tile to PostImageResultListener.
        PostImageView iv = new PostImageView(this);
        iv.asAddImage();
        dynamicImages.addView(iv);
        iv.setOnClickListener(v -> {
            // For example, with 1 entry in selectedMedia the picker allows 2 more; with 3 entries
            // it is given 0.
            int maxCount = MAX_IMAGES - selectedMedia.size();

            UploadUtils
                    .getInstance()
                    .enableCrop(false)
                    .create(PostDynamicActivity.this, PictureMimeType.ofImage(), maxCount)
                    .forResult(new PostImageResultListener(this, iv));
        });

    }

    /**
     * 退出弹窗
     */
    private void showExitDialog() {
        // Only the confirm button is wired. Tapping it finishes the activity and discards the
        // draft.
        CommonSureDialog commonSureDialog = new CommonSureDialog(mContext);
        commonSureDialog.show();
        commonSureDialog.setTvContent("是否退出动态发布?");
        commonSureDialog.getTvContent().setTextColor(Color.parseColor("#4D4D4D"));

        commonSureDialog.setTvSure("退出");
        commonSureDialog.getTvSure().setBackground(getDrawable(R.drawable.shape_bg_red_sure));
        commonSureDialog.getTvSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an Activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PostDynamicActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("发布动态");
        initView();
        initListener();

        // toolbar comes from the base activity. Its arrow opens the same exit dialog as the back
        // key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1 that carry data are handled. A cancelled picker leaves
        // visibleId and the label unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {

            PublishSettingBean selectedBean = (PublishSettingBean) data.getSerializableExtra("bean");
            // The bean is null when the picker never resolved a selection, for example when the
            // list did not load or no option matched.
            if (selectedBean != null) {
                visibleId = selectedBean.getId();
                itemVisible.setLeftTextContent(selectedBean.getTitle());
            }
        }
    }

    @Override
    public void onError(String message, int code) {
        this.hideLoading();
        // Errors go out as a DialogEvent instead of a toast, so displaying them is left to
        // whatever subscribes to DialogEvent.
        EventBus.getDefault().post(new DialogEvent(code, message));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here and sent to the exit dialog. Other keys use the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {

        String content = dynamicContent.getText().toString();
        // Read from the switch at the moment of submit.
        boolean isTop = itemIsTop.isRightSwitchOpen();

        showLoading();
        // The button is only enabled after text has been entered or an upload has succeeded, so
        // either content or imagePaths is non-empty here.
        getPresenter().createDynamic(content, visibleId, imagePaths, isTop);

    }

    @Override
    protected CreateDynamicPresenter createPresenter() {
        return new CreateDynamicPresenter();
    }

    /**
     * Uploads the file to the signed URL. Only on success, and while the thumbnail tagged with the
     * final URL is still shown, is that URL kept for submission and submit enabled.
     */
    protected void uploadImage2(UploadParamsBean params, File file) {
        // The signed URL is where the file goes. The final URL is the address kept for submission,
        // and it must also be the tag on the thumbnail view.
        String url = params.getSignURL();
        new UploadPresenter<>().uploadImage(url, file, new BasePresenter.Action<ResponseBody>() {
            @Override
            public void successCallback(ResponseBody response) {
                hideLoading();
                // findViewWithTag compares tags with equals across the FlowLayout and its
                // children, so the thumbnail's tag must be this exact final URL string.
                if (dynamicImages.findViewWithTag(params.getFinalUrl()) == null) return;
                imagePaths.add(params.getFinalUrl());
                btnSubmit.setEnabled(true);
                btnSubmit.setBackgroundResource(R.mipmap.dongtaifabu_icon_fabu_sel);
            }

            @Override
            public void failureCallback(String errmsg, int errcode) {
                // On failure nothing is added to imagePaths, so the submit button stays as it was.
                hideLoading();
                ToastUtil.showShortToast(mContext, "" + errmsg);
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_post_dynamic;
    }

    @Override
    public void onDynamicPublished() {
        // Success closes the screen without setting a result.
        ToastUtil.showShortToast(mContext, "已提交审核");
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
