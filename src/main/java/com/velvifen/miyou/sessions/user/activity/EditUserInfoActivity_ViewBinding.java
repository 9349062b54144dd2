/*
 * Looks up the edit-profile screen's views by resource id in the root view and stores them in the
 * activity's fields. It also wires two rows, the birthday row and the city row, to the activity's
 * click handlers. The constructor runs the base class binding first and then fills this class's
 * fields. unbind reverses this: it clears the fields, detaches the two listeners and then hands
 * off to the base class. Call unbind at most once per instance.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.xiaoxu.tiancheng.R;

public class EditUserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared, so a second
   * unbind call throws.
   */
  private EditUserInfoActivity target;

  /**
   * Kept only so unbind can detach its click listener; the field on the activity is nulled before
   * that happens.
   */
  private View birthdayView;

  private View cityView;

  /**
   * Every id listed below must exist in source with a matching class, or binding fails; super must
   * run first so the base class views are bound before this class's.
   */
  public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife's findRequiredViewAsType fails with the quoted field description if the id is
    // absent or the view has another class.
    target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rlAvatar'", ConstraintLayout.class);
    target.rl_bg_image = Utils.findRequiredViewAsType(source, R.id.rl_bg_image, "field 'rl_bg_image'", ConstraintLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", NiceImageView.class);
    target.iv_bg_image = Utils.findRequiredViewAsType(source, R.id.iv_bg_image, "field 'iv_bg_image'", NiceImageView.class);
    target.ivUserAvatarState = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar_state, "field 'ivUserAvatarState'", TextView.class);
    target.auditIconMsg = Utils.findRequiredViewAsType(source, R.id.audit_icon_msg, "field 'auditIconMsg'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.tvNicknameEdit = Utils.findRequiredViewAsType(source, R.id.tv_nickname_edit, "field 'tvNicknameEdit'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvNicknameStatus = Utils.findRequiredViewAsType(source, R.id.tv_nickname_status, "field 'tvNicknameStatus'", TextView.class);
    target.rlEditNickName = Utils.findRequiredViewAsType(source, R.id.rl_edit_nickName, "field 'rlEditNickName'", RelativeLayout.class);
    // Found untyped first because the same view serves both as the typed field and as the listener
    // host kept in birthdayView.
    View view = Utils.findRequiredView(source, R.id.rl_edit_birthday, "field 'rlEditBirthday' and method 'onRlEditBirthday'");
    target.rlEditBirthday = Utils.castView(view, R.id.rl_edit_birthday, "field 'rlEditBirthday'", RelativeLayout.class);
    birthdayView = view;
    // A debouncing listener ignores a second tap that arrives before the first has been
    // dispatched, so a quick double tap calls onRlEditBirthday once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The birthday handler takes no arguments, while the city handler below receives the
        // clicked view.
        target.onRlEditBirthday();
      }
    });
    target.rlEditHeight = Utils.findRequiredViewAsType(source, R.id.rl_edit_height, "field 'rlEditHeight'", RelativeLayout.class);
    target.rlEditWeight = Utils.findRequiredViewAsType(source, R.id.rl_edit_weight, "field 'rlEditWeight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_edit_city, "field 'rlEditCity' and method 'onRlEditCity'");
    target.rlEditCity = Utils.castView(view, R.id.rl_edit_city, "field 'rlEditCity'", RelativeLayout.class);
    // Kept for unbind, like birthdayView.
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlEditCity(v);
      }
    });
    target.rlEditJob = Utils.findRequiredViewAsType(source, R.id.rl_edit_job, "field 'rlEditJob'", RelativeLayout.class);
    target.rlEditHobby = Utils.findRequiredViewAsType(source, R.id.rl_edit_hobby, "field 'rlEditHobby'", RelativeLayout.class);
    target.tvBirthdayEdit = Utils.findRequiredViewAsType(source, R.id.tv_birthday_edit, "field 'tvBirthdayEdit'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvHeightEdit = Utils.findRequiredViewAsType(source, R.id.tv_height_edit, "field 'tvHeightEdit'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeightEdit = Utils.findRequiredViewAsType(source, R.id.tv_weight_edit, "field 'tvWeightEdit'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvCityEdit = Utils.findRequiredViewAsType(source, R.id.tv_city_edit, "field 'tvCityEdit'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvJobEdit = Utils.findRequiredViewAsType(source, R.id.tv_job_edit, "field 'tvJobEdit'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvHobbyEdit = Utils.findRequiredViewAsType(source, R.id.tv_hobby_edit, "field 'tvHobbyEdit'", TextView.class);
    target.tvHobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tvHobby'", TextView.class);
    target.tvSignEdit = Utils.findRequiredViewAsType(source, R.id.tv_sign_edit, "field 'tvSignEdit'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.etSign = Utils.findRequiredViewAsType(source, R.id.etSign, "field 'etSign'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.tvSignStatus = Utils.findRequiredViewAsType(source, R.id.tv_sign_status, "field 'tvSignStatus'", TextView.class);
    target.rlEditSign = Utils.findRequiredViewAsType(source, R.id.rl_edit_sign, "field 'rlEditSign'", RelativeLayout.class);
  }

  /**
   * Releases in a fixed order: the target is taken and nulled first, then its view fields are
   * cleared, the listeners are detached, and the base class runs last.
   */
  @Override
  public void unbind() {
    EditUserInfoActivity target = this.target;
    // Guards against a repeat call, which would otherwise hit the already nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAvatar = null;
    target.rl_bg_image = null;
    target.ivAvatar = null;
    target.iv_bg_image = null;
    target.ivUserAvatarState = null;
    target.auditIconMsg = null;
    target.ivBack = null;
    target.rlTitle = null;
    target.tvNicknameEdit = null;
    target.tvNickname = null;
    target.tvNicknameStatus = null;
    target.rlEditNickName = null;
    target.rlEditBirthday = null;
    target.rlEditHeight = null;
    target.rlEditWeight = null;
    target.rlEditCity = null;
    target.rlEditJob = null;
    target.rlEditHobby = null;
    target.tvBirthdayEdit = null;
    target.tvBirthday = null;
    target.tvHeightEdit = null;
    target.tvHeight = null;
    target.tvWeightEdit = null;
    target.tvWeight = null;
    target.tvCityEdit = null;
    target.tvCity = null;
    target.tvJobEdit = null;
    target.tvJob = null;
    target.tvHobbyEdit = null;
    target.tvHobby = null;
    target.tvSignEdit = null;
    target.tvSign = null;
    target.etSign = null;
    target.btnSave = null;
    target.llTop = null;
    target.tvSignStatus = null;
    target.rlEditSign = null;

    // The anonymous listeners hold the activity; detaching them stops clicks from reaching it
    // after unbind.
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    cityView.setOnClickListener(null);
    cityView = null;

    // Runs after this class's cleanup, so the base class clears its own bindings last.
    super.unbind();
  }
}
