/*
 * Top-up screen where the user picks an amount from a three-column grid and a payment method from
 * a list, then pays through Alipay or WeChat, either with an in-app order or by opening a mini
 * program. On every onResume it shows loading and asks ChargePresenter for the wallet and the pay
 * types. showWallet fills the amount grid and the coin balance, and showPayTypes builds the method
 * list from the static chargeItems, keeping only the types the server offers. payWith reads
 * selectedAmount, selectedPayType and payTypes, and the presenter answers in-app orders through
 * showAliPay or showWxPay.
 */
package com.velvifen.miyou.sessions.pay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvifen.commonlibrary.base.CodeCons;
import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.PayBean;
import com.velvifen.commonlibrary.network.bean.PayTypeBean;
import com.velvifen.commonlibrary.network.bean.WalletBean;
import com.velvifen.commonlibrary.network.bean.WalletInfoBean;
import com.velvifen.commonlibrary.network.bean.WxEvent;
import com.velvifen.commonlibrary.network.bean.WxPayBean;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.webview.WebViewActivity;
import com.velvifen.commonlibrary.util.FormatNumUtil;
import com.velvifen.commonlibrary.util.H5RouterUtil;
import com.velvifen.commonlibrary.util.MetaDataUtil;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.sessions.pay.adapter.ChargeListPayAdapter;
import com.velvifen.miyou.sessions.pay.adapter.ChargeTypeListPayAdapter;
import com.velvifen.miyou.sessions.pay.model.AlipayResult;
import com.velvifen.miyou.sessions.pay.model.ChargeType;
import com.velvifen.miyou.sessions.pay.presenter.ChargePresenter;
import com.velvifen.miyou.sessions.pay.contract.view.ChargeView;
import com.velvifen.miyou.ui.widget.ColorClickTextView;
import com.robinhood.ticker.TickerView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiaoxu.tiancheng.R;

import ui.keyboard.StatusBarHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc: 充值界面
 */
public class ChargePayNewActivity extends AbsBaseActivity<ChargeView, ChargePresenter> implements ChargeView {


