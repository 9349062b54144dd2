/*
 * Shows a dialog with a three-column grid of users, a change button, a greeting button, a close
 * icon and a tip line. The caller supplies a ToadyFateDataBean through setDate, and both button
 * listeners, before the view is built. bindView then fills the tip, attaches the listeners and
 * creates the grid adapter. Taps toggle the selected flag directly on the beans in data, so
 * getSwiftChatData returns the list with the current selections. A later setDate replaces the grid
 * contents and the tip in place.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvifen.commonlibrary.network.bean.GenderEnum;
import com.velvifen.commonlibrary.network.bean.SwiftChatUserBean;
import com.velvifen.commonlibrary.network.bean.ToadyFateDataBean;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.alert.BaseAlert;
import com.velvifen.commonlibrary.util.ImageLoader;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.xiaoxu.tiancheng.R;

import java.util.ArrayList;
import java.util.List;

public class TodayFateDialog extends BaseAlert {

	private ToadyFateDataBean data;

	@BindView(R.id.rv)
	RecyclerView easyRecyclerView;
	@BindView(R.id.tvChange)
	TextView tvChange;
	@BindView(R.id.tvGreeting)
	TextView tvGreeting;
	@BindView(R.id.tvTips)
	TextView tvTips;
	@BindView(R.id.ivClose)
	ImageView ivClose;

	private SwiftChatAdapter swiftChatAdapter;
	private RecyclerArrayAdapter<SwiftChatUserBean> adapter;

	private View.OnClickListener changeListener;
	private View.OnClickListener greetingListener;


	@Override
	public int getLayoutRes() {
		return R.layout.dialog_today_fate;
	}

	private void initView2() {
		GridLayoutManager manager=new GridLayoutManager(getContext(),3);
		easyRecyclerView.setLayoutManager(manager);
		// The grid is filled from data only when getResidueNum() is positive. With zero, or with
		// no data, it starts empty.
		if(data!=null&&data.getResidueNum()>0){
			swiftChatAdapter=new SwiftChatAdapter(data.getData());
		}else {
			swiftChatAdapter=new SwiftChatAdapter(new ArrayList<>());
		}
		easyRecyclerView.setAdapter(swiftChatAdapter);

		swiftChatAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// The position indexes data.getData(), which is the adapter's list whenever the
				// adapter was built from it or given it by setDate.
				if (view.getId()==R.id.ivSelected){
					data.getData().get(position).setSelected(false);
					swiftChatAdapter.notifyDataSetChanged();
				}

			}
		});

		swiftChatAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
				// Tapping a cell flips that user's flag, for example from false to true and back,
				// and redraws the whole grid so the mark follows.
				data.getData().get(position).setSelected(!data.getData().get(position).isSelected());
				swiftChatAdapter.notifyDataSetChanged();
			}
		});

	}

	/**
	 * Example: a residue of 3 shows the remaining count 3. A residue of 0 shows the price with its
	 * unit text instead. Null data leaves the tip as laid out.
	 */
	private void tvChangeData(){
		if(data!=null) {
			if (data.getResidueNum() > 0) {
				tvTips.setText("剩余"+data.getResidueNum()+"次");
			} else {
				tvTips.setText(data.getPrice()+"钻石");
			}
		}

	}

	@Override
	public void bindView(View v) {
		ButterKnife.bind(this, v);
		tvChangeData();
		// The listener fields are read only once, here, so setters called after the view is built
		// do not reach these buttons.
		tvChange.setOnClickListener(changeListener);
		tvGreeting.setOnClickListener(greetingListener);
		ivClose.setOnClickListener(v1 -> {
				dismiss();
		});
		initView2();
	}
	public List<SwiftChatUserBean> getSwiftChatData(){
		return data.getData();
	}
	public void setDate(ToadyFateDataBean data) {
		this.data=data;
		// Before bindView runs, the adapter does not exist yet, so the data is only stored for
		// initView2 to use.
		if (swiftChatAdapter!=null){
			swiftChatAdapter.setNewInstance(data.getData());
			tvChangeData();
		}
	}

	public void setOnChangeClickListener(View.OnClickListener changeListener) {
		this.changeListener = changeListener;
	}

	public void setOnGreetingClickListener(View.OnClickListener greetingListener) {
		this.greetingListener = greetingListener;
	}


	@Override
	public void setStyleAndTheme() {
		setStyle(STYLE_NO_TITLE, DEFAULT_2);
	}

	static class SwiftChatAdapter extends BaseQuickAdapter<SwiftChatUserBean, BaseViewHolder>{

		public SwiftChatAdapter(List<SwiftChatUserBean> list){
			super(R.layout.item_today_fate,list);

		}


		@Override
		protected void convert(BaseViewHolder baseViewHolder, SwiftChatUserBean item) {
			// Each avatar is loaded with the gender opposite the current user's: "MALE" for a
			// female user, "FEMALE" otherwise.
			if(Preferences.getUserGender().equals(GenderEnum.FEMALE)) {
				ImageLoader.loadImageWithGender(getContext(), "MALE", item.getHeadImage(), baseViewHolder.getView(R.id.ivHeaderImg));
			}else {
				ImageLoader.loadImageWithGender(getContext(), "FEMALE", item.getHeadImage(), baseViewHolder.getView(R.id.ivHeaderImg));
			}
			TextView tvNameNick=baseViewHolder.getView(R.id.tvNameNick);
			tvNameNick.setText(item.getNickName());
			ImageView ivSelected = baseViewHolder.getView(R.id.ivSelected);
			if (item.isSelected()) {
				ivSelected.setVisibility(View.VISIBLE);
			} else {
				ivSelected.setVisibility(View.GONE);
			}
			// Registering ivSelected as a child click view routes taps on the mark to
			// onItemChildClick rather than to the item click.
			addChildClickViewIds(R.id.ivSelected);
		}
	}



}
