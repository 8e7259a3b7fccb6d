/*
 * Runs the live-room screen for LiveRoomActivity. It opens an OkHttp WebSocket to the room and
 * turns each incoming message into view calls: chat entries, gift animations, anchor details, the
 * online list and the free-gift counter. Gifts and chat go back as Gson JSON over the same socket.
 * REST calls through the model singletons handle the gift-panel balance, follow state, anchor
 * info, playback deletion and reporting, each registered with addSubscription and answered through
 * getV(). connect must run before any send does anything, because every send is skipped while
 * webSocket is null.
 */
package com.rensatia.meilv.present;

import android.app.Activity;
import android.widget.ImageView;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.gson.Gson;
import com.rensatia.meilv.Constant;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.OtherUserInfoBean;
import com.rensatia.meilv.net.bean.UserBean;
import com.rensatia.meilv.net.model.FollowModel;
import com.rensatia.meilv.net.model.LiveModel;
import com.rensatia.meilv.net.model.LiveTaskModel;
import com.rensatia.meilv.net.model.ReportModel;
import com.rensatia.meilv.net.model.UpLoadModel;
import com.rensatia.meilv.net.model.UserModel;
import com.rensatia.meilv.net.model.impl.FollowModelImpl;
import com.rensatia.meilv.net.model.impl.LiveModelImpl;
import com.rensatia.meilv.net.model.impl.LiveTaskModelImpl;
import com.rensatia.meilv.net.model.impl.ReportModelImpl;
import com.rensatia.meilv.net.model.impl.UpLoadModelImpl;
import com.rensatia.meilv.net.model.impl.UserModelImpl;
import com.rensatia.meilv.net.tools.webSocket.FreeGiftBean;
import com.rensatia.meilv.net.tools.webSocket.LiveUserLiseBean;
import com.rensatia.meilv.net.tools.webSocket.LiveWebSocketListener;
import com.rensatia.meilv.net.tools.webSocket.MessageBean;
import com.rensatia.meilv.net.tools.webSocket.ReceiveGiftBean;
import com.rensatia.meilv.net.tools.webSocket.RoomMessageBean;
import com.rensatia.meilv.net.tools.webSocket.SendGiftBean;
import com.rensatia.meilv.net.tools.webSocket.SysMessageBean;
import com.rensatia.meilv.ui.activity.live.LiveRoomActivity;
import com.rensatia.meilv.ui.adapter.live.TCChatEntity;
import com.rensatia.meilv.utils.SPUtil;
import com.rensatia.meilv.widget.gift.GiftEntity;
import com.rensatia.meilv.widget.gift.GiftWidget;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

public class LiveRoomPresent extends BasePresent<LiveRoomActivity>{

    /**
     * Cached sender id for chat messages; 0 means not loaded yet, so sendMaseage reads it from
     * SPUtil on first use, and again on every send if the stored value is itself 0.
     */
    private int userId  = 0;
    private Gson gson = new Gson();
    private LiveWebSocketListener listener;

    //接口
    private ReportModel reportModel = ReportModelImpl.getInstance();
    private FollowModel followModel = FollowModelImpl.getInstance();
    private LiveModel liveModel = LiveModelImpl.getInstance();
    private UserModel userModel = UserModelImpl.getInstance();
    private LiveTaskModel liveTaskModel = LiveTaskModelImpl.getInstance();
    private UpLoadModel upLoadModel = UpLoadModelImpl.getInstance();

    /**
     * Written both by initRoomData from a room message and by reqUserInfo from the anchor's
     * profile, so whichever response lands last decides what report sends; it stays 0 until either
     * has run.
     */
    private int roomId;//房间ID，举报用

    /**
     * Stays null until connect has run; it is not cleared by cancelConnect.
     */
    private WebSocket webSocket;


    //====================================礼物动画相关=============================================

