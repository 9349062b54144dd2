/*
 * Binds each view field of a UserInfoActivity to its view in the inflated layout, and clears them
 * all again on unbind. The constructor first lets BaseActivity_ViewBinding bind the base
 * activity's fields, then looks up each field by resource id under the given root view. Unbind
 * clears this class's fields first and then calls the base unbind. A binding instance serves one
 * bind and one unbind: after unbind its target reference is null, and a second unbind throws.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.nex3z.flowlayout.FlowLayout;
import com.xiaoxu.tiancheng.R;
import com.youth.banner.Banner;

public class UserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Reference to the bound activity so unbind can reach its fields; null means the bindings have
     * already been cleared.
     */
    private UserInfoActivity target;

    /**
     * Every lookup here is required. ButterKnife's Utils throws an IllegalStateException naming
     * the field from the quoted description when the id is missing under source, or when the view
     * is not of the requested class. A layout change that drops or retypes any of these views
     * therefore fails here, when the screen is built, rather than later when the field is used.
     */
    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        // The superclass binds the base activity's own views before this constructor sets any
        // field of the subclass.
        super(target, source);
        this.target = target;
        // Lookups search the whole view tree under source, so a view nested deep inside another
        // container, such as the tob-prefixed views inside the toolbar, still resolves by id
        // alone.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.rvUserImageShow = Utils.findRequiredViewAsType(source, R.id.rvUserImageShow, "field 'rvUserImageShow'", EasyRecyclerView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tobBack = Utils.findRequiredViewAsType(source, R.id.tob_back, "field 'tobBack'", ImageView.class);
        target.tobTitle = Utils.findRequiredViewAsType(source, R.id.tob_title, "field 'tobTitle'", TextView.class);
        target.tobMore = Utils.findRequiredViewAsType(source, R.id.tob_more, "field 'tobMore'", ImageView.class);
        target.toolbar2 = Utils.findRequiredViewAsType(source, R.id.toolbar2, "field 'toolbar2'", Toolbar.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // ivSex is requested as a TextView despite its prefix, so the layout's iv_sex view must be
        // a TextView or a subclass of it.
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", TextView.class);
        target.ivRealPeople = Utils.findRequiredViewAsType(source, R.id.iv_real_people, "field 'ivRealPeople'", ImageView.class);
        target.ivAuth = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'ivAuth'", ImageView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.rlLevel = Utils.findRequiredViewAsType(source, R.id.rlLevel, "field 'rlLevel'", RelativeLayout.class);
        target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tvUserLevel, "field 'tvUserLevel'", TextView.class);
        target.tvDynamicMore = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_more, "field 'tvDynamicMore'", TextView.class);
        target.rcDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rcDynamic'", RecyclerView.class);
        // clDynamic and view1 use the untyped lookup, so any View type satisfies them; only the
        // presence of the id is checked.
        target.clDynamic = Utils.findRequiredView(source, R.id.cl_dynamic, "field 'clDynamic'");
        target.ivRealCert = Utils.findRequiredViewAsType(source, R.id.ivRealCert, "field 'ivRealCert'", ImageView.class);
        target.ivVideoCert = Utils.findRequiredViewAsType(source, R.id.ivVideoCert, "field 'ivVideoCert'", ImageView.class);
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.llCer = Utils.findRequiredViewAsType(source, R.id.llCer, "field 'llCer'", LinearLayout.class);
        target.clPhoto = Utils.findRequiredViewAsType(source, R.id.cl_photo, "field 'clPhoto'", ConstraintLayout.class);
        target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
        target.tvMorePhoto = Utils.findRequiredViewAsType(source, R.id.tv_more_photo, "field 'tvMorePhoto'", TextView.class);
        target.btnAlbumAdd = Utils.findRequiredViewAsType(source, R.id.btn_album_add, "field 'btnAlbumAdd'", TextView.class);
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        target.lynoimg = Utils.findRequiredViewAsType(source, R.id.ly_noimg, "field 'lynoimg'", LinearLayout.class);
        target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
        target.flUserInfo = Utils.findRequiredViewAsType(source, R.id.fl_user_info, "field 'flUserInfo'", FlowLayout.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        // The fields ivAccost and tvAccost are bound to the ids iv_call_video and tv_call_video,
        // so a search of the layout by field name will not find them.
        target.ivAccost = Utils.findRequiredViewAsType(source, R.id.iv_call_video, "field 'ivAccost'", ImageView.class);
        target.tvAccost = Utils.findRequiredViewAsType(source, R.id.tv_call_video, "field 'tvAccost'", TextView.class);
        target.llCallVideo = Utils.findRequiredViewAsType(source, R.id.ll_call_video, "field 'llCallVideo'", LinearLayout.class);
        target.tvChatMessage = Utils.findRequiredViewAsType(source, R.id.tv_chat_message, "field 'tvChatMessage'", TextView.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
        target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
        target.ll_black = Utils.findRequiredViewAsType(source, R.id.ll_black, "field 'll_black'", LinearLayout.class);
        target.scrollRoot = Utils.findRequiredViewAsType(source, R.id.scroll_root, "field 'scrollRoot'", NestedScrollView.class);
        target.llIsOnline = Utils.findRequiredViewAsType(source, R.id.ll_is_online, "field 'llIsOnline'", LinearLayout.class);
        target.ivOnline = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'ivOnline'", ImageView.class);
        target.tvOnlineStatus = Utils.findRequiredViewAsType(source, R.id.tv_online_status, "field 'tvOnlineStatus'", TextView.class);
        target.userLike = Utils.findRequiredViewAsType(source, R.id.userLike, "field 'userLike'", RelativeLayout.class);
        target.flHobby = Utils.findRequiredViewAsType(source, R.id.fl_hobby, "field 'flHobby'", FlowLayout.class);
        target.llEmptyHobby = Utils.findRequiredViewAsType(source, R.id.ll_empty_hobby, "field 'llEmptyHobby'", LinearLayout.class);
        target.llMyself = Utils.findRequiredViewAsType(source, R.id.llMyself, "field 'llMyself'", LinearLayout.class);
        target.llOtherVoice = Utils.findRequiredViewAsType(source, R.id.llOtherVoice, "field 'llOtherVoice'", LinearLayout.class);
        target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tvVoiceTime, "field 'tvVoiceTime'", TextView.class);
        // tvPlayStatue is requested as an ImageView despite its prefix, so the layout's view with
        // this id must be an image view.
        target.tvPlayStatue = Utils.findRequiredViewAsType(source, R.id.tvPlayStatue, "field 'tvPlayStatue'", ImageView.class);
        target.ivMyselfMark = Utils.findRequiredViewAsType(source, R.id.ivMyselfMark, "field 'ivMyselfMark'", ImageView.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tvCopy, "field 'tvCopy'", TextView.class);
        target.tvAccountId = Utils.findRequiredViewAsType(source, R.id.tvAccountId, "field 'tvAccountId'", TextView.class);
    }

    /**
     * Drops every view reference the constructor set, so the activity stops holding its views once
     * the layout is torn down.
     */
    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        // A null target means unbind already ran. The reference is cleared right after the check,
        // so only the first call goes on to null the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared."); this.target = null;
        // Each field assigned in the constructor is nulled here. A field added to the constructor
        // without a matching line here keeps its view reachable after unbind.
        target.banner = null;
        target.rvUserImageShow = null;
        target.ivAvatar = null;
        target.tobBack = null;
        target.tobTitle = null;
        target.tobMore = null;
        target.toolbar2 = null;
        target.tvName = null;
        target.ivSex = null;
        target.ivRealPeople = null;
        target.ivAuth = null;
        target.tvSign = null;
        target.rlLevel = null;
        target.tvUserLevel = null;
        target.tvDynamicMore = null;
        target.rcDynamic = null;
        target.clDynamic = null;
        target.ivRealCert = null;
        target.ivVideoCert = null;
        target.view1 = null;
        target.llCer = null;
        target.clPhoto = null;
        target.tvPhoto = null;
        target.tvMorePhoto = null;
        target.btnAlbumAdd = null;
        target.rvPhoto = null;
        target.lynoimg = null;
        target.tvUserInfo = null;
        target.flUserInfo = null;
        target.tvEdit = null;
        target.ivAccost = null;
        target.tvAccost = null;
        target.llCallVideo = null;
        target.tvChatMessage = null;
        target.tvAttention = null;
        target.llOperate = null;
        target.llOther = null;
        target.llBottom = null;
        target.ll_black = null;
        target.scrollRoot = null;
        target.llIsOnline = null;
        target.ivOnline = null;
        target.tvOnlineStatus = null;
        target.userLike = null;
        target.flHobby = null;
        target.llEmptyHobby = null;
        target.llMyself = null;
        target.llOtherVoice = null;
        target.tvVoiceTime = null;
        target.tvPlayStatue = null;
        target.ivMyselfMark = null;
        target.tvCopy = null;
        target.tvAccountId = null;

        // The base binding is released last, the reverse of the constructor, where the base bound
        // first.
        super.unbind();
    }
}
