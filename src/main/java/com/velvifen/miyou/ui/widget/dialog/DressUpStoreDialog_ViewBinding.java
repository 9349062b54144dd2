package com.velvifen.miyou.ui.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.xiaoxu.tiancheng.R;

/**
 * Assigns the six view fields of DressUpStoreDialog by id, including both ivDefaultStore and
 * ivDefaultStoreSvga. unbind clears the same six.
 */
public class DressUpStoreDialog_ViewBinding implements Unbinder {
  private DressUpStoreDialog target;

  public DressUpStoreDialog_ViewBinding(DressUpStoreDialog target, View source) {
    this.target = target;

    target.ivHeardImage = Utils.findRequiredViewAsType(source, R.id.ivHeardImage, "field 'ivHeardImage'", NiceImageView.class);
    target.ivDefaultStore = Utils.findRequiredViewAsType(source, R.id.ivDefaultStore, "field 'ivDefaultStore'", ImageView.class);
    target.ivDefaultStoreSvga = Utils.findRequiredViewAsType(source, R.id.ivDefaultStoreSvga, "field 'ivDefaultStoreSvga'", SVGAImageView.class);
    target.tvMerchandiseName = Utils.findRequiredViewAsType(source, R.id.tvMerchandiseName, "field 'tvMerchandiseName'", TextView.class);
    target.tvMerchandiseDes = Utils.findRequiredViewAsType(source, R.id.tvMerchandiseDes, "field 'tvMerchandiseDes'", TextView.class);
    target.btnDressUp = Utils.findRequiredViewAsType(source, R.id.btnDressUp, "field 'btnDressUp'", Button.class);
  }

  @Override
  public void unbind() {
    DressUpStoreDialog target = this.target;
    // A second unbind call throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above fails on every later call.
    this.target = null;

    target.ivHeardImage = null;
    target.ivDefaultStore = null;
    target.ivDefaultStoreSvga = null;
    target.tvMerchandiseName = null;
    target.tvMerchandiseDes = null;
    target.btnDressUp = null;
  }
}
