/*
 * Wires the five popup buttons to PopupListMore's fields and click handler, and undoes that in
 * unbind. The constructor finds each required view in source, casts it into the target's field,
 * keeps it for later, and gives it a debouncing listener that forwards to onViewClicked. unbind
 * clears the target's fields and every stored listener, and may run only once.
 */
package com.velvifen.miyou.ui.widget.popview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class PopupListMore_ViewBinding implements Unbinder {
  private PopupListMore target;

  /**
   * Each button is kept here so that unbind can detach its listener after the target's fields are
   * cleared.
   */
  private View reportView;
  private View refuseCommentView;
  private View deleteView;
  private View blackView;
  private View visibleView;

  public PopupListMore_ViewBinding(PopupListMore popupListMore, View source) {
    target = popupListMore;

    View view;
    // The description string goes into the exception that findRequiredView raises when the layout
    // lacks this id.
    view = Utils.findRequiredView(source, R.id.btn_report, "field 'btnReport' and method 'onViewClicked'");
    popupListMore.btnReport = Utils.castView(view, R.id.btn_report, "field 'btnReport'", TextView.class);
    reportView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so one tap cannot trigger an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        popupListMore.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuseComment, "field 'btnRefuseComment' and method 'onViewClicked'");
    popupListMore.btnRefuseComment = Utils.castView(view, R.id.btn_refuseComment, "field 'btnRefuseComment'", TextView.class);
    refuseCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        popupListMore.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    popupListMore.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        popupListMore.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_black, "field 'btnBlack' and method 'onViewClicked'");
    popupListMore.btnBlack = Utils.castView(view, R.id.btn_black, "field 'btnBlack'", TextView.class);
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        popupListMore.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_visible, "field 'btnVisible' and method 'onViewClicked'");
    popupListMore.btnVisible = Utils.castView(view, R.id.btn_visible, "field 'btnVisible'", TextView.class);
    visibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        popupListMore.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PopupListMore target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnReport = null;
    target.btnRefuseComment = null;
    target.btnDelete = null;
    target.btnBlack = null;
    target.btnVisible = null;

    // Removing the listeners stops the views from holding the popup through the anonymous
    // listeners after unbinding.
    reportView.setOnClickListener(null);
    reportView = null;
    refuseCommentView.setOnClickListener(null);
    refuseCommentView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    blackView.setOnClickListener(null);
    blackView = null;
    visibleView.setOnClickListener(null);
    visibleView = null;
  }
}
