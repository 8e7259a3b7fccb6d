/*
 * Plays a live or replayed stream in a SurfaceView and surrounds it with the room's chat list,
 * audience strip, gift, follow, share and report controls. Callers open it through
 * toLiveRoomActivity, and the flag extra picks the mode in initData: 2 hides the live overlays for
 * a replay, 1 opens the room socket through the presenter, and 0 shows the ended panel. Playback
 * begins when onStart registers the surface callback and surfaceCreated calls startToPlay. The
 * lifecycle methods and a connectivity receiver then pause, resume, detach and reattach that
 * single player, steered by the isStopPlayer, isPausePlayer and isPausedByUser flags. The
 * presenter pushes data back through public setters such as notifyMsg, setOnlineList, setGiftData
 * and starGiftAnimation, and gift animations share three on-screen slots plus a waiting list.
 */
package com.rensatia.meilv.ui.activity.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.AliyunErrorCode;
import com.alivc.player.MediaPlayer;
import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.rensatia.meilv.R;
import com.rensatia.meilv.application.MlApplication;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.LiveCreateInfoBean;
import com.rensatia.meilv.net.tools.webSocket.LiveUserLiseBean;
import com.rensatia.meilv.present.LiveRoomPresent;
import com.rensatia.meilv.ui.activity.personal.OtherPersonalActivity;
import com.rensatia.meilv.ui.activity.personal.WalletActivity;
import com.rensatia.meilv.ui.activity.setting.SettingActivity;
import com.rensatia.meilv.ui.adapter.live.LiveUserPicAdapter;
import com.rensatia.meilv.ui.adapter.live.TCChatEntity;
import com.rensatia.meilv.ui.adapter.live.TCChatMsgListAdapter;
import com.rensatia.meilv.utils.KeybordS;
import com.rensatia.meilv.utils.SPUtil;
import com.rensatia.meilv.utils.ToastUtils;
import com.rensatia.meilv.widget.ParkingDialog;
import com.rensatia.meilv.widget.SelectedMenuWidget;
import com.rensatia.meilv.widget.TCHeartLayout;
import com.rensatia.meilv.widget.gift.GiftEntity;
import com.rensatia.meilv.widget.gift.GiftFrameLayout;
import com.rensatia.meilv.widget.gift.GiftWidget;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomActivity extends BaseActivity<LiveRoomPresent> implements UMShareListener {


    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.xrv_live_msg)
    ListView xrvLiveMsg;
    private SurfaceHolder mSurfaceHolder = null;
    protected Handler mHandler = new Handler();
    private TCChatMsgListAdapter tcChatMsgListAdapter;
    private ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<TCChatEntity>();
    @BindView(R.id.tv_live_send)
    TextView tvLiveSend;
    @BindView(R.id.edt_live_send)
    EditText edtLiveSend;
    @BindView(R.id.heart_layout)
    TCHeartLayout heartLayout;
    @BindView(R.id.iv_live_userIcon)
    CircleImageView ivLiveUserIcon;
    @BindView(R.id.tv_live_userName)
    TextView tvLiveUserName;
    @BindView(R.id.tv_fansCount)
    TextView tvFansCount;
    @BindView(R.id.xrv_live_audiences)
    XRecyclerView xrvLiveAudiences;
    @BindView(R.id.fl_live_beauty)
    FrameLayout flLiveBeauty;
    @BindView(R.id.fl_live_flip)
    FrameLayout flLiveFlip;

    //底部礼物的一组图片布局
    @BindView(R.id.gift_layout1)
    GiftFrameLayout giftFrameLayout1;
    @BindView(R.id.gift_layout2)
    GiftFrameLayout giftFrameLayout2;
    @BindView(R.id.gift_layout3)
    GiftFrameLayout giftFrameLayout3;

    /**
     * Intent extra keys shared by toLiveRoomActivity, which writes them, and initData and
     * shareLive, which read them back.
     */
    private static final String ADMINID_KEY = "adminid";
    private static final String BETWEENID_KEY = "betweenid";
    private static final String PUSHFLOWADDR_KEY = "pushflowaddr";
    private static final String FLAG_KEY = "flag";
    private static final String TOTALNUMBER_KEY = "totalnumber_key";
    private static final String LIVE_IMAGE_KEY = "live_image_key";
    private List<LiveUserLiseBean.MessageBean> LiveUserLiseBeans;
    private LiveUserPicAdapter liveUserPicAdapter;
    private boolean isLastWifiConnected = false;
    private AliVcMediaPlayer mPlayer = null;
    /**
     * Playback position saved when Wi-Fi is lost; startToPlay seeks to it when it is nonzero and
     * it builds a new player.
     */
    private int mPosition = 0;
    private String TAG = "LiveRoomActivity";
    /**
     * Stream address handed to prepareAndPlay. initData overwrites it with the intent's push-flow
     * address.
     */
    private String msURI = "rtmp://live.hkstv.hk.lxdns.com/live/hks";
    /**
     * These -1 values are replaced in initData, where a missing extra reads as 0 instead.
     */
    private int adminId = -1;
    private int betweenId = -1;
    private int flag = -1;
    /**
     * Set by a back press or by the player's stopped callback. While it is true, onPause does not
     * pause the player and onResume does not restart it.
     */
    private boolean isStopPlayer = false;
    private boolean mEnableUpdateProgress = true;
    /**
     * Read by the stopped callback. Each stop restarts the stream while this is true, and the
     * callback sets it back to true afterwards.
     */
    private boolean replay = true;
    /**
     * isPausePlayer records any pause. isPausedByUser separates an explicit pause() from a
     * lifecycle pause, so onResume only auto-resumes the latter.
     */
    private boolean isPausePlayer = false;
    private boolean isPausedByUser = false;
    private int userId;

    @BindView(R.id.iv_live_over)
    ImageView ivLiveOver;
    @BindView(R.id.tv_over_userName)
    TextView tvOverUserName;
    @BindView(R.id.iv_over_live_follow)
    ImageView ivOverLiveFollow;
    @BindView(R.id.iv_over_live_home)
    ImageView ivOverLiveHome;
    @BindView(R.id.tv_lookNum)
    TextView tvLookNum;
    @BindView(R.id.tv_over_brackHome)
    TextView tvOverBrackHome;
    @BindView(R.id.ll_mes)
    LinearLayout llMes;
    @BindView(R.id.live_userNum)
    LinearLayout liveUserNum;
    @BindView(R.id.ll_userInfo)
    LinearLayout llUserInfo;
    @BindView(R.id.ll_over)
    LinearLayout llOver;
    @BindView(R.id.iv_delete_live)
    ImageView ivDeleteLive;
    @BindView(R.id.share_live)
    ImageView shareLive;
    @BindView(R.id.iv_live_task)
    ImageView ivLiveTask;
    @BindView(R.id.tv_free_count)
    TextView tvFreeCount;
    @BindView(R.id.iv_girt_donkey)
    ImageView ivGirtDonkey;
    @BindView(R.id.iv_show_like)
    ImageView ivShowLike;
    @BindView(R.id.tv_totalnumber)
    TextView tvTotalnumber;
    /**
     * Updated in onStop from isRunningForeground. onStart reads it only to log the return to the
     * foreground.
     */
    private boolean isCurrentRunningForeground = true;
    private int mPlayingIndex = -1;
    private int totalNumber = 0;
    /**
     * Built on the first showMenuDialog call and reused on later calls.
     */
    private SelectedMenuWidget selectedMenuWidget;
    private GiftWidget giftWidget;
    @BindView(R.id.rl_like)
    RelativeLayout rlLike;
    @BindView(R.id.iv_userIcon)
    CircleImageView ivUserIcon;
    /**
     * @param Flag 进入直播间 1 表示需要连接socket服务器
     *             0 表示直播结束了
     *             2 表示回看(即已经直播结束的视频)
     */
    public static void toLiveRoomActivity(Activity activity,
            String pushFlowAddr, Integer adminId, Integer betweenId, Integer Flag,
                                          Integer totalNumber,
                                          String image) {
        // Every argument is stored as an extra under the keys above. Integer values are unboxed by
        // putExtra, so a null Integer cannot be passed here.
        Intent intent = new Intent(activity, LiveRoomActivity.class);
        intent.putExtra(ADMINID_KEY, adminId);
        intent.putExtra(BETWEENID_KEY, betweenId);
        intent.putExtra(PUSHFLOWADDR_KEY, pushFlowAddr);
        intent.putExtra(FLAG_KEY, Flag);
        intent.putExtra(TOTALNUMBER_KEY, totalNumber);
        intent.putExtra(LIVE_IMAGE_KEY, image);
        activity.startActivity(intent);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        if (getIntent() != null) {
            msURI = getIntent().getStringExtra(PUSHFLOWADDR_KEY);
            // getIntExtra falls back to 0 when an extra is absent. A missing flag therefore takes
            // the flag == 0 branch below and shows the ended panel.
            adminId = getIntent().getIntExtra(ADMINID_KEY, 0);
            betweenId = getIntent().getIntExtra(BETWEENID_KEY, 0);
            flag = getIntent().getIntExtra(FLAG_KEY, 0);
            totalNumber = getIntent().getIntExtra(TOTALNUMBER_KEY, 0);
            // Shows the view count with a fixed suffix; for example, totalNumber 25 displays
            // "25人看过".
            tvTotalnumber.setText(totalNumber + "人看过");
        }
        // The current user's id comes from shared preferences and defaults to 0. It is used both
        // to join the socket and to decide whether the viewer owns a replay.
        userId = (int) SPUtil.get(this, getString(R.string.userId), 0);
        // Mode dispatch: a replay hides every live-only overlay, a live room joins the socket
        // built by getSocket, and an ended room shows the over panel through onAnchorLeave.
        if (flag == 2) {
            xrvLiveAudiences.setVisibility(View.GONE);//观众视图
            flLiveBeauty.setVisibility(View.GONE);      //美颜
            flLiveFlip.setVisibility(View.GONE);//翻转摄像头
            llMes.setVisibility(View.GONE);//聊天框
            liveUserNum.setVisibility(View.GONE);//人数
            llUserInfo.setVisibility(View.GONE);//主播信息
            // The delete button is shown only when the replay's anchor id equals the logged-in
            // user's id. Clicking it asks the presenter to delete this room's replay by betweenId.
            if (adminId == userId) {
                ivDeleteLive.setVisibility(View.VISIBLE);
                ivDeleteLive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getP().deletePlay(betweenId);
                    }
                });
            }
        } else if (flag == 1)
            connect(getSocket(betweenId, userId));//连接socket
        else if (flag == 0)
            onAnchorLeave();
        //判断网络链接情况
        IntentFilter intentFilter = new IntentFilter();
        // Connectivity broadcasts drive the Wi-Fi-to-mobile prompt in connectionReceiver.
        // onDestroy unregisters this receiver, so the two calls must stay paired.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(connectionReceiver, intentFilter);
        mPlayingIndex = -1;
        // The presenter loads gift data and is expected to answer through setGiftData, which
        // creates the gift panel the task button opens.
        getP().initGiftInfo();
    }

    private void initView() {
        // The null check means the audience list and adapter are created only once. setOnlineList
        // depends on LiveUserLiseBeans already existing.
        if (liveUserPicAdapter == null) {
            LiveUserLiseBeans = new ArrayList<>();
            liveUserPicAdapter = new LiveUserPicAdapter(this, LiveUserLiseBeans);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            xrvLiveAudiences.setAdapter(liveUserPicAdapter);
            xrvLiveAudiences.setLayoutManager(linearLayoutManager);

        }
    }
    /**
     * @param betweenId 直播间id
     * @param userId 用户id
     */

    private String getSocket(int betweenId, int userId) {
        // Appends the query parameters to SOCKETURL, which already ends in "?". For betweenId 12
        // and userId 34, the result is SOCKETURL + "roomId=12&userId=34".
        return SOCKETURL + "roomId=" + betweenId + "&userId=" + userId;

    }

    private void connect(String s) {
        getP().connect(s);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_room;
    }

    /**
     * The socket base address can be overridden with the meilv.socket.url system property. Without
     * it, the built-in default is used.
     */
    public static final String SOCKETURL = System.getProperty("meilv.socket.url", "ws://live-server.example:9034/websocket?");

    @Override
    public LiveRoomPresent newP() {
        return new LiveRoomPresent();
    }


    @OnClick(R.id.iv_live_task)
    public void onViewClicked() {
        // Until the presenter has delivered gift data through setGiftData, tapping the task icon
        // does nothing.
        if (giftWidget != null) {
            giftWidget.show(getWindow().getDecorView(), 0, 0);
        }
    }

    /**
     * 设置礼物数据
     */
    public void setGiftData(List<GiftWidget.GiftBean> datas, double balance) {
        // Each call replaces the gift panel with a new one holding the given gifts and balance.
        giftWidget = new GiftWidget(this, datas);
        giftWidget.setBalance(balance);
        giftWidget.setOnGiftListener(new GiftWidget.OnGiftListener() {
            @Override
            public double onClick(double balance, GiftWidget.GiftBean giftBean) {
                // isBindPhone is true when no phone number is stored. In that case the gift is not
                // sent, the bind-phone prompt appears, and 0 is returned to the widget as the new
                // balance.
                if (isBindPhone()) {
                    showBindPhoneDialog();
                    return 0;
                } else {
                    // The reward request is sent before the local balance is worked out, and the
                    // result below does not depend on the server's reply.
                    getP().rewardGift(giftBean.getGitfId());
                    // Returns the balance after deducting the price, or 0 when the balance is zero
                    // or below the price. For example, balance 10 and price 3 give 7, while
                    // balance 2 and price 3 give 0.
                    if (balance != 0 && !(balance < giftBean.getGiftPrice())) {
                        return balance - giftBean.getGiftPrice();
                    } else {
                        return 0;
                    }
                }

            }

            @Override
            public void onBalance(double balance) {
                WalletActivity.toWalletActivity(LiveRoomActivity.this, 1109);

            }
        });
    }

    private boolean isBindPhone() {
        // True when the stored phone string is null or empty, meaning the account has no phone
        // bound yet.
        return TextUtils.isEmpty((String) SPUtil.get(this, getString(R.string.Phone), ""));
    }

    public void notifyMsg(final TCChatEntity entity) {
        // The chat adapter is created lazily on the first message, over the same list that the
        // posted runnable appends to.
        if (tcChatMsgListAdapter == null) {
            tcChatMsgListAdapter = new TCChatMsgListAdapter(this, xrvLiveMsg, mArrayListChatEntity);
            xrvLiveMsg.setAdapter(tcChatMsgListAdapter);
        }
        // The list change and the adapter notification are posted together through mHandler, so
        // both happen in a single handler callback.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Caps the chat history. Once it passes 1000 entries, the oldest are removed until
                // 900 remain. For example, 1001 entries lose 101 from the front, and the new
                // message makes 901.
                if (mArrayListChatEntity.size() > 1000) {
                    while (mArrayListChatEntity.size() > 900) {
                        mArrayListChatEntity.remove(0);
                    }
                }
                mArrayListChatEntity.add(entity);
                tcChatMsgListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 判断网络状态
     */
    BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the Wi-Fi state is tracked across broadcasts; the mobile state is read fresh
            // each time.
            ConnectivityManager connectMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // A missing mobile NetworkInfo counts as disconnected.
            boolean mobConnected = mobNetInfo != null && mobNetInfo.isConnected();
            Log.d(TAG, "mobile " + mobConnected + " wifi " + wifiNetInfo.isConnected());
            // Records that Wi-Fi has been connected, so a later drop to mobile data can be
            // detected.
            if (!isLastWifiConnected && wifiNetInfo.isConnected()) {
                //wifi重新连上
                isLastWifiConnected = true;
            }
            // The prompt fires only on a Wi-Fi-to-mobile change. Clearing the flag means it fires
            // once per loss of Wi-Fi, not on every broadcast while on mobile data.
            if (isLastWifiConnected && mobConnected && !wifiNetInfo.isConnected()) {
                //wifi切换到4G,此时需要弹框提示用户
                isLastWifiConnected = false;
                // The current position is saved and the video surface detached before the dialog,
                // so playback can resume from that point if the user confirms.
                if (mPlayer != null) {
                    mPosition = mPlayer.getCurrentPosition();
                    mPlayer.releaseVideoSurface();
                }
                dialog();
            }
        }
    };

    /**
     * Asks whether to keep playing after Wi-Fi is lost. "确认" resumes on the current surface, and
     * "退出" closes the activity.
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认继续播放吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Confirming reattaches a valid surface to the existing player. Otherwise the
                // surface callback is registered, and surfaceCreated reattaches or builds the player.
                if (mPlayer != null && surfaceView.getHolder().getSurface().isValid()) {
                    mPlayer.setVideoSurface(surfaceView.getHolder().getSurface());
                } else {
                    initSurface();
                }
            }
        });
        // Declining closes the room; onDestroy then stops and destroys the player.
        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }


    /**
     * 初始化surface创建回调函数接口函数
     * @return true
     */
    private boolean initSurface() {
        // Only registers the callback. The player is attached or created later, when
        // surfaceCreated runs for this holder.
        mSurfaceHolder = surfaceView.getHolder();
        mSurfaceHolder.addCallback(mSurfaceHolderCB);
        return true;
    }

    /**
     * surface创建回调函数接口实现
     */
    private SurfaceHolder.Callback mSurfaceHolderCB = new SurfaceHolder.Callback() {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Keeps the screen awake while the surface exists.
            holder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
            holder.setKeepScreenOn(true);
            Log.d(TAG, "AlivcPlayer onSurfaceCreated." + mPlayer);
            // An existing player gets the new surface; otherwise startToPlay builds a player and
            // starts the stream from msURI.
            if (mPlayer != null) {
                mPlayer.setVideoSurface(surfaceView.getHolder().getSurface());
            } else {
                //如果播放器已经没有创建了，则需要重新创建player并且播放
                startToPlay();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            // Tells the player the surface size or format changed so it can adjust rendering.
            if (mPlayer != null) {
                mPlayer.setSurfaceChanged();
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The player is kept when the surface goes away and only its surface is released.
            // surfaceCreated reattaches it later.
            if (mPlayer != null) {
                mPlayer.releaseVideoSurface();
            }
        }
    };

    /**
     * @param s
     * @description 设置主播头像
     */

    public void setAnchorIcon(String s) {
        // Loads the same anchor image into both avatar views: the live header and the ended panel.
        Glide.with(MlApplication.getContext()).load(s).into(ivLiveUserIcon);
        Glide.with(MlApplication.getContext()).load(s).into(ivUserIcon);
    }

    @OnClick({R.id.iv_live_over, R.id.iv_over_live_follow, R.id.iv_over_live_home, R.id.share_live, R.id.tv_over_brackHome, R.id.tv_live_send
            , R.id.fl_live_beauty, R.id.fl_live_flip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_live_beauty:
                // A heart is added only after setNoFreeGift has made the like icon visible. The
                // free-gift request is sent on every tap either way.
                if (ivShowLike.getVisibility() == View.VISIBLE)
                    heartLayout.addFavor();//点亮屏幕
                freeGift();
                break;
            case R.id.iv_live_over:
                finish();
                break;
            case R.id.iv_over_live_follow://关注或者取消关注
                // The follow button's selected state, set by setIsFollow, chooses the action. A
                // selected button unfollows, otherwise the user follows.
                if (ivOverLiveFollow.isSelected())
                    unFollow();
                else
                    follow();
                break;
            case R.id.iv_over_live_home://跳转到主播的详情界面
                OtherPersonalActivity.toOtherPersonalActivity(this, adminId);
                break;

            case R.id.tv_over_brackHome:
                finish();
                break;

            case R.id.tv_live_send:
                sendMesgage();
                break;
            case R.id.share_live:
                showMenuDialog();
                break;
        }
    }

    String[] seleteds = new String[]{"分享", "举报"};


    public void showMenuDialog() {
        // Menu positions follow seleteds: 0 shares the room and 1 opens the report dialog.
        if (selectedMenuWidget == null) {
            selectedMenuWidget = new SelectedMenuWidget(this, seleteds);
            selectedMenuWidget.setOnItemListener(new SelectedMenuWidget.OnItemListener() {
                @Override
                public void onClick(int position) {
                    switch (position) {
                        case 0:
                            shareLive();

                            break;
                        case 1:
                            showReportDiaglog();
                            break;
                    }
                }
            });
        }
        selectedMenuWidget.show(getWindow().getDecorView(), 0, 0);
    }


    /**
     * @description 免费礼物点击
     */
    private void freeGift() {
        getP().rewardFreeGift();
    }

    /**
     * @description 分享
     */
    private void shareLive() {
        // The shared link is the shared base URL with this room's id appended. The thumbnail is
        // the image passed in when the activity was opened.
        UMWeb web = new UMWeb(LiveCreateInfoBean.shareUrl + betweenId);
        web.setTitle("我在小旅观看直播，欢迎来看哦");//标题
        UMImage image = new UMImage(this, getIntent().getStringExtra(LIVE_IMAGE_KEY));
        web.setThumb(image);
        web.setDescription("我在小旅观看直播，欢迎来看哦");//描述
        new ShareAction(this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                .setCallback(this).open();

    }

    /**
     * @description 取消关注
     */
    private void unFollow() {
        getP().unFollow(ivOverLiveFollow, adminId);
    }

    /**
     * @description 关注
     */
    private void follow() {
        getP().follow(ivOverLiveFollow, adminId);
    }

    /**
     * @description 发送消息
     */
    private void sendMesgage() {
        String s = edtLiveSend.getText().toString();
        // Blank input is ignored. After sending, the field is cleared and the soft keyboard
        // hidden.
        if (!TextUtils.isEmpty(s)) {
            getP().sendMaseage(s);
            edtLiveSend.setText("");
            KeybordS.closeKeybord(edtLiveSend, this);
        }
    }

    public void setAnchorName(String s) {
        tvLiveUserName.setText(s);
        tvOverUserName.setText(s);
    }

    public void setOnlineNumber(String s) {
        tvFansCount.setText(s);

    }

    public void setOnlineList(List<LiveUserLiseBean.MessageBean> message) {
        // The list is refilled in place because the adapter was constructed with this same list
        // object; replacing the reference would leave the adapter showing stale data.
        LiveUserLiseBeans.clear();
        LiveUserLiseBeans.addAll(message);
        liveUserPicAdapter.notifyDataSetChanged();
    }

    public void setIsFollow(int follow) {
        // Any nonzero value marks the anchor as followed, which the follow button click reads to
        // choose follow or unfollow.
        ivOverLiveFollow.setSelected(follow == 0 ? false : true);

    }

    private boolean isAnchorLeave;

    public void onAnchorLeave() {
        // Once this is set, onStart stops registering the surface callback, so no playback starts
        // after the room has ended. The anchor's info is requested so the ended panel can be
        // filled in.
        isAnchorLeave = true;
        getP().reqUserInfo(adminId);
        llOver.setVisibility(View.VISIBLE);

    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        XLog.e("分享失败：" + throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    public void setFreeGiftCount(String s) {
        tvFreeCount.setText(s);
    }

    public void setNoFreeGift() {
        // When free gifts run out, the free count and gift icon are hidden and the like icon is
        // shown. From then on, the beauty-button tap also adds a heart.
        tvFreeCount.setVisibility(View.GONE);
        ivGirtDonkey.setVisibility(View.GONE);
        ivShowLike.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        Log.e(TAG, "AudioRender: onDestroy.");
        // The socket is opened only in live mode (flag 1), so only that mode closes it.
        if (flag == 1)
            getP().cancelConnect();
        // Unregisters the receiver registered in initData.
        context.unregisterReceiver(connectionReceiver);
        // The player is stopped and destroyed before super.onDestroy, while the activity's views
        // still exist.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.destroy();
        }
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    /**
     * 开始播放视频
     * @return true
     */
    private boolean startToPlay() {
        Log.d(TAG, "start play.");
        // The player is created and its listeners attached only once. Later calls reuse it and
        // only start the stream again.
        if (null == mPlayer) {
            mPlayer = new AliVcMediaPlayer(MlApplication.getContext(), surfaceView);
            mPlayer.setPreparedListener(new VideoPreparedListener());
            mPlayer.setErrorListener(new VideoErrorListener());
            mPlayer.setInfoListener(new VideoInfolistener());
            mPlayer.setSeekCompleteListener(new VideoSeekCompletelistener());
            mPlayer.setCompletedListener(new VideoCompletelistener());
            mPlayer.setVideoSizeChangeListener(new VideoSizeChangelistener());
            mPlayer.setBufferingUpdateListener(new VideoBufferUpdatelistener());
            mPlayer.setStopedListener(new VideoStoppedListener());
            getIntent().getExtras();
            mPlayer.setDefaultDecoder(1);
            mPlayer.enableNativeLog();

            // Seeks to the position saved when Wi-Fi was lost. The default of 0 skips the seek.
            if (0 != mPosition) {
                mPlayer.seekTo(mPosition);
            }
        }
        // Runs on every call, whether the player is new or reused, and loads the current msURI.
        mPlayer.prepareAndPlay(msURI);

        return true;

    }

    /**
     * Marks the pause as user-initiated, so onResume will not restart playback on its own.
     */
    private void pause() {
        if (null != mPlayer) {
            mPlayer.pause();
            isPausePlayer = true;
            isPausedByUser = true;
        }
    }

    /**
     * Clears every pause and stop flag before playing, so the lifecycle methods treat the player
     * as running again.
     */
    private void start() {
        if (null != mPlayer) {
            isPausePlayer = false;
            isPausedByUser = false;
            isStopPlayer = false;
            mPlayer.play();
        }
    }

    private void stop() {
        Log.d(TAG, "AudioRender: stop play");
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    @Override
    protected void onResume() {
        Log.e(TAG, "onResume");
        super.onResume();
        if (mPlayer != null) {
            mPlayer.resume();
        }
        // Restarts playback only for a pause made by onPause: a user pause or a stop after a back
        // press stays paused.
        if ((mPlayer != null) && !isStopPlayer && (isPausePlayer == true) && (isPausedByUser == false)) {
            //从pause状态回复播放
            isPausePlayer = false;
            //播放start
            mPlayer.play();
        }
    }

    @Override
    protected void onStart() {
        Log.e(TAG, "onStart.");
        super.onStart();
        // The surface callback is registered on each start unless the anchor has already left.
        if (!isAnchorLeave)
            initSurface();
        if (!isCurrentRunningForeground) {
            Log.d(TAG, ">>>>>>>>>>>>>>>>>>>切到前台 activity process");
        }
    }

    @Override
    protected void onPause() {
        Log.e(TAG, "onPause." + isStopPlayer + " " + isPausePlayer + " " + (mPlayer == null));
        super.onPause();
        // Pauses only a running player. Leaving isPausedByUser false is what lets onResume restart
        // it automatically.
        if ((!isStopPlayer) && (!isPausePlayer) && (null != mPlayer)) {
            Log.e(TAG, "onPause mpayer.");
            mPlayer.pause();
            isPausePlayer = true;
        }
    }

    @Override
    protected void onStop() {
        Log.e(TAG, "onStop.");
        super.onStop();
        // Checks whether the whole app process left the foreground, not just this activity.
        isCurrentRunningForeground = isRunningForeground();
        if (!isCurrentRunningForeground) {
            Log.d(TAG, ">>>>>>>>>>>>>>>>>>>切到后台 activity process");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Setting the stop flag before the activity finishes keeps onPause from pausing the
            // player and onResume from restarting it.
            isStopPlayer = true;

        }
        return super.onKeyDown(keyCode, event);
    }

    private class VideoPreparedListener implements MediaPlayer.MediaPlayerPreparedListener {
        /**
         * 准备成功可以播放的回调函数接口
         */
        @Override
        public void onPrepared() {
            Log.d(TAG, "onPrepared");
            // Sets the scaling mode so the video fills the view, cropping whatever does not fit.
            if (mPlayer != null) {
                // 设置的centerCrop模式
                mPlayer.setVideoScalingMode(MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            }

        }
    }

    private class VideoErrorListener implements MediaPlayer.MediaPlayerErrorListener {
        /**
         * 播放错误的回调函数接口
         * @param what      播放错误的错误码。
         * @param extra     错误码的拓展码，方便进一步定位错误的原因。
         */
        @Override
        public void onError(int what, String extra) {
            // Two groups of error codes are handled. The illegal-status and not-authorized errors
            // only show a toast. The load, input, view, codec, network and read errors show a
            // toast and reset the player. Any other code is ignored.
            if (mPlayer != null) {
                int code = mPlayer.getErrorCode();
                if (code == AliyunErrorCode.ALIVC_ERR_ILLEGALSTATUS.getCode()
                        || code == AliyunErrorCode.ALIVC_ERR_NOTAUTH.getCode()) {
                    XLog.e("错误码："+mPlayer.getErrorCode());
                    ToastUtils.showToast(LiveRoomActivity.this,"错误："+mPlayer.getErrorDesc());
                } else if (code == AliyunErrorCode.ALIVC_ERROR_LOADING_TIMEOUT.getCode()
                        || code == AliyunErrorCode.ALIVC_ERROR_NO_INPUTFILE.getCode()
                        || code == AliyunErrorCode.ALIVC_ERR_NO_VIEW.getCode()
                        || code == AliyunErrorCode.ALIVC_ERR_INVALID_INPUTFILE.getCode()
                        || code == AliyunErrorCode.ALIVC_ERR_NO_SUPPORT_CODEC.getCode()
                        || code == AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getCode()
                        || code == AliyunErrorCode.ALIVC_ERR_READ_DATA_FAILED.getCode()) {
                    XLog.e("错误码："+mPlayer.getErrorCode());
                    ToastUtils.showToast(LiveRoomActivity.this,"错误："+mPlayer.getErrorDesc());
                    // Resets the player after a playback or network failure. The shown code does
                    // not start it again.
                    mPlayer.reset();

                }
            }

        }
    }

    private class VideoStoppedListener implements MediaPlayer.MediaPlayerStopedListener {
        /**
         * 视频停止播放的回调函数接口
         */
        @Override
        public void onStopped() {

            Log.d(TAG, "onVideoStopped.");
            // Marks the player stopped so onPause and onResume leave it alone.
            isStopPlayer = true;
            // With replay set, the same address is prepared and played again, so a live stream
            // that stops restarts by itself.
            if (replay){
                mPlayer.prepareAndPlay(msURI.toString());
            }
            replay = true;
        }
    }

    private class VideoInfolistener implements MediaPlayer.MediaPlayerInfoListener {
        /**
         * 视频消息通知回调函数接口
         * @param what      视频消息的类型
         * @param extra     视频消息的扩展类型
         */
        @Override
        public void onInfo(int what, int extra) {
            Log.d(TAG, "onInfo what = " + what + " extra = " + extra);
            switch (what) {
                case 104:
                    ToastUtils.showToast(LiveRoomActivity.this,"网络不可用");
                    break;

                case 3://首帧渲染显示的回调消息
                    if (mPlayer != null) {
                        long l = (long) mPlayer.getPropertyDouble(18004, -1)
                                - (long) mPlayer.getPropertyDouble(18003, -1);
                        Log.d(TAG, "on Info first render start : " + l);
                    }
                    break;
            }
        }

    }

    private class VideoSeekCompletelistener implements MediaPlayer.MediaPlayerSeekCompleteListener {
        /**
         *视频拖动完成的回调函数接口
         */
        @Override
        public void onSeekCompleted() {

            // Re-enables progress updates once a seek has finished.
            mEnableUpdateProgress = true;
        }
    }

    private class VideoCompletelistener implements MediaPlayer.MediaPlayerCompletedListener {
        /**
         * 视频播放完成的回调函数接口
         */
        @Override
        public void onCompleted() {
        }
    }

    private class VideoSizeChangelistener implements MediaPlayer.MediaPlayerVideoSizeChangeListener {
        /**
         * 视频分辨率变化的回调函数接口
         * @param width    新的视频宽度
         * @param height   新的视频高度
         */
        @Override
        public void onVideoSizeChange(int width, int height) {
            Log.d(TAG, "onVideoSizeChange width = " + width + " height = " + height);

        }
    }

    private class VideoBufferUpdatelistener implements MediaPlayer.MediaPlayerBufferingUpdateListener {

        /**
         * 视频缓冲位置的回调函数接口
         * 当视频缓冲进度更新的时候会调用
         * @param percent 缓冲进度的百分比
         */
        @Override
        public void onBufferingUpdateListener(int percent) {

        }
    }

    public boolean isRunningForeground() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activityManager.getRunningAppProcesses();
        // Scans the running app processes for one that is in the foreground and has this app's
        // process name. It returns false if there is no match.
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcessInfo.processName.equals(getApplicationInfo().processName)) {
                Log.d(TAG, "EntryActivity isRunningForeGround");
                return true;
            }
        }
        Log.d(TAG, "EntryActivity isRunningBackGround");
        return false;
    }

    //礼物显示
    private List<GiftEntity> giftEntityList = new ArrayList<>();

    public void starGiftAnimation(GiftEntity model) {
        // A gift's key is its identity followed by its id. A showing slot with the same key
        // extends the current combo instead of starting a new animation.
        final String mGiftUUID = model.getIdentity() + model.getId();
        // Slots are checked in order: first one already showing this gift, then the first idle
        // slot. If all three are busy with other gifts, the gift waits in giftEntityList.
        if (giftFrameLayout1.isShowing() && mGiftUUID.equals(giftFrameLayout1.getGiftUUID())) {
            giftFrameLayout1.showContinueGife(model);
        } else if (giftFrameLayout2.isShowing() && mGiftUUID.equals(giftFrameLayout2.getGiftUUID())) {
            giftFrameLayout2.showContinueGife(model);
        } else if (giftFrameLayout3.isShowing() && mGiftUUID.equals(giftFrameLayout3.getGiftUUID())) {
            giftFrameLayout3.showContinueGife(model);
        } else if (!giftFrameLayout1.isShowing())
            sendGiftAnimation(giftFrameLayout1, model);
        else if (!giftFrameLayout2.isShowing()) {
            sendGiftAnimation(giftFrameLayout2, model);
        } else if (!giftFrameLayout3.isShowing()) {
            sendGiftAnimation(giftFrameLayout3, model);
        } else
            giftEntityList.add(model);

    }

    /**
     * Binds the gift to the slot and starts an animation sized by the gift count. When it ends,
     * the slot takes the next waiting gift, so each slot drains the list in a chain.
     */
    private void sendGiftAnimation(final GiftFrameLayout view, GiftEntity model) {
        view.setModel(model);
        AnimatorSet animatorSet = view.startAnimation(model.getGiftCount());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                synchronized (giftEntityList) {
                    if (giftEntityList.size() > 0) {
                        // Removes from the end, so the most recently queued gift plays next.
                        GiftEntity next = giftEntityList.remove(giftEntityList.size() - 1);
                        sendGiftAnimation(view, next);
                    }
                }
            }
        });
    }

    /**
     * Shown when a gift is chosen with no phone bound. The positive button opens the settings
     * screen for binding the phone.
     */
    public void showBindPhoneDialog() {
        android.support.v7.app.AlertDialog.Builder normalDialog = new android.support.v7.app.AlertDialog.Builder(this);
        normalDialog.setTitle("尚未绑定手机号");
        normalDialog.setMessage("是否立刻绑定手机号?");
        normalDialog.setPositiveButton("去绑定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SettingActivity.toSettingActivity(LiveRoomActivity.this, 1101);
                    }
                });
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        normalDialog.show();
    }


    public void showReportDiaglog() {
        // Builds the report confirmation. Confirming sends the report through the presenter and
        // closes the dialog.
        ParkingDialog dialog = new ParkingDialog(this, 4)
                .showCancelButton(true).setCustomImage(R.drawable.live_report_popup);
        dialog.setCancelTextColor(R.color.black);
        dialog.setTitleColor(R.color.hint_color);
        dialog.setTitleText("确定举报该直播?");
        dialog.showContentText(false);
        dialog.setConfirmClickListener(new ParkingDialog.OnSweetClickListener() {
            @Override
            public void onClick(ParkingDialog sweetAlertDialog) {
                getP().report();
                sweetAlertDialog.cancel();
            }
        });
        dialog.show();
    }
}
