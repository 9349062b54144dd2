/*
 * Binds the search screen's back button, search box, search button, result list and empty view
 * after the base binding, and nulls them all on unbind. A second unbind throws because the target
 * reference is cleared on the first call.
 */
package com.velvifen.miyou.sessions.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.xiaoxu.tiancheng.R;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    super(target, source);
    this.target = target;

    target.backImage=Utils.findRequiredViewAsType(source,R.id.iv_back,"field 'backImage'",ImageView.class);
    target.edtSearch=Utils.findRequiredViewAsType(source,R.id.edtSearch,"field 'edtSearch'",AppCompatEditText.class);
    target.btnSearch=Utils.findRequiredViewAsType(source,R.id.btnSearch,"field 'btnSearch'",Button.class);
    target.recyclerView=Utils.findRequiredViewAsType(source,R.id.recyclerView,"field 'recyclerView'",EasyRecyclerView.class);
    // The empty view is looked up without a type check, matching its plain View field.
    target.llEmpty=Utils.findRequiredView(source,R.id.rl_empty,"field 'llEmpty'");
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.edtSearch =null;
    target.btnSearch=null;
    target.recyclerView=null;
    target.llEmpty = null;
    // The base binding is released only after this class's own fields are cleared.
    super.unbind();
  }
}
