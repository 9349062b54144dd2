/*
 * Collects a new user's nickname, gender, birthday and avatar into one UserDataEditModel and sends
 * it through ProfilePresenter. initData seeds the gender from the launch extra and pre-fills the
 * birthday. After that, the gender chips, the birthday picker and the avatar upload each write
 * into the same model. The start button validates the fields and then requests storage permissions
 * with a RegisterPermissionCallback. On success the profile is stored and MainActivity opens.
 * onAuthEvent and the back paths instead log out and return to a login screen.
 */
package com.velvifen.miyou.sessions.register.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.base.CodeCons;
import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.GenderEnum;
import com.velvifen.commonlibrary.network.bean.TokenAccount;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.velvifen.commonlibrary.ui.widget.RTextView;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonThreeDialog;
import com.velvifen.commonlibrary.util.ActivityStack;
import com.velvifen.commonlibrary.util.DateUtil;
import com.velvifen.commonlibrary.util.SP;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.UmengEventUtil;
import com.velvifen.commonlibrary.util.UploadUtils;
import com.velvifen.commonlibrary.util.permission.OnPermission;
import com.velvifen.commonlibrary.util.permission.XXPermissions;
import com.velvifen.miyou.modules.MainActivity;
import com.velvifen.miyou.sessions.login.presenter.ProfilePresenter;
import com.velvifen.miyou.sessions.login.view.PhoneBindView;
import com.velvifen.miyou.sessions.register.bean.UserDataEditModel;
import com.velvifen.miyou.ui.widget.dialog.DialogRegisterCancelConfirm;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.netease.nim.uikit.preference.login.LogoutHelper;
import com.xiaoxu.tiancheng.R;

