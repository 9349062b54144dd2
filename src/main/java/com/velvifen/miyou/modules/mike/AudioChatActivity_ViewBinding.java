/*
 * Binds the views of an audio call layout onto an AudioChatActivity's fields and sends clicks on
 * eight of those views to the activity's single onViewClicked method. The constructor looks up
 * each id in the source view, checks its type and assigns it to the target. For clickable views it
 * also keeps the raw View in a private field so the listener can be detached later. unbind
 * reverses all of this: it clears the target, nulls every bound field, removes each click listener
 * and then hands off to the superclass. A second unbind call throws.
 */
package com.velvifen.miyou.modules.mike;

import android.view.View;
import android.widget.FrameLayout;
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

public class AudioChatActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only between construction and unbind; unbind sets it to null, and that null is what makes
   * a repeated unbind throw.
   */
  private AudioChatActivity target;

  /**
   * These eight fields keep the views whose listeners were set, because unbind needs them after
   * the target is gone; the two gift views are stored only here, with no matching field on the
   * activity.
   */
  private View answerView;

  private View cutView;

  private View cutCallingView;

  private View videoCutCallingView;

  private View minimizeView;

  private View closeView;

  private View giftVoiceView;

  private View giftVideoView;

  public AudioChatActivity_ViewBinding(final AudioChatActivity target, View source) {
    // The superclass binds its own views first, so its fields are set before any binding in this
    // class runs.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not of the given class; the quoted text only names the field in that error message.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.layoutUser = Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'layoutUser'", ConstraintLayout.class);
    target.userPortrait = Utils.findRequiredViewAsType(source, R.id.user_portrait, "field 'userPortrait'", NiceImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvCallMessage = Utils.findRequiredViewAsType(source, R.id.tv_call_message, "field 'tvCallMessage'", TextView.class);
    target.inCall = Utils.findRequiredViewAsType(source, R.id.inCall, "field 'inCall'", LinearLayout.class);
    // Lookup and cast are split here because the same View object is needed three ways: for the
    // typed field, for answerView and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.btn_answer, "field 'btnAnswer' and method 'onViewClicked'");
    target.btnAnswer = Utils.castView(view, R.id.btn_answer, "field 'btnAnswer'", LinearLayout.class);
    answerView = view;
    // Every handler here calls the same onViewClicked, so the activity must tell buttons apart by
    // the clicked view's id; the debouncing base drops a repeat click that arrives before it
    // re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cut, "field 'btnCut' and method 'onViewClicked'");
    target.btnCut = Utils.castView(view, R.id.btn_cut, "field 'btnCut'", LinearLayout.class);
    cutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlCall = Utils.findRequiredViewAsType(source, R.id.rl_call, "field 'rlCall'", RelativeLayout.class);
    target.controlCall = Utils.findRequiredViewAsType(source, R.id.controlCall, "field 'controlCall'", LinearLayout.class);
    target.ll_audin_control = Utils.findRequiredViewAsType(source, R.id.ll_audin_control, "field 'll_audin_control'", LinearLayout.class);
    target.ll_video_control = Utils.findRequiredViewAsType(source, R.id.ll_video_control, "field 'll_video_control'", LinearLayout.class);
    target.tvPriceTip = Utils.findRequiredViewAsType(source, R.id.tvPriceTip, "field 'tvPriceTip'", TextView.class);
    target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cut_calling, "field 'btnCutCalling' and method 'onViewClicked'");
    target.btnCutCalling = Utils.castView(view, R.id.btn_cut_calling, "field 'btnCutCalling'", LinearLayout.class);
    cutCallingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video_cut_calling, "field 'btn_video_cut_calling' and method 'onViewClicked'");
    target.btn_video_cut_calling = Utils.castView(view, R.id.btn_video_cut_calling, "field 'btn_video_cut_calling'", LinearLayout.class);
    videoCutCallingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.localAudioMute = Utils.findRequiredViewAsType(source, R.id.localAudioMute, "field 'localAudioMute'", ImageView.class);
    target.localVideoMute = Utils.findRequiredViewAsType(source, R.id.localVideoMute, "field 'localVideoMute'", ImageView.class);
    target.llSpeaker = Utils.findRequiredViewAsType(source, R.id.ll_speaker, "field 'llSpeaker'", LinearLayout.class);
    target.btnSpeaker = Utils.findRequiredViewAsType(source, R.id.btn_speaker, "field 'btnSpeaker'", ImageView.class);
    target.btn_video_speaker = Utils.findRequiredViewAsType(source, R.id.btn_video_speaker, "field 'btn_video_speaker'", ImageView.class);
    target.llLeftView = Utils.findRequiredViewAsType(source, R.id.ll_left_view, "field 'llLeftView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_minimize2, "field 'mBtnMinimize2' and method 'onViewClicked'");
    target.mBtnMinimize2 = Utils.castView(view, R.id.btn_minimize2, "field 'mBtnMinimize2'", ImageView.class);
    minimizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.bgMikeMask = Utils.findRequiredView(source, R.id.bg_mike_mask, "field 'bgMikeMask'");
    target.ivCameraSwitch = Utils.findRequiredViewAsType(source, R.id.iv_camera_switch, "field 'ivCameraSwitch'", ImageView.class);
    target.mPreviewLayout = Utils.findRequiredViewAsType(source, R.id.preview_layout, "field 'mPreviewLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only the listener is wired for this id; the activity gets no field for it, and the view
    // lives on solely in giftVoiceView.
    view = Utils.findRequiredView(source, R.id.iv_send_gift_voice, "method 'onViewClicked'");
    giftVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send_gift_video, "method 'onViewClicked'");
    giftVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AudioChatActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the listener fields after they
    // were nulled and throw a NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so a nested or repeated call fails at the guard
    // above.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so those views are not
    // held past unbind.
    target.imgBg = null;
    target.layoutUser = null;
    target.userPortrait = null;
    target.tvUsername = null;
    target.tvCallMessage = null;
    target.inCall = null;
    target.btnAnswer = null;
    target.btnCut = null;
    target.rlCall = null;
    target.controlCall = null;
    target.ll_audin_control = null;
    target.ll_video_control = null;
    target.tvPriceTip = null;
    target.mTvTimer = null;
    target.btnCutCalling = null;
    target.btn_video_cut_calling = null;
    target.localAudioMute = null;
    target.localVideoMute = null;
    target.llSpeaker = null;
    target.btnSpeaker = null;
    target.btn_video_speaker = null;
    target.llLeftView = null;
    target.mBtnMinimize2 = null;
    target.bgMikeMask = null;
    target.ivCameraSwitch = null;
    target.mPreviewLayout = null;
    target.btnClose = null;

    // Each anonymous listener captured the activity; removing it stops the view from keeping the
    // activity reachable through the listener.
    answerView.setOnClickListener(null);
    answerView = null;
    cutView.setOnClickListener(null);
    cutView = null;
    cutCallingView.setOnClickListener(null);
    cutCallingView = null;
    videoCutCallingView.setOnClickListener(null);
    videoCutCallingView = null;
    minimizeView.setOnClickListener(null);
    minimizeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    giftVoiceView.setOnClickListener(null);
    giftVoiceView = null;
    giftVideoView.setOnClickListener(null);
    giftVideoView = null;

    // The superclass is unbound last, the reverse of the constructor's order, so it runs only
    // after this class has released its own state.
    super.unbind();
  }
}
