/*
 * Shows one strategy as a web page inside the app bar, with a shop card header and a list of
 * comments below. The user can like comments, follow the strategy and post a comment. initData
 * builds the list and header first, then reads the strategy id from the Intent and asks the
 * presenter for detail data. The public setters (shop icon, name, description, coupon, shop id,
 * follow state, content, comments) fill the screen once data arrives. After a comment is posted,
 * discussSuccess reloads the whole detail so the new comment shows.
 */
package com.rensatia.meilv.ui.activity.strategy;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bumptech.glide.Glide;
import com.rensatia.meilv.R;
import com.rensatia.meilv.application.MlApplication;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.StrategyDetailBean;
import com.rensatia.meilv.present.StrategyDetailPresent;
import com.rensatia.meilv.ui.activity.circle.CommentActivity;
import com.rensatia.meilv.ui.adapter.circle.DynamicDetailCommentAdapter;
import com.rensatia.meilv.ui.adapter.raiders.RaidersDetailCommentAdapter;
import com.rensatia.meilv.utils.KeybordS;
import com.rensatia.meilv.utils.SPUtil;
import com.rensatia.meilv.widget.CommentView;

import java.util.ArrayList;
import java.util.List;

public class strategyDetailActivity extends BaseActivity<StrategyDetailPresent>  {
    @BindView(R.id.tlb_detail_title)
    Toolbar tlbDetailTitle;
    @BindView(R.id.abl_detail_title)
    AppBarLayout ablDetailTitle;
    @BindView(R.id.rlv_detail_item)
    XRecyclerContentLayout rlvDetailItem;
    @BindView(R.id.wv_detail_pic)
    WebView wvDetailPic;
    @BindView(R.id.return_imageView)
    ImageView returnImageView;
    @BindView(R.id.follow_imageView)
    ImageView followImageView;

    @BindView(R.id.edt_comment_context)
    EditText edtCommentContext;
    @BindView(R.id.tv_comment_public)
    TextView tvCommentPublic;

    /**
     * Backing list shared with dynamicAdapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same list.
     */
    private List<StrategyDetailBean.DiscussVOListBean> datas;
    private RaidersDetailCommentAdapter dynamicAdapter;
    private View headView;
    CircleImageView civDynamicBusinessPic;
    TextView tvShopDetailName;
    TextView tvShopDetailText;
    TextView tvShopDetail;
    TextView tvToshop;
    /**
     * Shop id stored by setShopId; the header's go-to-shop button opens the shop detail with it,
     * so it stays 0 until that setter runs.
     */
    private int adminId;
    /**
     * Follow state read by the follow button to choose between follow and cancel, and mirrored in
     * the follow icon.
     */
    private boolean isFollow;

    /**
     * Type code sent to the presenter with every posted comment.
     */
    private int type=2;

