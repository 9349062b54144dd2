/*
 * Lets the user pick up to five hobby tags from a list loaded through the presenter, then saves
 * the ids of the chosen ones. The caller passes the current tag names as a JSON string extra.
 * initData decodes that extra, showHobbyList marks list items with equal names as selected and
 * recounts them, and renderHobbyItems builds one tag view per item. Each tap flips the item's
 * selected flag in hobbyList, which saveHobby later reads to collect ids. onHobbyEmpty then
 * confirms and closes the screen.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.annotation.IntField;
import app.annotation.AnnotationBinder;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.HobitBean;
import com.velvifen.commonlibrary.network.bean.UserDetailsBean;
import com.velvifen.commonlibrary.ui.widget.RTextView;
import com.velvifen.commonlibrary.util.ColorUtils;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.sessions.presenter.HobbyPresenter;
import com.velvifen.miyou.sessions.view.HobbyView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nex3z.flowlayout.FlowLayout;
import com.xiaoxu.tiancheng.R;

import ui.keyboard.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑个人爱好
 */
public class EditHobbyActivity extends AbsBaseActivity<HobbyView, HobbyPresenter> implements HobbyView {

  @IntField(R.id.xcHobit)
  FlowLayout flHobby;

  @IntField(R.id.tvSelectedCount)
  TextView tvSelectedCount;

  @BindView(R.id.btn_save)
  Button btnSave;

  /**
   * Starts as the number of names passed in at launch and is recounted from the loaded list. The
   * click handler keeps it between 0 and 5.
   */
  private int selectedCount;

  private List<HobitBean> hobbyList = new ArrayList<>();
  private List<String> selectedNames = new ArrayList<>();


  @Override
  protected int getLayoutResource() {
    return R.layout.activity_hobit_list;
  }

  /**
   * Copies the ids of the selected items into an int array in list order. With nothing selected it
   * only shows a toast and sends no request.
   */
  private void saveHobby() {
    List<Integer> strings = new ArrayList<>();
    for (int i = 0; i < hobbyList.size(); i++) {
      if (hobbyList.get(i).isSelected()) {
        strings.add(hobbyList.get(i).getId());
      }
    }
    int selectCounts = strings.size();
    int[] labelIds = new int[selectCounts];
    for (int i = 0; i < strings.size(); i++) {
      labelIds[i] = (strings.get(i));
    }
    if (selectCounts <= 0) {
      ToastUtil.showShortToast(getContext(),"还未选择爱好~");
    } else {
      getPresenter().saveHobbies(labelIds);
    }
  }

  @SuppressLint("ResourceAsColor")
  private void renderHobbyItems() {
    // Removing the views first keeps a repeated call from adding a second set of tags.
    flHobby.removeAllViews();
    for (int i = 0; i < hobbyList.size(); i++) {
      final HobitBean hobbyBean = hobbyList.get(i);
      RTextView rtvHobbyItem = (RTextView) View.inflate(this, R.layout.view_hobby_item, null);
      rtvHobbyItem.setSelected(hobbyBean.isSelected());
      rtvHobbyItem.setTextColor(getResources().getColor(hobbyList.get(i).isSelected() ? R.color.edit_hobby_item_select_font_color : R.color.edit_hobby_item_normal_font_color));
      rtvHobbyItem.setText(hobbyBean.getName());
      flHobby.addView(rtvHobbyItem);
      final int position = i;
      // Each listener captures its own position, and the flag it sets in hobbyList is the value
      // saveHobby reads.
      rtvHobbyItem.setOnClickListener(v -> {
        final boolean newState = !hobbyList.get(position).isSelected();
        if (newState) {
          // Only selecting is capped. With 5 selected, tapping a sixth tag shows a toast and
          // changes nothing, while deselecting from 5 leaves 4.
          if (selectedCount >= 5) {
            ToastUtil.showShortToast(getContext(),"最多选择五个标签哦~");
            return;
          } else {
            selectedCount++;
          }
        } else {
          selectedCount--;
        }
        hobbyList.get(position).setSelected(newState);
        rtvHobbyItem.setSelected(newState);
        rtvHobbyItem.setTextColor(getResources().getColor(newState ? R.color.edit_hobby_item_select_font_color : R.color.edit_hobby_item_normal_font_color));
        tvSelectedCount.setText("已选" + selectedCount + "/5");
      });
    }
  }

  private void initListener() {
    btnSave.setOnClickListener(v -> {
      saveHobby();
    });
  }

  /**
   * The extra is added only when there are tags, so a null or empty list opens the screen with
   * nothing preselected.
   */
  public static void launch(Context ctx, List<UserDetailsBean.TagBean> tagBeans) {
    Intent intent = new Intent(ctx, EditHobbyActivity.class);
    if (tagBeans != null && tagBeans.size() > 0) {
      List<String> hobitSelect = new ArrayList<>();
      for (int i = 0; i < tagBeans.size(); i++) {
        hobitSelect.add("" + tagBeans.get(i).getName());
      }
      intent.putExtra("hobit_select", new Gson().toJson(hobitSelect));
    }
    ctx.startActivity(intent);
  }

  @Override
  public void showHobbyList(List<HobitBean> hobbyList) {
    hideLoading();
    this.hobbyList = hobbyList;
    // Matching uses the exact name, so a passed name that is missing from the loaded list selects
    // nothing and drops out of the recount below.
    if (selectedNames != null && selectedNames.size() > 0) {
      for (int i = 0; i < this.hobbyList.size(); i++) {
        for (int j = 0; j < selectedNames.size(); j++) {
          if (this.hobbyList.get(i).getName().equals(selectedNames.get(j))) {
            this.hobbyList.get(i).setSelected(true);
          }
        }
      }
    }
    selectedCount = 0;
    for (int i = 0; i < this.hobbyList.size(); i++) {
      if (this.hobbyList.get(i).isSelected()) {
        selectedCount++;
      }
    }
    tvSelectedCount.setText("已选" + selectedCount + "/5");
    renderHobbyItems();
  }

  @Override
  protected HobbyPresenter createPresenter() {
    return new HobbyPresenter();
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    setTitle("编辑个人爱好");
    StatusBarHelper.setStatusBarMode(this, false, true);
    StatusBarHelper.setStatusBarColor(this, ColorUtils.setColor(com.just.agentweb.R.color.white));
    AnnotationBinder.bind(this);
    if (getIntent() != null) {
      String selected = getIntent().getStringExtra("hobit_select");
      if (!TextUtils.isEmpty(selected)) {
        // The JSON is the list of strings that launch wrote.
        selectedNames = new Gson().fromJson(selected, new TypeToken<List<String>>() {
        }.getType());
        selectedCount = selectedNames.size();
      }
    }
    initListener();
    showLoading();
    // The count comes from the passed names until the list loads and showHobbyList recounts it.
    tvSelectedCount.setText("已选" + selectedCount + "/5");
    getPresenter().loadHobbies();
  }

  @Override
  public void onError(String msg, int errorCode) {
    hideLoading();
    ToastUtil.showShortToast(getContext(),"" + msg);
  }

  @Override
  public void onHobbyEmpty() {
    hideLoading();
    ToastUtil.showShortToast(getContext(),"已修改");
    finish();
  }

  @Override
  public Context getContext() {
    return this;
  }
}
