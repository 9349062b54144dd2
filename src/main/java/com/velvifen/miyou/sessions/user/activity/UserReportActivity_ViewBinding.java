/*
 * Binds the nine view fields of UserReportActivity to their layout views by id and clears them on
 * unbind, after the base binding has handled the base activity's fields.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.nex3z.flowlayout.FlowLayout;
import com.xiaoxu.tiancheng.R;

public class UserReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserReportActivity target;

  /**
   * Each lookup is required, so a missing id or a view of another class throws an
   * IllegalStateException naming the field when the screen is built.
   */
  public UserReportActivity_ViewBinding(UserReportActivity target, View source) {
    super(target, source);
    this.target = target;
    target.tvReportTitle = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'tvReportTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvLimitNum = Utils.findRequiredViewAsType(source, R.id.tv_limit_num, "field 'tvLimitNum'", TextView.class);
    target.llDesc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'llDesc'", LinearLayout.class);
    target.llUpload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'llUpload'", LinearLayout.class);
    target.llFlImages = Utils.findRequiredViewAsType(source, R.id.ll_fl_images, "field 'llFlImages'", LinearLayout.class);
    target.btnReport = Utils.findRequiredViewAsType(source, R.id.btn_report, "field 'btnReport'", TextView.class);
    target.flImages = Utils.findRequiredViewAsType(source, R.id.fl_images, "field 'flImages'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    UserReportActivity target = this.target;
    // The target reference is cleared right after the null check, so a second unbind throws
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared."); this.target = null;
    target.tvReportTitle = null;
    target.recyclerView = null;
    target.etContent = null;
    target.tvLimitNum = null;
    target.llDesc = null;
    target.llUpload = null;
    target.llFlImages = null;
    target.btnReport = null;
    target.flImages = null;

    // Base fields are released after this class's fields, the reverse of the constructor's order.
    super.unbind();
  }
}
