/*
 * Shows another user's profile: a header, a follow toggle and three tabbed content pages. initData
 * reads the user id from the intent, builds the pages with that id and asks the presenter for the
 * profile. The presenter sends the result back through the setter methods and setIsFollow. The
 * follow button's selected state is the shared flag: setIsFollow sets it, and a click reads it to
 * choose between unfollow and follow. Header shortcuts switch pages or open the fans and followed
 * lists, and the title bar's right icon asks for confirmation before blocking the user.
 */
package com.rensatia.meilv.ui.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.XFragmentAdapterV4;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bumptech.glide.Glide;
import com.rensatia.meilv.R;
import com.rensatia.meilv.application.MlApplication;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.OtherPersonalPresent;
import com.rensatia.meilv.ui.fragment.personal.OhterPersonalTypeFragmentV4;
import com.rensatia.meilv.widget.ParkingDialog;
import com.rensatia.meilv.widget.TopView;

import java.util.ArrayList;
import java.util.List;

public class OtherPersonalActivity extends BaseActivity<OtherPersonalPresent> {
    @BindView(R.id.tv_personal_fans_num)
    TextView tvPersonalFansNum;
    @BindView(R.id.tv_personal_focus_num)
    TextView tvPersonalFocusNum;
    @BindView(R.id.civ_personal_pic)
    CircleImageView civPersonalPic;
    @BindView(R.id.tv_personal_name)
    TextView tvPersonalName;
    @BindView(R.id.tv_personal_desc)
    TextView tvPersonalDesc;
    @BindView(R.id.iv_personal_circle)
    ImageView ivPersonalCircle;
    @BindView(R.id.tv_personal_raiders)
    ImageView tvPersonalRaiders;
    @BindView(R.id.tv_personal_live)
    ImageView tvPersonalLive;
    @BindView(R.id.vp_personal_type)
    ViewPager vpPersonalType;
    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.tv_personal_edit)
    ImageView tvPersonalEdit;
    @BindView(R.id.tab_raider_menu)
    TabLayout tabRaiderMenu;
    @BindView(R.id.ll_personal_focus)
    LinearLayout llPersonalFocus;
    @BindView(R.id.ll_personal_fans)
    LinearLayout llPersonalFans;
    /**
     * Tab titles, in the same order as the three fragments built in initView and the page indexes
     * 0 to 2 used by onViewClicked.
     */
    private String[] TabName = {"TA的圈子","TA的攻略","TA的直播"};
    private List<Fragment> fragments;
    private int userId;

    /**
     * Key shared by toOtherPersonalActivity and initData.
     */
    private static String  OTHER_USERID="other_userid";
    /**
     * Builds the intent directly and stores the id under OTHER_USERID.
     */
    public static void toOtherPersonalActivity(Activity activity, Integer id) {
           Intent intent=new Intent(activity, OtherPersonalActivity.class);
            intent.putExtra(OTHER_USERID,id);
            activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read before initView, because the fragments are created with userId. A missing extra
        // gives 0.
        userId = getIntent().getIntExtra(OTHER_USERID, 0);
        initView();
        //请求网络，获取个人信息
        getP().reqUserInfo(userId);
        // Listeners are attached right after the profile request is sent. A follow tap before
        // setIsFollow runs reads the view's default unselected state.
        initEvent();
    }

    private void initEvent() {
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                showShieldDiaglog();
            }
        });

        //关注点击事件
        tvPersonalEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Selected means the viewer already follows this user, as set by setIsFollow. The
                // view itself is passed to the presenter along with the id.
                if (v.isSelected()){
                    //取消关注
                    cancleFollow(userId,v);
                }else{
                    follow(userId,v);
                }

            }
        }) ;
    }
    //关注
    private void follow(int id, View v) {

        getP().follow(id,v);
    }
    //取消关注
    private void cancleFollow(int id, View v) {

        getP().cancleFollow(id,v);
    }

    private void initView() {
        // The fragments are built only once, so a second initView call reuses the same instances
        // with the userId they were first given.
        if (fragments==null) {
            fragments = new ArrayList<>();
            fragments.add(OhterPersonalTypeFragmentV4.newInstance(1111, userId));
            fragments.add(OhterPersonalTypeFragmentV4.newInstance(1112, userId));
            fragments.add(OhterPersonalTypeFragmentV4.newInstance(1113, userId));
        }
        // The pager adapter gets TabName as titles, and the tab strip then takes its tabs from
        // that pager.
        vpPersonalType.setAdapter(new XFragmentAdapterV4(getSupportFragmentManager(),fragments ,TabName));
        tabRaiderMenu.setupWithViewPager(vpPersonalType);
        // With three pages this is 2, so every page stays alive next to whichever one is showing.
        vpPersonalType.setOffscreenPageLimit(fragments.size() - 1);
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setRightIcon(R.drawable.personal_defriend_normal);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_other_personal;
    }

    @Override
    public OtherPersonalPresent newP() {
        return new OtherPersonalPresent();
    }

    //设置头像
    public void setUserIcon(String iconUrL) {

        Glide.with(MlApplication.getContext()).load(iconUrL).into(civPersonalPic);
    }
    //设置用户名
    public void setUserName(String name) {

        tvPersonalName.setText(name);
    }
    //设置用户描述
    public void setUserDesc(String desc) {

        tvPersonalDesc.setText(desc);
    }
    //设置用户关注数
    public void setUserFocuNum(String focuNum) {

        tvPersonalFocusNum.setText(focuNum);
    }
    //设置用户粉丝数
    public void setUserFansNum(String fansNum) {

        tvPersonalFansNum.setText(fansNum);
    }
    //根据后台返回的数据设置是否关注
    public void setIsFollow(boolean b) {
        tvPersonalEdit.setSelected(b);
    }



    @OnClick({R.id.iv_personal_circle, R.id.ll_personal_fans, R.id.tv_personal_raiders, R.id.tv_personal_live, R.id.ll_personal_focus})
    public void onViewClicked(View view) {

        // The three image shortcuts jump to pager pages in TabName order. The fans and follow rows
        // open list screens for this user's id.
        switch (view.getId()) {

            case R.id.iv_personal_circle:
                vpPersonalType.setCurrentItem(0);
                break;
            case R.id.ll_personal_fans:
                //传递了用户的ID
                OtherAllFansActivity.toAllFansActivity(this,userId);
                break;

            case R.id.tv_personal_raiders:
                vpPersonalType.setCurrentItem(1);
                break;
            case R.id.tv_personal_live:
                vpPersonalType.setCurrentItem(2);
                break;
            case R.id.ll_personal_focus:

                //传递了用户的ID
                OtherAllFocusActivity.toAllFocusActivity(this,userId);
                break;
        }
    }

    //显示拉黑此用户的确认弹框
    public void showShieldDiaglog() {
        // The confirm button asks the presenter to block the user and then closes the dialog.
        // Cancel is shown but given no listener here.
        ParkingDialog dialog = new ParkingDialog(this,4)
                .showCancelButton(true)
                .setCustomImage(R.drawable.personal_defriend_popup);
        dialog.setCancelTextColor(R.color.black);
        dialog.setTitleColor(R.color.hint_color);
        dialog.setTitleText("确定拉黑此用户?");
        //内容就不需要显示了
        dialog.showContentText(false);
        dialog.setConfirmClickListener(new ParkingDialog.OnSweetClickListener() {
            @Override
            public void onClick(ParkingDialog sweetAlertDialog) {
                //拉黑此用户
                getP().shieldUser();

                // Closes the dialog right after shieldUser is called.
                sweetAlertDialog.cancel();
            }
        });
        dialog.show();
    }
}
