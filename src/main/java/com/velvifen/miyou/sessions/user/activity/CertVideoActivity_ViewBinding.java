/*
 * Looks up the seventeen views CertVideoActivity uses by id and assigns them to its fields when
 * constructed, after the base binding has run. On unbind it nulls each of those fields and then
 * hands off to the base unbind. The activity's listeners and status handling read these fields, so
 * they are only usable between construction and unbind.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.xiaoxu.tiancheng.R;

public class CertVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only so unbind can reach the activity; null after unbind.
   */
  private CertVideoActivity target;

  public CertVideoActivity_ViewBinding(CertVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws, so the layout must
    // contain each one with the declared type.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", NestedScrollView.class);
    target.ivPicFront = Utils.findRequiredViewAsType(source, R.id.ivPicFront, "field 'ivPicFront'", ImageView.class);
    target.llIdFront = Utils.findRequiredViewAsType(source, R.id.llIdFront, "field 'llIdFront'", RelativeLayout.class);
    target.ivPicVideo = Utils.findRequiredViewAsType(source, R.id.ivPicVideo, "field 'ivPicVideo'", ImageView.class);
    target.ivUP = Utils.findRequiredViewAsType(source, R.id.ivUP, "field 'ivUP'", ImageView.class);
    target.llIdback = Utils.findRequiredViewAsType(source, R.id.llIdback, "field 'llIdback'", RelativeLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    // Some ids use snake_case while the fields are camelCase. The quoted field name is what the
    // exception message reports if the lookup fails.
    target.tvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
    target.tvExampleTitle = Utils.findRequiredViewAsType(source, R.id.tv_example_title, "field 'tvExampleTitle'", TextView.class);
    target.llExample = Utils.findRequiredViewAsType(source, R.id.ll_example, "field 'llExample'", LinearLayout.class);
    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'resultIcon'", ImageView.class);
    // The result panel views are bound here; showCertVideo toggles the panel and fills its icon,
    // title and text.
    target.lyRetult = Utils.findRequiredViewAsType(source, R.id.ly_retult, "field 'lyRetult'", FrameLayout.class);
    target.resultTitle = Utils.findRequiredViewAsType(source, R.id.result_title, "field 'resultTitle'", TextView.class);
    target.resultText = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'resultText'", TextView.class);
    target.resultButton = Utils.findRequiredViewAsType(source, R.id.result_button, "field 'resultButton'", Button.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local so it can be cleared first; a second unbind then finds null
    // and throws.
    CertVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references into the view tree.
    target.mainContent = null;
    target.ivPicFront = null;
    target.llIdFront = null;
    target.ivPicVideo = null;
    target.ivUP = null;
    target.llIdback = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.ivPlay = null;
    target.tvAuthentication = null;
    target.tvExampleTitle = null;
    target.llExample = null;
    target.resultIcon = null;
    target.lyRetult = null;
    target.resultTitle = null;
    target.resultText = null;
    target.resultButton = null;

    // Base unbind runs last, mirroring the constructor where the base ran first.
    super.unbind();
  }
}
