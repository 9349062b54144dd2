/*
 * Shows a centred, wrap-sized dialog with up to two reward icons, a reward text and a confirm
 * button. The caller passes a SignRewardBean through setData before the view is built. bindView
 * then binds the fields, fills the first reward slot and the text, and reveals the second slot
 * when there are two or more rewards. Each icon goes to either an SVGA view or a plain image view,
 * depending on its file extension. The confirm button only dismisses the dialog.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvifen.commonlibrary.network.bean.dialog.SignRewardBean;
import com.velvifen.commonlibrary.ui.widget.dialog.BaseAlert;
import com.opensource.svgaplayer.SVGAImageView;
import com.xiaoxu.tiancheng.R;

public class RetroactiveSuccessDialog extends BaseAlert{

	private SignRewardBean data;

	@BindView(R.id.btnSure)
	Button btnSure;

	@BindView(R.id.ivDefaultStore)
	ImageView ivDefaultStore;
	@BindView(R.id.ivDefaultStoreSvga)
	SVGAImageView ivDefaultStoreSvga;
	@BindView(R.id.rlReward)
	RelativeLayout rlReward;
	@BindView(R.id.ivDefaultStore2)
	ImageView ivDefaultStore2;
	@BindView(R.id.ivDefaultStoreSvga2)
	SVGAImageView ivDefaultStoreSvga2;
	@BindView(R.id.tvRewardContent)
	TextView tvRewardContent;

	private View.OnClickListener listener;

	@Override
	public int getLayoutRes() {
		return R.layout.dialog_retroactive_success;
	}

	@Override
	protected int getWidth() {
		return ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	@Override
	public int getHeight() {
		return ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	@Override
	protected boolean getCancelOutside() {
		return true;
	}

	@Override
	public int getGravity() {
		return Gravity.CENTER;
	}

	@Override
	public void bindView(View v) {
		ButterKnife.bind(this, v);
		// With no data, the slots and text keep their layout defaults and only the button listener
		// is attached. The first reward is read without a size check, so a non-null bean needs at
		// least one reward.
		if (data!=null){
			String image = data.getRewards().get(0).getIcon();
			if(image!=null) {
				// Example: icons "a.svga" and "b.png" put the first into ivDefaultStoreSvga and
				// the second into ivDefaultStore2. A null icon leaves both views of its slot
				// untouched.
				if (image.endsWith(".svga")) {
					//加载svga
					loadHeadImageSvga(image);
				} else {
					//加载普通图片
					loadHeadImageBox(image);
				}
			}
			tvRewardContent.setText(data.getContent());
			// Only the reward at index 1 fills the second slot; any rewards after it are not
			// shown.
			if (data.getRewards().size()>1){
				rlReward.setVisibility(View.VISIBLE);
				String image2 = data.getRewards().get(1).getIcon();
				if(image2!=null) {
					if (image2.endsWith(".svga")) {
						//加载svga
						loadHeadImageSvga2(image2);
					} else {
						//加载普通图片
						loadHeadImageBox2(image2);
					}
				}
			}
		}
		btnSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public SignRewardBean getData() {
		return data;
	}

	public void setData(SignRewardBean data) {
		this.data = data;
	}

	public void setListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void setStyleAndTheme() {
		setStyle(STYLE_NO_TITLE, DEFAULT_2);
	}

	/**
	 * Each loader shows one view of its slot and hides the other before Glide loads the URL into
	 * the visible one.
	 */
	private void loadHeadImageBox(String image){
		ivDefaultStore.setVisibility(View.VISIBLE);
		ivDefaultStoreSvga.setVisibility(View.GONE);
		Glide.with(getContext()).load(image).into(ivDefaultStore);
	}

	private void loadHeadImageSvga(String image){
		ivDefaultStore.setVisibility(View.GONE);
		ivDefaultStoreSvga.setVisibility(View.VISIBLE);
		Glide.with(getContext()).load(image).into(ivDefaultStoreSvga);
	}
	private void loadHeadImageBox2(String image2){
		ivDefaultStore2.setVisibility(View.VISIBLE);
		ivDefaultStoreSvga2.setVisibility(View.GONE);
		Glide.with(getContext()).load(image2).into(ivDefaultStore2);
	}

	private void loadHeadImageSvga2(String image2){
		ivDefaultStore2.setVisibility(View.GONE);
		ivDefaultStoreSvga2.setVisibility(View.VISIBLE);
		Glide.with(getContext()).load(image2).into(ivDefaultStoreSvga2);
	}
}
