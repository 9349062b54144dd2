/*
 * Binds the voice greeting screen's five views: the constructor looks each one up by id in the
 * source view, checks its type and stores it in the activity's field. unbind clears those fields
 * and then defers to the base binding.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.velvifen.miyou.ui.widget.verificationCodeView.WaveView;
import com.xiaoxu.tiancheng.R;

/**
 * Extends the base activity binding, so the base class's own views are bound by super before these
 * five.
 */
public class GreetingEditVoiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GreetingEditVoiceActivity target;

  /**
   * Each lookup is a required one, so a layout that lacks any of these ids or has the wrong view
   * type fails here, naming the field in the error.
   */
  public GreetingEditVoiceActivity_ViewBinding(GreetingEditVoiceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivRecord = Utils.findRequiredViewAsType(source, R.id.ivRecord, "field 'ivRecord'", ImageView.class);
    target.ivRecordBg = Utils.findRequiredViewAsType(source, R.id.ivRecordBg, "field 'ivRecordBg'", WaveView.class);
    target.ivRecordDelete = Utils.findRequiredViewAsType(source, R.id.ivRecordDelete, "field 'ivRecordDelete'", ImageView.class);
    target.ivRecordUpdate = Utils.findRequiredViewAsType(source, R.id.ivRecordUpdate, "field 'ivRecordUpdate'", ImageView.class);
    target.tvRecordDuration = Utils.findRequiredViewAsType(source, R.id.tvRecordDuration, "field 'tvRecordDuration'", Chronometer.class);
  }

  @Override
  public void unbind() {
    GreetingEditVoiceActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRecord = null;
    target.ivRecordBg = null;
    target.ivRecordDelete = null;
    target.ivRecordUpdate = null;
    target.tvRecordDuration = null;

    super.unbind();
  }
}
