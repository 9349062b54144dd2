/*
 * Shows the industries loaded through the presenter as single-choice tags and saves the chosen id.
 * The current id arrives in the job_id extra written by launch and decides which tag starts
 * selected. Tapping a tag moves the selection and repaints every tag. The save button sends
 * selectedJobId, and onJobEmpty then confirms and closes the screen.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.JobBean;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.sessions.presenter.JobPresenter;
import com.velvifen.miyou.sessions.view.JobView;
import com.nex3z.flowlayout.FlowLayout;
import com.xiaoxu.tiancheng.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改行业
 */
public class EditJobActivity extends AbsBaseActivity<JobView, JobPresenter> implements JobView {
  public static String jobIdKey = "job_id";

  @BindView(R.id.flJob)
  FlowLayout flJob;

  @BindView(R.id.btn_save)
  Button btnSave;

  private List<JobBean> jobList = new ArrayList<>();
  /**
   * Holds -1 when no id was passed. Only a tag whose id equals this value starts out selected.
   */
  private int selectedJobId = -1;


  @Override
  protected int getLayoutResource() {
    return R.layout.activity_edit_job;
  }

  private void saveJob() {
    // Both onJobEmpty and onError hide this loading again.
    showLoading();
    getPresenter().saveJob(selectedJobId);
  }

  @SuppressLint("ResourceAsColor")
  private void renderJobItems(List<JobBean> jobBeans) {
    flJob.removeAllViews();
    for (int i = 0; i < jobList.size(); i++) {
      final JobBean jobBean = jobBeans.get(i);
      TextView tvJobItem = (TextView) View.inflate(this, R.layout.view_job_item, null);
      boolean isSelected = selectedJobId == jobBean.getId();
      tvJobItem.setSelected(isSelected);
      tvJobItem.setTextColor(getResources().getColor(isSelected ? R.color.edit_hobby_item_select_font_color : R.color.edit_hobby_item_normal_font_color));
      tvJobItem.setText(jobBean.getName());
      flJob.addView(tvJobItem);
      // Tag views are added in list order, so a child's index equals the list index used to mark
      // the tapped tag.
      final int currentIdx = i;
      tvJobItem.setOnClickListener(v -> {
        // Only the id changes in state. The loop repaints every tag so that only the tapped one
        // looks selected.
        this.selectedJobId = jobBean.getId();
        for (int j = 0; j < flJob.getChildCount(); j++) {
          final TextView childAt = (TextView) flJob.getChildAt(j);
          childAt.setSelected(j == currentIdx);
          childAt.setTextColor(getResources().getColor(j == currentIdx ? R.color.edit_hobby_item_select_font_color : R.color.edit_hobby_item_normal_font_color));
        }
      });
    }
  }

  private void initListener() {
    btnSave.setOnClickListener(v -> {
      saveJob();
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public Context getContext() {
    return this;
  }

  /**
   * The id is put in the extra even when it is -1, and in that case the screen opens with no tag
   * selected unless a job has that id.
   */
  public static void launch(Context ctx, int jobId) {
    Intent intent = new Intent(ctx, EditJobActivity.class);
    intent.putExtra(jobIdKey, jobId);
    ctx.startActivity(intent);
  }

  @Override
  public void showJobList(List<JobBean> jobBeans) {
    hideLoading();
    // A null or empty list leaves the tag area unchanged and shows no message.
    if (jobBeans != null && jobBeans.size() > 0) {
      jobList.addAll(jobBeans);
      renderJobItems(jobBeans);
    }
  }

  @Override
  protected JobPresenter createPresenter() {
    return new JobPresenter();
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    setTitle("编辑行业");
    selectedJobId = getIntent().getIntExtra(jobIdKey, -1);
    initListener();
    showLoading();
    getPresenter().loadJobs();
  }

  @Override
  public void onError(String msg, int errorCode) {
    hideLoading();
    ToastUtil.showShortToast(getContext(), "" + msg);
  }

  @Override
  public void onJobEmpty() {
    hideLoading();
    ToastUtil.showShortToast(getContext(), "修改成功");
    finish();
  }
}
