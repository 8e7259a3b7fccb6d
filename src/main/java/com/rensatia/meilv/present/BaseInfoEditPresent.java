/*
 * Loads and saves the user's basic profile for BaseInfoEditActivity. ReqUserInfo fetches the user
 * and pushes avatar, signature, sex, nickname and phone into the view. saveBaseInfo validates the
 * nickname, then takes one of two paths. If logo already contains "http", it sends the profile
 * change at once. Otherwise it first uploads logo through upLoadModel and re-enters saveBaseInfo
 * with the returned url. The loading dialog is closed by the change request's callbacks or by the
 * upload's onError.
 */
package com.rensatia.meilv.present;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.ChangeUserInfoBean;
import com.rensatia.meilv.net.bean.UserBean;
import com.rensatia.meilv.net.model.UpLoadModel;
import com.rensatia.meilv.net.model.UserModel;
import com.rensatia.meilv.net.model.impl.UpLoadModelImpl;
import com.rensatia.meilv.net.model.impl.UserModelImpl;
import com.rensatia.meilv.ui.activity.personal.BaseInfoEditActivity;

public class BaseInfoEditPresent extends BasePresent<BaseInfoEditActivity> {


    private UserModel userModel ;

    private UpLoadModel upLoadModel;

    public BaseInfoEditPresent() {
        this.userModel = UserModelImpl.getInstance();
        this.upLoadModel=UpLoadModelImpl.getInstance();
    }


    /**
     * Failures are ignored, leaving the view's fields as they were.
     */
    public void ReqUserInfo()
    {
        addSubscription(userModel.user(), new ApiSubscriber<UserBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(UserBean o) {

                initUserData(o);
            }
        });
    }

    /**
     * Each field is read straight from the UserBean and set on the view, with no defaults for
     * missing values.
     */
    private void initUserData(UserBean o) {
        getV().setIcon(o.getAvatar());
        getV().setKey(o.getSignature());
        getV().setSex(o.getSex());
        getV().setName(o.getNicename());
        getV().setPhone(o.getPhone());
    }

    public void upLoadImage(String logo,String nikeName, final int sex, String signature)
    {
            UpLoad(logo,nikeName,sex,signature);
    }

    /**
     * All parameters are final so the anonymous listener can still read them in onSuccess once the
     * upload finishes.
     */
    private void UpLoad(final String logo,final String nikeName, final int sex, final String signature)
    {


        upLoadModel.upLoadImage(logo, new UpLoadModel.UploadDateListener() {


            @Override
            public void onProgress(int progress) {
                // Progress is only logged and never shown in the view.
                XLog.e("UpProgress:"+progress);
            }

            @Override
            public void onSuccess(String url) {
                // The null check skips the save if the view is gone when the upload ends.
                if(getV()!=null) {
                    saveBaseInfo(url,nikeName,sex,signature); // 上传成功后保存用户信息
                }
            }

            @Override
            public void onError() {

                if(getV()!=null) {
                    // Closes the dialog without a message, so the upload error itself is not shown
                    // to the user.
                    getV().disarmLoadingDialog();
                }
            }
        });


    }

    /**
     * nikeName must be non-null because trim() is called on it. A blank name such as "  " fails
     * the first check. The length limit uses the untrimmed string, so 12 characters including
     * spaces fail with the length message.
     */
    public void saveBaseInfo(String logo,String nikeName,int sex,String signature)
    {
        if(TextUtils.isEmpty(nikeName.trim())){
            getV().toastShow("昵称必填");
        }
        else if(nikeName.length()>11){
            getV().toastShow("名字不能过长");
        }else {
            getV().showLoadingDialog();
            // A logo containing "http" is sent directly as an already-uploaded address. Any other
            // value, such as a local path, goes to upLoadImage first, and its success calls back
            // into this method with the url, which this same check then routes.
            if(logo.contains("http")){
                // The two numeric arguments are fixed literals sent with every profile change.
                addSubscription(userModel.changeUserInfo(logo, 23.130804, 113.408286, nikeName, sex, signature), new ApiSubscriber<ChangeUserInfoBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().disarmLoadingDialog(error.getMessage(),false);

                    }

                    @Override
                    public void onNext(ChangeUserInfoBean changeUserInfoBean) {
                        getV().disarmLoadingDialog();
                        getV().saveUserInfoSuccess();
                    }
                });
            }else{
                upLoadImage(logo,nikeName,sex,signature);
            }
        }

    }
}
