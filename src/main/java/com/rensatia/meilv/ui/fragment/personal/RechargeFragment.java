/*
 * A recharge screen where the user picks a preset amount from a three-column grid or types an
 * amount in a decimal field. Picking a preset clears the field and marks only that preset; typing
 * unmarks every preset. The two payment buttons use the typed amount when the field is not empty,
 * otherwise the last picked preset held in selecedNum, and pass it to the presenter. Presets are
 * requested once through initCombosData and arrive through setCombosData.
 */
package com.rensatia.meilv.ui.fragment.personal;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragment;
import com.rensatia.meilv.net.bean.CombosBean;
import com.rensatia.meilv.present.RechargePrestent;
import com.rensatia.meilv.ui.adapter.personal.RechatgeCombosAdpater;
import com.rensatia.meilv.widget.TopView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RechargeFragment extends BaseFragment<RechargePrestent> implements View.OnClickListener {
    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.xrv_rechatge)
    XRecyclerContentLayout xrvRechatge;
    private List<CombosBean> combos;
    private RechatgeCombosAdpater adpater;
    /**
     * The last picked preset amount; it keeps its default 0.0 until a preset is tapped or a
     * payment parses the field.
     */
    private double selecedNum;
    private int selectionStart;
    private int selectionEnd;
    @BindView(R.id.iv_pwd_clean)
    ImageView ivPwdClean;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.pay_alipay)
    ImageView payAlipay;
    @BindView(R.id.pay_wecat)
    ImageView payWecat;

    public static RechargeFragment newInstance() {
        Bundle args = new Bundle();
        RechargeFragment fragment = new RechargeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        edtPwd.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        topView.setTitle(getString(R.string.recharge));
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setViewVisible(1, false);
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                brackFragment();
            }

            @Override
            public void rightClick() {
            }
        });
        // combos is null only on the first initData, so the adapter and the preset request are not
        // set up again if initData runs again on this instance.
        if (combos == null) {
            combos = new ArrayList<CombosBean>();
            adpater = new RechatgeCombosAdpater(getActivity(), combos);
            xrvRechatge.getRecyclerView().setLayoutManager(new GridLayoutManager(getActivity(), 3));
            xrvRechatge.getRecyclerView().setRefreshEnabled(false);
            xrvRechatge.getRecyclerView().setAdapter(adpater);
            adpater.setRecItemClick(new RecyclerItemCallback<String, RechatgeCombosAdpater.DynamicHolder>() {
                @Override
                public void onItemClick(int position, String model, int tag, RechatgeCombosAdpater.DynamicHolder holder) {
                    // Clearing the field fires the TextWatcher, but with length 0 it unmarks
                    // nothing, so the loop below leaves exactly the tapped preset selected.
                    edtPwd.setText("");
                    for (int i = 0; i < combos.size(); i++) {
                        if (i == position) {
                            combos.get(position).setSeleced(true);
                            selecedNum = combos.get(position).getNum();
                        } else {
                            combos.get(i).setSeleced(false);
                        }
                    }
                    adpater.notifyDataSetChanged();
                }
            });
            // setCombosData relies on combos and adpater created above, so it must not be called
            // before this block has run.
            getP().initCombosData();
        }
        edtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text unmarks every preset so the grid does not show a different
                // amount from the one typed; selecedNum is left as it was.
                if (s.toString().length()>0) {
                    for (int i = 0; i < combos.size(); i++) {
                            combos.get(i).setSeleced(false);
                    }
                    adpater.notifyDataSetChanged();
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {

                // If the new text breaks the amount pattern, the character just before the cursor
                // is removed. For example, typing 5 after "12.34" gives "12.345" with the cursor
                // at 6, so range 5 to 6 is deleted and "12.34" is back. The setText call fires the
                // watcher again, but the text now matches, so it stops.
                selectionStart = edtPwd.getSelectionStart();
                selectionEnd = edtPwd.getSelectionEnd();
                if (!isOnlyPointNumber(edtPwd.getText().toString())&&(s.length()>0)) {
                    s.delete(selectionStart - 1, selectionEnd);
                    edtPwd.setText(s);
                    edtPwd.setSelection(s.length());
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Listeners are attached on every resume, which also restores the payWeCat listener that
        // onClick removes.
        payAlipay.setOnClickListener(this);
        payWecat.setOnClickListener(this);
    }

    /**
     * Accepts one or more digits, an optional point and at most two decimals: "12", "12." and
     * "12.5" pass, while ".5", "12.345" and "" fail. The caller checks only non-empty text.
     */
    public   static  boolean isOnlyPointNumber(String number) {
        Pattern pattern = Pattern.compile("^\\d+\\.?\\d{0,2}$");
        Matcher matcher = pattern.matcher(number);
        return matcher.matches();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rechatge;
    }

    @Override
    public RechargePrestent newP() {
        return new RechargePrestent();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_alipay:
                payAliPay();
                break;
            case R.id.pay_wecat:
                payWeCat();
                // After one tap the button stops responding until the next onResume attaches the
                // listener again.
                payWecat.setOnClickListener(null);
                break;
        }
    }

    private void payWeCat() {
        if (!edtPwd.getText().toString().isEmpty()) {
            // Text that passed the filter always parses; for example, "12." gives 12.0.
            selecedNum = Double.parseDouble(edtPwd.getText().toString());
        }
        getP().payWeCat(selecedNum);
    }


    private void payAliPay() {
        if (!edtPwd.getText().toString().isEmpty()) {
            // As in payWeCat, the typed amount overrides any preset, and selecedNum keeps the new
            // value afterwards.
            selecedNum = Double.parseDouble(edtPwd.getText().toString());

        }
        getP().payAliPay(selecedNum);
    }

    /**
     * Replaces the whole preset list; which presets look selected depends only on the flags of the
     * new beans.
     */
    public void setCombosData(List<CombosBean> combosBeens) {
        combos.clear();
        combos.addAll(combosBeens);
        adpater.notifyDataSetChanged();
    }
}
