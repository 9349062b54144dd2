/*
 * Shows a dropdown of preset gift quantities and reports the chosen one. The constructor turns the
 * paired Numsutil arrays into row maps for NumsAdapter and puts them in the RecyclerView found
 * inside the passed view. It then makes that view the popup content. A row tap sends the quantity
 * at the same position to the constructor's listener and closes the popup.
 */
package com.velvifen.miyou.ui.widget.gift.alert;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvifen.miyou.ui.widget.gift.adapter.NumsAdapter;
import com.velvifen.miyou.ui.widget.gift.utils.Numsutil;
import com.xiaoxu.tiancheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftNumPop extends PopupWindow {
    private RecyclerView recyclerViewNums;
    private NumsAdapter numsAdapter;
    public SelectedListener selectedListener;

    public void setSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public interface SelectedListener {
        void onSelected(int number);
    }

    public GiftNumPop(Context context, View view, int height, SelectedListener listener) {
        super(context);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // A fully transparent background drawable, so only the content view's own drawing shows;
        // with outside touch enabled, a tap outside dismisses the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        recyclerViewNums = (RecyclerView) view.findViewById(R.id.recyclerViewNums);
        List<Map<String, Object>> datas = new ArrayList<>();
        // Row i pairs indexs[i] with names[i], so names must hold at least as many entries as
        // indexs.
        for (int i = 0; i < Numsutil.indexs.length; i++) {
            Map<String, Object> nums = new HashMap<>();
            nums.put("nums", Numsutil.indexs[i]);
            nums.put("name", Numsutil.names[i]);
            datas.add(nums);
        }
        numsAdapter = new NumsAdapter(R.layout.item_nums, datas, height);
        recyclerViewNums.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewNums.setAdapter(numsAdapter);
        numsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (listener != null)
                    listener.onSelected(Numsutil.indexs[position]);
                dismiss();
            }
        });
        setContentView(view);
    }
}