    @BindView(R.id.toolbar_tv_menu)
    TextView toolbarTvMenu;
    @BindView(R.id.tvCoinNum)
    TickerView tvCoinNum;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rvPayWay)
    RecyclerView rvPayWay;

    @BindView(R.id.tvPayLink)
    ColorClickTextView tvPayLink;
    @BindView(R.id.btnToPay)
    TextView btnToPay;

    /**
     * Counts onResume calls. showWallet sets up the amount grid only while this is at most 1. For
     * example, on the first resume the count is 1 and the grid is built; on returning from the
     * payment app the count is 2, so the grid and the chosen amount are kept and only the balance
     * refreshes.
     */
    private int resumeCount = 0;

    private ChargeListPayAdapter amountAdapter;
    private ChargeTypeListPayAdapter payTypeAdapter;
    /**
     * Stays null until showWallet picks one, and payWith refuses to pay while it is null. The
     * grid's click handler can use it without a check because the grid only gets items after it is
     * set.
     */
    private WalletInfoBean.SettingsBean selectedAmount;
    /**
     * Holds one of the shared chargeItems objects, which lets showPayTypes compare it by identity
     * across refreshes.
     */
    private ChargeType selectedPayType;
    /**
     * The server's latest pay-type list, which payWith searches for the mini-program id and path
     * of the chosen method.
     */
    List<PayTypeBean.Bean> payTypes;
    /**
     * Static and shared: the same ChargeType objects are reused by every instance of this screen,
     * and their selected and reduce flags carry over between visits.
     */
    public static List<ChargeType> chargeItems = new ArrayList<>();

    static {
        // The getIconUrl value of each item, "alipay" or "wx", is the key matched against the
        // server's pay type and switched on in payWith.
        chargeItems.add(new ChargeType(R.mipmap.mine_charge_alipay_new, "alipay", "支付宝", false, false));
        chargeItems.add(new ChargeType(R.mipmap.mine_charge_wechat_new, "wx", "微信", false, false));

    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChargePayNewActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarColor(this, 0);
        StatusBarHelper.setLightStatusBar(this, true, true);
        setTitle("我的钱包");
        initView();
        initListener();
    }

    private void initListener() {
        toolbarTvMenu.setOnClickListener(v -> {
            MoneyDetailActivity.start(mContext);
        });

        // Pays with whatever selectedPayType holds when tapped, and payWith does nothing if it is
        // still null.
        btnToPay.setOnClickListener(v -> {
            payWith(selectedPayType);
        });
    }


    private void initView() {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        amountAdapter = new ChargeListPayAdapter();
        recyclerView.setAdapter(amountAdapter);
        amountAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the highlight by clearing the old choice's flag before flagging the tapped
                // item. For example, with 6 chosen, tapping 30 leaves only 30 flagged after the
                // redraw.
                selectedAmount.setSelected(false);
                List data = adapter.getData();
                selectedAmount = (WalletInfoBean.SettingsBean) data.get(position);
                selectedAmount.setSelected(true);
                adapter.notifyDataSetChanged();
            }
        });

        rvPayWay.setLayoutManager(new LinearLayoutManager(mContext));
        payTypeAdapter = new ChargeTypeListPayAdapter();
        rvPayWay.setAdapter(payTypeAdapter);
        payTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag first so exactly one method stays highlighted, then records
                // the tapped item as the choice.
                List data = adapter.getData();
                for (Object obj : data) {
                    ((ChargeType) obj).setSelected(false);
                }
                ChargeType obj = (ChargeType) data.get(position);
                obj.setSelected(true);
                selectedPayType = obj;
                payTypeAdapter.notifyDataSetChanged();
            }
        });


        List<String> hints = new ArrayList<>();
        hints.add("用户充值协议");
        tvPayLink.setColorClickString(getResources().getString(R.string.protocol_pay))
                .setItems(hints).build().setOnTextClickListener(pos -> {
            // The agreement text has one link, and position 0 opens the pay agreement page, titled
            // with the same hint string.
            if (pos == 0) {
                WebViewActivity.startWebView(getContext(), H5RouterUtil.getUserPayAgreementUrl(), hints.get(pos));
            }
        });

    }

    @Override
    protected ChargePresenter createPresenter() {
        return new ChargePresenter();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onError(String msg, int errorCode) {
        // Ends the loading started by onResume or by a pay request. With "" + in front, a null msg
        // prints as null instead of failing.
        hideLoading();
        ToastUtil.showShortToast(mContext, "" + msg);
    }

    @Override
    protected void onResume() {
        // Runs on first show and on every return, for example back from the payment app, so
        // balance and pay types are fetched again. Loading is shown once for both requests, and
        // whichever answer arrives first hides it.
        super.onResume();
        showLoading();
        // Counted before the wallet request, so showWallet already sees this resume's count when
        // the answer arrives.
        resumeCount++;
        getPresenter().requestWallet();

        getPresenter().requestPayTypeList();
    }

    @Override
    public void showWxPay(WxPayBean pay) {
        hideLoading();
        // Copies the server's signed prepay fields into a WeChat PayReq and sends it through the
        // wxApi built in showPayTypes. Nothing is sent when the bean or its content is null.
        if (pay != null) {
            pay.getOut_trade_no();
            if (pay.getWxContent() != null) {
                PayReq req = new PayReq();
                req.appId = pay.getWxContent().getAppid();
                req.partnerId = pay.getWxContent().getPartnerid();
                req.prepayId = pay.getWxContent().getPrepayid();
                req.nonceStr = pay.getWxContent().getNoncestr();
                req.timeStamp = pay.getWxContent().getTimestamp();
                req.packageValue = pay.getWxContent().getPackageX();
                req.sign = pay.getWxContent().getSign();
                wxApi.sendReq(req);
            }
        }
    }

    @Override
    public void showAliPay(PayBean pay) {
        try {
            hideLoading();
            if (pay != null) {
                String content = pay.getContent();
                pay.getOut_trade_no();
                if (!TextUtils.isEmpty(content)) {

                    // PayTask.payV2 must not run on the main thread, so it runs on an io thread
                    // and its result map is handled back on the main thread.
                    Observable
                            .create((ObservableOnSubscribe<Map<String, String>>) emitter -> {
                                PayTask alipay = new PayTask(ChargePayNewActivity.this);
                                Map<String, String> result = alipay.payV2(content, true);

                                emitter.onNext(result);
                                emitter.onComplete();
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Map<String, String>>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Map<String, String> stringStringMap) {
                                    AlipayResult payResult = new AlipayResult((Map<String, String>) stringStringMap);
                                    payResult.getResultInfo();
                                    // The status comes from the result map that payV2 returned.
                                    String resultStatus = payResult.getResultStatus();
                                    // 判断resultStatus 为9000则代表支付成功
                                    if (TextUtils.equals(resultStatus, "9000")) {
                                        ToastUtil.showShortToast(mContext, "充值成功");
                                        finish();
                                    } else {
                                        // Every status other than 9000 shows this same message and
                                        // leaves the screen open.
                                        ToastUtil.showShortToast(mContext, "用户取消支付");
                                    }

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showPayTypes(PayTypeBean payTypes) {
        hideLoading();
        // An empty or missing list returns before wxApi is built and before the adapter changes,
        // so the previous list stays on screen.
        this.payTypes = payTypes.getResults();
        if (this.payTypes == null || this.payTypes.size() == 0) {
            return;
        }
        if (!TextUtils.isEmpty(payTypes.getWxAppId())) {
            // A non-empty app id from the server replaces the shared CodeCons value, which both
            // wxApi here and the mini-program launch in payWith read.
            CodeCons.wx_share_pay_id = payTypes.getWxAppId();
        }
        wxApi = WXAPIFactory.createWXAPI(this, CodeCons.wx_share_pay_id);
        List<ChargeType> items = new ArrayList<>();
        boolean selected = false;
        // The outer loop follows the server's order and keeps only types that match a chargeItems
        // key. The first match is flagged and later ones unflagged, and selectedPayType takes the
        // first match only when nothing was chosen yet. For example, if the server sends wx then
        // alipay on first load, WeChat is listed first and selected.
        for (PayTypeBean.Bean bean : this.payTypes) {
            for (ChargeType chargeItem : chargeItems) {
                if (chargeItem.getIconUrl().equals(bean.getPayType())) {
                    selected = (items.size() == 0);

                    chargeItem.setRandomReduce(bean.isKnock_enabled());
                    chargeItem.setSelected(selected);
                    items.add(chargeItem);
                    if (selected && selectedPayType == null) {
                        selectedPayType = chargeItem;
                    }
                }


            }
        }
        // A choice still offered by the server stays highlighted; otherwise the first shown type
        // becomes the choice.
        if (items.contains(selectedPayType)) {
            // For example, if Alipay was chosen and the server sends wx then alipay, the loop
            // flagged WeChat first, and this pass moves the flag back to Alipay.
            for (ChargeType item : items) {
                item.setSelected(item == selectedPayType);
            }
        } else if (!items.isEmpty()) {
            // The first item already carries its flag from the loop, so only the choice needs
            // updating.
            selectedPayType = items.get(0);
        }
        payTypeAdapter.setNewInstance(items);
    }

    @Override
    public void showWallet(WalletInfoBean walletInfoBean) {
        hideLoading();
        // The amount grid is set up only on the first resume; see resumeCount.
        if (walletInfoBean.getSettings() != null && resumeCount <= 1) {
            // A setting the server already flagged wins; otherwise the first setting is chosen and
            // flagged.
            for (WalletInfoBean.SettingsBean setting : walletInfoBean.getSettings()) {
                if (setting.isSelected()) {
                    selectedAmount = setting;
                    break;
                }
            }
            if (selectedAmount == null) {
                selectedAmount = walletInfoBean.getSettings().get(0);
                selectedAmount.setSelected(true);
            }
            amountAdapter.setNewInstance(walletInfoBean.getSettings());
        }
        WalletBean wallet = walletInfoBean.getWallet();
        if (wallet != null) {
            // The cash value is made into a string and formatted, and the TickerView animates from
            // the number it showed before.
            tvCoinNum.setText(FormatNumUtil.formatString(wallet.getCash() + ""));

        }
    }

    protected void payWith(ChargeType payType) {
        // An amount must be chosen first. Then the method key picks the route, and the matching
        // server entry decides it: an empty mini-program id requests an in-app order from the
        // presenter, while any other id opens that mini program with the user's account and money.
        if (selectedAmount == null) {
            Toast.makeText(mContext, "请先选中充值面额", Toast.LENGTH_SHORT).show();
            return;
        }
        if (payType != null) {
            switch (payType.getIconUrl()) {
                case "alipay":
                    if (!isAlipayInstalled(mContext)) {
                        Toast.makeText(mContext, "请先安装支付宝", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (payTypes != null) {
                        for (PayTypeBean.Bean bean : payTypes) {
                            if (payType.getIconUrl().equals(bean.getPayType())) {
                                if (TextUtils.isEmpty(bean.getMiniOpenId())) {
                                    getPresenter().requestAliPay(selectedAmount.getMoney());
                                    return;
                                } else {

                                    try {

                                        String query = "";
                                        // Only requestType differs: 2 on a production build, 1
                                        // otherwise. For example, account 1001 and money 30 give
                                        // uid=1001&money=30&requestType=2.
                                        if (MetaDataUtil.isProd()) {
                                            query = "uid=" + Preferences.getUserAccount() + "&money=" + selectedAmount.getMoney() + "&requestType=2";
                                        } else {
                                            query = "uid=" + Preferences.getUserAccount() + "&money=" + selectedAmount.getMoney() + "&requestType=1";
                                        }

                                        // appId and page are appended as they are, but the query
                                        // is URL-encoded as a whole so that its own & and = do not
                                        // split the outer link.
                                        StringBuffer sb = new StringBuffer("alipays://platformapi/startapp?");
                                        sb.append("appId=" + bean.getMiniOpenId() + "&");
                                        sb.append("page=" + bean.getMiniPath() + "&");
                                        sb.append("query=" + URLEncoder.encode(query, "UTF-8"));
                                        Uri uri = Uri.parse(sb.toString());
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        mContext.startActivity(intent);
                                    } catch (UnsupportedEncodingException e) {
                                        // UTF-8 is a charset every Java platform must support, so
                                        // this catch is not expected to run.
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }
                    }
                    // This is reached with nothing done when no server entry matches the chosen
                    // method.
                    break;
                case "wx":
                    if (!wxApi.isWXAppInstalled()) {
                        Toast.makeText(mContext, "请先安装微信", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (payTypes != null) {
                        for (PayTypeBean.Bean bean : payTypes) {
                            if (payType.getIconUrl().equals(bean.getPayType())) {
                                if (TextUtils.isEmpty(bean.getMiniOpenId())) {
                                    getPresenter().requestWxPay(selectedAmount.getMoney());
                                } else {

                                    // A new IWXAPI is built with the current CodeCons id for this
                                    // launch.
                                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, CodeCons.wx_share_pay_id);
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

                                    req.userName = bean.getMiniOpenId();
                                    // uid and money are appended only when a path exists. For
                                    // example, path pages/pay becomes pages/pay?uid=1001&money=30;
                                    // without a path, no parameters are sent.
                                    if (!TextUtils.isEmpty(bean.getMiniPath())) {
                                        req.path = bean.getMiniPath();
                                        req.path += "?uid=" + Preferences.getUserAccount() + "&money=" + selectedAmount.getMoney();
                                    }
                                    if (MetaDataUtil.isProd()) {
                                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                    } else {
                                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;// 可选打开 开发版，体验版和正式版
                                    }
                                    api.sendReq(req);

                                }
                                // Returns after the first matching entry, whichever route it took.
                                return;
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 判断是否安装了支付宝
     *
     * @param context
     * @return true 为已经安装
     */
    public static boolean isAlipayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * Built in showPayTypes once the server's app id is known, then used by payWith's install
     * check and by showWxPay.
     */
    private IWXAPI wxApi;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxEventSuccess(WxEvent msg) {
        // Runs on the main thread when a WxEvent is delivered and fetches the wallet and pay types
        // again. resumeCount is not touched, so the amount grid is left as it is.
        showLoading();
        getPresenter().requestWallet();
        getPresenter().requestPayTypeList();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_charge_pay_new;
    }
}
