/*
 * Shows a top-up panel when the user lacks diamonds for a gift, listing recharge amounts and
 * payment channels and starting a payment. initData reads the gift arguments set by newInstance
 * and asks the presenter for the wallet shortfall and the enabled pay types, which come back
 * through showWalletNotEnough and showPayTypes. Tapping a channel calls payWithChannel. It either
 * asks the presenter for an order, answered by showAliPay or showWxPay, or opens a mini program
 * directly. The chosen amount lives in selectedSettings and the server pay types in payTypes, and
 * the WeChat handle wxApi exists only after showPayTypes has run with a non-empty list.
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

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvifen.commonlibrary.base.CodeCons;
import com.velvifen.commonlibrary.base.mvp.AbsBaseFragment;
import com.velvifen.commonlibrary.network.bean.PayBean;
import com.velvifen.commonlibrary.network.bean.PayTypeBean;
import com.velvifen.commonlibrary.network.bean.WalletBean;
import com.velvifen.commonlibrary.network.bean.WalletInfoBean;
import com.velvifen.commonlibrary.network.bean.WxPayBean;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.util.FormatNumUtil;
import com.velvifen.commonlibrary.util.MetaDataUtil;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.sessions.pay.adapter.ChargeListNotEnoughAdapter;
import com.velvifen.miyou.sessions.pay.adapter.ChargeTypeListNoEnoughAdapter;
import com.velvifen.miyou.sessions.pay.model.AlipayResult;
import com.velvifen.miyou.sessions.pay.model.ChargeType;
import com.velvifen.miyou.sessions.pay.model.PaymentPlaceholder;
import com.velvifen.miyou.sessions.pay.contract.view.NotEnoughView;
import com.velvifen.miyou.sessions.pay.presenter.NotEnoughPayPresenter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiaoxu.tiancheng.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view of NotEnoughPayPresenter; each presenter callback below first hides the
 * loading indicator that initData starts, then updates the UI.
 */
public class NotEnoughCoinFragment extends AbsBaseFragment<NotEnoughView, NotEnoughPayPresenter> implements NotEnoughView {

    private TextView moreChargeText;//更多充值按钮
    private TextView coinBalanceText;//余额
    private TextView notEnoughCoinText;//还差多少张钻石
    private RecyclerView goodsRecycler;//商品列表
    private ChargeListNotEnoughAdapter goodsAdapter;
    /**
     * Holds the amount the next payment charges. It starts null and is set by showWalletNotEnough
     * and by taps in the goods grid, and payWithChannel refuses to pay while it is null.
     */
    private WalletInfoBean.SettingsBean selectedSettings;
    private RecyclerView payWayRecycler;//支付方式列表
    private ChargeTypeListNoEnoughAdapter payWayAdapter;


    /**
     * Lists the channels the UI knows, keyed by the string from getIconUrl that payWithChannel and
     * showPayTypes match against the server pay type. Being static, the same ChargeType objects
     * are shared by every instance, so flags set on them in showPayTypes persist from one dialog
     * to the next.
     */
    public static List<ChargeType> payChannels = new ArrayList<>();

    static {
        payChannels.add(new ChargeType(R.mipmap.mine_charge_alipay_new, "alipay", "支付宝", false, false));
        payChannels.add(new ChargeType(R.mipmap.mine_charge_wechat_new, "wx", "微信", false, false));
    }

