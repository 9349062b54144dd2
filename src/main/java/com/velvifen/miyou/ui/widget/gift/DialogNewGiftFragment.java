/*
 * Shows a bottom-sheet dialog for sending gifts to the peer whose id it carries in its "peerId"
 * argument, with two tabs that each hold a ViewPagerGiftFragment built from that id and one type
 * id. The send button reads the selection of the page currently shown and the count text, then
 * posts a SendGiftBean on EventBus. Between onCreateView and onDestroyView the dialog is
 * registered on EventBus: CashCountBean, which the child pages post after loading, updates the
 * coin label, and ClosedGiftDialogEvent dismisses it. onCreateView must run before onViewCreated
 * wires the listeners, since those listeners use viewPager, fragments and context.
 */
package com.velvifen.miyou.ui.widget.gift;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;

import com.velvifen.commonlibrary.base.adapter.BaseTabLayoutPagerAdapter;
import com.velvifen.commonlibrary.network.bean.CashCountBean;
import com.velvifen.commonlibrary.network.bean.GiftListNewBean;
import com.velvifen.commonlibrary.network.bean.SendGiftBean;
import com.velvifen.commonlibrary.util.DisplayUtil;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.ui.widget.gift.alert.GiftNumPop;
import com.velvifen.miyou.ui.widget.gift.event.ClosedGiftDialogEvent;
import com.velvifen.miyou.ui.widget.gift.utils.PopupWindowUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.xiaoxu.tiancheng.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialogNewGiftFragment extends BottomSheetDialogFragment {

    public static final String TAG = "DialogGiftFrag";

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Index i holds the page for tab i, so viewPager.getCurrentItem() indexes straight into this
     * list when sending.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * The two arrays are parallel: the loop in onCreateView walks titles.length and reads
     * typeIds[i], so typeIds needs at least as many entries as titles.
     */
    private String[] titles = new String[]{"礼物", "背包"};
    private Integer[] typeIds = new Integer[]{1, 2};

    /**
     * Overwritten from the "peerId" argument in onCreateView, whichever constructor or factory
     * built the dialog.
     */
    private int mPeerUid;
    private Context context;
    /**
     * Only a copy of the child page's selection, refreshed on each send click.
     */
    private GiftListNewBean.GiftBean curGiftPosition;

    private TextView btnGiving, tv_recharge;
    TextView tvCoin;

    /**
     * The framework rebuilds fragments through this no-argument constructor, so the peer id has to
     * come from the arguments instead.
     */
    public DialogNewGiftFragment() {}

    private void initListener(View view) {
        tv_recharge = view.findViewById(R.id.tv_recharge);
        tv_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build("/app/PayActivity")
                        .navigation();
            }
        });
        TextView giftNumText = view.findViewById(R.id.gift_num_text);
        ImageView selectGiftNumImage = view.findViewById(R.id.select_gift_num_image);
        giftNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectGiftNum(giftNumText, selectGiftNumImage);
            }
        });
        selectGiftNumImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectGiftNum(giftNumText, selectGiftNumImage);
            }
        });
        btnGiving = view.findViewById(R.id.btnGiving);
        btnGiving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the page now shown is read, so a gift picked on the other tab is not sent
                // while this tab is visible.
                curGiftPosition = ((ViewPagerGiftFragment) fragments.get(viewPager.getCurrentItem())).getCurGiftPosition();
                if (curGiftPosition == null) {
                    ToastUtil.s(context, "请选择礼物");
                    return;
                }
                // The text must hold a plain integer, as written by selectGiftNum.
                int num = Integer.parseInt(giftNumText.getText().toString());
                // Concatenating with "" turns a null name, swf, price or identifier into the text
                // "null" rather than failing.
                SendGiftBean sendBean = new SendGiftBean(1,
                        curGiftPosition.getId() + "",
                        "送给蜜友的礼物",
                        curGiftPosition.getName() + "",
                        curGiftPosition.getIcon(),
                        curGiftPosition.getSwf() + "",
                        curGiftPosition.getCoinStr() + "",
                        String.valueOf(mPeerUid),
                        num,
                        curGiftPosition.getIdentifier() + "",
                        false);
                // ViewPagerGiftFragment sets each item's type to its own tab type, so only gifts
                // from the type-2 tab get this flag.
                sendBean.setBgGift(curGiftPosition.getItemType() == 2);
                sendBean.setSource(curGiftPosition.getSource());
                // The dialog stays open after posting; it closes only when a ClosedGiftDialogEvent
                // arrives.
                EventBus.getDefault().post(sendBean);
            }
        });

    }

    /**
     * The "peerId" argument stored here is what onCreateView reads back.
     */
    public static DialogNewGiftFragment newInstance(int peerUid) {
        Bundle bundle = new Bundle();
        bundle.putInt("peerId", peerUid);
        DialogNewGiftFragment dialogNewGiftFragment = new DialogNewGiftFragment();
        dialogNewGiftFragment.setArguments(bundle);
        return dialogNewGiftFragment;
    }

    /**
     * 选择礼物数量
     */
    private void selectGiftNum(TextView textView, ImageView imageView) {
        // Example: with a screen height of 2340 and dip2px(context, 65) returning 195, itemH is
        // (2340 - 195) / 11 = 195.
        int itemH = (DisplayUtil.getScreenHeight(context) - 0 - DisplayUtil.dip2px(context, 65)) / 11;
        View popView = LayoutInflater.from(context).inflate(R.layout.layout_gift_nums_rv, null, false);
        PopupWindow popupWindow = new GiftNumPop(context, popView, itemH, new GiftNumPop.SelectedListener() {
            @Override
            public void onSelected(int selected) {
                // The chosen count is kept only in the text view; the send click parses it back
                // from there.
                textView.setText(selected + "");
            }
        });
        int[] calculateWindowPos = PopupWindowUtil.calculatePopWindowPos(requireActivity(), imageView, popView);
        // Moves the computed x position 20 pixels left before the popup is shown at it.
        calculateWindowPos[0] = calculateWindowPos[0] - 20;
        popupWindow.showAtLocation(imageView, Gravity.TOP | Gravity.START, calculateWindowPos[0], calculateWindowPos[1]);
    }

    /**
     * The peer id also goes in the "peerId" argument, as in newInstance. onCreateView later
     * replaces both fields, with getActivity() and with that argument.
     */
    public DialogNewGiftFragment(Context context, int mPeerUid) {
        this.context = context;
        this.mPeerUid = mPeerUid;
        Bundle bundle = new Bundle();
        bundle.putInt("peerId", mPeerUid);
        setArguments(bundle);
    }

    /**
     * Delivered on the main thread, and only while registered, between onCreateView and
     * onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closedGiftDialog(ClosedGiftDialogEvent closedGiftDialogEvent) {
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before super.onCreateDialog builds the dialog, or the theme is not
        // applied to it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomSheetDialog);
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreateView can run again on the same instance, and EventBus rejects a second
        // registration of a subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Requires the "peerId" argument set by newInstance or the two-argument constructor.
        mPeerUid = (int) getArguments().get("peerId");
        context = getActivity();

        final View view = inflater.inflate(R.layout.fragment_gift_board, container, false);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);

        tvCoin = view.findViewById(R.id.tv_coin);

        // Cleared so that a recreated view does not append a second set of pages to the list kept
        // in this field.
        fragments.clear();
        for (int i = 0; i < titles.length; i++) {
            fragments.add(ViewPagerGiftFragment.getInstance(mPeerUid, typeIds[i]));
        }

        BaseTabLayoutPagerAdapter adapter = new BaseTabLayoutPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // Posted so the tabs are linked to the pager after the adapter is set and the layout is
        // attached.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
            }
        });

        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        // Edits the params object in place; the pager uses the new height when it is laid out.
        layoutParams.height = DisplayUtil.dip2px(context, 220);

        final View cusView = view;
        // The sheet container is the view's parent only once the view is attached, so this is
        // posted; setHideable(false) stops the sheet being hidden by a swipe.
        view.post(new Runnable() {
            @Override
            public void run() {
                BottomSheetBehavior.from((View) cusView.getParent()).setHideable(false);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are wired here because they need the views inflated in onCreateView.
        initListener(view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void walletChange(CashCountBean cashCountBean) {
        // tvCoin is assigned in onCreateView; the count comes from a child page's wallet info
        // after each list load.
        tvCoin.setText(cashCountBean.getCashCount() + "");
    }
}
