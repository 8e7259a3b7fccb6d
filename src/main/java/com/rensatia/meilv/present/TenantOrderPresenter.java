package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.NewsBean;
import com.rensatia.meilv.net.bean.TenantOrderBean;
import com.rensatia.meilv.net.bean.UserBean;
import com.rensatia.meilv.net.model.MessageModel;
import com.rensatia.meilv.net.model.TenantOrderModel;
import com.rensatia.meilv.net.model.UserModel;
import com.rensatia.meilv.net.model.impl.MessageModelImpl;
import com.rensatia.meilv.net.model.impl.TenantOrderModelImpl;
import com.rensatia.meilv.net.model.impl.UserModelImpl;
import com.rensatia.meilv.ui.fragment.order.tenant.TenantOrderFragment;
import com.rensatia.meilv.ui.fragment.order.tenant.child.AlreadyFinishOrderFragment;
import com.rensatia.meilv.ui.fragment.order.tenant.child.NotFinishOrderFragment;

/**
 * The view is typed loosely, and the callbacks cast it to the concrete fragment each request
 * expects. Calling from another fragment throws ClassCastException.
 */
public class TenantOrderPresenter extends BasePresent<BaseFragmentV4> {

    private MessageModel messageModel = MessageModelImpl.getInstance();
    public TenantOrderModel mTenantOrderModel = TenantOrderModelImpl.getInstance();
    private UserModel userModel = UserModelImpl.getInstance();

    public void reqUserIcon() {
        addSubscription(userModel.user(), new ApiSubscriber<UserBean>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(UserBean user) {
                // Guarded by instanceof, so this request is harmless from any fragment.
                if (getV() instanceof TenantOrderFragment) {
                    ((TenantOrderFragment) getV()).setUserIcon(user.getAvatar());
                }
            }
        });

    }

    //获取租客订单列表
    public void onLoadTenantOrderData(String token, final String type) {
        // The server expects the prefixed form, e.g. token "abc" becomes "token abc".
        String s = "token " + token;
        addSubscription(mTenantOrderModel.getTenantOrderData(s, type), new ApiSubscriber<TenantOrderBean>() {
            @Override
            protected void onFail(NetError error) {
                // type must be non-null. "1" means the view is a NotFinishOrderFragment, and any
                // other value means an AlreadyFinishOrderFragment.
                if (type.equals("1")) {
                    NotFinishOrderFragment fragment = (NotFinishOrderFragment) getV();
                    fragment.onLoadFail();
                } else {
                    AlreadyFinishOrderFragment fragment = (AlreadyFinishOrderFragment) getV();
                    fragment.onLoadFail();
                }

            }

            @Override
            public void onNext(TenantOrderBean tenantOrderBean) {

                if (type.equals("1")) {
                    NotFinishOrderFragment fragment = (NotFinishOrderFragment) getV();
                } else {
                    AlreadyFinishOrderFragment fragment = (AlreadyFinishOrderFragment) getV();
                    fragment.onLoadOrderInfoSuccess(tenantOrderBean);
                }
            }
        });
    }

    //获取未完成订单列表
    public void onLoadWilOrderData(String token) {
        String s = "token " + token;
        addSubscription(mTenantOrderModel.myRgOrderList(s), new ApiSubscriber<TenantOrderBean>() {
            @Override
            protected void onFail(NetError error) {
                // Only valid while a NotFinishOrderFragment is attached.
                NotFinishOrderFragment fragment = (NotFinishOrderFragment) getV();
                fragment.onLoadFail();
            }

            @Override
            public void onNext(TenantOrderBean tenantOrderBean) {
                NotFinishOrderFragment fragment = (NotFinishOrderFragment) getV();
                fragment.onLoadOrderInfoSuccess(tenantOrderBean);
            }
        });
    }


    public void reqMessage() {
        addSubscription(messageModel.isNews(), new ApiSubscriber<NewsBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(NewsBean newsBean) {
                // Only valid from TenantOrderFragment. A non-zero flag means unread news.
                if (newsBean.getFlag() != 0) {
                    ((TenantOrderFragment) getV()).News(true);
                } else {
                    ((TenantOrderFragment) getV()).News(false);
                }
            }
        });
    }

}
