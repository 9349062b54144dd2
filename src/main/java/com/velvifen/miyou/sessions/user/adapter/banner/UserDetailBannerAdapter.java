/*
 * Binds a list of image URL strings into a banner carousel, one page per URL. onCreateHolder
 * inflates the banner page layout into a UserDetailBannerViewHolder. onBindView then loads the URL
 * into that holder's image view with Glide, showing a default drawable as a thumbnail until the
 * full image arrives.
 */
package com.velvifen.miyou.sessions.user.adapter.banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.xiaoxu.tiancheng.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;

public class UserDetailBannerAdapter extends BannerAdapter<String, UserDetailBannerViewHolder> {
    /**
     * When non-null this must be an Activity, because onBindView casts it to check isDestroyed.
     */
    private Context context;
    public UserDetailBannerAdapter(Context context) {
        // The banner starts with no pages; they appear only after data is supplied through the
        // base adapter.
        super(new ArrayList<>());
        this.context = context;
    }

    @Override
    public void onBindView(UserDetailBannerViewHolder holder, String imageUrl, int position, int size) {
        holder.image.setVisibility(View.VISIBLE);
        // A null context skips loading entirely, so a recycled page keeps its previous image.
        // Loading is also skipped once the Activity is destroyed, because Glide refuses to start a
        // request for a destroyed Activity.
        if (context != null) {
            if (!((Activity) context).isDestroyed()) {
                Glide.with(holder.itemView)
                        .load(imageUrl)
                        .thumbnail(Glide.with(holder.itemView).load(R.mipmap.img_defaultimg))
                        .into(holder.image);
            }
        }
    }

    @Override
    public UserDetailBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = BannerUtils.getView(parent, R.layout.banner);
        return new UserDetailBannerViewHolder(view);
    }
}
