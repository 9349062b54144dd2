/*
 * Bound Android service that owns one SocketClient. Binding with url, uid and token extras builds
 * the connection address, creates the client with the inner listener and starts connecting; the
 * returned LocalBinder hands out the service itself. Callers then register a SocketMessageListener
 * through setSocketCallback, and the inner listener logs each event and forwards it there. The
 * send methods put the bound uid into outgoing entities, and onDestroy disconnects the client.
 */
package com.velvifen.commonlibrary.network.socket;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.velvifen.commonlibrary.network.socket.beans.business.BroadcastBean;
import com.velvifen.commonlibrary.network.socket.beans.business.P2PBean;
import com.velvifen.commonlibrary.network.socket.beans.send.BroadcastMessageEntity;
import com.velvifen.commonlibrary.network.socket.beans.send.P2PMessageEntity;
import com.velvifen.commonlibrary.network.socket.socket.SocketClient;
import com.velvifen.commonlibrary.network.socket.socket.SocketMessageListener;

public class SocketIOService extends Service {
    private SocketClient client = null;
    public String WS;
    private final static String TAG = "WebSocketService";

    public final static String EXTRA_URL_KEY = "url";
    public final static String EXTRA_UID_KEY = "uid";
    public final static String EXTRA_TOKEN_KEY = "token";

    private String url;
    private String token;
    private String uid;

    private SocketMessageListener socketCallback;

    @Override
    public IBinder onBind(Intent intent) {
        url = intent.getStringExtra(EXTRA_URL_KEY);
        uid = intent.getStringExtra(EXTRA_UID_KEY);
        token = intent.getStringExtra(EXTRA_TOKEN_KEY);

        WS = String.format("%s?%s=%s&%s=%s", url, EXTRA_UID_KEY, uid, EXTRA_TOKEN_KEY, token);
        client = new SocketClient(WS, listener);
        client.connect(uid, token);
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 发广播信息
     *
     * @param msg
     */
    public void sendBroadcastMessage(String msg) {
        // client stays null until onBind runs, so a send made earlier is dropped without notice.
        if (client != null) {
            BroadcastMessageEntity entity = new BroadcastMessageEntity();
            entity.param("uid", uid);
            entity.param("msg", msg);

            client.sendBroadcast(entity);
        }
    }

    /**
     * 发点对点信息
     *
     * @param toUid
     * @param msg
     */
    public void sendP2PMessage(String toUid, String msg) {
        if (client != null) {
            // Arguments follow the constructor order: the text, the sending uid from the binding,
            // then the recipient.
            client.sendP2P(new P2PMessageEntity(msg, uid, toUid));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system restart the service after it is killed; the connection
        // itself is only opened in onBind.
        return START_STICKY;
    }

    public void setSocketCallback(SocketMessageListener socketCallback) {
        this.socketCallback = socketCallback;
    }

    /**
     * Passed to SocketClient, whose handler invokes these methods; any event arriving while
     * socketCallback is null is logged and then dropped.
     */
    SocketMessageListener listener = new SocketMessageListener() {


        @Override
        public void onConnect(boolean isSucc) {
            Log.i(TAG, "onConnect");
            if (socketCallback!=null) {
                socketCallback.onConnect(isSucc);
            }
        }

        @Override
        public void onBroadcast(BroadcastBean bean) {
            Log.i(TAG, "onBroadcast" + bean.toString());
            if (socketCallback!=null) {
                socketCallback.onBroadcast(bean);
            }
        }

        @Override
        public void onTvMsg(BroadcastBean bean) {
            Log.i(TAG, "onTvMsg" + bean.toString());
            if (socketCallback!=null) {
                socketCallback.onTvMsg(bean);
            }
        }

        @Override
        public void onP2P(P2PBean bean) {
            Log.i(TAG, "onChat" + bean.toString());
            if (socketCallback!=null) {
                socketCallback.onP2P(bean);
            }
        }


        @Override
        public void onDisConnect() {
            Log.i(TAG, "onDisConnect");
            if (socketCallback!=null) {
                socketCallback.onDisConnect();
            }
        }
    };

    /**
     * 服务销毁的时候
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (client != null) {
            client.disConnect();
        }
    }

    /**
     * Returns the service object itself, so it only works for clients in the same process.
     */
    public class LocalBinder extends Binder {
        public SocketIOService getService() {
            return SocketIOService.this;
        }
    }

}
