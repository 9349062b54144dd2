/*
 * Connects InviteFriendActivity's view fields to the views in its layout and later clears them.
 * The constructor looks up each view by id and casts it to the field's type, and unbind sets each
 * field back to null before handing off to the parent binding.
 */
package com.velvifen.miyou.sessions.InviteFriend;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.xiaoxu.tiancheng.R;

public class InviteFriendActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Holds the bound activity until unbind; once it is null, the binding counts as cleared.
     */
    private InviteFriendActivity target;

    /**
     * findRequiredViewAsType fails when an id is missing from the layout or the view has another
     * type, so the layout must hold all nine ids with these view types.
     */
    public InviteFriendActivity_ViewBinding(InviteFriendActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvRewardIntegral = Utils.findRequiredViewAsType(source, R.id.tvRewardIntegral, "field 'tvRewardIntegral'", TextView.class);
        target.tvMoveRule = Utils.findRequiredViewAsType(source, R.id.tv_move_rule, "field 'tvMoveRule'", TextView.class);
        target.tvRewardLog = Utils.findRequiredViewAsType(source, R.id.tv_reward_log, "field 'tvRewardLog'", TextView.class);
        target.rvEarningsList = Utils.findRequiredViewAsType(source, R.id.rvEarningsList, "field 'rvEarningsList'", EasyRecyclerView.class);
        target.rlGetReward = Utils.findRequiredViewAsType(source, R.id.rlGetReward, "field 'rlGetReward'", RelativeLayout.class);
        target.ivChat = Utils.findRequiredViewAsType(source, R.id.ivChat, "field 'ivChat'", ImageView.class);
        target.ivChatCircle = Utils.findRequiredViewAsType(source, R.id.ivChatCircle, "field 'ivChatCircle'", ImageView.class);
        target.ivErWeiCode = Utils.findRequiredViewAsType(source, R.id.ivErWeiCode, "field 'ivErWeiCode'", ImageView.class);
        target.ivCopyLink = Utils.findRequiredViewAsType(source, R.id.ivCopyLink, "field 'ivCopyLink'", ImageView.class);
    }

    /**
     * A second call throws IllegalStateException because target was set to null on the first call;
     * the local copy lets the fields still be cleared after that guard.
     */
    @Override
    public void unbind() {
        InviteFriendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRewardIntegral = null;
        target.tvMoveRule = null;
        target.tvRewardLog = null;
        target.rvEarningsList = null;
        target.rlGetReward = null;
        target.ivChat = null;
        target.ivChatCircle = null;
        target.ivErWeiCode = null;
        target.ivCopyLink = null;

        super.unbind();
    }
}
