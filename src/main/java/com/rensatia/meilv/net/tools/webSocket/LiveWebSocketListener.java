/*
 * Base listener for a live-room WebSocket. Each incoming text frame is parsed as JSON, its integer
 * type field picks a bean class, Gson maps the whole frame onto that class, and the matching
 * abstract handler runs on the UI thread of the activity returned by getActvitiy. Subclasses
 * supply that activity and one handler per message kind. Binary frames, closure and failures are
 * only logged, apart from the close handling in onClosing.
 */
package com.rensatia.meilv.net.tools.webSocket;

import android.app.Activity;

import cn.droidlover.xdroidmvp.log.XLog;

import com.google.gson.Gson;
import com.rensatia.meilv.Constant;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 直播室的WebScoket抽象类
 */
public abstract class LiveWebSocketListener extends WebSocketListener {


    /**
     * Must return a live activity whenever a text frame arrives, because every dispatch posts
     * through its runOnUiThread.
     */
    protected abstract Activity getActvitiy();

    /**
     * 系统消息
     */
    protected abstract void onSysMesage(final SysMessageBean messageBean);

    /**
     * 房间消息
     */
    protected abstract void onRoomMesage(final RoomMessageBean messageBean);

    /**
     * 直播间用户列表
     */
    protected abstract void onLiveUserList(final LiveUserLiseBean messageBean);

    /**
     * 普通消息     接口返回为：4，MessageBean
     */
    protected abstract void onCommonMesage(final MessageBean messageBean);

    /**
     * 主播离开
     */
    protected abstract void onAnchorLeave();

    /**
     * 用户端弹出礼物动画     接口返回为：5，ReceiveGiftBean
     */
    protected abstract void onReceiveGiftBean(final ReceiveGiftBean messageBean);

    /**
     * 收到免费玩的礼物    socket接口返回为:8，
     */
    protected abstract void onFreeGiftBean(FreeGiftBean messageBean);



    @Override
    public void onOpen(WebSocket webSocket, Response response) {
    }

    /**
     * Listener callbacks run off the main thread, so the handlers are never called directly here.
     * Each parsed bean is held in a final local and handed to a Runnable on the UI thread.
     */
    @Override
    public void onMessage(WebSocket webSocket, String text) {
        try {
            JSONObject json = new JSONObject(text);
            Gson gson = new Gson();
            // A frame without a type field readable as an int throws JSONException, and the frame
            // is dropped after the stack trace is printed.
            int type = json.getInt("type");

            // Type values other than 1 to 6 and 8 match no case and are ignored. For example, a
            // frame {"type":7} produces no callback.
            switch (type) {
                //系统反馈
                case 1:
                    final SysMessageBean sysMessageBean = gson.fromJson(text, SysMessageBean.class);
                    getActvitiy().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onSysMesage(sysMessageBean);
                        }
                    });
                    break;
                //房间的消息
                case 2:
                    final RoomMessageBean roomMessageBean = gson.fromJson(text, RoomMessageBean.class);
                    getActvitiy().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onRoomMesage(roomMessageBean);
                        }
                    });
                    break;
                //更新房间用户列表
                case 3:
                    final LiveUserLiseBean liveUserLiseBean = gson.fromJson(text, LiveUserLiseBean.class);
                    getActvitiy().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onLiveUserList(liveUserLiseBean);
                        }
                    });
                    break;
                //普通消息
                case 4:
                    final MessageBean messageBean = gson.fromJson(text, MessageBean.class);
                    getActvitiy().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onCommonMesage(messageBean);
                        }
                    });
                    break;
                //收到礼物
                case 5:
                    final ReceiveGiftBean receiveGiftBean = gson.fromJson(text, ReceiveGiftBean.class);
                    getActvitiy().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onReceiveGiftBean(receiveGiftBean);
                        }
                    });
                    break;
                //主播离开
                case 6:
                    // Type 6 carries no payload for its handler, so no bean is parsed.
                    getActvitiy().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onAnchorLeave();
                        }
                    });
                    break;

                //免费礼物
                case 8:
                    XLog.e("免费礼物："+text);
                    final FreeGiftBean freeGiftBean = gson.fromJson(text, FreeGiftBean.class);
                    getActvitiy().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onFreeGiftBean(freeGiftBean);
                        }
                    });
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binary frames are never dispatched to a handler; they are only logged.
     */
    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        XLog.e("onMessage byteString: " + bytes);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        // When Constant.CONNECT_STAUTE is 0, the server's close is answered with status 1000, the
        // normal-closure code. Otherwise this side does not call close.
        if (Constant.CONNECT_STAUTE == 0) {
            //code：1000 表示的是关闭的
            webSocket.close(1000, null);
        } else {
            webSocket.request();
        }
        XLog.e("onClosing: " + code + "/" + reason);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        XLog.e("onClosed: " + code + "/" + reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        XLog.e("onFailure: " + t.getMessage());
    }

}
