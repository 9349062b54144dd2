// Stand-in for EasyRecyclerView's RecyclerArrayAdapter (com.jude:easyrecyclerview, not served): a
// list adapter with header views and one footer that shows "more" (and asks the listener for the
// next page when it is shown), "no more" or "error" (retry on click).
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_FOOTER = -1000, TYPE_HEADER = -2000;
    private static final int NONE = 0, MORE = 1, NO_MORE = 2, ERROR = 3;

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnErrorListener {
        void onErrorShow();

        void onErrorClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }

    private final Context context;
    private final List<T> objects = new ArrayList<>();
    private final List<ItemView> headers = new ArrayList<>();
    private int moreRes, noMoreRes, errorRes;
    private OnLoadMoreListener moreListener;
    private OnErrorListener errorListener;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private int footer = NONE;
    private boolean loading;

    public RecyclerArrayAdapter(Context context) {
        this.context = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public int getViewType(int position) {
        return 0;
    }

    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    public Context getContext() {
        return context;
    }

    public void add(T object) {
        objects.add(object);
        dataAdded(1);
    }

    public void addAll(Collection<? extends T> collection) {
        int n = collection == null ? 0 : collection.size();
        if (n > 0) objects.addAll(collection);
        dataAdded(n);
    }

    public void addAll(T[] items) {
        addAll(items == null ? null : Arrays.asList(items));
    }

    public void remove(int position) {
        objects.remove(position);
        notifyDataSetChanged();
    }

    public void remove(T object) {
        if (objects.remove(object)) notifyDataSetChanged();
    }

    public void clear() {
        objects.clear();
        footer = NONE;
        loading = false;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return objects.get(position);
    }

    public int getCount() {
        return objects.size();
    }

    public List<T> getAllData() {
        return new ArrayList<>(objects);
    }

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void setMore(int res, OnLoadMoreListener listener) {
        moreRes = res;
        moreListener = listener;
    }

    public void setNoMore(int res) {
        noMoreRes = res;
    }

    public void setError(int res, OnErrorListener listener) {
        errorRes = res;
        errorListener = listener;
    }

    /** No further pages: the footer shows the "no more" view. */
    public void stopMore() {
        setFooter(NO_MORE);
    }

    /** Loading failed: the footer shows the error view until resumeMore. */
    public void pauseMore() {
        setFooter(ERROR);
        if (errorListener != null) errorListener.onErrorShow();
    }

    public void resumeMore() {
        setFooter(MORE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    private void dataAdded(int count) {
        // With a load-more listener, a page that brings nothing ends paging.
        if (moreListener != null) footer = count == 0 ? NO_MORE : MORE;
        loading = false;
        notifyDataSetChanged();
    }

    private void setFooter(int state) {
        footer = state;
        loading = false;
        notifyDataSetChanged();
    }

    private int footerRes() {
        return footerRes(footer);
    }

    private int footerRes(int footer) {
        return footer == MORE ? moreRes : footer == NO_MORE ? noMoreRes : footer == ERROR ? errorRes : 0;
    }

    @Override
    public int getItemCount() {
        return headers.size() + objects.size() + (footerRes() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) return TYPE_HEADER - position;
        position -= headers.size();
        return position < objects.size() ? getViewType(position) : TYPE_FOOTER - footer;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= TYPE_HEADER) return new BaseViewHolder(headers.get(TYPE_HEADER - viewType).onCreateView(parent));
        if (viewType <= TYPE_FOOTER && viewType > TYPE_FOOTER - 10) {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(footerRes(TYPE_FOOTER - viewType), parent, false));
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition() - headers.size();
            if (itemClickListener != null && position >= 0) itemClickListener.onItemClick(position);
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition() - headers.size();
            return itemLongClickListener != null && position >= 0 && itemLongClickListener.onItemLongClick(position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type <= TYPE_HEADER) {
            headers.get(TYPE_HEADER - type).onBindView(holder.itemView);
        } else if (type <= TYPE_FOOTER && type > TYPE_FOOTER - 10) {
            holder.itemView.setOnClickListener(footer != ERROR ? null : v -> {
                resumeMore();
                if (errorListener != null) errorListener.onErrorClick();
            });
            // The "more" footer coming into view asks for the next page, once per page.
            if (footer == MORE && moreListener != null && !loading) {
                loading = true;
                holder.itemView.post(moreListener::onLoadMore);
            }
        } else {
            holder.dataPosition = position - headers.size();
            OnBindViewHolder(holder, holder.dataPosition);
        }
    }
}
