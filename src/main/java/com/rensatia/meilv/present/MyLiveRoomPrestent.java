/*
 * Drives the anchor's own live room screen. It opens a WebSocket to the room and turns each
 * incoming system, chat, gift, user-list and room message into calls on MyLiveRoomActivity, and it
 * sends chat text back over the same socket. Room creation goes through createLiveRoom. A local
 * cover is uploaded first by loadImage. When the server returns the room, the code may open a QQ
 * or WeChat share, and its callbacks (this class as UMShareListener) end in createSucess. The
 * created room is kept in liveBean, which share and deletePlay read later, so both need a
 * successful creation first.
 */
package com.rensatia.meilv.present;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.LiveCreateInfoBean;
import com.rensatia.meilv.net.bean.LiveTaskListBean;
import com.rensatia.meilv.net.bean.UserBean;
import com.rensatia.meilv.net.model.GiftModel;
import com.rensatia.meilv.net.model.LiveModel;
import com.rensatia.meilv.net.model.LiveTaskModel;
import com.rensatia.meilv.net.model.UpLoadModel;
import com.rensatia.meilv.net.model.UserModel;
import com.rensatia.meilv.net.model.impl.GiftModelImpl;
import com.rensatia.meilv.net.model.impl.LiveModelImpl;
import com.rensatia.meilv.net.model.impl.LiveTaskModelImpl;
import com.rensatia.meilv.net.model.impl.UpLoadModelImpl;
import com.rensatia.meilv.net.model.impl.UserModelImpl;
import com.rensatia.meilv.net.tools.webSocket.FreeGiftBean;
import com.rensatia.meilv.net.tools.webSocket.LiveUserLiseBean;
import com.rensatia.meilv.net.tools.webSocket.LiveWebSocketListener;
import com.rensatia.meilv.net.tools.webSocket.MessageBean;
import com.rensatia.meilv.net.tools.webSocket.ReceiveGiftBean;
import com.rensatia.meilv.net.tools.webSocket.RoomMessageBean;
import com.rensatia.meilv.net.tools.webSocket.SysMessageBean;
import com.rensatia.meilv.ui.activity.live.MyLiveRoomActivity;
import com.rensatia.meilv.ui.adapter.live.TCChatEntity;
import com.rensatia.meilv.utils.SPUtil;
import com.rensatia.meilv.widget.gift.GiftEntity;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

public class MyLiveRoomPrestent extends BasePresent<MyLiveRoomActivity> implements UMShareListener {
    /**
     * Replaced by a new anonymous listener on every connect call.
     */
    private LiveWebSocketListener listener;
    /**
     * Null until connect runs; sendMaseage and cancelConnect act on it, so connect must come first
     * for sending to work.
     */
    private WebSocket webSocket;
    /**
     * Zero means not loaded yet; sendMaseage fills it once from SPUtil and reuses it.
     */
    private int userId = 0;
    private Gson gson = new Gson();
    private GiftModel giftModel = GiftModelImpl.getInstance();
    private UserModel userModel = UserModelImpl.getInstance();
    private LiveModel liveModel = LiveModelImpl.getInstance();
    private UpLoadModel upLoadModel = UpLoadModelImpl.getInstance();
    private LiveTaskModel liveTaskModel = LiveTaskModelImpl.getInstance();
    /**
     * Set by a successful createLiveRoom and read by share, deletePlay and the share callbacks.
     */
    private LiveCreateInfoBean liveBean;

