/*
 * Connects each @BindView field of WellBeingRewardFemaleActivity to its view in the given root and
 * clears the fields on unbind. The base binding runs first, then each field is looked up by id.
 * llTopSummery is declared as a plain View, so it uses findRequiredView with no type check. The
 * other fields use findRequiredViewAsType, which also checks the class. A missing id throws an
 * exception naming the field, so dropping one of these ids from the layout fails at bind time.
 */
package com.velvifen.miyou.sessions.wellbeingReward;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.xiaoxu.tiancheng.R;

public class WellBeingRewardFemaleActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being filled. It is set to null by unbind and then serves as the marker that the
   * bindings are gone.
   */
  private WellBeingRewardFemaleActivity target;

  public WellBeingRewardFemaleActivity_ViewBinding(WellBeingRewardFemaleActivity target,
      View source) {
    super(target, source);
    this.target = target;

    // The field-name strings only feed the exception message when a lookup fails.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvYesInCome = Utils.findRequiredViewAsType(source, R.id.tvYesInCome, "field 'tvYesInCome'", TextView.class);
    target.tvDIncome = Utils.findRequiredViewAsType(source, R.id.tvDIncome, "field 'tvDIncome'", TextView.class);
    target.tvMIncome = Utils.findRequiredViewAsType(source, R.id.tvMIncome, "field 'tvMIncome'", TextView.class);
    target.tvCoinNum = Utils.findRequiredViewAsType(source, R.id.tvCoinNum, "field 'tvCoinNum'", TextView.class);
    target.tvTaoHuaNum = Utils.findRequiredViewAsType(source, R.id.tvTaoHuaNum, "field 'tvTaoHuaNum'", TextView.class);
    target.llInvite = Utils.findRequiredViewAsType(source, R.id.llInvite, "field 'llInvite'", LinearLayout.class);
    target.llTopSummery = Utils.findRequiredView(source, R.id.llTopSummery, "field 'llTopSummery'");
    target.edtInviteCode = Utils.findRequiredViewAsType(source, R.id.edtInviteCode, "field 'edtInviteCode'", EditText.class);
    target.btnClearInviteCode = Utils.findRequiredViewAsType(source, R.id.btnClearInviteCode, "field 'btnClearInviteCode'", Button.class);
    target.btnInputInviteCde = Utils.findRequiredViewAsType(source, R.id.btnInputInviteCde, "field 'btnInputInviteCde'", Button.class);
    target.btnWithDraw = Utils.findRequiredViewAsType(source, R.id.btnWithDraw, "field 'btnWithDraw'", Button.class);
    target.rvRegisterTask = Utils.findRequiredViewAsType(source, R.id.rvRegisterTask, "field 'rvRegisterTask'", EasyRecyclerView.class);
    target.rvDailyTask = Utils.findRequiredViewAsType(source, R.id.rvDailyTask, "field 'rvDailyTask'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    WellBeingRewardFemaleActivity target = this.target;
    // Guards against a second unbind: the target is nulled just below, so the next call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvYesInCome = null;
    target.tvDIncome = null;
    target.tvMIncome = null;
    target.tvCoinNum = null;
    target.tvTaoHuaNum = null;
    target.llInvite = null;
    target.llTopSummery = null;
    target.edtInviteCode = null;
    target.btnClearInviteCode = null;
    target.btnInputInviteCde = null;
    target.btnWithDraw = null;
    target.rvRegisterTask = null;
    target.rvDailyTask = null;

    // The base class's own cleanup runs only after every field here has been nulled.
    super.unbind();
  }
}
