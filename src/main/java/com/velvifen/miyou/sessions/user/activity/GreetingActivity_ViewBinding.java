/*
 * Binds GreetingActivity's view fields to views in source and sends clicks on the three tab
 * layouts to onRlEditBirthday; unbind undoes every assignment and listener. The tab views are also
 * kept in fields of their own, so unbind can still clear their listeners after the activity's
 * fields are nulled.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.xiaoxu.tiancheng.R;

public class GreetingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GreetingActivity target;

  private View viewLlImage;

  private View viewLlVoice;

  private View viewLlText;

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, so the layout must
   * contain all six ids before the activity can use them.
   */
  public GreetingActivity_ViewBinding(final GreetingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llText, "field 'llText' and method 'onRlEditBirthday'");
    target.llText = Utils.castView(view, R.id.llText, "field 'llText'", LinearLayout.class);
    viewLlText = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so a quick double tap runs onRlEditBirthday once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlEditBirthday(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llImage, "field 'llImage' and method 'onRlEditBirthday'");
    target.llImage = Utils.castView(view, R.id.llImage, "field 'llImage'", LinearLayout.class);
    viewLlImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlEditBirthday(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVoice, "field 'llVoice' and method 'onRlEditBirthday'");
    target.llVoice = Utils.castView(view, R.id.llVoice, "field 'llVoice'", LinearLayout.class);
    viewLlVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlEditBirthday(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", EasyRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'llEmpty'", RelativeLayout.class);
  }

  /**
   * A second call throws because target is cleared first. The activity's fields are nulled before
   * the listeners are removed, and the base bindings are released last.
   */
  @Override
  public void unbind() {
    GreetingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRightText = null;
    target.llText = null;
    target.llImage = null;
    target.llVoice = null;
    target.recyclerView = null;
    target.llEmpty = null;

    viewLlText.setOnClickListener(null);
    viewLlText = null;
    viewLlImage.setOnClickListener(null);
    viewLlImage = null;
    viewLlVoice.setOnClickListener(null);
    viewLlVoice = null;

    super.unbind();
  }
}