    /**
     * Builds a listener whose callbacks dispatch each parsed message type to one handler below,
     * then opens the socket on a fresh OkHttpClient.
     */
    public void connect(String url) {
        XLog.e("socket:" + url);
        listener = new LiveWebSocketListener() {

            @Override
            protected Activity getActvitiy() {
                // Gives the listener the current view as its Activity.
                return getV();
            }

            @Override
            protected void onSysMesage(SysMessageBean bean) {
                initSysMessage(bean);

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
            protected void onFreeGiftBean(FreeGiftBean bean) {

            }

            @Override
            protected void onLiveUserList(LiveUserLiseBean bean) {
                initLiveUserListData(bean.getMessage());
            }

            @Override
            protected void onRoomMesage(RoomMessageBean bean) {
                initRoomData(bean);
            }

            @Override
            protected void onAnchorLeave() {
            }
        };
        Request request = new Request.Builder().url(url)
                .build();
        OkHttpClient client = new OkHttpClient();
        webSocket = client.newWebSocket(request,
                listener);
        // Shutting the dispatcher's executor lets that client's idle threads end; this client is
        // not used for any later call.
        client.dispatcher().executorService().shutdown();
    }

    /**
     * Marks the chat entry with type 1101 and attaches the whole system bean, so the view's list
     * can tell it apart from plain chat.
     */
    private void initSysMessage(SysMessageBean bean) {
        TCChatEntity tcChatEntity = new TCChatEntity();
        tcChatEntity.setType(1101);
        tcChatEntity.setSysMessageBean(bean);
        getV().notifyMsg(tcChatEntity);
    }

    /**
     * Plain chat entries set no type, so they keep whatever TCChatEntity defaults to, with only
     * text and sender name filled.
     */
    private void initCommonMessage(MessageBean bean) {
        TCChatEntity tcChatEntity = new TCChatEntity();
        tcChatEntity.setContext(bean.getMessage());
        tcChatEntity.setSenderName(bean.getName());
        getV().notifyMsg(tcChatEntity);
    }

    /**
     * Builds one GiftEntity that is used twice: once for the on-screen gift animation and once
     * wrapped in a type-1103 chat entry.
     */
    private void showGift(ReceiveGiftBean bean) {
        GiftEntity entity = new GiftEntity();
        entity.setSenderName(bean.getName());
        entity.setAvatar(bean.getAvatar());
        // The gift id is stored as text, e.g. gift id 3 becomes "3".
        entity.setIdentity(bean.getGiftId() + "");
        entity.setName(bean.getName());
        // Ids 1 to 9 each pick a content text and an icon; id 9 uses a fixed text with no gift
        // name. Any other id leaves content and icon unset, but the animation and chat entry still
        // go out.
        switch (bean.getGiftId()) {
            case 1:
                entity.setContent("送了一艘" + bean.getGiftName());
                entity.setIcon(R.mipmap.live_gift7);
                break;
            case 2:
                entity.setContent("送了一架" + bean.getGiftName());
                entity.setIcon(R.mipmap.live_gift6);
                break;
            case 3:
                entity.setContent("送了一辆" + bean.getGiftName());
                entity.setIcon(R.mipmap.live_gift5);
                break;
            case 4:
                entity.setContent("送了一辆" + bean.getGiftName());
                entity.setIcon(R.mipmap.live_gift8);
                break;
            case 5:
                entity.setContent("送了一台" + bean.getGiftName());
                entity.setIcon(R.mipmap.live_gift1);
                break;
            case 6:
                entity.setContent("送了一把" + bean.getGiftName());
                entity.setIcon(R.mipmap.live_gift4);
                break;
            case 7:
                entity.setContent("送了一把" + bean.getGiftName());
                entity.setIcon(R.mipmap.live_gift3);
                break;
            case 8:
                entity.setContent("送了一支" + bean.getGiftName());
                entity.setIcon(R.mipmap.live_gift2);
                break;
            case 9:
                entity.setContent("送了一只美驴");
                entity.setIcon(R.drawable.live_girt_donkey);
                break;
        }
        // Animation starts before the chat entry is posted; both receive the same entity.
        getV().starGiftAnimation(entity);
        TCChatEntity tcChatEntity = new TCChatEntity();
        tcChatEntity.setType(1103);
        tcChatEntity.setGiftEntity(entity);
        getV().notifyMsg(tcChatEntity);

    }

    private void initLiveUserListData(List<LiveUserLiseBean.MessageBean> message) {
        getV().setOnlineList(message);
    }

    /**
     * Fills the anchor header from the room message; the online count is turned into a string by
     * concatenation, e.g. 25 becomes "25".
     */
    private void initRoomData(RoomMessageBean bean) {
        getV().setAnchorIcon(bean.getMessage().getAvatar());
        getV().setAnchorName(bean.getMessage().getNicename());
        getV().setOnlineNumber(bean.getMessage().getOnlineNumber() + "");
    }

    /**
     * Does nothing if connect was never called.
     */
    public void cancelConnect() {
        if (webSocket != null)
            webSocket.cancel();
    }

    /**
     * Empty or null text is ignored. Otherwise the message is sent as Gson JSON holding the cached
     * user id and the text.
     */
    public void sendMaseage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (userId == 0) {
                // Reads the stored id with a default of 0, so if nothing is stored it stays 0 and
                // is read again on the next send.
                userId = (int) SPUtil.get(getV(), getV().getString(R.string.userId), 0);
            }
            MessageBean bean = new MessageBean();
            bean.setUserId(userId);
            bean.setMessage(msg);
            webSocket.send(gson.toJson(bean));
        }
    }

    /**
     * The requested page is handed back with the result so the view knows which page it received;
     * failures are only logged.
     */
    public void reqTaskData(Integer adminId, Integer betweenId, final Integer page, Integer size) {
        addSubscription(liveTaskModel.liveTaskList(adminId, betweenId, page, size), new ApiSubscriber<LiveTaskListBean>() {
            @Override
            protected void onFail(NetError error) {
                XLog.e("获取任务失败");
            }

            @Override
            public void onNext(LiveTaskListBean liveTaskListBeen) {
                XLog.e("获取直播任务");
                getV().setLiveTaskDialog(page,liveTaskListBeen);
            }
        });
    }

    /**
     * Fills the viewer's own avatar and name; a failed request changes nothing on screen.
     */
    public void reqUserInfo() {
        addSubscription(userModel.user(), new ApiSubscriber<UserBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(UserBean userBean) {
                getV().setUserIcon(userBean.getAvatar());
                getV().setUserName(userBean.getNicename());

            }
        });
    }

    /**
     * Runs twice for a local cover: the first call uploads, and loadImage calls back in with the
     * uploaded address. That address contains "http", so the second call goes straight to the
     * create request.
     */
    public void createLiveRoom(final String coverImg, final Integer taskId, final Integer orgType, final String roomTitle, final Integer roomType) {
        // An empty title stops here with a toast, before any loading dialog is shown.
        if (TextUtils.isEmpty(roomTitle)) {
            getV().toastShow("请添加直播间名");
            return;
        }
        getV().showLoadingDialog();

        // a local cover image is uploaded first; creation is retried with the uploaded url
        if (coverImg != null && !coverImg.contains("http"))
            loadImage(coverImg, taskId, orgType, roomTitle, roomType);
        else {
            // A null cover also takes this branch and is sent to the server as null.
            addSubscription(liveModel.createLiveRoom(coverImg, taskId, orgType, roomTitle, roomType), new ApiSubscriber<LiveCreateInfoBean>() {
                @Override
                protected void onFail(NetError error) {
                    getV().disarmLoadingDialog();
                }

                @Override
                public void onNext(LiveCreateInfoBean bean) {
                    getV().disarmLoadingDialog();
                    liveBean = bean;
                    if (getV().isShareWecatCircle()) {
                        XLog.e("微信朋友圈分享");
                        // The share link is the base share URL followed by the room id, e.g. room
                        // id 42 appends "42".
                        shareUrlForWecatCircle(LiveCreateInfoBean.getShareUrl() + bean.getId(), coverImg);
                    } else if (getV().isShareWecat()) {
                        XLog.e("微信分享");
                        shareUrlForWecat(LiveCreateInfoBean.getShareUrl() + bean.getId(), coverImg);
                    } else if (getV().isShareQQ()) {
                        XLog.e("qq分享");

                        shareUrlForQQ(LiveCreateInfoBean.getShareUrl() + bean.getId(), coverImg);
                    } else {
                        getV().createSucess(bean);
                    }
                }
            });
        }
    }

    /**
     * Upload progress is ignored; only success and error matter.
     */
    private void loadImage(final String coverImg, final Integer taskId, final Integer orgType, final String roomTitle, final Integer roomType) {
        upLoadModel.upLoadImage(coverImg, new UpLoadModel.UploadDateListener() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(String reqUrl) {
                // The view may have been detached by the time the upload finishes, so creation
                // only continues while it is still attached.
                if (getV() != null)
                    createLiveRoom(reqUrl, taskId, orgType, roomTitle, roomType);
            }

            @Override
            public void onError() {
                // On upload failure the dialog is closed and no room is created.
                if (getV() != null)
                    getV().disarmLoadingDialog();
            }
        });

    }

    /**
     * Ids 1, 2 and 3 choose WeChat moments, WeChat and QQ; any other id does nothing. The
     * thumbnail comes from liveBean, so a room must have been created first.
     */
    public void share(int id, int roomId) {
        switch (id) {
            case 1:
                shareUrlForWecatCircle(LiveCreateInfoBean.getShareUrl() + roomId, liveBean.getCoverImg());
                break;
            case 2:
                shareUrlForWecat(LiveCreateInfoBean.getShareUrl() + roomId, liveBean.getCoverImg());

                break;
            case 3:
                shareUrlForQQ(LiveCreateInfoBean.getShareUrl() + roomId, liveBean.getCoverImg());

                break;
        }
    }

    /**
     * All three share builders use the same title and description and differ only in platform. A
     * null cover address falls back to a bundled drawable as the thumbnail.
     */
    private void shareUrlForQQ(String shareUrl, String liveUrl) {

        UMWeb web = new UMWeb(shareUrl);
        web.setTitle("我在小旅直播，欢迎来看哦");//标题
        UMImage image;
        if (liveUrl != null)
            image = new UMImage(getV(), liveUrl);
        else
            image = new UMImage(getV(), R.drawable.loading_figure);
        web.setThumb(image);  //缩略图
        web.setDescription("我在小旅直播，欢迎来看哦");//描述
        new ShareAction(getV())
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(this)
                .withMedia(web)
                .share();

    }

    private void shareUrlForWecat(String url, String liveUrl) {
        UMWeb web = new UMWeb(url);
        web.setTitle("我在小旅直播，欢迎来看哦");//标题
        UMImage image;
        if (liveUrl != null)
            image = new UMImage(getV(), liveUrl);
        else
            image = new UMImage(getV(), R.drawable.loading_figure);
        web.setThumb(image);  //缩略图
        web.setDescription("我在小旅直播，欢迎来看哦");//描述
        new ShareAction(getV())
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(this)
                .withMedia(web)
                .share();
    }

    private void shareUrlForWecatCircle(String url, String liveUrl) {
        UMWeb web = new UMWeb(url);
        web.setTitle("我在小旅直播，欢迎来看哦");//标题
        UMImage image;
        if (liveUrl != null)
            image = new UMImage(getV(), liveUrl);
        else
            image = new UMImage(getV(), R.drawable.loading_figure);
        web.setThumb(image);  //缩略图
        web.setDescription("我在小旅直播，欢迎来看哦");//描述
        new ShareAction(getV())
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(this)
                .withMedia(web)
                .share();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * Success, error and cancel each show a toast and, unless the view is already recording,
     * finish creation with the stored room.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        getV().toastShow("分享成功");
        if (!getV().isRecording)
            getV().createSucess(liveBean);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        getV().toastShow("分享失败");
        if (!getV().isRecording)
            getV().createSucess(liveBean);
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        getV().toastShow("分享取消");
        if (!getV().isRecording)
            getV().createSucess(liveBean);
    }

    /**
     * Asks the server to remove the stored room's playback and hides the given view only on
     * success; a failure leaves it visible.
     */
    public void deletePlay(final View view) {
        addSubscription(liveModel.livePlayBack(liveBean.getId()), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().toastShow("已删除回放");
                view.setVisibility(View.GONE);
            }
        });
    }
}
