/*
 * Lists in-progress orders and lets each row either cancel its order through the presenter or
 * share it to a WeChat chat as a mini program card. Loading follows the same path as the finished
 * list: onStartLazy starts a refresh, the refresh listener asks the presenter for type "0", and
 * onLoadOrderInfoSuccess or onLoadFail handles the result. initView must run before initEvent,
 * because the row click handler is set on the adapter created there; the IWXAPI registered there
 * is also the one shareMiNiToWeChat sends through. Both a successful cancel and confirming the
 * error dialog close the host activity.
 */
package com.rensatia.meilv.ui.fragment.order.visitor.child;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.net.bean.VisitorOrderBean;
import com.rensatia.meilv.present.VisitorOrderPresenter;
import com.rensatia.meilv.ui.adapter.order.VisitorOrderAdapter;
import com.rensatia.meilv.widget.EmptyView;
import com.rensatia.meilv.widget.ParkingDialog;
import com.rensatia.meilv.widget.VisitorDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class VisitorNotFinishOrderFragment extends BaseFragmentV4<VisitorOrderPresenter> {
    /**
     * Order-type code sent to the presenter; the finished fragment sends "1".
     */
    public static final String NOT_FINISH_ORDER = "0";//进行中订单
    @BindView(R.id.xlv_have_in_hand)
    XRecyclerContentLayout mXlvHaveInHand;
    /**
     * Shared with the adapter; row clicks read the order at the clicked position from this list.
     */
    private List<VisitorOrderBean.Content> mNotFinishDatas = new ArrayList<>();
    private VisitorOrderAdapter mTenantOrderAdapter;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";//   微信开放平台应用id
    /**
     * Created and registered in initView, then used for every share request.
     */
    private IWXAPI api;
    @BindView(R.id.include_title)
    RelativeLayout tltle;

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        initEvent();
    }

    private void initView() {
        tltle.setVisibility(View.GONE);
        EmptyView emptyView = new EmptyView(getActivity());
        emptyView.setMsg("您还没有账单哟~");
        emptyView.setImg(R.drawable.transact_emptystate_normal);
        mXlvHaveInHand.emptyView(emptyView);
        mXlvHaveInHand.getRecyclerView().setLayoutManager(new LinearLayoutManager(context));
        mTenantOrderAdapter = new VisitorOrderAdapter(context
                , mNotFinishDatas);
        mXlvHaveInHand.getRecyclerView().setAdapter(mTenantOrderAdapter);
        // The app id is not given at creation; it is supplied through registerApp on the next
        // line.
        api = WXAPIFactory.createWXAPI(getActivity(), null);
        api.registerApp(APP_ID);
    }

    @Override
    protected void onStartLazy() {
        super.onStartLazy();
        mXlvHaveInHand.getRecyclerView().refreshData();
    }

    private void initHttpData() {
        getP().onLoadTenantOrderData(NOT_FINISH_ORDER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public VisitorOrderPresenter newP() {
        return new VisitorOrderPresenter();
    }

    private void initEvent() {
        mXlvHaveInHand.getRecyclerView().setOnRefreshAndLoadMoreListener(mOnRefreshAndLoadMoreListener);

        // The tag says which control in the row was tapped, compared against the holder's cancel
        // and send values; any other tag does nothing.
        mTenantOrderAdapter.setRecItemClick(new RecyclerItemCallback<String, VisitorOrderAdapter.OrderHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, VisitorOrderAdapter.OrderHolder holder) {
                super.onItemClick(position, model, tag, holder);
                if (tag == holder.getcancel()) {
                    // Cancels the tapped row's order, passing its id converted to text.
                    getP().owneranswer(mNotFinishDatas.get(position).getId() + ""
                            , "2");
                } else if (tag == holder.getsend()) {
                    // The dialog shows the row's car code as its title and phone number as its
                    // content; cancelling only dismisses it with an animation, while confirming
                    // shares the row's order id and then dismisses it.
                    VisitorDialog SweetDialog = new VisitorDialog(getActivity()
                            , 4);
                    SweetDialog
                            .showCancelButton(true)
                            .showTitleText(true)
                            .showCancelButton(true)
                            .setTitleText(mNotFinishDatas.get(position)
                                    .getCarCode()).setContentText(mNotFinishDatas.get(position)
                            .getPhone())
                            .setCancelClickListener(new VisitorDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(VisitorDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            }).setConfirmClickListener(new VisitorDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(VisitorDialog sweetAlertDialog) {
                            //分享小程序
                            shareMiNiToWeChat(mNotFinishDatas.get(position).getId() + "");
                            sweetAlertDialog.dismiss();
                        }
                    }).show();

                }
            }
        });
    }

    /**
     * 当刷新成功后做的操作
     *
     * @param tenantOrderBean
     */
    public void onLoadOrderInfoSuccess(VisitorOrderBean tenantOrderBean) {
        // The list is replaced instead of appended to, and the adapter is notified before the
        // empty check. For example, a content list of size 0 fails size() >= 1, so the empty view
        // is shown.
        mNotFinishDatas.clear();
        mNotFinishDatas.addAll(tenantOrderBean.getContent());
        mTenantOrderAdapter.notifyDataSetChanged();
        mXlvHaveInHand.getRecyclerView().setPage(1, 1);
        if (mNotFinishDatas.size() < 1) {
            mXlvHaveInHand.showEmpty();
        }
    }

    /**
     * 当刷新失败时显示错误信息和提示
     */
    public void onLoadFail() {
        mXlvHaveInHand.showError();
    }


    /**
     * 取消订单成功
     */
    public void onCancelRentSuccess() {
        // After a successful cancel the screen is closed instead of reloaded.
        showTs("订单已取消");
        getActivity().finish();
    }

    /**
     * 操作失败提示
     *
     * @param errorMessage
     */
    public void onDefiniteRentError(String errorMessage) {
        // The cancel button is hidden, so confirming is the dialog's only button; confirming
        // dismisses the dialog and closes the host activity.
        new ParkingDialog(getActivity(),
                4)
                .setCustomImage(R.mipmap.popup_fail_normal)
                .showCancelButton(false)
                .setTitleText("操作失败")
                .setContentText(errorMessage)
                .setConfirmClickListener(new ParkingDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ParkingDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        getActivity().finish();
                    }
                })
                .show();
    }

    /**
     * 刷新数据RecyclerView
     */
    XRecyclerView.OnRefreshAndLoadMoreListener mOnRefreshAndLoadMoreListener = new XRecyclerView.OnRefreshAndLoadMoreListener() {

        // Set on the list in initEvent; each pull-to-refresh reloads the in-progress orders.
        @Override
        public void onRefresh() {
            initHttpData();
        }

        // Left empty, so load-more requests do nothing.
        @Override
        public void onLoadMore(int page) {

        }
    };


    /**
     * 将小程序分享到微信会话
     */
    private void shareMiNiToWeChat(String id) {
        // The mini program path carries the order id and the platform; for example, id 42 gives
        // pages/share/share?id=42&platform=Android.
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.parking.example/"; // 兼容低版本的网页链接
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";    //小程序原ID
        miniProgramObj.path = "pages/share/share?id=" + id + "&platform=Android";  //小程序页面路径
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "有人为您预约停车位，点击查看";                     // 小程序消息title
        msg.description = "description";               // 小程序消息desc
        // The cover image is decoded, scaled to 200x200, and the full-size source is recycled. The
        // scaled copy is recycled inside bmpToByteArray after it is encoded, because true is
        // passed there.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.deposit_bg); //小程序消息封面图片
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
        bmp.recycle();
        msg.thumbData = VisitorNotFinishOrderFragment.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        // Sends the card to a single chat; sendReq then passes the request on to the WeChat
        // client.
        req.scene = SendMessageToWX.Req.WXSceneSession; // 分享到会话
        req.message = msg;
        api.sendReq(req);
    }


    /**
     * 将bitmap转化成数组
     *
     * @param bmp
     * @param needRecycle
     * @return
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // The quality value 100 has no effect for PNG, since PNG is lossless. With needRecycle
        // true the bitmap is freed, so the caller must not use it afterwards.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        // The bytes are copied out before close; closing a ByteArrayOutputStream does nothing, so
        // the catch only guards the declared exception.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
