/*
 * Runs the anchor's side of a live broadcast: a setup panel collects a title, cover image and
 * share targets, then the presenter creates the room and calls back into createSucess, which
 * starts pushing the camera stream and opens the room's socket. The camera preview is driven by
 * the SurfaceView callback, which lazily builds the media recorder and prepares it each time a
 * surface appears. Presenter callbacks feed the audience list, chat messages, gifts and task list
 * into views and adapters here. Recording ends through StopLiveRoom, from the close button or from
 * onStop, and the recorder is released at the latest in onDestroy.
 */
package com.rensatia.meilv.ui.activity.live;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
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
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.livecloud.live.AlivcMediaRecorder;
import com.alibaba.livecloud.live.AlivcMediaRecorderFactory;
import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.rensatia.meilv.R;
import com.rensatia.meilv.application.MlApplication;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.LiveCreateInfoBean;
import com.rensatia.meilv.net.bean.LiveTaskListBean;
import com.rensatia.meilv.net.tools.webSocket.LiveUserLiseBean;
import com.rensatia.meilv.present.MyLiveRoomPrestent;
import com.rensatia.meilv.ui.activity.circle.CameraActivity;
import com.rensatia.meilv.ui.adapter.live.LiveUserPicAdapter;
import com.rensatia.meilv.ui.adapter.live.TCChatEntity;
import com.rensatia.meilv.ui.adapter.live.TCChatMsgListAdapter;
import com.rensatia.meilv.ui.adapter.search.LiveTaskAdapter;
import com.rensatia.meilv.utils.Helper;
import com.rensatia.meilv.utils.ImageCompressUtil;
import com.rensatia.meilv.utils.KeybordS;
import com.rensatia.meilv.utils.ToastUtils;
import com.rensatia.meilv.widget.SelectedMenuWidget;
import com.rensatia.meilv.widget.gift.GiftEntity;
import com.rensatia.meilv.widget.gift.GiftFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * Screen for the anchor's own room; the presenter from newP handles network calls and calls back
 * into the public setters below.
 */
