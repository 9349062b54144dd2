/*
 * Shows one string item as a row holding that text, plus a level label derived from the row's
 * position.
 */
package com.velvifen.miyou.sessions.user.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.xiaoxu.tiancheng.R;

public class LevelExplainViewHolder extends BaseViewHolder<String> {
    @BindView(R.id.tvLevelExplain)
    TextView tvLevelExplain;
    @BindView(R.id.tvUserLevel)
    TextView tvUserLevel;

    public LevelExplainViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_level_explain);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(String data) {
        super.setData(data);
        tvLevelExplain.setText(data);
        // The label is "Lv" plus the data position reported by the base class, so the first item
        // reads "Lv0" and the third "Lv2". Reordering the list therefore changes which level each
        // text is shown with.
        tvUserLevel.setText("Lv" + getDataPosition());
    }
}
