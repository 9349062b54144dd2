/*
 * Each test sends getUserInfo through a BasePresenter subscription and records what the callback
 * gets in result. The first test signs a backend user in by token and expects onSuccess to receive
 * that user's nickname. The second sets a token the backend does not know and expects a
 * TokenAccount event carrying TOKEN_INVALIDE on EventBus, while neither onSuccess nor onFailure is
 * called.
 */
package com.velvifen.commonlibrary.network.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velvifen.commonlibrary.api.MineApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.CodeCons;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.network.bean.TokenAccount;
import com.velvifen.commonlibrary.network.bean.UserInfoBean;
import com.velvifen.commonlibrary.preference.Preferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.State;
import testutil.Host;

/** A request through ApiFactory, AddHeadersInterceptor and ApiCallBack against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ApiCallBackTest {

    public static class Auth {
        TokenAccount event;

        @Subscribe
        public void onAuthEvent(TokenAccount account) {
            event = account;
        }
    }

    /**
     * Slot 0 receives the onSuccess model and slot 1 the onFailure message; both stay null until a
     * callback runs.
     */
    private final Object[] result = new Object[2];

    @Before
    public void setUp() {
        Host.backend();
    }

    private void getUserInfo() {
        new BasePresenter<Object>().addSubScription(ApiFactory.retrofit().create(MineApi.class).getUserInfo(),
                new ApiCallBack<BaseResult<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResult<UserInfoBean> model) {
                        result[0] = model;
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        result[1] = errorMsg;
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Test
    public void tokenHeaderReachesServerAndDataReachesOnSuccess() {
        State.User u = Backend.state().newUser("13800000001");
        u.nickName = "小鹿";
        Preferences.saveUserToken(Backend.state().login(u));
        getUserInfo();
        assertTrue(Host.await(() -> result[0] != null));
        // result holds plain Objects, so the model is cast back to its response type here.
        BaseResult<UserInfoBean> r = (BaseResult<UserInfoBean>) result[0];
        assertTrue(r.isSuccess());
        assertEquals("小鹿", r.data.getNickName());
    }

    @Test
    public void unknownTokenPostsTokenInvalidInsteadOfFailure() {
        Auth subscriber = new Auth();
        EventBus.getDefault().register(subscriber);
        Preferences.saveUserToken("no-such-token");
        getUserInfo();
        assertTrue(Host.await(() -> subscriber.event != null));
        // The subscriber is unregistered once the event has arrived, so it does not keep receiving
        // events after this test.
        EventBus.getDefault().unregister(subscriber);
        assertEquals(CodeCons.TOKEN_INVALIDE, subscriber.event.code);
        // Both slots being null shows that an invalid token is reported only through the event and
        // reaches neither callback.
        assertNull(result[0]);
        assertNull(result[1]);
    }
}
