/*
 * More-actions popup for one item of the dynamic list, with report, refuse-comment, delete, block
 * and visibility buttons. ButterKnife binds the buttons in bindView. updateUI then stores the item
 * and switches buttons by whether the item is the user's own. Each tap closes the popup, then
 * either opens the report screen for the item's uid or calls the matching registered action.
 * Actions are set through chainable add methods and may stay null, in which case the tap only
 * closes the popup.
 */
package com.velvifen.miyou.ui.widget.popview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvifen.commonlibrary.network.bean.DynamicListBean;
import com.velvifen.commonlibrary.ui.widget.popview.BasePopView;
import com.velvifen.miyou.sessions.user.activity.UserReportActivity;
import com.xiaoxu.tiancheng.R;

/**
 * 文件描述：动态列表更多PopView
 */

public class PopupListMore extends BasePopView {
  @BindView(R.id.btn_report)
  TextView btnReport;
  @BindView(R.id.btn_refuseComment)
  TextView btnRefuseComment;
  @BindView(R.id.btn_delete)
  TextView btnDelete;

  @BindView(R.id.btn_black)
  TextView btnBlack;
  @BindView(R.id.btn_visible)
  TextView btnVisible;
  /**
   * The item last passed to updateUI. It stays null until then, and report taps are skipped while
   * it is null.
   */
  private DynamicListBean.Result model;

  public PopupListMore(Context context, View parentView) {
    super(context, parentView);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.popup_list_dynamic_more;
  }

  @Override
  protected void bindView(View view) {
    ButterKnife.bind(this,view);



  }

  @OnClick({R.id.btn_report,R.id.btn_refuseComment,R.id.btn_delete,R.id.btn_black,R.id.btn_visible})
  public void onViewClicked(View v) {
    // The popup closes before any handler runs, so a handler that opens another screen or dialog
    // does not have this popup on top of it.
    if (mCustomPopWindow != null){
      mCustomPopWindow.dissmiss();
    }
    switch (v.getId()) {
      case R.id.btn_report:
        if (model != null) {
          UserReportActivity.launch(context, model.getUid());
        }
        break;
      case R.id.btn_refuseComment:
        // Each action receives the popup itself, not the item, so a caller that needs the item
        // must keep its own reference to it.
        if (refuseCommentAction != null){
          refuseCommentAction.onAction(this);
        }
        break;
      case R.id.btn_delete:
        if (deleteAction != null){
          deleteAction.onAction(this);
        }
        break;
      case R.id.btn_black:
        if (blackAction != null){
          blackAction.onAction(this);
        }
        break;
      case R.id.btn_visible:
        if (visibleAction != null){
          visibleAction.onAction(this);
        }
        break;
    }
  }


  private BasePopView.Action deleteAction;
  private BasePopView.Action refuseCommentAction;
  private BasePopView.Action blackAction;
  private BasePopView.Action visibleAction;

  public PopupListMore addDeleteAction(BasePopView.Action deleteAction) {
    this.deleteAction = deleteAction;
    return this;
  }

  public PopupListMore addRefuseCommentAction(BasePopView.Action refuseCommentAction) {
    this.refuseCommentAction = refuseCommentAction;
    return this;
  }
  public PopupListMore addBlackAction(BasePopView.Action blackAction) {
    this.blackAction = blackAction;
    return this;
  }

  public PopupListMore addVisibleAction(BasePopView.Action visibleAction) {
    this.visibleAction = visibleAction;
    return this;
  }

  /**
   * Must run after bindView, because the button fields are null before binding. With isSelf true,
   * report is hidden and delete and visible are shown. With false, it is the reverse. The
   * refuse-comment and block buttons are left as the layout sets them.
   */
  public PopupListMore updateUI(DynamicListBean.Result model) {
    this.model = model;
    btnReport.setVisibility(model.isSelf ? View.GONE : View.VISIBLE);
    btnVisible.setVisibility(model.isSelf ? View.VISIBLE : View.GONE);

    if (model.isSelf){
      btnReport.setVisibility(View.GONE);
      btnDelete.setVisibility(View.VISIBLE);
    }else {
      btnReport.setVisibility(View.VISIBLE);
      btnDelete.setVisibility(View.GONE);
    }
    return this;
  }
}
