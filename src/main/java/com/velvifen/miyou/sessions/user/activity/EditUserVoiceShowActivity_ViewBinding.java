/*
 * Connects each annotated view field of EditUserVoiceShowActivity to the view with the same id in
 * the inflated layout, after the base binding has done its own work. unbind undoes this once by
 * nulling every field, which is why late callbacks in the activity check for null, and it rejects
 * a second call.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.xiaoxu.tiancheng.R;

public class EditUserVoiceShowActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditUserVoiceShowActivity activity;

  /**
   * Each lookup throws, naming the field, if its id is absent or its view has a different type, so
   * the layout must contain all ten ids.
   */
  public EditUserVoiceShowActivity_ViewBinding(EditUserVoiceShowActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    activity.ivRecord = Utils.findRequiredViewAsType(source, R.id.ivRecord, "field 'ivRecord'", ImageView.class);
    activity.ivRerecord = Utils.findRequiredViewAsType(source, R.id.ivRerecord, "field 'ivRerecord'", ImageView.class);
    activity.tvRecordDuration = Utils.findRequiredViewAsType(source, R.id.tvRecordDuration, "field 'tvRecordDuration'", Chronometer.class);
    activity.tvDescOption = Utils.findRequiredViewAsType(source, R.id.tvDescOption, "field 'tvDescOption'", TextView.class);
    activity.llReRecord = Utils.findRequiredViewAsType(source, R.id.llReRecord, "field 'llReRecord'", LinearLayout.class);
    activity.llUpdate = Utils.findRequiredViewAsType(source, R.id.llUpdate, "field 'llUpdate'", LinearLayout.class);
    activity.ivDel = Utils.findRequiredViewAsType(source, R.id.ivDel, "field 'ivDel'", ImageView.class);
    activity.ivAuditStatue = Utils.findRequiredViewAsType(source, R.id.ivAuditStatue, "field 'ivAuditStatue'", ImageView.class);
    activity.ivRecordBg = Utils.findRequiredViewAsType(source, R.id.ivRecordBg, "field 'ivRecordBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditUserVoiceShowActivity activity = this.activity;
    // A null activity means unbind has already run, so a repeated call throws rather than clearing
    // twice.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.activity = null;

      activity.ivBack = null;
      activity.ivRecord = null;
      activity.ivRerecord = null;
      activity.tvRecordDuration = null;
      activity.tvDescOption = null;
      activity.llReRecord = null;
      activity.llUpdate = null;
      activity.ivDel = null;
      activity.ivAuditStatue = null;
      activity.ivRecordBg = null;

      // The base unbind runs last, after this class's fields are cleared.
      super.unbind();
    }
  }
}
