/*
 * Creates a live room and can then share it to one social platform. createLiveRoom rejects an
 * empty cover. It sends a local cover through loadImage, which calls createLiveRoom again with the
 * uploaded URL, and passes a cover containing "http" straight to liveModel. On success the
 * returned room is kept in bean. The view's share flags are then checked in order: WeChat Circle,
 * WeChat, QQ. The first flag that is set starts that share and skips createSucess, so the view
 * must later call createLiveRoomForShare to receive the stored room. The presenter is its own
 * UMShareListener for all three shares.
 */
package com.rensatia.meilv.present;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.LiveCreateInfoBean;
import com.rensatia.meilv.net.bean.UserBean;
import com.rensatia.meilv.net.model.LiveModel;
import com.rensatia.meilv.net.model.UpLoadModel;
import com.rensatia.meilv.net.model.UserModel;
import com.rensatia.meilv.net.model.impl.LiveModelImpl;
import com.rensatia.meilv.net.model.impl.UpLoadModelImpl;
import com.rensatia.meilv.net.model.impl.UserModelImpl;
import com.rensatia.meilv.ui.activity.live.CreateLiveActivity;

public class CreateLivePresent extends BasePresent<CreateLiveActivity> implements UMShareListener {


    private LiveModel liveModel=LiveModelImpl.getInstance();
    private UserModel userModel=UserModelImpl.getInstance();
    private UpLoadModel upLoadModel=UpLoadModelImpl.getInstance();
    /**
     * Last room returned by a successful create; null until then, and read only by
     * createLiveRoomForShare.
     */
    private LiveCreateInfoBean bean;

    /**
     * Fetches the current user and shows its avatar and nickname; a failed request is ignored.
     */
    public void reqUserInfo(){

        addSubscription(userModel.user(),
                new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(UserBean bean) {
                        getV().setUserIcon(bean.getAvatar());
                        getV().setUserName(bean.getNicename());
                    }
                });
    }

    public void createLiveRoom(String coverImg, Integer liveTaskId, Integer liveType, String listTitle,
                               Integer loginId){

        if(TextUtils.isEmpty(coverImg)){
            getV().toastShow("请添加直播封面");
            return;
        }

        if(!coverImg.contains("http")){
            loadImage(coverImg,liveTaskId,liveType,listTitle,loginId);
            return;
        }

        addSubscription(liveModel.createLiveRoom(coverImg,liveTaskId,liveType,listTitle,loginId),
                new ApiSubscriber<LiveCreateInfoBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        if(getV()!=null){
                            getV().toastShow(error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(LiveCreateInfoBean bean) {
                        // Stored before the share branches so that createLiveRoomForShare can
                        // deliver it after a share.
                        CreateLivePresent.this.bean=bean;

                        // Only the first set flag is used. If both WeChat flags are set, only the
                        // Circle share runs, and in any sharing case createSucess is not called
                        // here.
                        if(getV().isShareWecatCircle()){
                            XLog.e("微信朋友圈分享");
                            // The share link is the static share prefix followed by the room id,
                            // so id 42 gives the prefix plus "42". The cover URL becomes the
                            // thumbnail.
                            shareUrlForWecatCircle(LiveCreateInfoBean.getShareUrl()+bean.getId(),coverImg);
                            return;
                        }

                        if(getV().isShareWecat()){
                            XLog.e("微信分享");
                            shareUrlForWecat(LiveCreateInfoBean.getShareUrl()+bean.getId(),coverImg);
                            return;
                        }

                        if(getV().isShareQQ()){
                            XLog.e("qq分享");
                            shareUrlForQQ(LiveCreateInfoBean.getShareUrl()+bean.getId(),coverImg);
                            return;
                        }

                        // Reached only when no share flag is set.
                        if(getV()!=null){
                            getV().createSucess(bean);
                        }
                    }
                });
    }

    /**
     * On success, createLiveRoom runs again with the uploaded URL. onProgress does nothing; a
     * failed upload creates no room and shows a message.
     */
    private void loadImage(String coverImg, Integer liveTaskId, Integer liveType, String listTitle,
                           Integer loginId) {
        upLoadModel.upLoadImage(coverImg, new UpLoadModel.UploadDateListener() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(String url) {
                createLiveRoom(url,liveTaskId,liveType,listTitle,loginId);
            }

            @Override
            public void onError() {
                if(getV()!=null){
                    getV().toastShow("封面上传失败");
                }
            }
        });
    }

    /**
     * Hands the stored room to the view once a create has succeeded; before that it does nothing.
     */
    public void createLiveRoomForShare() {
        if(bean!=null){
            getV().createSucess(bean);
        }
    }

    /**
     * Each share method builds the same web card: the link, a fixed title and description, and the
     * cover as thumbnail. They differ only in the target platform, and results come back to this
     * presenter's listener methods.
     */
    private void shareUrlForQQ(String url,String liveUrl){
        UMWeb web = new UMWeb(url);
        web.setTitle("我在小旅直播，欢迎来看哦");//标题
        UMImage image=new UMImage(getV(),liveUrl);
        web.setThumb(image);
        web.setDescription("我在小旅直播，欢迎来看哦");
        new ShareAction(getV()).setPlatform(SHARE_MEDIA.QQ)//传入平台
                .setCallback(this)//回调监听器
                .withMedia(web)
                .share();
    }

    private void shareUrlForWecat(String url,String liveUrl){
        UMWeb web = new UMWeb(url);
        web.setTitle("我在小旅直播，欢迎来看哦");//标题
        UMImage image=new UMImage(getV(),liveUrl);
        web.setThumb(image);
        web.setDescription("我在小旅直播，欢迎来看哦");
        new ShareAction(getV()).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                .setCallback(this)//回调监听器
                .withMedia(web)
                .share();
    }

    private void shareUrlForWecatCircle(String url,String liveUrl){
        UMWeb web = new UMWeb(url);
        web.setTitle("我在小旅直播，欢迎来看哦");//标题
        UMImage image=new UMImage(getV(),liveUrl);
        web.setThumb(image);
        web.setDescription("我在小旅直播，欢迎来看哦");
        new ShareAction(getV()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                .setCallback(this)//回调监听器
                .withMedia(web)
                .share();
    }

    /**
     * onStart and onCancel do nothing, and onResult and onError only log, so no share outcome
     * reaches the view.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

        XLog.e("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        XLog.e("分享失败："+throwable.getMessage()+":"+share_media.name());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }
}
