/*
 * Binds one post (a DynamicListBean.Result) into a row: the avatar with an optional static or SVGA
 * frame, the level, name, text, time, city, image grid, like state and count, the age and sex tag,
 * and buttons that depend on whether the post is the user's own. setData runs on every bind. It
 * stores the item in boundItem and attaches fresh listeners that capture that item. A like tap
 * changes the bean first and then calls sendLikeRequest, whose callbacks touch the views only
 * while boundItem is still the item they captured. The more button opens a popup with delete and
 * visibility actions, and the chat and gift buttons start a chat session or post an EventBus
 * event.
 */
package com.velvifen.miyou.modules.dynamic.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.network.bean.DynamicListBean;
import com.velvifen.commonlibrary.network.bean.enums.OpTypeEnum;
import com.velvifen.commonlibrary.network.bean.event.PublishSettingEvent;
import com.velvifen.commonlibrary.network.bean.event.SendImGiftEvent;
import com.velvifen.commonlibrary.ui.widget.ExTextView;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonThreeDialog;
import com.velvifen.miyou.modules.dynamic.adapter.ImageAdapter;
import com.velvifen.miyou.modules.dynamic.presenter.DynamicOperationPresenter;
import com.velvifen.miyou.sessions.user.activity.UserInfoActivity;
import com.velvifen.miyou.ui.widget.popview.PopupListMore;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.netease.nim.uikit.api.NimUIKit;
import com.opensource.svgaplayer.SVGAImageView;
import com.robinhood.ticker.TickerView;
import com.xiaoxu.tiancheng.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Desc 动态的 viewholder
 */
public class DynamicViewHolder extends BaseViewHolder<DynamicListBean.Result> {

