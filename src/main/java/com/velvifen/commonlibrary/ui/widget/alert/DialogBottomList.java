/*
 * Bottom-anchored, wrap-height dialog that shows a list in a non-cyclic wheel and returns the
 * picked item. The caller passes data, a context and a listener, may chain setTitle and
 * setDefault, then shows it. bindView fills the wheel, and the wheel's selection callback keeps
 * defaultIndex current. The right button sends data.get(defaultIndex) to the listener and
 * dismisses.
 */
package com.velvifen.commonlibrary.ui.widget.alert;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import com.velvifen.commonlibrary.R;
import com.contrarywind.view.WheelView;

import java.util.List;

public class DialogBottomList<T> extends BaseAlert {
    private OnBottomListSelectListener<T> listener;
    private List<T> data;
    private Context context;
    /**
     * title 可控
     */
    private String title = "";
    /**
     * Starts at 1, and setDefault falls back to 1; bindView resets it to 0 when it is not below
     * data.size(), so a one-item list turns 1 into 0.
     */
    private int defaultIndex = 1;

    /**
     * Used when the system recreates the dialog, e.g. on rotation. Data and listener are not kept,
     * so such a dialog closes at once.
     */
    public DialogBottomList() { }

    public DialogBottomList(List<T> data, Context context, OnBottomListSelectListener<T> listener) {
        this.data = data;
        this.context = context;
        this.listener = listener;

    }

    @BindView(R.id.wheelview)
    WheelView wheelview;
    @BindView(R.id.btnLeft)
    TextView btnLeft;
    @BindView(R.id.btnRight)
    TextView btnRight;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_custom_list_wheelview;
    }

    @Override
    public void bindView(View view) {
        // Data is null after the no-argument constructor, so the dialog closes itself before any
        // view is bound.
        if (data == null) {
            dismiss();
            return;
        }
        // Must run before tvTitle is used, since this binding is what assigns tvTitle and the
        // wheel.
        ButterKnife.bind(this, view);
        tvTitle.setText(title);

        wheelview.setCyclic(false);
        if (defaultIndex >= data.size()) {
            defaultIndex = 0;
        }
        wheelview.setCurrentItem(defaultIndex);
        wheelview.setTextSize(16);
        wheelview.setAdapter(new ArrayWheelAdapter<T>(data));
        wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                defaultIndex = index;
            }
        });
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * 弹出框高度
     */
    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @OnClick({R.id.btnLeft, R.id.btnRight})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnLeft) {
            dismiss();

        } else if (id == R.id.btnRight) {
            // Sends the item at the index the wheel last reported, or the starting index if the
            // wheel was never moved.
            listener.onHeightSelect(data.get(defaultIndex));
            dismiss();
        }
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * 设置默认选中的  这个要注意这里比较index  因此 item需要有重写equal 不然默认取下标1
     */
    public DialogBottomList<T> setDefault(T t) {
        // indexOf compares with equals, so an item not in the list gives -1 and index 1 is used;
        // data must already be set, which only the list constructor does.
        defaultIndex = data.indexOf(t);
        if (defaultIndex < 0 || defaultIndex >= data.size()) {
            defaultIndex = 1;
        }

        return this;
    }

    public DialogBottomList<T> setTitle(String title) {
        this.title = title;
        return this;
    }

    public interface OnBottomListSelectListener<T> {
        void onHeightSelect(T item);
    }
}