    private static final String STRATEGYID_KEY="strategyid_key";
    private int strategyId;
    @Override
    public void setIsSetStatus() {
        super.setIsSetStatus();
        setSelected(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initView must run before reqDetailData and initEvent, because it creates datas and
        // dynamicAdapter, which the event wiring and the data setters use.
        initView();
        strategyId = getIntent().getIntExtra(STRATEGYID_KEY, 0);
        reqDetailData(strategyId);
        initEvent();
    }

    private void reqDetailData(int id) {
        getP().reqDetailData(id);
    }

    private void initEvent() {
        dynamicAdapter.setRecItemClick(new RecyclerItemCallback<String, RaidersDetailCommentAdapter.DynamicHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, RaidersDetailCommentAdapter.DynamicHolder holder) {
                super.onItemClick(position, model, tag, holder);
                int busId=datas.get(position).getId();
                // A tap on the item body builds a CommentBean from the tapped comment and opens
                // its detail screen with the strategy id, the comment id and type 2; a tap on the
                // like count toggles the like.
                if (tag== DynamicDetailCommentAdapter.getClickItemTag()) {
                    CommentView.CommentBean commentBean = new CommentView.CommentBean();
                    commentBean.setName(datas.get(position).getNicename());
                    commentBean.setFans("" +datas.get(position).getLNumber());
                    commentBean.setIconUrl(datas.get(position).getAvatar());
                    commentBean.setTime(holder.getTime());
                    commentBean.setText(datas.get(position).getContent());
                    commentBean.setUserId(datas.get(position).getUserId());
                    commentBean.setLike(datas.get(position).getIsLikes()!=0 ? true : false);
                    commentBean.setBusId(datas.get(position).getId());
                    CommentActivity.toCommentDetailActivity(strategyDetailActivity.this,strategyId,busId, 2, commentBean);
                } else if (tag == DynamicDetailCommentAdapter.getClickNumTag()) {
                    // The like view's selected state is taken as whether the user already likes
                    // this comment.
                    boolean isLike = holder.getTvCommentLike().isSelected();
                    if (isLike){
                        cancelLike(busId, 3, holder.getTvCommentLike());
                        // The shown count is changed locally right after the presenter call, e.g.
                        // text 5 becomes 4 on cancel and 6 on like; the text must be a plain
                        // integer for parseInt.
                        holder.getTvCommentLike().setText(""+(Integer.parseInt(holder.getTvCommentLike().getText().toString())-1));
                    }else {
                        like(busId, 3, holder.getTvCommentLike());
                        holder.getTvCommentLike().setText(""+(Integer.parseInt(holder.getTvCommentLike().getText().toString())+1));

                    }

                }
            }

        });
    }


    private void like(int busId, int type, View view) {
        getP().like(busId, type, view);
    }

    private void cancelLike(int busId, int type, View view) {
        getP().cancelLike(busId, type, view);
    }

    private void initView() {
        // The list is only created when absent, and datas is assigned nowhere else, so the adapter
        // and setCommentData always share one instance.
        if (datas == null) {
            datas = new ArrayList<>();
        }
        dynamicAdapter = new RaidersDetailCommentAdapter(strategyDetailActivity.this, datas);
        // Inflated against the decor view for layout parameters but not attached; it is added to
        // the list as a header instead.
        headView = LayoutInflater.from(this).inflate(R.layout.head_circle_shop_detail, (ViewGroup) getWindow().getDecorView(), false);
        bindHeadView(headView);
        rlvDetailItem.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        rlvDetailItem.getRecyclerView().setAdapter(dynamicAdapter);
        // Pull-to-refresh is off, so new data comes through reqDetailData.
        rlvDetailItem.getRecyclerView().setRefreshEnabled(false);
        rlvDetailItem.getRecyclerView().addHeaderView(headView);
    }

    private void bindHeadView(View headView) {
        civDynamicBusinessPic = (CircleImageView) headView.findViewById(R.id.civ_dynamic_business_pic);
        tvShopDetailName = (TextView) headView.findViewById(R.id.tv_shop_detail_name);
        tvShopDetailText = (TextView) headView.findViewById(R.id.tv_shop_detail_text);
        tvShopDetail = (TextView) headView.findViewById(R.id.tv_shop_detail_);
        tvToshop = (TextView) headView.findViewById(R.id.tv_toshop);
        tvToshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads adminId at click time, so it uses whatever setShopId last stored.
                ShopDetailActivity.toShopDetailActivity(strategyDetailActivity.this, adminId);
            }
        });
    }

    public void setShopIcon(String url) {
        // Loads with the application context, so the image request follows the application's
        // lifecycle, not this activity's.
        Glide.with(MlApplication.getContext()).load(url).into(civDynamicBusinessPic);
    }

    public void setShopName(String name) {
        tvShopDetailName.setText(name);
    }

    public void setShopDes(String des) {
        tvShopDetailText.setText(des);
    }

    public void setShopCoupon(String coupon) {
        tvShopDetail.setText(coupon);
    }


    public void follow(int adminId) {
        getP().follow(adminId);
    }

    private void cancelFollow(int adminId) {
        getP().cancleFollow(adminId);
    }

    /**
     * Enables JavaScript and loads the strategy page built from strategyId and the saved token (an
     * empty string if none is saved). Then it installs a client that keeps every followed page
     * inside this WebView.
     */
    public void setContent(String content) {
        wvDetailPic.getSettings().setJavaScriptEnabled(true);
        String newUrl="https://strategy-cms.example/strategy/index.html?strategyId="+strategyId+"&token="+SPUtil.get(getApplicationContext(),getResources().getString(R.string.token),"");
        XLog.e("攻略："+strategyId);
        wvDetailPic.loadUrl(newUrl);
        wvDetailPic.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Loading the request here and returning true keeps navigation in this WebView
                // instead of handing it to another app.
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The first page keeps the layout's height; a page opened from it gets its own.
                if (url.equals(newUrl)) {
                    return;
                }
                // For any later page, the app bar is resized to the page's content height, e.g. a
                // content height of 1200 gives a MATCH_PARENT by 1200 app bar.
                AppBarLayout.LayoutParams params = new AppBarLayout.LayoutParams(
                        AppBarLayout.LayoutParams.MATCH_PARENT,
                        view.getContentHeight());
                ablDetailTitle.setLayoutParams(params);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_strategy_detail;
    }

    @Override
    public StrategyDetailPresent newP() {
        return new StrategyDetailPresent();
    }

    /**
     * Puts the id under the same key initData reads, where a missing value becomes 0.
     */
    public static void toStrategyDetailActivity(Activity activity,int id){
        Router.newIntent(activity).to(strategyDetailActivity.class).putInt(STRATEGYID_KEY,id).launch();
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
        // Only this setter changes the icon; clicking the follow button does not change isFollow
        // or the image by itself.
        if (isFollow) {
            followImageView.setImageResource(R.mipmap.raiders_collection_pressit);
        } else {
            followImageView.setImageResource(R.mipmap.raiders_collection_normal);
        }
    }

    @OnClick({R.id.return_imageView, R.id.follow_imageView, R.id.tv_comment_public})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_imageView:
                finish();
                break;
            case R.id.follow_imageView:
                // Both branches send strategyId, and the choice depends on the isFollow value last
                // stored by setIsFollow.
                if (isFollow) {
                    cancelFollow(strategyId);
                } else {
                    follow(strategyId);
                }
                break;
                case R.id.tv_comment_public:
                    publicComment();
                break;
        }
    }

    private void publicComment() {
        // Even an empty text is sent; the field is cleared and the keyboard closed whatever the
        // outcome, and the list is refreshed later through discussSuccess.
        String content=edtCommentContext.getText().toString();
        getP().publicComment(strategyId,content,0,type);
        edtCommentContext.setText("");
        KeybordS.closeKeybord(edtCommentContext, this);
    }

    public void setCommentData(List<StrategyDetailBean.DiscussVOListBean> discussVOList) {
        // Refills the shared list in place and notifies the adapter; an empty input leaves the
        // list empty.
        datas.clear();
        datas.addAll(discussVOList);
        dynamicAdapter.notifyDataSetChanged();
    }

    public void setShopId(int shopId) {
        this.adminId=shopId;
    }

    public void discussSuccess() {
        toastShow("发表评论成功");
        // Reloads the whole detail rather than inserting the new comment locally.
        reqDetailData(strategyId);
    }
}
