/*
 * Binds the six views of the charge screen from a root view into fields of a ChargePayNewActivity,
 * and clears them again later. The constructor looks up each view by id with Butter Knife's
 * findRequiredViewAsType, which throws if a view is missing or has the wrong type, so the layout
 * must contain all six ids. unbind nulls those fields, rejects a second call, and then lets the
 * base binding clear its own views.
 */
package com.velvifen.miyou.sessions.pay;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.velvifen.miyou.ui.widget.ColorClickTextView;
import com.robinhood.ticker.TickerView;
import com.xiaoxu.tiancheng.R;

public class ChargePayNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChargePayNewActivity target;

  public ChargePayNewActivity_ViewBinding(ChargePayNewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbarTvMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_menu, "field 'toolbarTvMenu'", TextView.class);
    target.tvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tvCoinNum'", TickerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rvPayWay = Utils.findRequiredViewAsType(source, R.id.rv_pay_way, "field 'rvPayWay'", RecyclerView.class);
    target.tvPayLink = Utils.findRequiredViewAsType(source, R.id.tv_pay_link, "field 'tvPayLink'", ColorClickTextView.class);
    target.btnToPay = Utils.findRequiredViewAsType(source, R.id.btn_to_pay, "field 'btnToPay'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargePayNewActivity target = this.target;
    // The target is nulled on the next line, so a second unbind lands here and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTvMenu = null;
    target.tvCoinNum = null;
    target.recyclerView = null;
    target.rvPayWay = null;
    target.tvPayLink = null;
    target.btnToPay = null;

    // The base class is cleared last, after this subclass has released its own fields.
    super.unbind();
  }
}
