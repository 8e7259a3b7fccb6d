/*
 * Lets the owner of a parking space view and delete up to three plate numbers for the space given
 * by the parkingId and cwtype extras. Each onResume reloads the numbers through the presenter.
 * onLoadCarNumDataSuccess then shows one row per non-empty number, and shows the add button while
 * a slot is free. Tapping a row opens a one-item menu and records the slot in carchoose; choosing
 * the item blanks that slot in carnumarr and sends all three numbers to the presenter. Adding goes
 * to InputCarNumMasterActivity with the current numbers, and coming back here triggers a fresh
 * load.
 */
package com.rensatia.meilv.ui.activity.parking.master;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.MasterCarNumBean;
import com.rensatia.meilv.present.MasterGetCarNumPresent;
import com.rensatia.meilv.widget.SelectedMenuWidget;

public class MasterSetCarNum extends BaseActivity<MasterGetCarNumPresent> {

    @BindView(R.id.title_layout_tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_carnum1)
    TextView tvCarnum1;
    @BindView(R.id.ll_carnum1)
    LinearLayout llCarnum1;
    @BindView(R.id.tv_carnum2)
    TextView tvCarnum2;
    @BindView(R.id.ll_carnum2)
    LinearLayout llCarnum2;
    @BindView(R.id.tv_carnum3)
    TextView tvCarnum3;
    @BindView(R.id.ll_carnum3)
    LinearLayout llCarnum3;
    @BindView(R.id.tv_addcarnum)
    TextView tvAddcarnum;

    /**
     * A menu with one item, so the listener only ever sees index 0, the delete action.
     */
    private String[] titles = {"删除"};
    private SelectedMenuWidget selectedMenuWidget;
    /**
     * The last loaded result; submitInfo reads the numbers from it.
     */
    MasterCarNumBean bean;
    private String carnumber1;
    private String carnumber2;
    private String carnumber3;
    private int parkingId;
    private int cwtype;

    @Override
    public void initData(Bundle savedInstanceState) {

        tvTitle.setText("设置车牌号");
        // Rows start hidden and appear only when a load returns a number for them.
        llCarnum1.setVisibility(View.GONE);
        llCarnum2.setVisibility(View.GONE);
        llCarnum3.setVisibility(View.GONE);
        /**初始化view显示对象*/
        selectedMenuWidget = new SelectedMenuWidget(this, titles);
        /**获取上一个Activity传来的Intent*/
        Intent intent = getIntent();
        if (intent != null) {
            // Both default to 0 when the extra is absent; they are the keys for every load and
            // every update.
            parkingId = intent.getIntExtra("parkingId", 0);
            cwtype = intent.getIntExtra("cwtype", 0);
        }
        /**添加pop回调监听，并且响应事件*/
        selectedMenuWidget.setOnItemListener(new SelectedMenuWidget.OnItemListener() {
            @Override
            public void onClick(int index) {
                switch (index) {
                    case 0:
                        // Example: with loaded numbers "A", "", "C", tapping row 3 sets carchoose
                        // to 2, so the update sends "A", "", "". All three values are always sent,
                        // the emptied one included.
                        carnumarr[carchoose] = "";
                        getP().updatacarnum(parkingId, cwtype, carnumarr[0],
                                carnumarr[1], carnumarr[2]);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Slot index 0 to 2 of the last tapped row; set in onViewClicked and read when the delete item
     * is chosen.
     */
    private int carchoose;
    /**
     * Built at construction, when the three strings are still null; onLoadCarNumDataSuccess
     * replaces it with the loaded values.
     */
    private String[] carnumarr = {carnumber1, carnumber2, carnumber3};

    @Override
    public int getLayoutId() {
        return R.layout.activity_master_set_carnum;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than initData refreshes the list on every return, for
        // instance after a number has been added.
        getdata();
    }

    /**
     * 根据车位id,和车位类型id，获取车位车牌号
     */
    public void getdata() {
        getP().onLoadMasterCarNumData(parkingId, cwtype);
    }

    private void showDialog() {
        View rootview = getWindow().getDecorView().getRootView();
        // Anchors the menu to the window's root view at offset 0, 0.
        selectedMenuWidget.show(rootview, 0, 0);
    }

    public void onLoadCarNumDataSuccess(MasterCarNumBean bean) {
        this.bean = bean;
        if (!bean.getCarnumber1().equals("")) {
            llCarnum1.setVisibility(View.VISIBLE);
            tvCarnum1.setText(bean.getCarnumber1());
        } else {
            llCarnum1.setVisibility(View.GONE);
        }
        if (!bean.getCarnumber2().equals("")) {
            llCarnum2.setVisibility(View.VISIBLE);
            tvCarnum2.setText(bean.getCarnumber2());
        } else {
            llCarnum2.setVisibility(View.GONE);
        }
        if (!bean.getCarnumber3().equals("")) {
            llCarnum3.setVisibility(View.VISIBLE);
            tvCarnum3.setText(bean.getCarnumber3());
        } else {
            llCarnum3.setVisibility(View.GONE);
        }
        // The add button stays visible while any of the three slots is empty, and hides only when
        // all three are filled.
        if (bean.getCarnumber1().equals("")
                || bean.getCarnumber2().equals("")
                || bean.getCarnumber3().equals("")) {
            tvAddcarnum.setVisibility(View.VISIBLE);
        } else {
            tvAddcarnum.setVisibility(View.GONE);
        }
        // Makes the delete path work on the values just loaded rather than on the initial array.
        carnumarr = new String[]{bean.getCarnumber1(), bean.getCarnumber2(), bean.getCarnumber3()};
    }

    @Override
    public MasterGetCarNumPresent newP() {
        return new MasterGetCarNumPresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void submitInfo() {
        /**创建意图对象，进行Activity跳转，将车位信息传递给下一个Activity*/
        Intent intent = new Intent(MasterSetCarNum.this, InputCarNumMasterActivity.class);
        // The space id goes out under the key "id", not "parkingId"; a null number is replaced by
        // an empty string, so the next screen always receives a String.
        intent.putExtra("id", parkingId);
        intent.putExtra("cwtype", cwtype);
        intent.putExtra("carnumber1", bean.getCarnumber1()!=null?bean.getCarnumber1():"");
        intent.putExtra("carnumber2", bean.getCarnumber2()!=null?bean.getCarnumber2():"");
        intent.putExtra("carnumber3", bean.getCarnumber3()!=null?bean.getCarnumber3():"");
        startActivity(intent);
    }

    @OnClick({R.id.tv_addcarnum, R.id.ll_carnum1, R.id.ll_carnum2, R.id.ll_carnum3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_carnum1:
                // Only the menu is shown here; setting carchoose just after is in time, because
                // the delete choice comes from a later tap.
                showDialog();
                carchoose = 0;
                break;
            case R.id.ll_carnum2:
                showDialog();
                carchoose = 1;
                break;
            case R.id.ll_carnum3:
                showDialog();
                carchoose = 2;
                break;
            case R.id.tv_addcarnum:
                submitInfo();
                break;
        }
    }
}