import java.io.File;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterUserInfoActivity extends AbsBaseActivity<PhoneBindView, ProfilePresenter> implements PhoneBindView {

    /**
     * Filled by RegisterUserInfoActivity_ViewBinding, which also wires the birthday click to
     * onClickBirthday.
     */
    @BindView(R.id.iv_avatar)
    NiceImageView ivAvatar;
    @BindView(R.id.edit_nickname)
    EditText editNickname;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.gender_male)
    RTextView genderMale;
    @BindView(R.id.gender_female)
    RTextView genderFemale;
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.reSetName)
    ImageView reSetName;

    /**
     * This is static, so the 1500 ms window in isFastClick is shared by every instance of this
     * activity.
     */
    private static long lastClickTime;

    /**
     * The single mutable profile that every listener and picker writes into and submit sends.
     * onBindSuccess reads gender and nickname back from it.
     */
    UserDataEditModel userData = new UserDataEditModel();

    /**
     * Only READ_EXTERNAL_STORAGE is checked through this array, while the requests below ask for
     * read and write together.
     */
    String[] requiredPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    private void initListener() {
        // Gender is stored here and again inside updateGenderUi, and both writes store the same
        // value.
        genderMale.setOnClickListener(v -> {
            userData.gender = GenderEnum.MALE;
            updateGenderUi(true);
        });

        genderFemale.setOnClickListener(v -> {
            userData.gender = GenderEnum.FEMALE;
            updateGenderUi(false);
        });

        ivAvatar.setOnClickListener(v -> selectAvatar());

        // Checks run in order: nickname, then birthday, then avatar. The first failure shows a
        // toast and stops.
        btnStart.setOnClickListener(v -> {
            String nickName = editNickname.getText().toString();
            // Only null or an empty string fails, so a nickname made only of spaces passes.
            if (TextUtils.isEmpty(nickName)) {
                ToastUtil.s(mContext, "请填写昵称");
                return;
            }

            if (TextUtils.isEmpty(userData.getBirthday())){
                ToastUtil.s(mContext, "请选择生日");
                return;
            }

            // An avatar is demanded only when read permission is already held. Without it, this
            // check is skipped and no head image is required.
            if (allPermissionsGranted(mContext, requiredPermissions) && TextUtils.isEmpty(userData.getHeadImage())) {
                ToastUtil.s(mContext, "请上传头像");
                return;
            }

            // The nickname is copied into userData only after validation, just before the storage
            // permission request whose outcome RegisterPermissionCallback receives.
            userData.setNickName(nickName);
            XXPermissions.with(this)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new RegisterPermissionCallback(this));
        });

        reSetName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().fetchRandomNickName();
            }
        });

    }

    /**
     * Returns true when called less than 1500 ms after the previous call. For example, calls at
     * t=0 and t=1000 give false and then true. Every call resets lastClickTime, so a steady run of
     * calls 1000 ms apart keeps returning true.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean status = false;
        if (time - lastClickTime < 1500) {
            status = true;
        }
        lastClickTime = time;
        return status;
    }

    /**
     * Stores the gender and highlights the chosen chip. The chosen chip gets the selected state
     * and the select colour, and the other chip gets the normal colour.
     */
    private void updateGenderUi(boolean male) {
        if (male) {
            userData.setGender(GenderEnum.MALE);
            genderMale.setSelected(true);
            genderFemale.setSelected(false);
            genderMale.setTextColor(getResources().getColor(R.color.edit_hobby_item_select_font_color));
            genderFemale.setTextColor(getResources().getColor(R.color.edit_hobby_item_normal_font_color));

        } else {
            userData.setGender(GenderEnum.FEMALE);
            genderMale.setSelected(false);
            genderFemale.setSelected(true);
            genderMale.setTextColor(getResources().getColor(R.color.edit_hobby_item_normal_font_color));
            genderFemale.setTextColor(getResources().getColor(R.color.edit_hobby_item_select_font_color));

        }
    }

    /**
     * Opens the picker for one image with cropping. Only the cropped path (getCutPath) is
     * uploaded, so an item without one is skipped silently. Each upload shows the loading
     * indicator, which onPhoneChecked and onError hide.
     */
    private void openImagePicker() {
        UploadUtils.getInstance().enableCrop(true)
                .create(this, PictureMimeType.ofImage(), 1).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                for (LocalMedia media : result) {
                    String pic = media.getCutPath();
                    if (!TextUtils.isEmpty(pic)) {
                        showLoading();
                        getPresenter().uploadHeadImage(new File(pic));
                    }
                }
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "PictureSelector Cancel");
            }
        });
    }

    /**
     * A male user sees DialogRegisterCancelConfirm, and anyone else, including a null gender, sees
     * the two-button dialog. In both, confirming leaves through returnToLogin. The two-button
     * dialog's left button only dismisses it.
     */
    private void showExitConfirm() {
        if (userData.gender == GenderEnum.MALE) {
            DialogRegisterCancelConfirm registerCancelConfirm = new DialogRegisterCancelConfirm();
            registerCancelConfirm.show(getSupportFragmentManager());
            registerCancelConfirm.setTvAbandonClick(v -> {
                registerCancelConfirm.dismiss();
                returnToLogin();
            });
        } else {
            CommonThreeDialog commonThreeDialog = new CommonThreeDialog(mContext, "确定退出吗?", "你还未完善个人信息,现在退出下次请用已注册账号直接登录。");
            commonThreeDialog.setRightClickListener(v -> {
                commonThreeDialog.getBoxDialog().dismiss();
                //返回登录界面
                returnToLogin();
            });
            commonThreeDialog.setLeftBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commonThreeDialog.getBoxDialog().dismiss();
                }
            });
            commonThreeDialog.show();
        }
    }

    /**
     * Passes the enum's getValue string, which initData turns back with GenderEnum.valueOf. That
     * string must therefore equal a constant name, or initData throws IllegalArgumentException. A
     * null ge throws here.
     */
    public static void start(Context context, GenderEnum ge) {
        Intent intent = new Intent(context, RegisterUserInfoActivity.class);
        intent.putExtra("extra_default_gender", ge.getValue());
        context.startActivity(intent);
    }

    /**
     * Shows the loading indicator and hands the whole userData to the presenter. onBindSuccess and
     * onError both hide the indicator again.
     */
    final void submit() {
        showLoading();
        getPresenter().submitUserProfile(userData);
    }

    public void selectAvatar() {
        // With read permission already held, the picker opens at once. Otherwise read and write
        // are requested, and the picker opens on a full grant or on any denial, so only a partial
        // grant leaves it closed.
        if (allPermissionsGranted(mContext, requiredPermissions)) {
            openImagePicker();
        } else {
            //请求权限
            XXPermissions.with(this)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            if (all) {
                                openImagePicker();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean never) {
                            openImagePicker();
                        }
                    });
        }
    }

    /**
     * Saves the gender and nickname and writes both flags as true before MainActivity starts. The
     * analytics event after finish still reads userData, which stays in memory.
     */
    @Override
    public void onBindSuccess() {
        hideLoading();

        Preferences.saveUserGender(userData.gender.toString());
        Preferences.saveUserNickname(userData.getNickName());
        SP.put("first_info", true);
        SP.put("user_age_remind", true);

        MainActivity.start(this, null);
        finish();

        Map<String, String> map = new HashMap<>();
        GenderEnum gender = userData.gender;
        if (gender != null)
            map.put("gender", gender.toString());
        UmengEventUtil.onEvent(BaseApp.getInstance(), "register_label_success", map);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_register_userinfo;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("完善资料");
        initListener();
        // A missing extra falls back to male. Any non-null value must be an exact GenderEnum
        // constant name for valueOf.
        String gender = getIntent().getStringExtra("extra_default_gender");
        if (gender == null) {
            gender = GenderEnum.MALE.getValue();
        }
        userData.gender = GenderEnum.valueOf(gender);

        // Brings the chip highlight in line with the starting gender, and updateGenderUi stores it
        // once more.
        if (userData.gender == GenderEnum.MALE) {
            updateGenderUi(true);
        } else {
            updateGenderUi(false);
        }

        // The birthday is pre-filled with DateUtil.getDateBeforeByNum(30) formatted as yyyy-MM-dd,
        // so the start button's birthday check passes from the start.
        Date birthdayDate = DateUtil.getDateBeforeByNum(30);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String birthday = format.format(birthdayDate);
        tvBirthday.setText("" + birthday);
        userData.setBirthday(birthday);
    }

    /**
     * Returns true only when every listed permission is granted. For example, with
     * {READ_EXTERNAL_STORAGE}, it is true only if that one check returns PERMISSION_GRANTED. An
     * empty array gives true. The list of missing names is built only to be counted.
     */
    public boolean allPermissionsGranted(Context context, String[] mRequiredPermissions) {
        List<String> permissionNameList = new ArrayList<>();
        permissionNameList.clear();
        for (int i = 0; i < mRequiredPermissions.length; i++) {
            int permissionGranted = ContextCompat.checkSelfPermission(context, mRequiredPermissions[i]);
            if (permissionGranted != PackageManager.PERMISSION_GRANTED) {
                permissionNameList.add(mRequiredPermissions[i]);
            }
        }
        return permissionNameList.size() <= 0;
    }

    @Override
    protected ProfilePresenter createPresenter() {
        return new ProfilePresenter();
    }

    /**
     * EventBus delivers this on the main thread. The account code only picks the toast text, and
     * ACCOUNT_EVER_LOGOUT and any other code show none. Every code still reaches the same logout
     * step below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onAuthEvent(TokenAccount account) {
        hideLoading();
        if(account.code == CodeCons.TOKEN_INVALIDE){
            ToastUtil.s(mContext, "登录已过期,请重新登录~");
        }else if(account.code == CodeCons.ACCOUNT_EVER_HAVE){
            ToastUtil.s(mContext, "您的账号有违规行为，已被封号");
        }else if(account.code == CodeCons.ACCOUNT_EVER_HAVE_ED){
            ToastUtil.s(mContext, "您的账号存在异常,已被冻结");
        }else if(account.code == CodeCons.ACCOUNT_EVER_LOGOUT){
        }
        // This debounces repeated events. An event within 1500 ms of the previous isFastClick call
        // still shows its toast, but skips the logout and the navigation.
        if (!isFastClick()) {
            LogoutHelper.logout();
            startActivity(new Intent(mContext, LoginMainActivity.class));
            finish();
        }
    }

    /**
     * Shows a date picker limited to DateUtil's min and max dates. It opens at the current
     * birthday when that parses as yyyy-MM-dd, and at the current date otherwise.
     */
    @OnClick(R.id.tv_birthday)
    public void onClickBirthday() {
        // 时间选择器
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(DateUtil.getMinDate());
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(DateUtil.getMaxDate());
        {
            // 时间选择器
            Calendar selectedDate = Calendar.getInstance();
            final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

            // The ParsePosition form of parse returns null on a malformed string instead of
            // throwing, so selectedDate keeps the current date.
            ParsePosition pos = new ParsePosition(0);
            String birthday = userData.getBirthday();
            if (birthday != null) {
                Date parseDate = format.parse(birthday, pos);
                if (parseDate != null) {
                    selectedDate.setTime(parseDate);
                }
            }

            Resources resources = getResources();
            // Picking a date writes the same yyyy-MM-dd string to both the label and userData.
            TimePickerBuilder pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
                String newBirthday = format.format(date);
                tvBirthday.setText(newBirthday);
                userData.setBirthday(newBirthday);
            });
            pvTime.setSubCalSize(14);
            pvTime.setContentTextSize(16);
            pvTime.setCancelColor(resources.getColor(R.color.dialog_item_text_selected));
            pvTime.setSubmitColor(resources.getColor(R.color.dialog_item_text_selected));
            pvTime.setRangDate(startDate, endDate);

            // The picker attaches to the activity's content view.
            pvTime.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));// 传入内容根布局
            TimePickerView timePickerView = pvTime.build();
            timePickerView.setDate(selectedDate);
            timePickerView.show();
        }
    }

    @Override
    public void onError(String error, int errorCode) {
        hideLoading();
        // Shows whatever message arrives, and the "" + prefix turns a null error into the text
        // null.
        ToastUtils.s(getContext(), "" + error);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the activity only leaves through the exit dialog's confirm action.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitConfirm();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onNavigateUpClicked() {
        showExitConfirm();
    }

    @Override
    public void onPhoneChecked(String headImg) {
        // Stores the head image string in userData, which satisfies the start button's avatar
        // check. It then deletes the picker's cached image files and displays the image.
        hideLoading();
        userData.setHeadImage(headImg);
        PictureFileUtils.deleteCacheDirFile(mContext, PictureMimeType.ofImage());
        loadAvatar(headImg);
    }

    /**
     * Shows the default avatar as a thumbnail while picture loads, and rounds the corners with a
     * 30 px radius.
     */
    public void loadAvatar(String picture) {
        Glide.with(this).load(picture)
                .thumbnail(Glide.with(this).load(R.mipmap.img_defaultavatar))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .into(ivAvatar);
    }

    @Override
    public void onBindError(String errorMsg) {
        // The received message replaces whatever is in the nickname field.
        editNickname.setText(errorMsg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Logs out, pops the activities tracked by ActivityStack, and then launches LoginMainActivity.
     */
    protected void returnToLogin() {
        LogoutHelper.logout();
        ActivityStack.popAll();
        LoginMainActivity.launch(this);
    }
}
