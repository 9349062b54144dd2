/*
 * Shows a bottom-sheet dialog that hosts a NotEnoughCoinFragment for one gift id and count, and
 * closes itself when a WxEvent or PaymentPlaceholder event is posted. newInstance copies the
 * giftId and giftNum string extras from an Intent into the fragment arguments. onCreateView
 * registers with the default EventBus, inflates a container, and puts the child fragment in it.
 * onDestroyView unregisters, so the sheet listens for events only while its view exists.
 */
package com.velvifen.miyou.sessions.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.velvifen.commonlibrary.network.bean.WxEvent;
import com.velvifen.miyou.sessions.pay.model.PaymentPlaceholder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.xiaoxu.tiancheng.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftPayBottomSheet extends BottomSheetDialogFragment {
    public GiftPayBottomSheet(Context context) {
    }

    /**
     * A no-argument constructor lets the framework re-create the fragment from its saved
     * arguments.
     */
    public GiftPayBottomSheet() {
    }

    public static GiftPayBottomSheet newInstance(Context context, Intent intent) {
        Bundle args = new Bundle();
        // A missing extra is stored as null and passed on to the child fragment unchanged.
        args.putString("giftId", intent.getStringExtra("giftId"));
        args.putString("giftNum", intent.getStringExtra("giftNum"));
        GiftPayBottomSheet fragment = new GiftPayBottomSheet(context);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before super.onCreateDialog builds the dialog, or the dialog will
        // not use it.
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialog);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here is paired with unregister in onDestroyView, so each view lifetime
        // registers exactly once.
        EventBus.getDefault().register(this);
        View inflate = inflater.inflate(R.layout.fragment_charge_pay_dialog_container, container, false);
        // The arguments must have been set by newInstance, because there is no null check here.
        String giftId = (String) getArguments().get("giftId");
        String giftNum = (String) getArguments().get("giftNum");

        FragmentTransaction fragmentManager = getChildFragmentManager().beginTransaction();
        // replace leaves a single child in the container.
        fragmentManager.replace(R.id.container, NotEnoughCoinFragment.newInstance(getContext(), giftId, giftNum));
        fragmentManager.commit();
        return inflate;
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where dismiss must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxEventSuccess(WxEvent wxEvent) {
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void aliPaySuccess(PaymentPlaceholder payEvent) {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
