/*
 * Shows a table explaining user levels. initData starts the presenter request for the stored
 * gender and builds an empty list with a progress state. The presenter then calls
 * showLevelExplain, which adds a header row and the table rows to the adapter. The title and the
 * header text both switch between a spending and an earnings wording depending on whether the
 * stored gender equals the MALE value.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.GenderEnum;
import com.velvifen.commonlibrary.network.bean.LevelBeanExplain;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.util.ColorUtils;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.sessions.presenter.LevelExplainPresenter;
import com.velvifen.miyou.sessions.view.LevelExplainView;
import com.velvifen.miyou.sessions.user.viewholder.LevelExplainViewHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.xiaoxu.tiancheng.R;

import ui.keyboard.StatusBarHelper;

public class LevelDetailListActivity extends AbsBaseActivity<LevelExplainView, LevelExplainPresenter> implements LevelExplainView {

    @BindView(R.id.iv_back)
    ImageView backImage;

    @BindView(R.id.tvLevelTitle)
    TextView tvLevelTitle;

    @BindView(R.id.rvLevelExplain)
    EasyRecyclerView rvLevelExplain;


    /**
     * Holds one String per table row; each row is bound by LevelExplainViewHolder. It is created
     * in initView and filled in showLevelExplain.
     */
    private RecyclerArrayAdapter<String> adapter;

    @Override
    protected LevelExplainPresenter createPresenter() {
        return new LevelExplainPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_level_detail_list;
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarColor(this, ColorUtils.setColor(R.color.transparent));
        StatusBarHelper.setStatusBarMode(this, true, true);
        showLoading();
        // The gender is lowercased for the request, while the title checks below compare it
        // case-sensitively with the MALE value.
        getPresenter().loadLevelExplain(Preferences.getUserGender().toLowerCase());

        initView();
        backImage.setOnClickListener(v -> {
            finish();
        });
    }

    private void initView() {
        rvLevelExplain.setLayoutManager(new LinearLayoutManager(mContext));
        // Only the view-holder factory is overridden; binding the String rows is left to
        // LevelExplainViewHolder.
        adapter = new RecyclerArrayAdapter<String>(mContext) {
            @Override
            public LevelExplainViewHolder OnCreateViewHolder(ViewGroup viewType, int type) {
                return new LevelExplainViewHolder(viewType);
            }
        };
        rvLevelExplain.setAdapterWithProgress(adapter);
        rvLevelExplain.setAdapterWithProgress(adapter);
        rvLevelExplain.setVerticalScrollBarEnabled(false);
        rvLevelExplain.setHorizontalScrollBarEnabled(false);

        // Any gender value other than the exact MALE value, including a differently cased one,
        // gets the earnings title.
        if (Preferences.getUserGender().equals(GenderEnum.MALE.getValue())) {
            tvLevelTitle.setText("用户等级对应消费表");
        } else {
            tvLevelTitle.setText("用户等级对应收益表");
        }

    }

    @Override
    public void onError(String s, int i) {
        hideLoading();
        ToastUtil.s(getContext(), "" + s);
    }


    @Override
    public void showLevelExplain(LevelBeanExplain data) {
        hideLoading();
        // A header view is added each time a result arrives, placed above the rows.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public void onBindView(View holder) {
                ViewGroup parent = (ViewGroup) holder;
                // Asks the header's parents not to intercept its touch events while it is bound.
                parent.requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public View onCreateView(ViewGroup parent) {
                // Inflated with a null parent, so the root layout parameters from the XML are not
                // applied.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.view_level_explain_header, null);
                TextView tvLevelExplain = view.findViewById(R.id.tvLevelExplain);
                if (Preferences.getUserGender().equals(GenderEnum.MALE.getValue())) {
                    tvLevelExplain.setText("消费钻石");
                } else {
                    tvLevelExplain.setText("收到钻石");
                }
                return view;
            }
        });
        // Rows are appended after the header in the order the table lists them.
        adapter.addAll(data.getTable());
    }
}
