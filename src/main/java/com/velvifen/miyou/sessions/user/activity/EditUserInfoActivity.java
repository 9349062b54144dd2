/*
 * Shows the signed-in user's profile and lets each field be edited, then redraws the screen from
 * whatever profile the presenter reports back. Every resume asks ProfilePresenter to load the
 * profile, and showUserFix stores the result in userInfo and the two review statuses and fills
 * every row. Row clicks then take one of two paths: some open another activity, while others open
 * a dialog, date picker, address wheel or image picker and pass the pick straight to a presenter
 * setter, usually behind a loading indicator. onFixStart reloads the profile and showFixError does
 * too, so the screen redraws after a save, while onFixEnd only hides loading and toasts.
 * addressWheel is built in initView, and both showUserFix and onRlEditCity dereference it.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.AlbumModel;
import com.velvifen.commonlibrary.network.bean.UserFixBean;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.velvifen.commonlibrary.ui.widget.alert.DialogBottomList;
import com.velvifen.commonlibrary.ui.widget.wheelview.citypickerview.model.ProvinceEntity;
import com.velvifen.commonlibrary.ui.widget.wheelview.citypickerview.utils.Utils;
import com.velvifen.commonlibrary.ui.widget.wheelview.citypickerview.view.ChooseAddressWheel;
import com.velvifen.commonlibrary.ui.widget.wheelview.citypickerview.view.listener.OnAddressChangeListener;
import com.velvifen.commonlibrary.util.ColorUtils;
import com.velvifen.commonlibrary.util.DateUtil;
import com.velvifen.commonlibrary.util.ImageLoader;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.UmengEventUtil;
import com.velvifen.commonlibrary.util.UploadUtils;
import com.velvifen.miyou.sessions.view.UserFixView;
import com.velvifen.miyou.sessions.presenter.ProfilePresenter;
import com.velvifen.miyou.ui.widget.dialog.DialogOptimizeAvatar;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.xiaoxu.tiancheng.R;

import ui.keyboard.StatusBarHelper;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 编辑个人页面
 */
