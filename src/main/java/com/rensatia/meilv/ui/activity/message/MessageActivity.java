package com.rensatia.meilv.ui.activity.message;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.InfoListBean;
import com.rensatia.meilv.present.MessagePresent;
import com.rensatia.meilv.ui.activity.strategy.strategyDetailActivity;
import com.rensatia.meilv.ui.adapter.message.MessageAdapter;
import com.rensatia.meilv.widget.EmptyView;
import com.rensatia.meilv.widget.ParkingDialog;
import com.rensatia.meilv.widget.StateView;
import com.rensatia.meilv.widget.TopView;

import java.util.ArrayList;
import java.util.List;

/**
 * Message screen with two tabs sharing one list and one adapter: system messages (type 0) and
 * comment messages (type 1). The server request code is always the tab plus one, so 1 means system
 * and 2 means comments.
 */
public class MessageActivity extends BaseActivity<MessagePresent> {

    @BindView(R.id.tv_message_system)
    TextView tvMessageSystem;
    @BindView(R.id.tv_message_system_num)
    TextView tvMessageSystemNum;
    @BindView(R.id.tv_message_comment)
    TextView tvMessageComment;
    @BindView(R.id.tv_message_comment_num)
    TextView tvMessageCommentNum;
    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.rlv_message_list)
    XRecyclerContentLayout rlvMessageList;

    //分页类型/0:系统消息 1:评论消息
    private int type = 0;

    private MessageAdapter messageAdapter;
    /**
     * Holds at most one InfoListBean, the latest response. Item clicks read index 0 and pick the
     * system or ordinary list by tab.
     */
    private List<InfoListBean> RvDatas;

    private StateView stateView;
    private EmptyView emptyView;


    @Override
    public void initData(Bundle savedInstanceState) {
        // initView must run before initEvent. initEvent registers the item callback on
        // messageAdapter, which only initView creates, so swapping them would throw a
        // NullPointerException.
        initView();
        // The first load asks for code 1, matching type starting at 0.
        reqMesNumberData(1);
        initEvent();
    }

    private void reqMesNumberData(Integer type) {
        getP().reqMesNumberData(type);

    }

    private void initEvent() {
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        rlvMessageList.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Map the current tab to its request code: 0 gives 1, 1 gives 2.
                if (type == 0) {
                    reqMesNumberData(1);
                } else {
                    reqMesNumberData(2);
                }
            }

            @Override
            public void onLoadMore(int page) {
            }
        });
        messageAdapter.setRecItemClick(new RecyclerItemCallback<String, MessageAdapter.MessageHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, MessageAdapter.MessageHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // position indexes the current tab's list inside the single stored response. tag 0
                // means read and tag 1 means delete.
                if (type == 0) {
                    //SystemInfoVOBean
                    InfoListBean.SystemInfoVOBean ordinaryInfoVOBean = RvDatas.get(0).getSystemInfoVO().get(position);
                    switch (tag) {
                        case 0://系统消息的阅读
                            getP().readInfoOne(ordinaryInfoVOBean.getId());
                            break;
                        case 1://系统消息的删除
                            showDeleteDialogOne(ordinaryInfoVOBean.getId());
                            break;
                    }
                } else {
                    //OrdinaryInfoVOBean
                    InfoListBean.OrdinaryInfoVOBean ordinaryInfoVOBean = RvDatas.get(0).getOrdinaryInfoVO().get(position);
                    // For comments, busType 1 is only marked read. Any other busType first opens
                    // the strategy detail for busID, then sends the read request.
                    switch (tag) {
                        case 0:
                            //普通消息的阅读
                            if (ordinaryInfoVOBean.getBusType() != 1) {
                                strategyDetailActivity.toStrategyDetailActivity(MessageActivity.this,ordinaryInfoVOBean.getBusID());
                            }
                            getP().readInfoTwo(ordinaryInfoVOBean.getId());

                            break;
                        case 1://普通消息的删除
                            showDeleteDialogTwo(ordinaryInfoVOBean.getId());
                            break;
                    }
                }
            }
        });
    }

    /**
     * The system-message delete is sent only on confirm, and the dialog then closes. Cancelling
     * sends nothing.
     */
    private void showDeleteDialogOne(final int id) {
        final ParkingDialog sweetAlertDialog = new ParkingDialog(MessageActivity.this, 0).showCancelButton(true);
        sweetAlertDialog.setCancelTextColor(R.color.black);
        sweetAlertDialog.setTitleColor(R.color.hint_color);
        sweetAlertDialog.setTitleText("确定删除此消息?");
        sweetAlertDialog.showContentText(false);
        sweetAlertDialog.setConfirmClickListener(new ParkingDialog.OnSweetClickListener() {
            @Override
            public void onClick(ParkingDialog sweetAlertDialog) {
                getP().deleteInfoOne(id);
                sweetAlertDialog.cancel();
            }

        });
        sweetAlertDialog.show();
    }

    /**
     * Same flow as showDeleteDialogOne, but for comment messages through deleteInfoTwo.
     */
    private void showDeleteDialogTwo(final int id) {
        final ParkingDialog sweetAlertDialog = new ParkingDialog(MessageActivity.this, 0).showCancelButton(true);
        sweetAlertDialog.setCancelTextColor(R.color.black);
        sweetAlertDialog.setTitleColor(R.color.hint_color);
        sweetAlertDialog.setTitleText("确定删除此消息?");
        sweetAlertDialog.showContentText(false);
        sweetAlertDialog.setConfirmClickListener(new ParkingDialog.OnSweetClickListener() {
            @Override
            public void onClick(ParkingDialog sweetAlertDialog) {
                getP().deleteInfoTwo(id);
                sweetAlertDialog.cancel();
            }

        });
        sweetAlertDialog.show();
    }

    /**
     * Keeps the response as the only entry by clearing and refilling the same list object rather
     * than replacing it. It then switches the adapter to the current tab's view type. An empty
     * list for that tab shows the tab-specific empty image and text.
     */
    public void setData(InfoListBean mesBean) {
        RvDatas.clear();
        RvDatas.add(mesBean);
        switch (type) {
            case 0:
                //系统消息
                seleedtPage(0);
                if (mesBean.getSystemInfoVO().size() == 0) {
                    emptyView.setImg(R.drawable.news_systems_dummystatus);
                    emptyView.setMsg("暂无系统消息");
                    rlvMessageList.showEmpty();
                }
                break;
            case 1:
                //评论消息
                seleedtPage(1);
                if (mesBean.getOrdinaryInfoVO().size() == 0) {
                    emptyView.setImg(R.drawable.news_comment_dummystatus);
                    emptyView.setMsg("暂无评论消息");
                    rlvMessageList.showEmpty();
                }
                break;
        }

    }

    /**
     * emptyView and RvDatas are created only when null, so a repeat call keeps the existing
     * instances. The adapter is recreated every time.
     */
    private void initView() {
        if (emptyView == null) {
            emptyView = new EmptyView(this);
            rlvMessageList.emptyView(emptyView);
        }

        topView.setViewVisible(1, false);
        topView.setTitle(getString(R.string.text_message));
        topView.setLeftIcon(R.mipmap.chevron_left);

        if (RvDatas == null) {
            this.RvDatas = new ArrayList<>();
        }

        messageAdapter = new MessageAdapter(this, RvDatas);

        rlvMessageList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        rlvMessageList.getRecyclerView().setAdapter(messageAdapter);
        rlvMessageList.getRecyclerView().useDefLoadMoreView();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public MessagePresent newP() {
        return new MessagePresent();
    }


    public static void toMessageActivity(Activity activity) {
        Router.newIntent(activity)
                .to(MessageActivity.class)
                .launch();
    }

    @OnClick({R.id.tv_message_system, R.id.tv_message_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.tv_message_system:
                //系统
                changTab(0);
                break;
            case R.id.tv_message_comment:
                //评论
                changTab(1);
                break;
        }
    }

    private void changTab(final int tab) {
        // Any tab other than 0 or 1 is ignored, leaving colours, the request and type unchanged.
        if (tab < 0 || tab >= 2) return;
        if (tab == 0) {
            tvMessageComment.setTextColor(getResources().getColor(R.color.main_black_color));
            tvMessageSystem.setTextColor(getResources().getColor(R.color.circle_detail_blue));
            reqMesNumberData(1);
        } else {
            tvMessageSystem.setTextColor(getResources().getColor(R.color.main_black_color));
            tvMessageComment.setTextColor(getResources().getColor(R.color.circle_detail_blue));
            reqMesNumberData(2);
        }
        // type changes after the request is issued. setData and item clicks read it to pick the
        // list.
        type = tab;
    }

    /**
     * Translates the tab index to the adapter type: page 0 gives 1, page 1 gives 2, and other
     * values do nothing.
     */
    private void seleedtPage(int page) {
        switch (page) {
            case 0:
                messageAdapter.setType(1);
                messageAdapter.notifyDataSetChanged();
                break;
            case 1:
                messageAdapter.setType(2);
                messageAdapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * The badge shows only for a positive count. Zero or negative hides it, but its text is still
     * updated.
     */
    public void setSystemMesNumber(int systemNumber) {
        if (systemNumber > 0) {
            tvMessageSystemNum.setVisibility(View.VISIBLE);
        } else {
            tvMessageSystemNum.setVisibility(View.GONE);
        }
        tvMessageSystemNum.setText("" + systemNumber);
    }

    public void setOrdinaryMesNumber(int ordinaryNumber) {
        if (ordinaryNumber > 0) {
            tvMessageCommentNum.setVisibility(View.VISIBLE);
        } else {
            tvMessageCommentNum.setVisibility(View.GONE);
        }
        tvMessageCommentNum.setText("" + ordinaryNumber);
    }

    /**
     * stateView and its retry listener are built once and reused on later errors. Retry always
     * requests code 1.
     */
    public void reqError() {
        if (stateView == null) {
            stateView = new StateView(this);
            stateView.setRefreshNormalListener(new StateView.RefreshNormalListener() {
                @Override
                public void onRefresh() {
                    reqMesNumberData(1);
                }
            });
        }
        rlvMessageList.errorView(stateView);
        rlvMessageList.showError();
    }
}