public class MyLiveRoomActivity extends BaseActivity<MyLiveRoomPrestent> {
    @BindView(R.id.xrv_live_audiences)
    XRecyclerView xrvLiveAudiences;
    @BindView(R.id.civ_live_icon)
    CircleImageView civLiveIcon;
    @BindView(R.id.tv_anchor_name)
    TextView tvAnchorName;
    @BindView(R.id.tv_fansCount)
    TextView tvFansCount;
    @BindView(R.id.xrv_live_msg)
    ListView xrvLiveMsg;
    @BindView(R.id.iv_live_Circle)
    ImageView ivLiveCircle;
    @BindView(R.id.tv_circle_tips)
    TextView tvCircleTips;
    @BindView(R.id.iv_live_wecat)
    ImageView ivLiveWecat;
    @BindView(R.id.tv_wecat_tips)
    TextView tvWecatTips;
    @BindView(R.id.iv_live_qq)
    ImageView ivLiveQq;
    @BindView(R.id.tv_qq_tips)
    TextView tvQqTips;
    @BindView(R.id.tv_live_send)
    TextView tvLiveSend;
    @BindView(R.id.iv_add_live_pic)
    ImageView ivAddLivePic;
    @BindView(R.id.edt_live_send)
    EditText edtLiveSend;
    @BindView(R.id.iv_live_brack)
    ImageView ivLiveBrack;
    @BindView(R.id.iv_live_qq_over)
    ImageView ivLiveQqOver;
    @BindView(R.id.iv_live_wecat_over)
    ImageView ivLiveWecatOver;
    @BindView(R.id.iv_live_Circle_over)
    ImageView ivLiveCircleOver;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.tv_live_changeCameralens)
    TextView tvLiveChangeCameralens;
    @BindView(R.id.fl_live_flip)
    FrameLayout flLiveFlip;
    @BindView(R.id.fl_live_beauty)
    FrameLayout flLiveBeauty;
    @BindView(R.id.iv_live_pic)
    ImageView ivLivePic;
    @BindView(R.id.fl_add_LivePic)
    FrameLayout flAddLivePic;
    @BindView(R.id.iv_live_task)
    ImageView ivLiveTask;
    @BindView(R.id.gift_layout1)
    GiftFrameLayout giftFrameLayout1;
    @BindView(R.id.gift_layout2)
    GiftFrameLayout giftFrameLayout2;
    @BindView(R.id.gift_layout3)
    GiftFrameLayout giftFrameLayout3;
    @BindView(R.id.iv_live_over)
    ImageView ivLiveOver;
    @BindView(R.id.iv_live_begin)
    ImageView ivLiveBegin;
    @BindView(R.id.edt_live_title)
    EditText edtLiveTitle;
    @BindView(R.id.fl_create_view)
    FrameLayout flCreateView;
    @BindView(R.id.tv_lvie_return)
    LinearLayout tvLvieReturn;
    @BindView(R.id.fl_myLiveRoom)
    FrameLayout flMyLiveRoom;
    @BindView(R.id.tv_delete_play)
    LinearLayout tvDeletePlay;
    @BindView(R.id.ll_over)
    LinearLayout llOver;
    @BindView(R.id.tv_over_userName)
    TextView tvOverUserName;
    @BindView(R.id.iv_userIcon)
    CircleImageView ivUserIcon;
    @BindView(R.id.tv_live_type)
    TextView tvLiveType;
    @BindView(R.id.tv_live_userName)
    TextView tvLiveUserName;
    @BindView(R.id.iv_live_userIcon)
    CircleImageView ivLiveUserIcon;
    @BindView(R.id.rl_create)
    RelativeLayout rlCreate;

    /**
     * Backing list for the horizontal audience avatar strip; created in initView and refilled
     * wholesale by setOnlineList.
     */
    private List<LiveUserLiseBean.MessageBean> LiveUserLiseBeans;
    private LiveUserPicAdapter liveUserPicAdapter;
    /**
     * Recorder configuration shared by surfaceCreated and the camera switch buttons, so a later
     * prepare on a recreated surface uses the facing last chosen.
     */
    private Map<String, Object> mConfigure = new HashMap<>();
    private AlivcMediaRecorder mMediaRecorder;
    /**
     * Set only in createSucess once the push has started; onResume skips the preview setup and
     * onStop ends the broadcast based on this flag.
     */
    public boolean isRecording = false;
    protected Handler mHandler = new Handler();
    /**
     * Chat history shown in the message list; capped in notifyMsg so it never grows past about a
     * thousand entries.
     */
    private ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList();
    private TCChatMsgListAdapter tcChatMsgListAdapter;
    private static final int CAMERA_OK = 8848;
    public static final int ALBUM_REQUEST_CODE = 1;
    public static final int CAMERA_REQUEST_CODE = 3;
    /**
     * Tracks whether recorder flag 1 is applied, so the beauty button knows whether to remove or
     * add it.
     */
    private boolean isBeauty;
    /**
     * Local path of the chosen cover image, filled by onActivityResult or the camera permission
     * path and read by liveBegin.
     */
    String cameraPath;
    private List<LiveTaskListBean.ContentBean> liveTaks;
    private LiveTaskAdapter liveTaskAdapter;
    private AlertDialog liveTaskdialog;
    private View dialogView;
    private XRecyclerView xrvTasks;
    /**
     * Task id from the launching intent; passed through to the presenter when the room is created.
     */
    private int livetaskid;
    private String PushFlowAddr;
    /**
     * Server id of the created room, set in createSucess and used for task paging and share
     * requests.
     */
    private int roomId;
    private static final String TYPE = "TYPE";
    private static final String LIVETYPE = "LIVETYPE";
    private static final String LIVETASKID = "livetaskid";
    private static final String ADMINID = "admin";
    private static final int SELECT_PIC = 1113;
    /**
     * Base socket address, overridable by the system property; getSocket appends the room and user
     * query pairs to it.
     */
    public static final String SOCKETURL = System.getProperty("meilv.socket.url", "ws://live-server.example:9034/websocket?");
    private SelectedMenuWidget selectedMenuWidget;
    private Surface mPreviewSurface;
    /**
     * Builds the recorder the first time a surface exists and re-prepares it on every new surface,
     * since hiding the SurfaceView destroys the surface and resets the recorder.
     */
    private final SurfaceHolder.Callback _CameraSurfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            XLog.e("surface创建");
            // Keeps the display awake while the preview surface exists.
            holder.setKeepScreenOn(true);
            surfaceView.requestFocus();
            mPreviewSurface = holder.getSurface();
            // Only the first surface creates and configures the recorder; later surfaces reuse the
            // instance, and the camera-facing entry may have been changed by the switch buttons in
            // the meantime.
            if (mMediaRecorder == null) {
                mMediaRecorder = AlivcMediaRecorderFactory.createMediaRecorder();
                mMediaRecorder.init(MyLiveRoomActivity.this);
                // Flag 1 is added at creation, which is why isBeauty starts as true.
                mMediaRecorder.addFlag(1); // 美颜开启
                isBeauty = true;
                mConfigure.put("camera-facing", 1); // 前置
                mConfigure.put("max-zoom-level", 3);
                mConfigure.put("best-bitrate", 3240000);  // 推流缺省最佳码率 BitRate 为3mbps
                mConfigure.put("max-video-bitrate", 4320000); // 上传最大峰值为4mbps
                mConfigure.put("initial-video-bitrate", 2160000); // 上传初始峰值为2mbps
                mConfigure.put("min-video-bitrate", 1800000); // 上传最低峰值为1.8mbps
                mConfigure.put("output-resolution", 4);
            }
            // Runs for new and reused recorders alike, binding the current configuration to this
            // surface before any startRecord.
            mMediaRecorder.prepare(mConfigure, mPreviewSurface);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            XLog.e("surface改变");
            // Assumes the recorder exists, which holds because surfaceCreated always runs before
            // surfaceChanged for the same surface.
            mMediaRecorder.setPreviewSize(width, height);

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            XLog.e("surface销毁");
            // The recorder is reset rather than released so the next surfaceCreated can prepare it
            // again; release happens only in StopLiveRoom or onDestroy.
            mPreviewSurface = null;
            if (mMediaRecorder != null) {
                mMediaRecorder.reset();
            }
        }
    };

    public void setAnchorName(String nicename) {
        tvLiveUserName.setText(nicename);
    }

    public void setOnlineNumber(String s) {
        tvFansCount.setText(s);
    }

    /**
     * Replaces the whole audience list with the latest snapshot rather than merging entries;
     * relies on initView having created the list and adapter.
     */
    public void setOnlineList(List<LiveUserLiseBean.MessageBean> message) {
        LiveUserLiseBeans.clear();
        LiveUserLiseBeans.addAll(message);
        liveUserPicAdapter.notifyDataSetChanged();
    }

    public void setAnchorIcon(String avatar) {
        Glide.with(MlApplication.getContext()).load(avatar).into(ivLiveUserIcon);
    }

    /**
     * Gifts waiting for a free display slot; starGiftAnimation appends and each slot's
     * animation-end listener takes from the end.
     */
    private List<GiftEntity> giftEntityList = new ArrayList<>();
    /**
     * Defaults are replaced in initData whenever an intent is present, where missing extras read
     * as 0 instead.
     */
    private Integer livetype = 1;
    private Integer type = 1;
    private Integer adminId = -1;


    /**
     * Builds the task dialog once; must run before setLiveTaskDialog or showTaksDiaglog, which use
     * liveTaks, liveTaskAdapter and xrvTasks, so createSucess calls it before the first refresh.
     */
    private void initDialogData() {
        liveTaskdialog = new AlertDialog.Builder(MyLiveRoomActivity.this, R.style.transparentDialog)
                .create();
        liveTaks = new ArrayList<>();
        liveTaskAdapter = new LiveTaskAdapter(MyLiveRoomActivity.this, liveTaks);
        dialogView = LayoutInflater.from(MyLiveRoomActivity.this).inflate(R.layout.dialog_live_taks, null, false);
        xrvTasks = dialogView.findViewById(R.id.xrv_coupon);
        xrvTasks.setRefreshEnabled(true);
        xrvTasks.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh always asks for page 0 with ten items, which makes
                // setLiveTaskDialog clear the list first.
                getP().reqTaskData(adminId, roomId, 0, 10);
            }

            @Override
            public void onLoadMore(int page) {
                getP().reqTaskData(adminId, roomId, page, 10);
            }
        });
        xrvTasks.setLayoutManager(new LinearLayoutManager(MyLiveRoomActivity.this));
        xrvTasks.setAdapter(liveTaskAdapter);
        xrvTasks.useDefLoadMoreView();
        // Zero dim amount keeps the broadcast behind the dialog undarkened.
        liveTaskdialog.getWindow().setDimAmount(0);
        liveTaskdialog.setCancelable(true);
    }

    /**
     * Page 0 replaces the list and later pages append. The page count from the response limits
     * further load-more, and the task button is hidden whenever the combined list is empty, e.g. a
     * first page with no content hides it.
     */
    public void setLiveTaskDialog(int page, LiveTaskListBean beans) {
        if (page == 0) {
            liveTaks.clear();
        }
        liveTaks.addAll(beans.getContent());
        liveTaskAdapter.notifyDataSetChanged();
        xrvTasks.setPage(page, Helper.getLoadMoreMaxPage(beans.getTotalPages()));
        if (liveTaks.size() == 0) {
            ivLiveTask.setVisibility(View.GONE);
        } else {
            ivLiveTask.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks for camera, microphone and storage access on the calling activity and starts this
     * screen only if all are granted; the four values travel as extras read back in initData.
     */
    public static void toMyLiveRoomActivity(Activity activity, Integer livetype, Integer type, Integer liveTaskId, Integer adminId) {
        Intent intent = new Intent(activity, MyLiveRoomActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(LIVETYPE, livetype);
        intent.putExtra(LIVETASKID, liveTaskId);
        intent.putExtra(ADMINID, adminId);
        new RxPermissions(activity)
                .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        activity.startActivity(intent);
                    } else {
                        ToastUtils.showToast(activity, "禁用权限可能会影响该功能模块使用");
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mylive_room;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        if (getIntent() != null) {
            type = getIntent().getIntExtra(TYPE, 0);
            livetype = getIntent().getIntExtra(LIVETYPE, 0);
            livetaskid = getIntent().getIntExtra(LIVETASKID, 0);
            adminId = getIntent().getIntExtra(ADMINID, 0);
            // Only values 1 to 3 set a category label; any other live type leaves the layout's
            // text unchanged.
            switch (livetype) {
                case 1:
                    tvLiveType.setText("美食");
                    break;
                case 2:
                    tvLiveType.setText("美景");
                    break;
                case 3:
                    tvLiveType.setText("娱乐");
                    break;
            }
        }
        surfaceView.getHolder().addCallback(_CameraSurfaceCallback);
        // Loads the anchor's name and avatar, which come back through setUserName and setUserIcon.
        getP().reqUserInfo();
    }

    /**
     * SOCKETURL already ends with the query separator, so ids 12 and 7 give the base address
     * followed by roomId=12&userId=7.
     */
    private String getSocket(int betweenId, int userId) {
        return SOCKETURL + "roomId=" + betweenId + "&userId=" +
                userId;
    }

    private void initView() {
        // Guarded so repeated calls do not replace the list that setOnlineList clears and refills.
        if (liveUserPicAdapter == null) {
            LiveUserLiseBeans = new ArrayList<>();
            liveUserPicAdapter = new LiveUserPicAdapter(this, LiveUserLiseBeans);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            xrvLiveAudiences.setAdapter(liveUserPicAdapter);
            xrvLiveAudiences.setLayoutManager(linearLayoutManager);
        }

    }

    @Override
    public MyLiveRoomPrestent newP() {
        return new MyLiveRoomPrestent();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (!isRecording) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new RxPermissions(MyLiveRoomActivity.this)
                            .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                            .subscribe(granted -> {
                                if (granted) {
                                    surfaceView.setVisibility(View.VISIBLE);
                                } else {
                                    finish();
                                    ToastUtils.showToast(MyLiveRoomActivity.this, "权限问题");
                                }
                            });
                }
            }, 300);

        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (isRecording) {
            StopLiveRoom();
        }
    }

    @Override
    protected void onDestroy() {
        // Covers the case where the broadcast never started or StopLiveRoom did not run, so the
        // recorder is not left holding the camera.
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        super.onDestroy();
    }


    //关闭直播
    private void StopLiveRoom() {
        if (mMediaRecorder != null) {
            flMyLiveRoom.setVisibility(View.GONE);
            llOver.setVisibility(View.VISIBLE);
            mMediaRecorder.stopRecord();
            mMediaRecorder.release();
            mMediaRecorder = null;
            getP().cancelConnect();
        }
    }


    //发送礼物
    public void starGiftAnimation(GiftEntity model) {
        String mGiftUUID = model.getIdentity() + model.getId();
        if (giftFrameLayout1.isShowing() && mGiftUUID.equals(giftFrameLayout1.getGiftUUID())) {
            //第一个item在播放
            giftFrameLayout1.showContinueGife(model);
        } else if (giftFrameLayout2.isShowing() && mGiftUUID.equals(giftFrameLayout2.getGiftUUID())) {
            //第二个item在播放
            giftFrameLayout2.showContinueGife(model);
        } else if (giftFrameLayout3.isShowing() && mGiftUUID.equals(giftFrameLayout3.getGiftUUID())) {
            //第三个item在播放
            giftFrameLayout3.showContinueGife(model);
        } else if (!giftFrameLayout1.isShowing()) {
            sendGiftAnimation(giftFrameLayout1, model);
        } else if (!giftFrameLayout2.isShowing()) {
            sendGiftAnimation(giftFrameLayout2, model);
        } else if (!giftFrameLayout3.isShowing()) {
            sendGiftAnimation(giftFrameLayout3, model);
        } else {
            giftEntityList.add(model);
        }
    }

    /**
     * When this slot's animation ends, it plays the most recently queued gift (last in, first
     * out), and that entry is dropped from the queue.
     */
    private void sendGiftAnimation(GiftFrameLayout view, GiftEntity model) {
        view.setModel(model);
        AnimatorSet animatorSet = view.startAnimation(model.getGiftCount());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Locks the queue while taking the last entry, and the same slot then starts that
                // gift, so queued gifts drain through whichever slot frees up first.
                synchronized (giftEntityList) {
                    if (giftEntityList.size() > 0) {
                        GiftEntity next = giftEntityList.remove(giftEntityList.size() - 1);
                        sendGiftAnimation(view, next);
                    }
                }


            }
        });
    }


    /**
     * Refreshing before showing requests page 0, so the dialog always opens on a reloaded list.
     * The content view is set after show because the dialog window only holds content once it is
     * shown.
     */
    private void showTaksDiaglog() {
        if (!liveTaskdialog.isShowing()) {
            xrvTasks.onRefresh();
            liveTaskdialog.show();
            liveTaskdialog.getWindow().setContentView(dialogView);
        }
    }

    /**
     * Hands the raw text to the presenter without checking it, then clears the field and hides the
     * keyboard.
     */
    private void sendMessage() {
        String message = edtLiveSend.getText().toString();
        getP().sendMaseage(message);
        edtLiveSend.setText("");
        KeybordS.closeKeybord(edtLiveSend, this);
    }

    /**
     * Posted to the main-thread handler so callers on other threads can deliver messages; the
     * adapter is built on the first message.
     */
    public void notifyMsg(final TCChatEntity entity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (tcChatMsgListAdapter == null) {
                    tcChatMsgListAdapter = new TCChatMsgListAdapter(MyLiveRoomActivity.this, xrvLiveMsg, mArrayListChatEntity);
                    xrvLiveMsg.setAdapter(tcChatMsgListAdapter);
                }
                // Trimming starts only past 1000 entries and removes the oldest down to 900, so at
                // 1001 entries 101 are dropped and the new message makes 901.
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


    private String[] seleteds = {"相  册", "拍  照"};

    /**
     * The menu is built once and reused. Either choice first hides the SurfaceView, which destroys
     * the surface and resets the recorder until onResume shows it again.
     */
    private void showImagSeletedDialog() {
        KeybordS.closeKeybord(edtLiveTitle, MyLiveRoomActivity.this);
        if (selectedMenuWidget == null) {
            selectedMenuWidget = new SelectedMenuWidget(MyLiveRoomActivity.this, seleteds);
            selectedMenuWidget.setOnItemListener(new SelectedMenuWidget.OnItemListener() {
                @Override
                public void onClick(int i) {
                    surfaceView.setVisibility(View.GONE);
                    switch (i) {
                        case 0:
                            new RxPermissions(MyLiveRoomActivity.this)
                                    .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            startMediaStore();
                                        } else {
                                            ToastUtils.showToast(MyLiveRoomActivity.this, "权限问题");
                                        }
                                    });
                            break;
                        case 1:
                            // Launches the app's own camera screen with request code 1111.
                            CameraActivity.toCameraActivity(MyLiveRoomActivity.this, 1111);
                            break;
                    }
                }
            });
        }
        selectedMenuWidget.show(getWindow().getDecorView(), 0, 0);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are forwarded to the share library before this screen checks its own
        // request codes.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A result of 101 for request 101 carries a captured image path in the image_path extra.
        if (resultCode == 101 && requestCode == 101) {
            cameraPath = data.getStringExtra("image_path");
        }
        if (requestCode == SELECT_PIC && resultCode == RESULT_OK) {
            List<String> pathList = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            // The selector is limited to one image, so only the first path is taken.
            cameraPath = pathList.get(0);
        }
        // Since cameraPath keeps its value between calls, this also runs for later results, such
        // as forwarded share results, once a cover has been chosen.
        if (!TextUtils.isEmpty(cameraPath)) {
            // Compression runs on a worker thread; the decoded bitmap is then handed to
            // setBitmapForUri, which moves the view update onto the UI thread.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    ImageCompressUtil.compressImage(context, cameraPath, new ImageCompressUtil.ProcessImgCallBack() {
                        @Override
                        public void compressSuccess(String imgPath) {
                            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                            setBitmapForUri(bitmap);
                        }
                    }, ivLivePic);
                }
            });
            thread.start();
        }
    }

    /**
     * Needed because compressSuccess arrives off the main thread, where views must not be touched.
     */
    private void setBitmapForUri(final Bitmap bitmap) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ivLivePic.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * @return 返回存储的图片地址
     */
    public String startCamera(Activity activity, int requestCode) {
        String absPath = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent inFromCamera = new Intent();
            inFromCamera.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

            File file;
            File outDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!outDir.exists()) {
                outDir.mkdirs();
            }
            // 把文件地址转换成Uri格式
            file = new File(outDir, System.currentTimeMillis() + ".jpg");
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(MyLiveRoomActivity.this, "com.rensatia.meilv.provider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            XLog.d("getAbsolutePath=" + file.getAbsolutePath());
            // 设置系统相机拍摄照片完成后图片文件的存放地址
            inFromCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            //设置图片的质量
            inFromCamera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
            activity.startActivityForResult(inFromCamera, requestCode);
            absPath = file.getAbsolutePath();
        } else {
            toastShow("请确认已经插入SD卡");
        }
        return absPath;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_OK: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    cameraPath = startCamera(this, CAMERA_REQUEST_CODE);
                } else {
                    toastShow("缺少相机权限，暂时无法提供扫描功能,请尝试在设置中打开相机权限!");
                }
                break;
            }
            default:
                break;
        }

    }

    /**
     * Opens the image selector in single-pick mode with a camera entry; the result returns under
     * SELECT_PIC to onActivityResult.
     */
    public void startMediaStore() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
        // 最大图片选择数量
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);
        // 设置模式 (支持 单选/MultiImageSelectorActivity.MODE_SINGLE： 或者 多选/MultiImageSelectorActivity.MODE_MULTI）
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, 1);
        startActivityForResult(intent, SELECT_PIC);
    }


    /**
     * Turns a Uri into a file path: a missing scheme or the file scheme use the Uri's path, the
     * content scheme reads the media DATA column of the first row, and any other scheme or empty
     * query gives null.
     */
    public String getAbsolutePath(Context context, Uri uri) {
        String result = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            if (scheme == null) {
                result = uri.getPath();
            } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                result = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor != null) {

                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (index > -1) {
                            result = cursor.getString(index);
                        }
                    }
                    cursor.close();
                }
            }
        }
        return result;
    }

    @OnClick({R.id.iv_live_Circle, R.id.iv_live_wecat, R.id.iv_live_qq, R.id.iv_add_live_pic, R.id.tv_live_send, R.id.iv_live_brack, R.id.iv_live_qq_over, R.id.iv_live_wecat_over, R.id.iv_live_Circle_over, R.id.tv_live_changeCameralens, R.id.fl_live_flip, R.id.fl_live_beauty, R.id.iv_live_pic, R.id.iv_live_task, R.id.iv_live_over, R.id.iv_live_begin, R.id.edt_live_title, R.id.tv_lvie_return, R.id.tv_delete_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_live_brack:
                finish();
                break;
            case R.id.tv_live_send:
                sendMessage();
                break;
            // The three end-panel buttons toggle their own state and request a share only when
            // turned on, with code 3, 2 or 1 and the current roomId.
            case R.id.iv_live_qq_over:
                ivLiveQqOver.setSelected(ivLiveQqOver.isSelected() ? false : true);
                if (ivLiveQqOver.isSelected()) {
                    getP().share(3, roomId);
                }
                break;
            // QQ toggles its own state; the other two are forced to selected and then toggled,
            // which leaves both unselected, so at most one share target stays on.
            case R.id.iv_live_qq:
                QQ();
                ivLiveCircle.setSelected(true);
                Circle();
                ivLiveWecat.setSelected(true);
                Wecat();
                break;
            case R.id.iv_live_wecat_over:
                ivLiveWecatOver.setSelected(ivLiveWecatOver.isSelected() ? false : true);
                if (ivLiveWecatOver.isSelected()) {
                    getP().share(2, roomId);
                }
                break;
            case R.id.iv_live_wecat:
                Wecat();
                ivLiveCircle.setSelected(true);
                Circle();
                ivLiveQq.setSelected(true);
                QQ();
                break;
            case R.id.iv_live_Circle_over:
                ivLiveCircleOver.setSelected(ivLiveCircleOver.isSelected() ? false : true);
                if (ivLiveCircleOver.isSelected()) {
                    getP().share(1, roomId);
                }
                break;
            case R.id.iv_live_Circle:

                Circle();
                ivLiveWecat.setSelected(true);
                Wecat();
                ivLiveQq.setSelected(true);
                QQ();
                break;
            // The recorder returns the new facing; on value 1, the value surfaceCreated uses, flag
            // 1 is added again, and the facing is saved so a re-prepared surface opens the same
            // camera.
            case R.id.tv_live_changeCameralens: {
                int facing = switchCamera();
                if (facing == 1) {
                    mMediaRecorder.addFlag(1);
                }
                mConfigure.put("camera-facing", facing);
                break;
            }
            // Same handling as the lens button, bound to a second control.
            case R.id.fl_live_flip: {
                int facing = switchCamera();
                if (facing == 1) {
                    mMediaRecorder.addFlag(1);
                }
                mConfigure.put("camera-facing", facing);

                break;
            }
            case R.id.fl_live_beauty:
                // isBeauty is set when the recorder is created with flag 1, so the first tap
                // removes it.
                if (isBeauty) {
                    mMediaRecorder.removeFlag(1);
                    isBeauty = false;
                } else {
                    isBeauty = true;
                    mMediaRecorder.addFlag(1);
                }
                break;
            case R.id.iv_live_pic:
                addPic();
                break;
            case R.id.iv_live_task:
                showTaksDiaglog();
                break;
            // Asks for confirmation before ending the broadcast, since StopLiveRoom cannot be
            // undone on this screen.
            case R.id.iv_live_over:
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setContentText("确认关闭直播？")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                StopLiveRoom();
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .show();

                break;
            case R.id.iv_live_begin:
                liveBegin();
                break;
            case R.id.tv_lvie_return:
                finish();
                break;
            case R.id.tv_delete_play:
                // The presenter receives the button view itself along with the delete request.
                getP().deletePlay(tvDeletePlay);
                break;
        }
    }


    // switches the camera and returns the new facing
    private int switchCamera() {
        return mMediaRecorder.switchCamera();
    }


    /**
     * With no cover chosen a fixed remote image is used, so the presenter always gets a cover; a
     * successful create calls back into createSucess.
     */
    private void liveBegin() {
        if (TextUtils.isEmpty(cameraPath)) {
            cameraPath = "http://default-cover.example/1529978509993.jpg";
        }
        getP().createLiveRoom(cameraPath, livetaskid, livetype, edtLiveTitle.getText().toString(), type);
    }

    private void addPic() {
        showImagSeletedDialog();
    }

    /**
     * Flips the Moments target and shows its hint only while selected; Wecat and QQ follow the
     * same pattern.
     */
    private void Circle() {
        boolean isTips = !ivLiveCircle.isSelected();
        ivLiveCircle.setSelected(isTips);
        if (isTips) {
            tvCircleTips.setVisibility(View.VISIBLE);
        } else {
            tvCircleTips.setVisibility(View.INVISIBLE);
        }
    }

    private void Wecat() {
        boolean isTips = !ivLiveWecat.isSelected();
        ivLiveWecat.setSelected(isTips);
        if (isTips) {
            tvWecatTips.setVisibility(View.VISIBLE);
        } else {
            tvWecatTips.setVisibility(View.INVISIBLE);
        }
    }

    private void QQ() {
        boolean isTips = !ivLiveQq.isSelected();
        ivLiveQq.setSelected(isTips);
        if (isTips) {
            tvQqTips.setVisibility(View.VISIBLE);
        } else {
            tvQqTips.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The same avatar goes to the live header and to the end panel.
     */
    public void setUserIcon(String icon) {
        Glide.with(MlApplication.getContext()).load(icon).into(civLiveIcon);
        Glide.with(MlApplication.getContext()).load(icon).into(ivUserIcon);
    }

    public void setUserName(String name) {
        tvAnchorName.setText(name);
        tvOverUserName.setText(name);
    }


    /**
     * These three read the setup panel's selection state, so the presenter can tell which share
     * targets were chosen before creating the room.
     */
    public boolean isShareQQ() {
        return ivLiveQq.isSelected();
    }

    public boolean isShareWecat() {
        return ivLiveWecat.isSelected();
    }

    public boolean isShareWecatCircle() {
        return ivLiveCircle.isSelected();
    }

    /**
     * Runs after the presenter creates the room. It stores the room id and push address, swaps the
     * setup panel for the live panel, and starts pushing if the recorder exists. It then opens the
     * room socket with the returned room and user ids, and builds and loads the task dialog in
     * that order, since the refresh needs the dialog's list view.
     */
    public void createSucess(LiveCreateInfoBean bean) {
        roomId = bean.getId();
        PushFlowAddr = bean.getPushFlowAddr();
        rlCreate.setVisibility(View.GONE);
        flMyLiveRoom.setVisibility(View.VISIBLE);
        if (mMediaRecorder != null) {
            mMediaRecorder.startRecord(PushFlowAddr);
            isRecording = true;
        }
        getP().connect(getSocket(bean.getId(), bean.getUserId()));
        initDialogData();
        xrvTasks.onRefresh();
    }


}
