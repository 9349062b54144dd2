/*
 * Deletes one dynamic after the user confirms in a dialog: the click closes the dialog, sends a
 * delete request for the item's id through a new DynamicOperationPresenter, and on success drops
 * that item from the holder's adapter.
 */
package com.velvifen.miyou.modules.dynamic.viewholder;

import android.content.Context;
import android.view.View;

import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.network.bean.DynamicListBean;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonThreeDialog;
import com.velvifen.commonlibrary.util.ThreadUtils;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.modules.dynamic.presenter.DynamicOperationPresenter;

class DynamicDeleteListener implements View.OnClickListener {

    final DynamicViewHolder holder;
    final CommonThreeDialog dialog;
    final DynamicListBean.Result result;
    final Context context;

    DynamicDeleteListener(DynamicViewHolder holder, CommonThreeDialog dialog, DynamicListBean.Result result, Context context) {
        this.holder = holder;
        this.dialog = dialog;
        this.result = result;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        dialog.getBoxDialog().dismiss();
        DynamicOperationPresenter presenter = new DynamicOperationPresenter<>();
        presenter.deleteDynamic2(result.id, new BasePresenter.Action<Object>() {
            @Override
            public void failureCallback(String msg, int code) {
                // String concatenation makes a null msg show as the text null instead of passing
                // null on.
                ToastUtil.s(context, msg + "");
            }

            @Override
            public void successCallback(Object data) {
                // Removal goes by the Result object captured at construction, not by a list
                // position.
                holder.adapter.remove(result);
                // Only the toast is posted to the UI thread.
                ThreadUtils.runOnUIThread(()->ToastUtil.s(context, "删除成功"));
            }
        });
    }
}