    /**
     * ButterKnife.bind in the constructor fills these fields from the layout by id, so each id
     * must exist in adapter_item_dynamic with a compatible view type.
     */
    @BindView(R.id.iv_avatar)
    NiceImageView ivAvatar;
    @BindView(R.id.ivDefaultStore)
    ImageView ivDefaultStore;
    @BindView(R.id.ivDefaultStoreSvga)
    SVGAImageView ivDefaultStoreSvga;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sex)
    TextView ivSex;
    @BindView(R.id.iv_real)
    ImageView ivReal;

    @BindView(R.id.iv_send_gift)
    ImageView ivSendGift;
    @BindView(R.id.tv_content)
    ExTextView tvContent;
    @BindView(R.id.rv_trend_image)
    RecyclerView rvTrendImage;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_like)
    LikeButton btnLike;
    @BindView(R.id.tv_like_count)
    TickerView tvLikeCount;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_chat)
    TextView tvChat;

    @BindView(R.id.rlLevel)
    RelativeLayout rlLevel;
    @BindView(R.id.tvUserLevel)
    TextView tvUserLevel;
    @BindView(R.id.tv_check_state)
    TextView tvCheckState;
    @BindView(R.id.tv_visible)
    TextView tvVisible;
    @BindView(R.id.iv_cert_video)
    ImageView ivCertVideo;

    RecyclerArrayAdapter<DynamicListBean.Result> adapter;

    /**
     * Item from the latest setData. Like callbacks compare their captured item with it, because by
     * the time a request ends a recycled holder may be showing another post.
     */
    private DynamicListBean.Result boundItem;
    /**
     * URL last loaded into the SVGA frame view. setData uses it to skip a reload when the same
     * frame is still animating.
     */
    private String svgaFrameUrl;

    public DynamicViewHolder(ViewGroup parent, RecyclerArrayAdapter<DynamicListBean.Result> adapter,
                             FragmentManager fm) {
        super(parent, R.layout.adapter_item_dynamic);
        // Must follow super, which inflates the layout that itemView refers to; binding earlier
        // would find no views.
        ButterKnife.bind(this, itemView);
        this.adapter = adapter;
    }


    /**
     * 点赞/取赞
     */
    private void sendLikeRequest(int id, OpTypeEnum opTypeEnum) {
        // A new presenter is made for every request. On success the item's stored count moves by
        // one, for example 12 becomes 13 for add and 11 for del, and the ticker shows it if the
        // holder still shows the item. On failure the item, and the button if it still shows the
        // item, return to the previous state.
        DynamicOperationPresenter<?> presenter = new DynamicOperationPresenter<>();
        // Captured when the request starts, so the callbacks update the post whose like was
        // toggled even if setData binds another post before the response.
        final DynamicListBean.Result item = boundItem;
        presenter.likeDynamic2(id, opTypeEnum, new BasePresenter.Action<Object>() {
            @Override
            public void successCallback(Object result) {
                if (OpTypeEnum.add == opTypeEnum) {
                    item.setLikeNum(item.getLikeNum() + 1);
                } else {
                    item.setLikeNum(item.getLikeNum() - 1);
                }
                if (boundItem == item) {
                    tvLikeCount.setText(String.valueOf(item.getLikeNum()));
                }
            }

            @Override
            public void failureCallback(String error, int errCode) {
                // A failed add leaves liked false, and a failed del leaves it true, which is the
                // state before the tap.
                item.setLiked(OpTypeEnum.add != opTypeEnum);
                if (boundItem == item) {
                    btnLike.setLiked(item.isLiked());
                }
            }
        });
    }

    @Override
    public void setData(DynamicListBean.Result data) {
        super.setData(data);
        boundItem = data;
        // Captured as final so the span lookup below can read the size of this post's media list.
        final List mediaData = data.getMediaData();
        // Shows the default avatar as a thumbnail while the head image loads, with corners rounded
        // by 20 pixels.
        Glide.with(getContext()).load(data.getHeadImage()).thumbnail(Glide.with(itemView).load(R.mipmap.img_defaultavatar)).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivAvatar);
        // A level of -1 hides the level badge; the text below is still set, so a later bind that
        // shows the badge overwrites it.
        rlLevel.setVisibility(data.level == -1 ? View.GONE : View.VISIBLE);
        tvUserLevel.setText("Lv" + data.getLevel());

        if (data.getAvatarFrameIcon() == null || TextUtils.isEmpty(data.getAvatarFrameIcon())) {
            ivAvatar.isCircle(true);
            ivDefaultStore.setVisibility(View.GONE);
            ivDefaultStoreSvga.setVisibility(View.GONE);
        } else {
            ivAvatar.isCircle(true);
            if (data.isSvga()) {
                // The SVGA frame is shown and loaded when isAnimating() returns false or another frame
                // is bound. Otherwise both frame views keep their visibility from the previous bind.
                if (!ivDefaultStoreSvga.isAnimating() || !data.getAvatarFrameIcon().equals(svgaFrameUrl)) {
                    svgaFrameUrl = data.getAvatarFrameIcon();
                    ivDefaultStore.setVisibility(View.GONE);
                    ivDefaultStoreSvga.setVisibility(View.VISIBLE);
                    // Loads through the application context, so the request follows the
                    // application's lifecycle rather than the screen's.
                    Glide.with(getContext().getApplicationContext()).load(data.getAvatarFrameIcon()).into(ivDefaultStoreSvga);
                }
            } else {
                ivDefaultStore.setVisibility(View.VISIBLE);
                ivDefaultStoreSvga.setVisibility(View.GONE);
                // asBitmap decodes the static frame as a bitmap for the plain image view.
                Glide.with(getContext().getApplicationContext()).asBitmap().load(data.getAvatarFrameIcon()).into(ivDefaultStore);
            }

        }

        // Appending an empty string turns the value into a String, so a null name shows as the
        // text "null" instead of throwing.
        tvName.setText(data.getNickName() + "");
        // The real-name badge is hidden on every bind.
        ivReal.setVisibility(View.GONE);

        tvContent.setText(data.getContent() + "");
        tvTime.setText(data.getDate());

        // TextUtils.isEmpty is true for both null and "", so either hides the city.
        if (TextUtils.isEmpty(data.getDistanceCity())) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(data.getDistanceCity() + "");
        }

        Context context = getContext();
        // A new grid manager and image adapter are set on every bind, so the grid never keeps the
        // previous post's images.
        rvTrendImage.setHasFixedSize(true);
        // Three columns. With one image, that image spans 2 of the 3 columns; otherwise each image
        // takes 1, so 4 images fill a row of 3 and then 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mediaData.size() == 1) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        rvTrendImage.setLayoutManager(gridLayoutManager);
        ImageAdapter trendImageAdapter = new ImageAdapter(mediaData);
        trendImageAdapter.previewImages(context);
        rvTrendImage.setAdapter(trendImageAdapter);

        // 是否点赞
        btnLike.setLiked(data.isLiked());
        // 点赞数量
        tvLikeCount.setText(data.getLikeNum() + "");

        // 聊天按钮背景，区分女生、男生
        if (data.isGirl()) {
            tvChat.setBackgroundResource(R.mipmap.dongtai_icon_zhaotaliao);
        } else {
            tvChat.setBackgroundResource(R.mipmap.dongtai_icon_zhaotaliao_nan);
        }

        // 更多按钮， 自己发布的显示更多
        ivMore.setVisibility(data.isSelf() ? View.VISIBLE : View.GONE);

        // 非自己发布的显示聊天、送礼
        tvChat.setVisibility(data.isSelf() ? View.GONE : View.VISIBLE);
        ivSendGift.setVisibility(data.isSelf() ? View.GONE : View.VISIBLE);

        // 待审核
        tvCheckState.setVisibility(data.isSelf() && data.status == 0 ? View.VISIBLE : View.GONE);
        // The visibility label shows only on own posts, but its text is set for every post.
        tvVisible.setVisibility(data.isSelf() ? View.VISIBLE : View.GONE);

        tvVisible.setText(data.getVisibleStr() + "");

        // 年龄
        // 性别
        ivSex.setText(data.getAge() + "岁");
        // Pink text for girls, blue for others; parseColor receives a fixed #RRGGBB string.
        ivSex.setTextColor(Color.parseColor(data.isGirl() ? "#FFA8E1" : "#A2A7FF"));

        // 设置标记，区分吧女生、男生
        Drawable drawable = context.getResources().getDrawable(
                data.isGirl() ? R.mipmap.ic_girl : R.mipmap.ic_boy);
        // setCompoundDrawables draws with the bounds already set on the drawable, so without this
        // the icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        ivSex.setCompoundDrawables(null, null, drawable, null);

        Context finalContext = context;
        ivMore.setOnClickListener(v -> {
            // A new popup is built on each click and filled with the post bound at the time this
            // listener was set.
            final PopupListMore popupListMore = new PopupListMore(this.getContext(), v);
            // 把本条动态发给popview
            popupListMore.updateUI(data);

            popupListMore.addDeleteAction(p -> {
                CommonThreeDialog commonDialog = new CommonThreeDialog(context, "删除动态", "确定要删除动态吗?");
                // The dialog's right button runs DynamicDeleteListener, which is given this
                // holder, the dialog, the post and the context.
                commonDialog.setRightClickListener(new DynamicDeleteListener(this, commonDialog, data, finalContext));
                commonDialog.show();
            });

            popupListMore.addVisibleAction(p -> {
                // The visibility change is handled by whatever subscribes to PublishSettingEvent,
                // which receives the whole post.
                EventBus.getDefault().post(new PublishSettingEvent(data));
            });
            popupListMore.show();
        });

        //  头像点击跳转
        ivAvatar.setOnClickListener(v -> {
            // Opens the poster's profile by uid.
            UserInfoActivity.open(this.getContext(), data.getUid());
        });

        // liked marks the bean liked and sends add; unLiked clears it and sends del. The bean changes before
        // the request and is reverted if the request fails.
        btnLike.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                data.setLiked(true);
                // The request uses the post's id, while the callbacks act on the captured bean,
                // not on a search by id.
                sendLikeRequest(data.id, OpTypeEnum.add);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                data.setLiked(false);
                sendLikeRequest(data.id, OpTypeEnum.del);
            }
        });

        tvChat.setOnClickListener(v -> {
            // The uid is turned into a String to serve as the account of the one-to-one session.
            NimUIKit.startP2PSession(getContext(), data.getUid() + "");
        });

        ivSendGift.setOnClickListener(v -> {
            // Only the uid is posted; the subscriber to SendImGiftEvent sends the gift.
            EventBus.getDefault().post(new SendImGiftEvent(data.getUid()));
        });

    }
}
