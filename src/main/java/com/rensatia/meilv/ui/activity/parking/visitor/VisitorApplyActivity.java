/*
 * Collects an owner application (car park, name, village, address, owner type and up to three
 * plate numbers) and submits it through getP().applyPlace. The car park id and name arrive as
 * intent extras from toApplyPlaceActivity. Plates are added one at a time from
 * InputCarNumMasterActivity via onActivityResult and removed through the list row callback
 * mListener; both paths share carnums and toggle the add button at three entries. applySuccess
 * shows a toast and closes the screen once the submission is accepted.
 */
package com.rensatia.meilv.ui.activity.parking.visitor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.ApplyVisitorPresent;
import com.rensatia.meilv.ui.activity.parking.master.InputCarNumMasterActivity;
import com.rensatia.meilv.ui.adapter.visit.ListStringAdapter;
import com.rensatia.meilv.widget.TopView;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请车位主人页面
 */

public class VisitorApplyActivity extends BaseActivity<ApplyVisitorPresent> implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.tv_choose_park)
    TextView mTvChoPark;
    @BindView(R.id.edt_ownerName)
    EditText edtName;
    @BindView(R.id.edt_villageName)
    EditText edtVillageName;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.radioButton_1)
    RadioButton radioButton1;
    @BindView(R.id.radioButton_2)
    RadioButton radioButton2;
    @BindView(R.id.radioButton_gender)
    RadioGroup radioButtonGender;
    @BindView(R.id.tv_addcarnum)
    TextView mTvaddcarNum;
    @BindView(R.id.lv_visitor_carnum)
    ListView lvCarnum;
    /**
     * Replaced in initData by the "id" extra; if the extra is absent, getStringExtra yields null
     * rather than this empty default.
     */
    String carParkId = "";
    int ownerType =1;//拥有者类型，1-业主,2=坐席
    String carparkName = "";
    private ListStringAdapter mAdapter;
    /**
     * Request code that onActivityResult matches to recognise a plate returned from
     * InputCarNumMasterActivity.
     */
    int REQUESTCODE = 999;
    /**
     * Plates in entry order; applyPlace maps index 0, 1 and 2 onto carnum1, carnum2 and carnum3.
     */
    List<String> carnums = new ArrayList();

    /**
     * Static launcher; the "id" and "name" extras set here are read back in initData.
     */
    public static void toApplyPlaceActivity(Activity activity, String id, String name) {
        activity.startActivity(new Intent(activity, VisitorApplyActivity.class).putExtra("id", id).putExtra("name", name));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topView.setViewVisible(5, true);
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setTitle("成为业主");
        Intent intent = getIntent();
        if (intent != null) {
            carParkId = intent.getStringExtra("id");
            carparkName = intent.getStringExtra("name");
            mTvChoPark.setText(carparkName);
        }
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {

            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Checking radioButton1 before the listener is attached keeps ownerType at its initial 1
        // without going through onCheckedChanged.
        radioButton1.setChecked(true);
        radioButtonGender.setOnCheckedChangeListener(this);
        lvCarnum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_visitor_owner;
    }

    @Override
    public ApplyVisitorPresent newP() {
        return new ApplyVisitorPresent();
    }

    @OnClick({R.id.tv_choose_park, R.id.tv_addcarnum, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_park:
                break;

            case R.id.tv_addcarnum:
                Intent intent = new Intent(VisitorApplyActivity.this, InputCarNumMasterActivity.class);
                // The chosen plate comes back in onActivityResult under REQUESTCODE.
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.tv_apply:
                applyPlace();
                break;
        }
    }

    /**
     * 回调添加车牌号码
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 with REQUESTCODE adds a plate; any other result leaves carnums
        // unchanged.
        if (resultCode == 2) {
            if (requestCode == REQUESTCODE) {
                String carnum = data.getStringExtra("carnum");
                carnums.add(carnum);
                // A fresh adapter is built over the same carnums list each time, with mListener,
                // so row deletions edit the list that applyPlace later reads.
                mAdapter = new ListStringAdapter(this, carnums, mListener);
                lvCarnum.setAdapter(mAdapter);
                // Adding the third plate gives size 3 and hides the add button; since that button
                // is the only path to the plate screen, the list is held at three entries.
                if (carnums.size() == 3) {
                    mTvaddcarNum.setVisibility(View.GONE);
                } else {
                    mTvaddcarNum.setVisibility(View.VISIBLE);
                }
            }

        }
    }
    /**
     * Removes the tapped row's plate from carnums and refreshes mAdapter; rows exist only after
     * onActivityResult has set mAdapter, so it is set here. Deleting from three plates leaves 2
     * and shows the add button again.
     */
    private ListStringAdapter.MyClickListener mListener = new ListStringAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            carnums.remove(position);
            mAdapter.notifyDataSetChanged();
            if (carnums.size() == 3) {
                mTvaddcarNum.setVisibility(View.GONE);
            } else {
                mTvaddcarNum.setVisibility(View.VISIBLE);
            }
        }


    };
    /**
     * Unused plate slots stay empty strings, e.g. with two plates carnum3 is sent as "".
     */
    private void applyPlace() {
        String ownerName = edtName.getText().toString();
        String villageName = edtVillageName.getText().toString();
        String fullAddress = edtAddress.getText().toString();
        String carnum1 = "";
        String carnum2 = "";
        String carnum3 = "";
            if (carnums.size() == 0) {

            }else if (carnums.size() == 1) {
            carnum1 = carnums.get(0);

        }else if (carnums.size() == 2) {
            carnum1 = carnums.get(0);
            carnum2 = carnums.get(1);
        }else if (carnums.size() == 3) {
            carnum1 = carnums.get(0);
            carnum2 = carnums.get(1);
            carnum3 = carnums.get(2);
        }
        getP().applyPlace(carParkId,ownerName,ownerType,villageName,fullAddress,carnum1,carnum2,carnum3);
    }

    /**
     * Success callback: toasts and finishes, so the form closes after a submission.
     */
    public void applySuccess() {
        toastShow("提交成功，请您耐心等待我们的联系");
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // VisitorApplyActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radioButton_1:
                ownerType = 1;
                break;
            case R.id.radioButton_2:
                ownerType = 2;
                break;
        }
    }
}
