/*
 * Wraps a socket.io connection that logs in with a uid and token and turns server events into
 * listener calls. The constructor configures reconnection and registers every event listener;
 * connect stores the credentials and opens the socket, and each connect or reconnect event emits a
 * conn login carrying them. Incoming conn, broadcast and p2p events arrive off the main thread, so
 * they are packed into Messages and posted to MessageHandler, which calls the
 * SocketMessageListener on the thread that created the handler. disConnect removes the listeners
 * and detaches the handler so queued messages are ignored.
 */
package com.velvifen.commonlibrary.network.socket.socket;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velvifen.commonlibrary.network.socket.Constants;
import com.velvifen.commonlibrary.network.socket.beans.business.BroadcastBean;
import com.velvifen.commonlibrary.network.socket.beans.business.P2PBean;
import com.velvifen.commonlibrary.network.socket.beans.receive.SocketReceiveBean;
import com.velvifen.commonlibrary.network.socket.beans.send.BroadcastMessageEntity;
import com.velvifen.commonlibrary.network.socket.beans.send.P2PMessageEntity;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;

public class SocketClient {
    private static final String TAG = "socket";
    private static final long PING_INTERVAL = 15;
    private Socket mSocket;
    private MessageHandler mSocketHandler;
    /**
     * Stored by connect before the socket opens, so the login emitted from the connect listener
     * already has them.
     */
    private String mUid, mToken;

