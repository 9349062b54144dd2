/*
 * Binds the two views of EditMemoActivity by id when the activity is set up, failing if either is
 * missing or of the wrong type. unbind clears them again, so a second unbind throws
 * IllegalStateException.
 */
package com.velvifen.miyou.sessions.im;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.xiaoxu.tiancheng.R;

public class EditMemoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EditMemoActivity target;

    public EditMemoActivity_ViewBinding(EditMemoActivity target, View source) {
        super(target, source);

        this.target = target;

        target.editText = Utils.findRequiredViewAsType(source, R.id.tv_memoName, "field 'editText'", EditText.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    }

    @Override
    public void unbind() {
        EditMemoActivity target = this.target;
        // target doubles as the bound flag, because it is nulled before the fields are cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.tvSave = null;

        super.unbind();
    }
}
