/*
 * Holds the views of one banner page and wires a click listener that only logs the clicked
 * position. ButterKnife.bind fills the fields through the companion _ViewBinding class in this
 * package. The image field is public so that UserDetailBannerAdapter can load into it.
 */
package com.velvifen.miyou.sessions.user.adapter.banner;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xiaoxu.tiancheng.R;

public class UserDetailBannerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.circleIndicator)
    LinearLayout circleIndicator;
    @BindView(R.id.circleIndicator_dot)
    LinearLayout circleIndicatorDot;
    @BindView(R.id.numIndicator)
    public TextView numIndicator;
    @BindView(R.id.bannerTitle)
    public TextView bannerTitle;
    @BindView(R.id.numIndicatorInside)
    public TextView numIndicatorInside;
    @BindView(R.id.bannerContainer)
    RelativeLayout bannerContainer;
    @BindView(R.id.titleView)
    public LinearLayout titleView;
    @BindView(R.id.indicatorInside)
    public LinearLayout indicatorInside;

    public UserDetailBannerViewHolder(@NonNull View itemView) {
        super(itemView);
        // The listener reads getAdapterPosition at click time, so it reports the page's current
        // position, or -1 (NO_POSITION) if the holder is no longer bound.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("BannerViewHolder", "adapterPosition=" + getAdapterPosition());
            }
        });
        // Binding runs after the listener is set. Every one of the nine views is a required
        // lookup, so a page layout missing any of the ids throws here rather than later.
        ButterKnife.bind(this, itemView);
    }
}
