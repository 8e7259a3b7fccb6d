/*
 * Wallet record screen that inflates the wallet_record layout and pairs with a
 * WalletRecordPrestent presenter; its top bar and refreshable list are bound from that layout.
 */
package com.rensatia.meilv.ui.fragment.personal;

import android.os.Bundle;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragment;
import com.rensatia.meilv.present.WalletRecordPrestent;
import com.rensatia.meilv.widget.TopView;

public class WalletRecordFragment extends BaseFragment<WalletRecordPrestent> {


    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.xrc_record)
    XRecyclerContentLayout xrcRecord;

    /**
     * Empty body: nothing is loaded into xrcRecord and no listeners are set.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.wallet_record;
    }

    @Override
    public WalletRecordPrestent newP() {
        return new WalletRecordPrestent();
    }


}
