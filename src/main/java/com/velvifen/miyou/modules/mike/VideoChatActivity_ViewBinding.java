/*
 * Binds six extra views of the video layout onto a VideoChatActivity after the inherited audio
 * bindings, and unbinds in reverse order. This class keeps its own target reference apart from the
 * parent's, and its guard makes a second unbind throw before the parent is reached.
 */
package com.velvifen.miyou.modules.mike;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.faceunity.nama.ui.FaceUnityView;
import com.xiaoxu.tiancheng.R;

public class VideoChatActivity_ViewBinding extends AudioChatActivity_ViewBinding {
  private VideoChatActivity target;

  public VideoChatActivity_ViewBinding(VideoChatActivity target, View source) {
    // Running the parent first fills all inherited fields and click listeners before the
    // video-only lookups.
    super(target, source);

    this.target = target;

    target.faceUnityView = Utils.findRequiredViewAsType(source, R.id.fu_view, "field 'faceUnityView'", FaceUnityView.class);
    target.llGiftVoice = Utils.findRequiredViewAsType(source, R.id.ll_gift_voice, "field 'llGiftVoice'", LinearLayout.class);
    target.llGiftVideo = Utils.findRequiredViewAsType(source, R.id.ll_gift_video, "field 'llGiftVideo'", LinearLayout.class);
    target.llMeiYan = Utils.findRequiredViewAsType(source, R.id.ll_meiyan, "field 'llMeiYan'", LinearLayout.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    target.ivVideoCHatMeiyan = Utils.findRequiredViewAsType(source, R.id.iv_video_chat_meiyan, "field 'ivVideoCHatMeiyan'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faceUnityView = null;
    target.llGiftVoice = null;
    target.llGiftVideo = null;
    target.llMeiYan = null;
    target.llClose = null;
    target.ivVideoCHatMeiyan = null;

    // Delegating last lets the parent null its own fields and detach its listeners after the video
    // fields are cleared.
    super.unbind();
  }
}