    /**
     * Fires on each successful connection; the args are only logged before the login is sent.
     */
    private Emitter.Listener mConnectListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (args !=null) {
                for(int i = 0;i<args.length; i++) {
                    Log.i(TAG, "--onConnect-->" + args[i]);
                }
            }
            conn();
        }
    };
    /**
     * After an automatic reconnection the login is emitted again with the same stored uid and
     * token.
     */
    private Emitter.Listener mReConnectListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.i(TAG, "--reConnect-->" + Arrays.toString(args));
            conn();
        }
    };
    private Emitter.Listener mPing = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.i(TAG, "--Ping-->" + Arrays.toString(args));
        }
    };
    private Emitter.Listener mPong = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.i(TAG, "--Pong-->" + Arrays.toString(args));
        }
    };
    /**
     * Posts only the what code; the handler field is reread because disConnect sets it to null.
     */
    private Emitter.Listener mDisConnectListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.i(TAG, "--onDisconnect-->" + Arrays.toString(args));
            if (mSocketHandler !=null) {
                mSocketHandler.sendEmptyMessage(Constants.SOCKET_WHAT_DISCONN);
            }

        }
    };
    private Emitter.Listener mErrorListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.i(TAG, "--onConnectError-->" + args);
        }
    };
    private Emitter.Listener mTimeOutListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.i(TAG, "--onConnectTimeOut-->" + args);
        }
    };

    private Emitter.Listener onConn = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // Read once into a local so a disConnect on another thread cannot null the field
            // between the check and the send.
            final MessageHandler handler = mSocketHandler;
            if (handler != null) {
                try {
                    // Expects the first argument to be an array whose first element is the login
                    // result, e.g. ["ok"] gives true and ["denied"] gives false; only
                    // JSONException is caught here.
                    JSONArray jsonArray = (JSONArray) args[0];
                    String res = jsonArray.getString(0);
                    Log.i(TAG, "--onConn-->" + res);

                    Message message = Message.obtain();
                    message.what = Constants.SOCKET_WHAT_CONN;
                    message.obj = res.equals("ok");
                    handler.sendMessage(message);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    private Emitter.Listener onBroadcast = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mSocketHandler !=null){
                try {
                    JSONArray jsonArray = (JSONArray) args[0];
                    // Each array element becomes its own message, so a payload of three strings
                    // leads to three processBroadcast calls in order. Any exception stops the
                    // loop, leaving earlier elements already posted.
                    for(int i =0;i<jsonArray.length();i++) {
                        Message message = Message.obtain();
                        message.what = Constants.SOCKET_WHAT_BROADCAST;
                        message.obj = jsonArray.getString(i);
                        // Checked again inside the loop because disConnect may clear the field
                        // while elements are still being posted.
                        if(mSocketHandler !=null) {
                            mSocketHandler.sendMessage(message);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    private Emitter.Listener onP2P = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mSocketHandler !=null){
                try {
                    // The p2p payload is handed on as the raw string with no parsing; a non-string
                    // argument ends in the caught exception.
                    String strJson = (String) args[0];

                    Message message = Message.obtain();
                    message.what = Constants.SOCKET_WHAT_P2P;
                    message.obj = strJson;
                    if (mSocketHandler !=null) {
                        mSocketHandler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };



    public SocketClient(String wsUrl, SocketMessageListener listener) {
        // With an empty URL neither the socket nor the handler is created; every public method
        // checks for null, so the client then does nothing.
        if (TextUtils.isEmpty(wsUrl)) return;

        try {
            IO.Options options = new IO.Options();
            // forceNew gives this client its own manager instead of sharing one per URL;
            // reconnection retries after a 2000 ms delay, and each success fires the reconnect
            // listener.
            options.forceNew = true;
            options.reconnection = true;
            options.reconnectionDelay = 2000;
            mSocket = IO.socket(wsUrl, options);

            /**
             * 系统事件
             */
            mSocket.on("connect", mConnectListener);// 连接成功
            mSocket.on("disconnect", mDisConnectListener);//断开连接
            mSocket.on("connect_error", mErrorListener);//连接错误
            mSocket.on("connect_timeout", mTimeOutListener);//连接超时
            mSocket.on("reconnect", mReConnectListener);//重新连接
            mSocket.on("pong", mPong);//收到一条pong消息
            mSocket.on("ping", mPing);//收到一条ping消息

            /**
             * 业务消息
             */
            mSocket.on(Constants.SOCKET_CLIENT_CONN, onConn);//登陆
            mSocket.on(Constants.SOCKET_CLIENT_BROADCAST, onBroadcast);//广播消息
            mSocket.on(Constants.SOCKET_CLIENT_P2P, onP2P);//点对点消息

            // Created last, so if IO.socket throws the handler stays null and no events are
            // delivered. A Handler binds to the constructing thread's Looper; when built from
            // SocketIOService.onBind that is the main thread.
            mSocketHandler = new MessageHandler(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both calls are guarded because the constructor may have left either field null. The uid and
     * token are the ones the conn login event sends on each connect and reconnect.
     */
    public void connect(String uid, String token) {
        mUid = uid;
        mToken = token;
        if (mSocket != null) {
            mSocket.connect();
        }
        if (mSocketHandler != null) {
            mSocketHandler.connect2(uid);
        }

    }

    public void disConnect() {
        if (mSocket != null) {
            // off() with no arguments removes every listener, so no further events arrive after
            // the disconnect.
            mSocket.disconnect();
            mSocket.off();
        }
        if (mSocketHandler != null) {
            // Messages already queued still reach handleMessage but return early once the listener
            // is cleared.
            mSocketHandler.detach();
        }
        mSocketHandler = null;
    }

    /**
     * Called only from the connect and reconnect listeners, which are registered only on an
     * existing socket, so mSocket is non-null here. Sends a fastjson object with keys uid and
     * token under the conn event.
     */
    private void conn() {
        JSONObject data = new JSONObject();
        data.put("uid",mUid);
        data.put("token",mToken);
        mSocket.emit(Constants.SOCKET_CLIENT_CONN,data);
    }

    public void sendBroadcast(BroadcastMessageEntity entity) {
        if (mSocket != null) {
            mSocket.emit(Constants.SOCKET_CLIENT_BROADCAST, entity.create());
        }
    }

    public void sendP2P(P2PMessageEntity entity) {
        if (mSocket != null) {
            mSocket.emit(Constants.SOCKET_CLIENT_P2P, entity.create());
        }
    }

    /**
     * Static, so it holds no reference to the enclosing SocketClient; it turns posted messages
     * into listener calls on its Looper's thread.
     */
    private static class MessageHandler extends Handler {
        private SocketMessageListener listener;

        public MessageHandler(SocketMessageListener listener) {
            WeakReference<SocketMessageListener> weakReference = new WeakReference<>(listener);
            this.listener = weakReference.get();
        }

        public void connect2(String uid) {

        }

        public void detach() {
            this.listener = null;
        }

        @Override
        public void handleMessage(Message msg) {
            if (listener == null) {
                return;
            }
            switch (msg.what) {
                case Constants.SOCKET_WHAT_CONN:
                    boolean message = (boolean) msg.obj;
                    listener.onConnect(message);
                    break;
                case Constants.SOCKET_WHAT_BROADCAST:
                    String msgBroadcast = (String) msg.obj;
                    processBroadcast(msgBroadcast);
                break;
                case Constants.SOCKET_WHAT_DISCONN:
                    listener.onDisConnect();
                break;
                case Constants.SOCKET_WHAT_P2P:

                    String str = (String) msg.obj;
                    P2PBean bean = new P2PBean();
                    bean.setContent(str);
                    listener.onP2P(bean);

                    break;
                default:
                    break;
            }
        }

        private void processBroadcast(String data) {
            Log.i(TAG, "收到socket processBroadcast--->" + data);

            // Parses the string into SocketReceiveBean and inspects only the first object of its
            // data array; its "_method_" value picks the callback: SystemMsg goes to onBroadcast,
            // TvMsg to onTvMsg, and any other value is ignored. For a first object with _method_
            // TvMsg and content "hi", onTvMsg receives a bean whose content is "hi".
            SocketReceiveBean entity = JSON.parseObject(data, SocketReceiveBean.class);
            com.alibaba.fastjson.JSONArray data1 = entity.getData();

            JSONObject jsonObject = data1.getJSONObject(0);
            String method = jsonObject.getString("_method_");
            switch (method) {

                /**
                 * 广播：系统广播信息
                 */
                case Constants.SOCKET_SYSTEM:
                    String content = jsonObject.getString("content");
                    BroadcastBean broadcastBean = new BroadcastBean();
                    broadcastBean.setContent(content);
                    listener.onBroadcast(broadcastBean);
                    break;

                /**
                 * 广播：TV消息
                 */
                case Constants.SOCKET_TV_MSG:
                    String tvContent = jsonObject.getString("content");
                    BroadcastBean broadcastBeanTv = new BroadcastBean();
                    broadcastBeanTv.setContent(tvContent);
                    listener.onTvMsg(broadcastBeanTv);
                    break;

                default:
                    break;
            }
        }
    }
}
