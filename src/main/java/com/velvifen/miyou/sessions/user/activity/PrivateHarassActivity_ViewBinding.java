/*
 * Binds PrivateHarassActivity to its layout. The luck-icon row is assigned by id, and each of the
 * five switches is assigned and given a click listener that calls onViewClicked. The switches are
 * also kept here so unbind can remove their listeners after setting the activity's fields to null;
 * after that the base binding is released. unbind throws if it is called a second time.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.kyleduo.switchbutton.SwitchButton;
import com.xiaoxu.tiancheng.R;

public class PrivateHarassActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PrivateHarassActivity target;

  /**
   * These five fields hold the same views as the activity's switch fields and exist so unbind can
   * detach listeners from them.
   */
  private View viewByTodayIcon;

  private View viewSendMsgByStrange;

  private View viewAllowAudioByStrange;

  private View viewAllowVideoByStrange;

  private View viewNightNoNotify;

  public PrivateHarassActivity_ViewBinding(PrivateHarassActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The row gets no listener, so findRequiredViewAsType does the lookup and the type check in
    // one call, and no view is stored for unbind.
    target.todayLuckIconRl = Utils.findRequiredViewAsType(source, R.id.todayLuckIconRl, "field 'todayLuckIconRl'", RelativeLayout.class);
    // findRequiredView throws IllegalStateException, naming the field and method, when the id is
    // missing. castView throws if the view is not a SwitchButton.
    view = Utils.findRequiredView(source, R.id.switch_by_todayIcon, "field 'switchByTodayIcon' and method 'onViewClicked'");
    target.switchByTodayIcon = Utils.castView(view, R.id.switch_by_todayIcon, "field 'switchByTodayIcon'", SwitchButton.class);
    viewByTodayIcon = view;
    // The debouncing listener drops a click that follows another before the main thread has run
    // again, which keeps a fast double tap from starting two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_send_msg_by_strange, "field 'switchSendMsgByStrange' and method 'onViewClicked'");
    target.switchSendMsgByStrange = Utils.castView(view, R.id.switch_send_msg_by_strange, "field 'switchSendMsgByStrange'", SwitchButton.class);
    viewSendMsgByStrange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_allow_audio_by_strange, "field 'switchAllowAudioByStrange' and method 'onViewClicked'");
    target.switchAllowAudioByStrange = Utils.castView(view, R.id.switch_allow_audio_by_strange, "field 'switchAllowAudioByStrange'", SwitchButton.class);
    viewAllowAudioByStrange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_allow_video_by_strange, "field 'switchAllowVideoByStrange' and method 'onViewClicked'");
    target.switchAllowVideoByStrange = Utils.castView(view, R.id.switch_allow_video_by_strange, "field 'switchAllowVideoByStrange'", SwitchButton.class);
    viewAllowVideoByStrange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_night_no_notify, "field 'switchNightNoNotify' and method 'onViewClicked'");
    target.switchNightNoNotify = Utils.castView(view, R.id.switch_night_no_notify, "field 'switchNightNoNotify'", SwitchButton.class);
    viewNightNoNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PrivateHarassActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removes the activity's references to the layout's views.
    target.todayLuckIconRl = null;
    target.switchByTodayIcon = null;
    target.switchSendMsgByStrange = null;
    target.switchAllowAudioByStrange = null;
    target.switchAllowVideoByStrange = null;
    target.switchNightNoNotify = null;

    // Detaching the listeners also drops the reference each one holds to the activity.
    viewByTodayIcon.setOnClickListener(null);
    viewByTodayIcon = null;
    viewSendMsgByStrange.setOnClickListener(null);
    viewSendMsgByStrange = null;
    viewAllowAudioByStrange.setOnClickListener(null);
    viewAllowAudioByStrange = null;
    viewAllowVideoByStrange.setOnClickListener(null);
    viewAllowVideoByStrange = null;
    viewNightNoNotify.setOnClickListener(null);
    viewNightNoNotify = null;

    super.unbind();
  }
}
