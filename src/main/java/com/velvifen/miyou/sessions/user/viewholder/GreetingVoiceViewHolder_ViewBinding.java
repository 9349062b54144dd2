/*
 * Assigns the eight view fields of GreetingVoiceViewHolder, including the play and pause buttons
 * and the progress bar, from the row's root view, and nulls them all on unbind. Each lookup
 * verifies both id and view class, so a layout missing any of these views fails at bind time with
 * the field's name in the error.
 */
package com.velvifen.miyou.sessions.user.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.xiaoxu.tiancheng.R;

public class GreetingVoiceViewHolder_ViewBinding implements Unbinder {
  private GreetingVoiceViewHolder target;

  @UiThread
  public GreetingVoiceViewHolder_ViewBinding(GreetingVoiceViewHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", NiceImageView.class);
    target.ivVoicePlay = Utils.findRequiredViewAsType(source, R.id.ivVoicePlay, "field 'ivVoicePlay'", ImageView.class);
    target.ivVoicePause = Utils.findRequiredViewAsType(source, R.id.ivVoicePause, "field 'ivVoicePause'", ImageView.class);
    target.tvVoiceDuration = Utils.findRequiredViewAsType(source, R.id.tvVoiceDuration, "field 'tvVoiceDuration'", TextView.class);
    // The id constant here comes from com.mob.secverify.R. It must match the progress bar's id in
    // the inflated row and resolve to a ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, com.mob.secverify.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.rlShenheing = Utils.findRequiredViewAsType(source, R.id.rlShenheing, "field 'rlShenheing'", RelativeLayout.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GreetingVoiceViewHolder target = this.target;
    // A second call throws. The target is released before its fields are cleared, so the binding
    // counts as used up from that point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.ivVoicePlay = null;
    target.ivVoicePause = null;
    target.tvVoiceDuration = null;
    target.progressBar = null;
    target.tvDuration = null;
    target.rlShenheing = null;
    target.ivState = null;
  }
}
