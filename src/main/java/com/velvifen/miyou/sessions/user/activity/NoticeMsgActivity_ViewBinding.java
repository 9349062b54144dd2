/*
 * Connects the eight notification items to a NoticeMsgActivity. For each id the constructor finds
 * the view, casts it to CommonItemView, stores it on the activity, keeps its own reference and
 * attaches a debouncing click listener. The notification, ring, vibrate and preview items call
 * onViewClicked2, while the four receive items call onViewClicked; this is how the activity's
 * id-less OnClick methods receive clicks. unbind reverses all of this, then calls the base unbind.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.velvifen.commonlibrary.ui.widget.CommonItemView;
import com.xiaoxu.tiancheng.R;

public class NoticeMsgActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NoticeMsgActivity target;

  /**
   * Kept only so unbind can detach the click listeners after the activity's own fields are
   * cleared.
   */
  private View notificationView;
  private View ringView;
  private View vibrateView;
  private View previewView;
  private View receiveMessageView;
  private View receiveStrangeView;
  private View receiveAudioView;
  private View receiveVideoView;

  /**
   * target is final because the anonymous listeners capture it and call it on each click.
   */
  public NoticeMsgActivity_ViewBinding(final NoticeMsgActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView throws when the view is not a
    // CommonItemView; the description string names the field and method in those errors.
    view = Utils.findRequiredView(source, R.id.item_notification, "field 'itemNotification' and method 'onViewClicked2'");
    target.itemNotification = Utils.castView(view, R.id.item_notification, "field 'itemNotification'", CommonItemView.class);
    notificationView = view;
    // The debouncing listener ignores clicks that arrive before its re-enable has run on the main
    // thread, so a rapid double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_ring, "field 'itemRing' and method 'onViewClicked2'");
    target.itemRing = Utils.castView(view, R.id.item_ring, "field 'itemRing'", CommonItemView.class);
    ringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_vibrate, "field 'itemVibrate' and method 'onViewClicked2'");
    target.itemVibrate = Utils.castView(view, R.id.item_vibrate, "field 'itemVibrate'", CommonItemView.class);
    vibrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_preview, "field 'itemPreview' and method 'onViewClicked2'");
    target.itemPreview = Utils.castView(view, R.id.item_preview, "field 'itemPreview'", CommonItemView.class);
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked2(v);
      }
    });
    // From here on, the receive items are routed to onViewClicked, which saves the server
    // settings, instead of onViewClicked2.
    view = Utils.findRequiredView(source, R.id.item_receive_message, "field 'itemReceiveMessage' and method 'onViewClicked'");
    target.itemReceiveMessage = Utils.castView(view, R.id.item_receive_message, "field 'itemReceiveMessage'", CommonItemView.class);
    receiveMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_receive_strange, "field 'itemReceiveStrange' and method 'onViewClicked'");
    target.itemReceiveStrange = Utils.castView(view, R.id.item_receive_strange, "field 'itemReceiveStrange'", CommonItemView.class);
    receiveStrangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_receive_audio, "field 'itemReceiveAudio' and method 'onViewClicked'");
    target.itemReceiveAudio = Utils.castView(view, R.id.item_receive_audio, "field 'itemReceiveAudio'", CommonItemView.class);
    receiveAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_receive_video, "field 'itemReceiveVideo' and method 'onViewClicked'");
    target.itemReceiveVideo = Utils.castView(view, R.id.item_receive_video, "field 'itemReceiveVideo'", CommonItemView.class);
    receiveVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeMsgActivity target = this.target;
    // Reading and clearing target first makes a second unbind throw IllegalStateException before
    // any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemNotification = null;
    target.itemRing = null;
    target.itemVibrate = null;
    target.itemPreview = null;
    target.itemReceiveMessage = null;
    target.itemReceiveStrange = null;
    target.itemReceiveAudio = null;
    target.itemReceiveVideo = null;

    // Setting each listener to null releases the anonymous listener and, with it, the activity it
    // captured.
    notificationView.setOnClickListener(null);
    notificationView = null;
    ringView.setOnClickListener(null);
    ringView = null;
    vibrateView.setOnClickListener(null);
    vibrateView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    receiveMessageView.setOnClickListener(null);
    receiveMessageView = null;
    receiveStrangeView.setOnClickListener(null);
    receiveStrangeView = null;
    receiveAudioView.setOnClickListener(null);
    receiveAudioView = null;
    receiveVideoView.setOnClickListener(null);
    receiveVideoView = null;

    // Base unbind runs last, after this class has released everything it attached.
    super.unbind();
  }
}