public class EditUserInfoActivity extends AbsBaseActivity<UserFixView, ProfilePresenter> implements UserFixView, OnAddressChangeListener {
    /**
     * Views bound by ButterKnife from activity_edit_userinfo; most rows pair a value label with an
     * edit hint that is shown only while the value is empty.
     */
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.rl_avatar)
    ConstraintLayout rlAvatar;
    @BindView(R.id.iv_avatar)
    NiceImageView ivAvatar;
    @BindView(R.id.iv_user_avatar_state)
    TextView ivUserAvatarState;
    @BindView(R.id.audit_icon_msg)
    TextView auditIconMsg;

    @BindView(R.id.rl_bg_image)
    ConstraintLayout rl_bg_image;
    @BindView(R.id.iv_bg_image)
    NiceImageView iv_bg_image;

    @BindView(R.id.rl_edit_nickName)
    RelativeLayout rlEditNickName;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_nickname_status)
    TextView tvNicknameStatus;
    @BindView(R.id.tv_nickname_edit)
    TextView tvNicknameEdit;

    @BindView(R.id.rl_edit_sign)
    RelativeLayout rlEditSign;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_sign_status)
    TextView tvSignStatus;
    @BindView(R.id.tv_sign_edit)
    TextView tvSignEdit;
    @BindView(R.id.etSign)
    EditText etSign;

    @BindView(R.id.rl_edit_birthday)
    RelativeLayout rlEditBirthday;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_birthday_edit)
    TextView tvBirthdayEdit;

    @BindView(R.id.rl_edit_height)
    RelativeLayout rlEditHeight;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_height_edit)
    TextView tvHeightEdit;

    @BindView(R.id.rl_edit_weight)
    RelativeLayout rlEditWeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_weight_edit)
    TextView tvWeightEdit;

    @BindView(R.id.rl_edit_city)
    RelativeLayout rlEditCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_city_edit)
    TextView tvCityEdit;

    @BindView(R.id.rl_edit_job)
    RelativeLayout rlEditJob;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_job_edit)
    TextView tvJobEdit;

    @BindView(R.id.rl_edit_hobby)
    RelativeLayout rlEditHobby;
    @BindView(R.id.tv_hobby)
    TextView tvHobby;
    @BindView(R.id.tv_hobby_edit)
    TextView tvHobbyEdit;

    /**
     * 0待审核,1通过,2拒绝
     */
    private int nicknameStatus = -1;
    /**
     * 0待审核,1通过,2拒绝
     */

    private int signatureStatus = -1;


    /**
     * Null until showUserFix receives a profile; the height, weight and birthday handlers do
     * nothing while it is null, and the editor launches fall back to empty values.
     */
    private UserFixBean userInfo;

    /**
     * Built and fed the province list in initView; showUserFix presets it from the saved city and
     * onRlEditCity shows it.
     */
    private ChooseAddressWheel addressWheel = null;
    /**
     * Bound to the main looper so the save button's delayed task runs on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_edit_userinfo;
    }

    @Override
    protected ProfilePresenter createPresenter() {
        return new ProfilePresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initView must run first because it creates addressWheel, which later callbacks use.
        initView();
        initListener();
    }

    private void initView() {
        // Transparent status bar with light mode, so the layout draws under it with dark icons.
        StatusBarHelper.setStatusBarColor(this, ColorUtils.setColor(R.color.transparent));
        StatusBarHelper.setStatusBarMode(this, true, true);

        addressWheel = new ChooseAddressWheel(this);
        addressWheel.setOnAddressChangeListener(this);
        // The wheel's province data comes from the bundled address.json asset; if parsing yields
        // null the wheel is left without provinces.
        String json = Utils.readAssert(this, "address.json");
        List<ProvinceEntity> provinceList = JSON.parseArray(json, ProvinceEntity.class);
        if (null != provinceList) {
            addressWheel.setProvince(provinceList);
        }

        // The background image row starts from the thumbnail passed in by the caller, if any,
        // before any upload replaces it.
        AlbumModel userImages = (AlbumModel) getIntent().getSerializableExtra("userImages");
        if (userImages != null) ImageLoader.loadImage(mContext, userImages.thumUrl, iv_bg_image);
    }

    private void initListener() {
        rlAvatar.setOnClickListener(v -> {
            showAvatarDialog();
        });
        rl_bg_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openImagePicker();
                UmengEventUtil.onEvent(BaseApp.getInstance(), "mine_edit_upload_image");
            }
        });
        ivBack.setOnClickListener(v -> finish());
        // Save shows loading and, 10 ms later, runs HideAndFinishTask with this activity; fields
        // are sent as each is edited, not here.
        btnSave.setOnClickListener(v -> {
            showLoading();
            mainHandler.postDelayed(new HideAndFinishTask(this), 10);
        });

        rlEditNickName.setOnClickListener(v -> {
            // Status 0 (pending review) disables the row and ignores the tap; the row stays
            // disabled until showUserFix re-enables it. The initial -1, and any other value, falls
            // through and opens the editor.
            if (nicknameStatus == 0) {
                rlEditNickName.setEnabled(false);
                return;
            } else if (nicknameStatus == 1) {
                rlEditNickName.setEnabled(true);
            } else if (nicknameStatus == 2) {
                rlEditNickName.setEnabled(true);
            }
            // Passes the current nickname, or an empty string when no profile is loaded or the
            // nickname is empty.
            EditUserNameActivity.start(this, userInfo != null && !TextUtils.isEmpty(userInfo.getNickName()) ? userInfo.getNickName() : "");
        });
        rlEditSign.setOnClickListener(v -> {
            if (signatureStatus == 0) {
                rlEditSign.setEnabled(false);
                return;
            } else if (signatureStatus == 1) {
                rlEditSign.setEnabled(true);
            } else if (signatureStatus == 2) {
                rlEditSign.setEnabled(true);
            }
            EditSignActivity.start(this, userInfo != null && !TextUtils.isEmpty(userInfo.getSignature()) ? userInfo.getSignature() : "");
        });
        // Hobby, job and other editors pass null or -1 when no profile is loaded yet.
        rlEditHobby.setOnClickListener(v -> EditHobbyActivity.launch(this, userInfo != null ? userInfo.getTag() : null));

        rlEditHeight.setOnClickListener(v -> {
            String[] heightList = getResources().getStringArray(R.array.heightData);
            List<String> mData = Arrays.asList(heightList);
            if (userInfo != null) {
                List<String> heightData = mData;
                String checkData = tvHeight.getText().toString();
                // Each option maps to centimetres: "不显示" becomes 0, anything else has "CM"
                // stripped, e.g. "170CM" gives 170. Options must fit one of these shapes or
                // Integer.parseInt throws.
                DialogBottomList dialog = new DialogBottomList<>(heightData, mContext, type -> {
                    showLoading();
                    String cmStr;
                    if ("不显示".equals(type)) {
                        cmStr = "0";
                    } else {
                        cmStr = type.replace("CM","");
                    }
                    getPresenter().setHeight(Integer.parseInt(cmStr));
                });
                // The dialog preselects the shown label; an empty label, which showUserFix sets
                // for height 0, preselects "不显示".
                dialog.setTitle("身高").setDefault(TextUtils.isEmpty(checkData) ? "不显示" : checkData).show(getSupportFragmentManager());
            }
        });

        rlEditWeight.setOnClickListener(v -> {
            String[] weightList = getResources().getStringArray(R.array.weightData);
            List<String> mData = Arrays.asList(weightList);
            if (userInfo != null) {
                List<String> heightData = mData;
                String checkData = tvWeight.getText().toString();
                // Same mapping as height with "KG", e.g. "55KG" sends 55 and "不显示" sends 0.
                DialogBottomList dialog = new DialogBottomList<>(heightData, mContext, type -> {
                    showLoading();
                    String cmStr;
                    if ("不显示".equals(type)) {
                        cmStr = "0";
                    } else {
                        cmStr = type.replace("KG","");
                    }
                    getPresenter().setWeight(Integer.parseInt(cmStr));
                });
                dialog.setTitle("体重").setDefault(TextUtils.isEmpty(checkData) ? "不显示" : checkData).show(getSupportFragmentManager());
            }
        });


        rlEditJob.setOnClickListener(v -> {
            EditJobActivity.launch(this, userInfo != null ? userInfo.getJob_id() : -1);
        });
    }

    /**
     * 上传图片
     */
    private void openImagePicker() {
        // Single image, no cropping; the chosen files go to the presenter tagged "user", and the
        // presenter's later callbacks hide the loading shown here.
        UploadUtils.getInstance()
                .enableCrop(false). // 是否.裁剪 true or false
                create(this, PictureMimeType.ofImage(), 1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> filesDatas) {
                        showLoading();
                        getPresenter().uploadMedia(filesDatas, "user");
                    }

                    @Override
                    public void onCancel() {//取消选择图片
                        Log.i(TAG, "PictureSelector Cancel");
                    }
                });
    }

    public void showAvatarDialog() {
        DialogOptimizeAvatar dialog = new DialogOptimizeAvatar();
        dialog.setOnClickListener(v -> {
            dialog.dismiss();
            // Unlike the background image, the avatar is picked with cropping on, and the result
            // is handled by PictureResultListener.
            UploadUtils.getInstance().enableCrop(true).create(this, PictureMimeType.ofImage(), 1).forResult(new PictureResultListener(EditUserInfoActivity.this));
        });
        dialog.show(getSupportFragmentManager());
    }

    public void loadAvatar(String headImage) {
        // The default avatar is shown as a thumbnail until the real image loads, and both are
        // drawn with rounded corners of radius 30.
        Glide.with(this)
                .load(headImage)
                .thumbnail(Glide.with(this).load(R.mipmap.img_defaultavatar))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .into(ivAvatar);
    }

    @Override
    public void onFixStart() {
        // A save was accepted, so the profile is reloaded and showUserFix redraws the rows with
        // the new values and review states.
        hideLoading();
        getPresenter().loadUserInfo();
    }

    @Override
    public void onFixEnd() {
        hideLoading();
        ToastUtil.s(this.getContext(), "修改成功");
    }

    @Override
    public void showUserFix(final UserFixBean userImfo) {
        hideLoading();
        // Stored before the null check, so a null result also clears userInfo and disables the
        // handlers that need it.
        userInfo = userImfo;
        if (null == userInfo) {
            return;
        }
        loadAvatar(userInfo.getHeadImage());
        // Status 0 shows the review label and blocks the avatar row; 1 hides the label; 2 makes
        // the row clickable again but leaves the label's visibility as it was.
        if (userInfo.getHeadImageStatus() == 0) {
            ivUserAvatarState.setVisibility(View.VISIBLE);
            rlAvatar.setClickable(false);
        } else if (userInfo.getHeadImageStatus() == 1) {
            ivUserAvatarState.setVisibility(View.GONE);
            rlAvatar.setClickable(true);
        } else if (userInfo.getHeadImageStatus() == 2) {
            rlAvatar.setClickable(true);
        }

        nicknameStatus = userImfo.getNickNameStatus();
        signatureStatus = userImfo.getSignatureStatus();
        // Re-enables both rows, undoing a disable from an earlier tap on a pending row; the status
        // checks on the next tap apply the current values.
        rlEditNickName.setEnabled(true);
        rlEditSign.setEnabled(true);

        if (nicknameStatus == 0) {
            tvNicknameStatus.setText(R.string.edit_state_check);
            tvNicknameStatus.setVisibility(View.VISIBLE);
        } else if (nicknameStatus == 1) {
            tvNicknameStatus.setVisibility(View.GONE);
        } else if (nicknameStatus == 2) {
            tvNicknameStatus.setText(R.string.edit_state_refuse);
            tvNicknameStatus.setVisibility(View.VISIBLE);
        }
        if (signatureStatus == 0) {
            tvSignStatus.setText(R.string.edit_state_check);
            tvSignStatus.setVisibility(View.VISIBLE);
        } else if (signatureStatus == 1) {
            tvSignStatus.setVisibility(View.GONE);
        } else if (signatureStatus == 2) {
            tvSignStatus.setText(R.string.edit_state_refuse);
            tvSignStatus.setVisibility(View.VISIBLE);
        }

        // With an empty nickname only the hint is shown and tvNickname keeps its old text.
        if (TextUtils.isEmpty(userImfo.getNickName())) {
            tvNicknameEdit.setVisibility(View.VISIBLE);
        } else {
            tvNicknameEdit.setVisibility(View.GONE);
            tvNickname.setText(userImfo.getNickName());
        }

        if (TextUtils.isEmpty(userImfo.getSignature())) {
            tvSignEdit.setVisibility(View.VISIBLE);
        } else {
            tvSignEdit.setVisibility(View.GONE);
            // The signature goes into the etSign field, not tvSign.
            etSign.setText(userImfo.getSignature());
        }

        if (TextUtils.isEmpty(userImfo.getBirthday())) {
            tvBirthdayEdit.setVisibility(View.VISIBLE);
        } else {
            tvBirthday.setText(userImfo.getBirthday());
            tvBirthdayEdit.setVisibility(View.GONE);
        }

        // 0 counts as "not set": the edit hint is shown and the label is cleared.
        if (userImfo.getHeight() == 0) {
            tvHeight.setText("");
            tvHeightEdit.setVisibility(View.VISIBLE);
        } else {
            // A non-zero height is shown with its unit, e.g. 170 displays as "170CM".
            tvHeight.setText(userImfo.getHeight() == 0 ? "不显示" : userImfo.getHeight() + "CM");
            tvHeightEdit.setVisibility(View.GONE);
        }

        if (userImfo.getWeight() == 0) {
            tvWeight.setText("");
            tvWeightEdit.setVisibility(View.VISIBLE);
        } else {
            tvWeight.setText(userImfo.getWeight() == 0 ? "不显示" : userImfo.getWeight() + "KG");
            tvWeightEdit.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(userImfo.getCity())) {
            tvCityEdit.setVisibility(View.VISIBLE);
        } else {
            tvCity.setText("" + userImfo.getCity());
            tvCityEdit.setVisibility(View.GONE);
            try {
                // The city is stored as "province-city-district", the format onAddressChange
                // builds; a value with fewer than three parts throws inside this try and the wheel
                // keeps its previous selection.
                String[] split = userImfo.getCity().split("-");
                addressWheel.defaultValue(split[0], split[1], split[2]);//赋予默认值
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (TextUtils.isEmpty(userImfo.getJob())) {
            tvJobEdit.setVisibility(View.VISIBLE);
        } else {
            tvJob.setText("" + userImfo.getJob());
            tvJobEdit.setVisibility(View.GONE);
        }

        // Tag names are joined with "/", e.g. tags A and B give "A/B"; a result over 15 characters
        // shows its first 15 followed by "....".
        if (userImfo.getTag() != null && userImfo.getTag().size() > 0) {
            String hobby = "";
            for (int i = 0; i < userImfo.getTag().size(); i++) {
                hobby += userImfo.getTag().get(i).getName() + (i == userImfo.getTag().size() - 1 ? "" : "/");
            }
            if (hobby.length() <= 15) {
                tvHobby.setText(hobby);
            } else {
                tvHobby.setText(hobby.substring(0, 15) + "....");
            }

            tvHobbyEdit.setVisibility(View.GONE);
        } else {
            tvHobbyEdit.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onFixFailed() {
        hideLoading();
        ToastUtil.s(this.getContext(), "修改成功！");
    }

    @Override
    public void showFixError(String responseString) {
        hideLoading();
        // Cached picked images are cleared and the profile reloaded, so the rows show the server's
        // state rather than the failed pick.
        PictureFileUtils.deleteCacheDirFile(mContext, PictureMimeType.ofImage());
        getPresenter().loadUserInfo();
    }

    @Override
    public void showFixWarning(String imageUrl) {
        hideLoading();
        PictureFileUtils.deleteCacheDirFile(mContext, PictureMimeType.ofImage());
        // Clears the picker cache and shows the given URL in the background image row.
        ImageLoader.loadImage(mContext, imageUrl, iv_bg_image);
    }

    @Override
    public void onAddressChange(String province, String city, String district) {
        // Joins the picks with "-", the same format showUserFix splits, so the next load presets
        // the wheel to this choice.
        String result = province + "-" + city + "-" + district;
        tvCity.setText(result);
        tvCityEdit.setVisibility(View.GONE);
        // The label is updated at once, before the presenter saves, and no loading indicator is
        // shown.
        getPresenter().setCity(result);
    }

    @Override
    public void onError(String error,int code) {
        hideLoading();
        // Hides any loading shown by a pending request and toasts the error text.
        ToastUtils.s(getContext(), "" + error);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes saved in the nickname, signature, hobby and
        // job editors after returning from them.
        getPresenter().loadUserInfo();
    }

    //出生日期
    @OnClick

    public void onRlEditBirthday() {
        // Needs a loaded profile, both to read the current birthday and to store the new one.
        if (userInfo == null) return;
        //时间选择器
        Calendar beginDate = Calendar.getInstance();
        // Selection is limited to the range DateUtil gives, from getMinDate to getMaxDate.
        beginDate.setTime(DateUtil.getMinDate());

        //时间选择器
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(DateUtil.getMaxDate());

        Calendar startDate = Calendar.getInstance();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        ParsePosition pos = new ParsePosition(0);
        // The birthday must be yyyy-MM-dd; an empty or unparseable value leaves null, so the
        // picker opens on today's date.
        Date strtodate = TextUtils.isEmpty(userInfo.getBirthday()) ? null : format.parse(userInfo.getBirthday(), pos);
        if (strtodate != null) {
            startDate.setTime(strtodate);
        }
        //时间选择器
        Resources res = getResources();
        TimePickerBuilder pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The picked date is written back in the same yyyy-MM-dd format. The label and the
                // local profile change before the presenter call, so the label shows the new date
                // even if the save fails.
                String dateStr = format.format(date);

                tvBirthday.setText(dateStr);

                tvBirthdayEdit.setVisibility(View.GONE);
                userInfo.setBirthday(dateStr);
                showLoading();
                getPresenter().setBirthday(dateStr);

            }
        });
        pvCustomTime.setSubCalSize(14);
        pvCustomTime.setContentTextSize(16);
        pvCustomTime.setCancelColor(res.getColor(R.color.dialog_item_text_selected));
        pvCustomTime.setSubmitColor(res.getColor(R.color.dialog_item_text_select));
        pvCustomTime.setRangDate(beginDate, endDate);
        // Attaching the picker to the content view makes it overlay this activity's layout.
        pvCustomTime.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        TimePickerView pvTime1 = pvCustomTime.build();
        pvTime1.setDate(startDate);
        pvTime1.show();

    }

    //地址
    @OnClick
    public void onRlEditCity(View v) {
        // The keyboard is hidden first, so the address wheel is not drawn under it when shown from
        // the tapped row.
        Utils.hideKeyBoard(EditUserInfoActivity.this);
        addressWheel.show(v);
    }

}
