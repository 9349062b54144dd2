/*
 * Connects each @BindView field of VideoPriceActivity to its view inside the given root, and
 * clears the fields again on unbind. The constructor calls the base binding first, then looks up
 * every field with findRequiredViewAsType. That call throws an exception naming the field if the
 * id is absent or the view has another type. unbind works once: it drops the target, nulls each
 * field, and then runs the base cleanup.
 */
package com.velvifen.miyou.sessions.videoPrice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.xiaoxu.tiancheng.R;

public class VideoPriceActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled. It becomes null on unbind, which is how a repeated
   * unbind is detected.
   */
  private VideoPriceActivity target;

  public VideoPriceActivity_ViewBinding(VideoPriceActivity target, View source) {
    super(target, source);
    this.target = target;

    // The field-name strings are used only in the exception message when a lookup fails.
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tvVideoTime, "field 'tvVideoTime'", TextView.class);
    target.tvVideoPrice = Utils.findRequiredViewAsType(source, R.id.tvVideoPrice, "field 'tvVideoPrice'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tvOne, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tvTwo, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tvThree, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tvFour, "field 'tvFour'", TextView.class);
    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.ivRemove, "field 'ivRemove'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.mob.secverify.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.llHourShow = Utils.findRequiredViewAsType(source, R.id.llHourShow, "field 'llHourShow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoPriceActivity target = this.target;
    // The target is nulled just below, so a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideoTime = null;
    target.tvVideoPrice = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.ivRemove = null;
    target.ivAdd = null;
    target.btnSave = null;
    target.progressBar = null;
    target.llHourShow = null;

    // The base class's cleanup runs only after every field here has been cleared.
    super.unbind();
  }
}
