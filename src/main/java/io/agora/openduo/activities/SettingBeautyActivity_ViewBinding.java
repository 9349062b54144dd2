/*
 * Binds and clears the two view fields of SettingBeautyActivity. The constructors look up the
 * preview layout and the FaceUnityView by id under the given root view, defaulting to the window
 * decor view, and assign them to the activity. unbind nulls those fields and the target.
 */
package io.agora.openduo.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.R;
import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.faceunity.nama.ui.FaceUnityView;

public class SettingBeautyActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SettingBeautyActivity target;

    public SettingBeautyActivity_ViewBinding(SettingBeautyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingBeautyActivity_ViewBinding(SettingBeautyActivity target, View source) {
        super(target, source);
        this.target = target;

        // Required lookups: a missing view or one of another type fails here rather than later.
        target.mRemotePreviewLayout = Utils.findRequiredViewAsType(source, R.id.remote_preview_layout, "field 'mRemotePreviewLayout'", FrameLayout.class);
        target.faceUnityView = Utils.findRequiredViewAsType(source, R.id.fu_view, "field 'faceUnityView'", FaceUnityView.class);
    }

    @Override
    public void unbind() {
        SettingBeautyActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRemotePreviewLayout = null;
        target.faceUnityView = null;

        super.unbind();
    }
}
