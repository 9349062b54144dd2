// Stand-in for EasyRecyclerView's BaseViewHolder (com.jude:easyrecyclerview, not served): a row
// inflated from a layout into its parent, bound to one item through setData.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<M> extends RecyclerView.ViewHolder {
    int dataPosition = -1;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, int res) {
        this(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    public void setData(M data) {
    }

    /** Position of the bound item among the adapter's items (headers not counted). */
    protected int getDataPosition() {
        return dataPosition;
    }

    protected Context getContext() {
        return itemView.getContext();
    }
}