    /**
     * 当礼物面板显示时  需要获取个人M点值
     *
     * 设置礼物列表
     */
    public void initGiftInfo() {
        // Eight fixed gifts, priced from 80 down to 10, with ids 1 to 8; showGift maps the same
        // ids to the same icons, so an id or icon changed here must be changed there too.
        final List<GiftWidget.GiftBean> gifts = new ArrayList<>();
        GiftWidget.GiftBean giftBean = new GiftWidget.GiftBean();
        giftBean.setGiftPrice(80);
        giftBean.setGiftName("游船");
        giftBean.setGiftResId(R.mipmap.live_gift7);
        giftBean.setGitfId(1);

        gifts.add(giftBean);

        giftBean = new GiftWidget.GiftBean();
        giftBean.setGiftPrice(70);
        giftBean.setGiftName("飞机");
        giftBean.setGiftResId(R.mipmap.live_gift6);
        giftBean.setGitfId(2);
        gifts.add(giftBean);

        giftBean = new GiftWidget.GiftBean();
        giftBean.setGiftPrice(60);
        giftBean.setGiftName("小汽车");
        giftBean.setGiftResId(R.mipmap.live_gift5);
        giftBean.setGitfId(3);
        gifts.add(giftBean);

        giftBean = new GiftWidget.GiftBean();
        giftBean.setGiftPrice(50);
        giftBean.setGiftName("自行车");
        giftBean.setGiftResId(R.mipmap.live_gift8);
        giftBean.setGitfId(4);
        gifts.add(giftBean);

        giftBean = new GiftWidget.GiftBean();
        giftBean.setGiftPrice(40);
        giftBean.setGiftName("望远镜");
        giftBean.setGiftResId(R.mipmap.live_gift1);
        giftBean.setGitfId(5);
        gifts.add(giftBean);

        giftBean = new GiftWidget.GiftBean();
        giftBean.setGiftPrice(30);
        giftBean.setGiftName("雨伞");
        giftBean.setGiftResId(R.mipmap.live_gift4);
        giftBean.setGitfId(6);
        gifts.add(giftBean);

        giftBean = new GiftWidget.GiftBean();
        giftBean.setGiftPrice(20);
        giftBean.setGiftName("吉他");
        giftBean.setGiftResId(R.mipmap.live_gift3);
        giftBean.setGitfId(7);
        gifts.add(giftBean);

        giftBean = new GiftWidget.GiftBean();
        giftBean.setGiftPrice(10);
        giftBean.setGiftName("手电棒");
        giftBean.setGiftResId(R.drawable.live_gift2);
        giftBean.setGitfId(8);
        gifts.add(giftBean);

        // The balance comes from the user endpoint, and the gift list is handed to the view only
        // inside onNext, so on failure the panel receives no gifts at all, only a toast with the
        // error text.
        addSubscription(userModel.user(), new ApiSubscriber<UserBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().toastShow(error.getMessage());
            }

            @Override
            public void onNext(UserBean userBean) {
                getV().setGiftData(gifts,userBean.getBalance());
            }
        });


    }



    /**
     * 建立main socket连接
     */
    public void connect(String url) {

        // Each socket callback is forwarded either to a private handler below or straight to a
        // view method; getActvitiy supplies the hosting activity to the listener.
        listener = new LiveWebSocketListener() {
            @Override
            protected Activity getActvitiy() {
                return LiveRoomPresent.this.getV();
            }

            @Override
            protected void onSysMesage(SysMessageBean bean) {
                initSysMessage(bean);
            }

            @Override protected void onRoomMesage(RoomMessageBean bean) {
                initRoomData(bean);
            }

            @Override
            protected void onLiveUserList(LiveUserLiseBean bean) {
                initLiveUserListData(bean.getMessage());
            }

            @Override
            protected void onAnchorLeave() {
                getV().onAnchorLeave();
            }

            @Override
            protected void onCommonMesage(MessageBean bean) {
                initCommonMessage(bean);
            }

            @Override
            protected void onReceiveGiftBean(ReceiveGiftBean bean) {
                showGift(bean);
            }

            @Override
            protected void onFreeGiftBean(FreeGiftBean freeGiftBean) {
                // Only counts from 1 to 5 are shown, as text: a count of 3 shows "3", while 0, 6
                // or any negative value falls to setNoFreeGift.
                int freeGiftCount = freeGiftBean.getMessage();
                if(freeGiftCount <= 5 && freeGiftCount >0){
                    getV().setFreeGiftCount(""+freeGiftCount);
                }else {//0  或者大于5   都不显示
                    getV().setNoFreeGift();
                }
            }
        };

        Request request = new Request.Builder()
                .url(url)
                .build();

       // A fresh client is built on every connect and kept only through the returned WebSocket.
       OkHttpClient client = new OkHttpClient();

        webSocket = client.newWebSocket(request, listener);

        // newWebSocket only starts the connection asynchronously, so this flag reads 1 as soon as
        // the attempt begins, before the handshake has finished.
        Constant.CONNECT_STAUTE = 1;
        // ExecutorService.shutdown refuses new tasks but still runs ones already submitted, so the
        // pending WebSocket connect still completes; this client is not used for anything else.
        client.dispatcher().executorService().shutdown();
    }

    private void initSysMessage(SysMessageBean bean) {
        TCChatEntity tcChatEntity = new TCChatEntity();
        // 1101 tags the entry as a system message; showGift uses 1103 for gift entries, and plain
        // chat in initCommonMessage leaves the type unset.
        tcChatEntity.setType(1101);
        tcChatEntity.setSysMessageBean(bean);
        getV().notifyMsg(tcChatEntity);
    }

    private void initCommonMessage(MessageBean bean) {
        TCChatEntity tcChatEntity = new TCChatEntity();
        tcChatEntity.setContext(bean.getMessage());
        tcChatEntity.setSenderName(bean.getName());
        getV().notifyMsg(tcChatEntity);
    }

    /**
     * 显示礼物
     */
    private void showGift(ReceiveGiftBean bean){

        GiftEntity giftEntity = new GiftEntity();
        giftEntity.setAvatar(bean.getAvatar());
        // The gift id, turned into a string, serves as the entity's identity.
        giftEntity.setIdentity( "" + bean.getGiftId());
        giftEntity.setSenderName(bean.getName());
        // Sender name and name both come from the same field of the incoming message.
        giftEntity.setName(bean.getName());
        // Ids 1 to 8 use the icons from initGiftInfo, with a measure word suited to each gift. Id
        // 9 is the free gift sent by rewardFreeGift and gets fixed text. Any other id leaves
        // content and icon unset, but the animation and chat entry below still go ahead.
        switch (bean.getGiftId()){
            case 1:
                giftEntity.setContent("送了一艘" + bean.getGiftName());
                giftEntity.setIcon(R.mipmap.live_gift7);
                break;
            case 2:
                giftEntity.setContent("送了一架" + bean.getGiftName());
                giftEntity.setIcon(R.mipmap.live_gift6);
                break;
            case 3:
                giftEntity.setContent("送了一辆" + bean.getGiftName());
                giftEntity.setIcon(R.mipmap.live_gift5);
                break;
            case 4:
                giftEntity.setContent("送了一辆" + bean.getGiftName());
                giftEntity.setIcon(R.mipmap.live_gift8);
                break;
            case 5:
                giftEntity.setContent("送了一台" + bean.getGiftName());
                giftEntity.setIcon(R.mipmap.live_gift1);
                break;
            case 6:
                giftEntity.setContent("送了一把" + bean.getGiftName());
                giftEntity.setIcon(R.mipmap.live_gift4);
                break;
            case 7:
                giftEntity.setContent("送了一把" + bean.getGiftName());
                giftEntity.setIcon(R.mipmap.live_gift3);
                break;
            case 8:
                giftEntity.setContent("送了一支" + bean.getGiftName());
                giftEntity.setIcon(R.drawable.live_gift2);
                break;
            case 9://送了一只美驴
                giftEntity.setContent("送了一只美驴");
                giftEntity.setIcon(R.drawable.live_girt_donkey);
                break;
        }
        // The same GiftEntity drives both the on-screen animation and the gift entry added to the
        // chat list below.
        getV().starGiftAnimation(giftEntity);

        TCChatEntity tcChatEntity = new TCChatEntity();
        tcChatEntity.setType(1103);
        tcChatEntity.setGiftEntity(giftEntity);
        getV().notifyMsg(tcChatEntity);
    }


    /**
     * 更新直播用户列表
     */
    private void initLiveUserListData(List<LiveUserLiseBean.MessageBean> message) {
        getV().setOnlineList(message);
    }

    private void initRoomData(RoomMessageBean bean){
        // Overwrites whatever reqUserInfo stored, so a room message arriving later changes the id
        // that report sends.
        roomId = bean.getMessage().getId();
        getV().setAnchorIcon(bean.getMessage().getAvatar());
        getV().setAnchorName(bean.getMessage().getNicename());
        // The count is turned into a string by concatenation before reaching the view.
        getV().setOnlineNumber(""+bean.getMessage().getOnlineNumber());
    }


    /**
     * webSocket  主动关闭
     */
    public void cancelConnect() {
    	// With no socket this does nothing and leaves CONNECT_STAUTE unchanged; close code 1000 is
    	// the WebSocket normal-closure code.
    	if(webSocket!=null){
	        Constant.CONNECT_STAUTE = 0;
	        webSocket.close(1000, null);
    	}
    }

    /**
     * 打赏礼物
     */
    public void rewardGift(Integer giftId){
        SendGiftBean bean = new SendGiftBean();
        bean.setGiftId(giftId);
        // The bean is serialized once for the log and again for sending; both produce the same
        // JSON.
        XLog.e("发送礼物："+gson.toJson(bean));
        if (webSocket!=null){
            webSocket.send(gson.toJson(bean));
        }

    }

    public void rewardFreeGift(){
        SendGiftBean bean = new SendGiftBean();
        // Type 1 together with gift id 9 makes a free gift; id 9 is the case showGift renders with
        // fixed text and its own icon.
        bean.setType(1);
        bean.setGiftId(9);
        XLog.e("发送免费礼物："+gson.toJson(bean));
        if (webSocket!=null){
            webSocket.send(gson.toJson(bean));
        }
    }

    //用户聊天，发送
    public void sendMaseage(String message) {
        // The id is fetched from preferences only while the cache is still 0; the view acts as the
        // context, and its userId string resource is the key.
        if (userId == 0) {
            userId = (int) SPUtil.get(getV(), getV().getString(R.string.userId), 0);// 获取userId
        }
        MessageBean bean = new MessageBean();
        bean.setUserId(userId);
        bean.setMessage(message);
        if (webSocket!=null){
            webSocket.send(gson.toJson(bean));
        }
    }



    public void unFollow(final ImageView imageView, Integer anchorId) {

        // Both follow calls pass 1 as the second argument. Failures are ignored, so the button
        // keeps its old selected state; only success flips it.
        addSubscription(followModel.cancelFollow(anchorId,1), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                imageView.setSelected(false);
            }
        });

    }

    public void follow(final ImageView imageView, Integer anchorId) {
        addSubscription(followModel.follow(anchorId,1), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                imageView.setSelected(true);
            }
        });
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public void toAnchorPersonal() {
    }

    public void reqUserInfo(Integer anchorId) {
        addSubscription(userModel.otherUserInfo(anchorId), new ApiSubscriber<OtherUserInfoBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(OtherUserInfoBean otherUserInfoBean) {
                // Here roomId takes the anchor profile's id, replacing any value stored by an
                // earlier room message.
                roomId = otherUserInfoBean.getId();
                getV().setIsFollow(otherUserInfoBean.getFollow());
                getV().setAnchorIcon(otherUserInfoBean.getAvatar());
                getV().setAnchorName(otherUserInfoBean.getNicename());
            }
        });
    }


    public void deletePlay(Integer anchorId) {
        // On success the view shows a toast and finishes the activity; failures are silent and
        // leave the screen open.
        addSubscription(liveModel.livePlayBack(anchorId), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().toastShow("已删除回放");
                getV().finish();
            }
        });
    }

    public void report() {
        // The loading dialog opens before the request, and each outcome closes it through
        // disarmLoadingDialog with a message and a success flag; the request sends the current
        // roomId with type 2.
        getV().showLoadingDialog();
        addSubscription(reportModel.report(roomId,2), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog(error.getMessage(),false);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().disarmLoadingDialog("举报成功",true);
            }
        });
    }
}