    /**
     * 检查手机上是否安装了支付宝
     */
    public static boolean isAlipayInstalled(Context context) {
        // An activity that resolves for the alipays scheme counts as the app being present; when
        // no resolver is found, the result is null and the method returns false.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }


    /**
     * 设置监听事件
     */
    private void bindListeners() {
        moreChargeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChargePayNewActivity.start(getContext());
            }
        });

    }

    private void initView() {
        moreChargeText = mRootView.findViewById(R.id.tvMoreCharge);
        coinBalanceText = mRootView.findViewById(R.id.tvCoinNum);
        notEnoughCoinText = mRootView.findViewById(R.id.tvNotEnoughCoin);
        goodsRecycler = mRootView.findViewById(R.id.recyclerView);
        // Amounts are laid out three per row.
        goodsRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        goodsAdapter = new ChargeListNotEnoughAdapter();
        goodsRecycler.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Moves the single selection by clearing the previous item's flag and marking the
                // tapped one, then redraws the whole list so both rows update.
                selectedSettings.setSelected(false);
                List<WalletInfoBean.SettingsBean> data = (List<WalletInfoBean.SettingsBean>) adapter.getData();
                selectedSettings = data.get(position);
                selectedSettings.setSelected(true);
                adapter.notifyDataSetChanged();
            }
        });
        payWayRecycler = mRootView.findViewById(R.id.rv_pay_way);
        payWayRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        payWayAdapter = new ChargeTypeListNoEnoughAdapter();
        payWayRecycler.setAdapter(payWayAdapter);
        payWayAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clears every channel's flag, then pays at once with the tapped channel rather
                // than waiting for a confirm step.
                List<ChargeType> data = (List<ChargeType>) adapter.getData();
                for (ChargeType datum : data) {
                    datum.setSelected(false);
                }
                ChargeType chargeType = data.get(position);
                payWithChannel(chargeType);
                payWayAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 新建一个不够钻石支付弹窗
     */
    public static NotEnoughCoinFragment newInstance(Context context, String giftId, String giftNum) {
        // The gift id and count travel as string arguments; initData reads them back under the
        // same keys.
        Bundle bundle = new Bundle();
        bundle.putString("giftId", giftId);
        bundle.putString("giftNum", giftNum);
        NotEnoughCoinFragment fragment = new NotEnoughCoinFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showWxPay(WxPayBean bean) {
        hideLoading();
        if (bean != null) {
            String out_trade_no = bean.getOut_trade_no();
            // A bean without wxContent is dropped with no message to the user; otherwise the
            // server-signed order fields are copied into the request and sent through wxApi, which
            // must already have been built by showPayTypes.
            if (bean.getWxContent() != null) {
                PayReq request = new PayReq();
                request.appId = bean.getWxContent().getAppid();// 微信开放平台审核通过的应用APPID
                request.partnerId = bean.getWxContent().getPartnerid();// 微信支付分配的商户号
                request.prepayId = bean.getWxContent().getPrepayid();// 预支付订单号
                request.nonceStr = bean.getWxContent().getNoncestr();// 随机字符串
                request.timeStamp = bean.getWxContent().getTimestamp();
                request.packageValue = bean.getWxContent().getPackageX();
                request.sign = bean.getWxContent().getSign();// 签名
                wxApi.sendReq(request);
            }

        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_charge_not_enough_dialog;
    }


    @Override
    protected NotEnoughPayPresenter createPresenter() {
        return new NotEnoughPayPresenter();
    }


    @Override
    public void showWalletNotEnough(WalletInfoBean bean) {
        hideLoading();
        // The first item the server already flagged wins; otherwise index 0 is selected, so a
        // non-null settings list is expected to hold at least one entry.
        if (bean.getSettings() != null) {
            //默认选第一个
            for (WalletInfoBean.SettingsBean settings : bean.getSettings()) {
                if (settings.isSelected()) {
                    selectedSettings = settings;
                    break;
                }
            }
            if (selectedSettings == null) {
                selectedSettings = bean.getSettings().get(0);
                selectedSettings.setSelected(true);
            }
            goodsAdapter.setNewInstance(bean.getSettings());
        }

        WalletBean wallet = bean.getWallet();
        if (wallet != null) {
            coinBalanceText.setText("余额：" + FormatNumUtil.formatString(wallet.getCash()));
        }
        if (bean.getPay_goods_info() != null) {
            // Shows the shortfall; a value of 50 reads (还差50钻石）.
            notEnoughCoinText.setText(String.format("(还差%s钻石）", bean.getPay_goods_info().getNot_enough_coin()));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String giftId = (String) getArguments().get("giftId");
        String giftNum = (String) getArguments().get("giftNum");
        // initView must run before the requests so the adapters exist when the presenter callbacks
        // fill them.
        initView();
        bindListeners();
        // Both requests share one loading indicator, and whichever callback arrives first hides
        // it.
        showLoading();
        getPresenter().requestWalletNotEnough("1", giftId, giftNum);
        getPresenter().requestPayTypeList();
    }

    protected void payWithChannel(ChargeType chargeType) {
        // With no chosen amount there is nothing to charge, so the user is told to pick one first.
        if (selectedSettings == null) {
            Toast.makeText(mContext, "请先选中充值面额", Toast.LENGTH_SHORT).show();
            return;
        }
        if (chargeType == null) {
            return;
        }
        // The channel key picks the flow; unknown keys reach default and do nothing.
        switch (chargeType.getIconUrl()) {
            case "alipay":
                if (!isAlipayInstalled(mContext)) {
                    Toast.makeText(mContext, "请先安装支付宝", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Looks up the server entry for this channel. With no mini program id, the app
                // asks the presenter for an order and waits for showAliPay; otherwise it opens the
                // Alipay mini program through a deep link.
                if (payTypes != null) {
                    for (PayTypeBean.Bean payTypesBean : payTypes) {
                        if (chargeType.getIconUrl().equals(payTypesBean.getPayType())) {
                            if (TextUtils.isEmpty(payTypesBean.getMiniOpenId())) {
                                getPresenter().requestAliPay(selectedSettings.getMoney());
                                return;
                            } else {
                                try {
                                    StringBuffer stringBuffer = new StringBuffer();
                                    String query;
                                    // requestType depends on the build: 2 in production and 1
                                    // otherwise.
                                    if (MetaDataUtil.isProd()) {
                                        query = "uid=" + Preferences.getUserAccount() + "&money=" + selectedSettings.getMoney() + "&requestType=2";
                                    } else {
                                        query = "uid=" + Preferences.getUserAccount() + "&money=" + selectedSettings.getMoney() + "&requestType=1";
                                    }
                                    stringBuffer.append("alipays://platformapi/startapp?")
                                            .append("appId=").append(payTypesBean.getMiniOpenId()).append("&")
                                            .append("page=").append(payTypesBean.getMiniPath()).append("&");
                                    // The query is encoded as a single value so its own & and =
                                    // characters do not split the outer link. For example, uid 123
                                    // and money 6 become
                                    // query=uid%3D123%26money%3D6%26requestType%3D2.
                                    String encode = URLEncoder.encode(query, "UTF-8");
                                    stringBuffer.append("query=").append(encode);
                                    Uri uri = Uri.parse(stringBuffer.toString());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    mContext.startActivity(intent);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

                break;
            case "wx":
                // wxApi is null until showPayTypes has run with a non-empty list, so this check
                // relies on the pay types having loaded.
                if (!wxApi.isWXAppInstalled()) {
                    Toast.makeText(mContext, "请先安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (payTypes != null) {
                    // 只处理第一个匹配的支付方式
                    for (PayTypeBean.Bean payTypesBean : payTypes) {
                        if (chargeType.getIconUrl().equals(payTypesBean.getPayType())) {
                            // An empty mini program id means a normal in-app order through the
                            // presenter, answered later by showWxPay.
                            if (TextUtils.isEmpty(payTypesBean.getMiniOpenId())) {
                                getPresenter().requestWxPay(selectedSettings.getMoney());
                            } else {
                                // A separate API handle is built here from the current app id,
                                // which showPayTypes may have replaced with the server's value.
                                IWXAPI api = WXAPIFactory.createWXAPI(mContext, CodeCons.wx_share_pay_id);
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = payTypesBean.getMiniOpenId(); // 填小程序原始id
                                if (!TextUtils.isEmpty(payTypesBean.getMiniPath())) {
                                    req.path = payTypesBean.getMiniPath();
                                }
                                // Parameters are appended to the page path. For example, a path
                                // pages/pay with uid 123 and money 6 becomes
                                // pages/pay?uid=123&money=6.
                                req.path += "?uid=" + Preferences.getUserAccount() + "&money=" + selectedSettings.getMoney();
                                if (MetaDataUtil.isProd()) {
                                    req.miniprogramType = 0;//正式版
                                } else {
                                    req.miniprogramType = 1;//开发版
                                }
                                api.sendReq(req);
                            }
                            return;
                        }
                    }
                }

                break;
            default:
                break;
        }
    }


    @Override
    public void onError(String s, int code) {
        hideLoading();
        // Concatenating with an empty string turns a null message into the text null instead of
        // passing null to the toast.
        ToastUtil.showShortToast(mContext, "" + s);
    }


    @Override
    public void showAliPay(PayBean bean) {

        try {
            hideLoading();
            if (bean != null) {
                String originStr = bean.getContent();
                String out_trade_no = bean.getOut_trade_no();
                if (!TextUtils.isEmpty(originStr)) {
                    // PayTask.payV2 blocks until the Alipay flow ends, so it runs on the io
                    // scheduler and the result map is delivered back on the main thread, where the
                    // toasts are shown.
                    Observable.<Map<String, String>>create(emitter -> {
                        PayTask alipay = new PayTask(getActivity());
                        Map<String, String> result = alipay.payV2(originStr, true);
                        emitter.onNext(result);
                        emitter.onComplete();
                    }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                            new Observer<Map<String, String>>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Map<String, String> resultData) {
                                    //接收回调结果
                                    AlipayResult alipayResult = new AlipayResult(resultData);
                                    //对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                                    alipayResult.getResultInfo();//同步返回需要验证的信息
                                    String resultStatus = alipayResult.getResultStatus();
                                    //判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                                    if (TextUtils.equals(resultStatus, "9000")) {
                                        //支付成功
                                        ToastUtil.showShortToast(mContext, "充值成功");
                                        // A PaymentPlaceholder event is posted on the default
                                        // EventBus to notify subscribers elsewhere that a top-up
                                        // completed.
                                        org.greenrobot.eventbus.EventBus.getDefault().post(new PaymentPlaceholder());
                                    } else {
                                        // Any status other than 9000 is reported to the user as a
                                        // cancellation.
                                        ToastUtil.showShortToast(mContext, "用户取消支付");
                                    }
                                }

                                @Override
                                public void onError(Throwable throwable) {

                                }

                                @Override
                                public void onComplete() {
                                }
                            }
                    );
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the server pay types from the last showPayTypes call. It is null until then, in which
     * case payWithChannel finds no match and starts nothing for either channel.
     */
    List<PayTypeBean.Bean> payTypes;

    @Override
    public void showPayTypes(PayTypeBean bean) {
        hideLoading();
        payTypes = bean.getResults();
        // An empty or missing list leaves the channel list blank and wxApi unset.
        if (payTypes == null || payTypes.size() == 0) return;
        if (!TextUtils.isEmpty(bean.getWxAppId())) {
            // A server-supplied WeChat app id overrides the shared CodeCons value before the
            // handle is created from it.
            CodeCons.wx_share_pay_id = bean.getWxAppId();
        }
        wxApi = WXAPIFactory.createWXAPI(mContext, CodeCons.wx_share_pay_id);
        List<ChargeType> items = new ArrayList<>();
        // Items follow the server's order, and server types with no matching entry in payChannels
        // are dropped. For each match, isKnock_enabled is copied into setRandomReduce. A server
        // type listed twice adds the same shared ChargeType object twice.
        for (PayTypeBean.Bean item : payTypes) {
            for (ChargeType chargeType : payChannels) {
                if (chargeType.getIconUrl().equals(item.getPayType())) {
                    chargeType.setRandomReduce(item.isKnock_enabled());
                    items.add(chargeType);
                }
            }
        }
        payWayAdapter.setNewInstance(items);
    }

    /**
     * Handle for the WeChat SDK, built in showPayTypes and used by payWithChannel and showWxPay.
     */
    private IWXAPI wxApi;

}
