/*
 * Lets the user view and delete up to three plate numbers for the entry whose id arrives in the
 * launching Intent. initData reads the three plates from the extras. onLoadCarNumDataSuccess shows
 * one row per non-empty plate and keeps carnumarr in step with what is shown. Tapping a row
 * records its slot in carchoose and opens a one-item menu; choosing that item blanks the slot,
 * sends all three slots to the presenter and redraws. The add button hands the current slots to
 * InputCarNumMasterActivity and closes this screen.
 */
package com.rensatia.meilv.ui.activity.parking.visitor;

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
import com.rensatia.meilv.present.VisitorSetCarNumPresent;
import com.rensatia.meilv.ui.activity.parking.master.InputCarNumMasterActivity;
import com.rensatia.meilv.widget.SelectedMenuWidget;

public class VisitorSetCarNum extends BaseActivity<VisitorSetCarNumPresent> {
    @BindView(R.id.title_layout_tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_carnum1)
    LinearLayout llCarnum1;

    @BindView(R.id.tv_carnum1)
    TextView tvCarnum1;
    @BindView(R.id.ll_carnum2)
    LinearLayout llCarnum2;
    @BindView(R.id.tv_carnum2)
    TextView tvCarnum2;
    @BindView(R.id.ll_carnum3)
    LinearLayout llCarnum3;
    @BindView(R.id.tv_carnum3)
    TextView tvCarnum3;

    @BindView(R.id.tv_addcarnum)
    TextView tvAddcarnum;
    private SelectedMenuWidget selectedMenuWidget;
    /**
     * The menu has one item, so index 0 is the only value onClick acts on.
     */
    private String[] titles = {"删除"};
    /**
     * 车牌号
     */
    private String carnumber1 = "";
    private String carnumber2 = "";
    private String carnumber3 = "";
    /**
     * Starts as three empty slots. initData and onLoadCarNumDataSuccess replace this array, and
     * the delete handler writes into whichever array is current.
     */
    private String[] carnumarr = {carnumber1, carnumber2, carnumber3};
    /**
     * Slot 0, 1 or 2 of carnumarr, picked by the last row tap; it defaults to 0.
     */
    private int carchoose;//选中的车牌
    private String id;


    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("我的车牌");
        // Rows start hidden and are shown only for plates that are present.
        llCarnum1.setVisibility(View.GONE);
        llCarnum2.setVisibility(View.GONE);
        llCarnum3.setVisibility(View.GONE);
        selectedMenuWidget = new SelectedMenuWidget(this, titles);//删除菜单
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            carnumber1 = intent.getStringExtra("carnumber1");
            carnumber2 = intent.getStringExtra("carnumber2");
            carnumber3 = intent.getStringExtra("carnumber3");
            // The array is rebuilt because assigning new values to the String fields does not
            // change an array built from their earlier values.
            carnumarr = new String[]{carnumber1, carnumber2, carnumber3};
        }

        // When all three plates are empty the rows stay hidden and the add button keeps its layout
        // state; otherwise onLoadCarNumDataSuccess sets every row and the button.
        if (carnumber1.equals("") && carnumber2.equals("") && carnumber3.equals("")) {
            llCarnum1.setVisibility(View.GONE);
            llCarnum2.setVisibility(View.GONE);
            llCarnum3.setVisibility(View.GONE);
        } else {
            onLoadCarNumDataSuccess(carnumber1, carnumber2, carnumber3);
        }


        selectedMenuWidget.setOnItemListener(new SelectedMenuWidget.OnItemListener() {
            @Override
            public void onClick(int index) {
                if (index == 0) {
                    // Blanks only the chosen slot and does not shift later slots. For example,
                    // deleting slot 0 of {A,B,C} sends {"",B,C}.
                    carnumarr[carchoose] = "";
                    //提交删除后的车牌数据
                    getP().ownersetCarnum(id, carnumarr[0], carnumarr[1], carnumarr[2]);
                    // The screen is redrawn from the local array right after the request is
                    // issued, without waiting for its result.
                    onLoadCarNumDataSuccess(carnumarr[0], carnumarr[1], carnumarr[2]);
                }


            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_master_set_carnum;
    }

    @OnClick({R.id.ll_carnum1, R.id.ll_carnum2, R.id.ll_carnum3, R.id.tv_addcarnum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_addcarnum:
                submitInfo();
                break;
            case R.id.ll_carnum1:
                // The menu is shown before carchoose is set. This works because the slot is read
                // only later, when a menu item is picked.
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
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getdata();
    }

    public void getdata() {
    }

    private void showDialog() {
        selectedMenuWidget.show(this.getWindow().getDecorView().getRootView(), 0, 0);
    }

    /**
     * 设置显示车牌数量
     */
    public void onLoadCarNumDataSuccess(String carnumber1, String carnumber2, String carnumber3) {
        // Example: plates "A", "" and "C" show rows 1 and 3, hide row 2, and show the add button
        // because one slot is empty.
        if (!carnumber1.equals("")) {
            llCarnum1.setVisibility(View.VISIBLE);
            tvCarnum1.setText(carnumber1);
        } else {
            llCarnum1.setVisibility(View.GONE);
        }
        if (!carnumber2.equals("")) {

            llCarnum2.setVisibility(View.VISIBLE);
            tvCarnum2.setText(carnumber2);
        } else {

            llCarnum2.setVisibility(View.GONE);
        }

        if (!carnumber3.equals("")) {

            llCarnum3.setVisibility(View.VISIBLE);
            tvCarnum3.setText(carnumber3);
        } else {

            llCarnum3.setVisibility(View.GONE);
        }
        // The add button is shown while any slot is empty and hidden once all three are filled.
        if (carnumber1.equals("") || carnumber2.equals("") || carnumber3.equals("")) {
            tvAddcarnum.setVisibility(View.VISIBLE);


        } else {
            tvAddcarnum.setVisibility(View.GONE);
        }


        // Keeps carnumarr equal to what is displayed, so the delete handler and submitInfo work on
        // the same values.
        this.carnumarr = new String[]{carnumber1, carnumber2, carnumber3};
    }


    @Override
    public VisitorSetCarNumPresent newP() {
        return new VisitorSetCarNumPresent();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void submitInfo() {
        Intent intent = new Intent(this, InputCarNumMasterActivity.class);
        // id is parsed to an int here, so it must hold decimal integer text or parseInt throws
        // NumberFormatException.
        intent.putExtra("id", Integer.parseInt(id));
        intent.putExtra("type", 1);
        intent.putExtra("carnumber1", carnumarr[0]);
        intent.putExtra("carnumber2", carnumarr[1]);
        intent.putExtra("carnumber3", carnumarr[2]);
        startActivity(intent);
        // finish removes this screen, so going back from the input screen does not return to it.
        finish();
    }
}
