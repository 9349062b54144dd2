/* Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit, a source module never published to a registry): only the members the app calls. */
package com.netease.nim.uikit.dialog.utils;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.netease.nim.uikit.R;

/**
 * A dialog fragment shown as a bottom sheet whose content may hold a ViewPager: the content sits in
 * a frame (id design_bottom_sheet) laid out by a ViewPagerBottomSheetBehavior; tapping outside closes it.
 */
public class ViewPagerBottomSheetDialogFragment extends AppCompatDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AppCompatDialog(getContext(), getTheme()) {
            @Override
            public void setContentView(View view) {
                CoordinatorLayout root = new CoordinatorLayout(getContext());
                View outside = new View(getContext());
                outside.setOnClickListener(v -> cancel());
                root.addView(outside, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                FrameLayout sheet = new FrameLayout(getContext());
                sheet.setId(R.id.design_bottom_sheet);
                CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setBehavior(new ViewPagerBottomSheetBehavior<FrameLayout>());
                sheet.addView(view);
                root.addView(sheet, lp);
                super.setContentView(root);
                Window w = getWindow();
                if (w != null) {
                    w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        };
    }

    /** Called by subclasses once their pages are set up. */
    public void initData() {
    }

    /** The visible page changed; the sheet lays itself out again for it. */
    protected void onPageChange(ViewPager viewPager) {
        View v = getView();
        if (v != null) {
            v.requestLayout();
        }
    }
}
