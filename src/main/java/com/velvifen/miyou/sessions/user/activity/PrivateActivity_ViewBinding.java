/*
 * Connects PrivateActivity to its layout. The constructor finds the five switch items by id,
 * assigns them to the activity's fields and routes their clicks to onViewClicked, and unbind
 * undoes each of these steps. The views are also kept in this object's own fields so that unbind
 * can detach their listeners after the activity's references are cleared. The constructor must run
 * before anything uses those fields, and unbind may run only once.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.velvifen.commonlibrary.ui.widget.CommonItemView;
import com.xiaoxu.tiancheng.R;

public class PrivateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PrivateActivity target;

  /**
   * Each of these five holds the same view as the matching activity field and is kept so unbind
   * can detach its listener.
   */
  private View viewHideLocation;

  private View viewHideLevel;

  private View viewInvisible;

  private View viewHideRank;

  private View viewOpenLuck;

  public PrivateActivity_ViewBinding(PrivateActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this description in its message, when
    // the id is not in the layout. castView fails the same way if the view is not a
    // CommonItemView.
    view = Utils.findRequiredView(source, R.id.item_hide_location, "field 'itemHideLocation' and method 'onViewClicked'");
    target.itemHideLocation = Utils.castView(view, R.id.item_hide_location, "field 'itemHideLocation'", CommonItemView.class);
    viewHideLocation = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread has
    // handled the first, so a quick double tap does not toggle and save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_hide_level, "field 'itemHideLevel' and method 'onViewClicked'");
    target.itemHideLevel = Utils.castView(view, R.id.item_hide_level, "field 'itemHideLevel'", CommonItemView.class);
    viewHideLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_invisible, "field 'itemInvisible' and method 'onViewClicked'");
    target.itemInvisible = Utils.castView(view, R.id.item_invisible, "field 'itemInvisible'", CommonItemView.class);
    viewInvisible = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_hide_rank, "field 'itemHideRank' and method 'onViewClicked'");
    target.itemHideRank = Utils.castView(view, R.id.item_hide_rank, "field 'itemHideRank'", CommonItemView.class);
    viewHideRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_open_luck, "field 'itemOpenLuck' and method 'onViewClicked'");
    target.itemOpenLuck = Utils.castView(view, R.id.item_open_luck, "field 'itemOpenLuck'", CommonItemView.class);
    viewOpenLuck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PrivateActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHideLocation = null;
    target.itemHideLevel = null;
    target.itemInvisible = null;
    target.itemHideRank = null;
    target.itemOpenLuck = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which capture
    // the activity.
    viewHideLocation.setOnClickListener(null);
    viewHideLocation = null;
    viewHideLevel.setOnClickListener(null);
    viewHideLevel = null;
    viewInvisible.setOnClickListener(null);
    viewInvisible = null;
    viewHideRank.setOnClickListener(null);
    viewHideRank = null;
    viewOpenLuck.setOnClickListener(null);
    viewOpenLuck = null;

    // The base binding is released last, after this class has cleared its own references.
    super.unbind();
  }
}
