/*
 * Searches places by keyword within the currently picked city and lists the results. Setup builds
 * the list adapter over mDatas, hands that adapter to a PoiSearchTask that fills it with results,
 * wires the listeners and asks the presenter for data. A search runs on every text change once
 * RouteTask has a start point, and also on the keyboard's send or done action or an Enter key
 * press. Tapping a result hides the keyboard.
 */
package com.rensatia.meilv.ui.activity.parking.rentcar;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.map.PoiSearchTask;
import com.rensatia.meilv.map.PositionEntity;
import com.rensatia.meilv.map.RouteTask;
import com.rensatia.meilv.present.SearchParkLocationPresent;
import com.rensatia.meilv.ui.adapter.parking.search.SearchParkingPlaceAdapter;
import com.rensatia.meilv.ui.fragment.find.tenant.TenantFindPlaceFragment;
import com.rensatia.meilv.utils.KeybordS;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索停车地点界面
 */

public class SearchParkLocationActivity extends BaseActivity<SearchParkLocationPresent> {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_menu)
    ImageView mIvDelete;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.xlv_search_result)
    XRecyclerContentLayout mXlvSearchResult;

    /**
     * Backing list shared with the adapter; results reach the screen through the adapter that
     * PoiSearchTask holds.
     */
    private List<PositionEntity> mDatas = new ArrayList<>();
    private SearchParkingPlaceAdapter mSearchParkingPlaceAdapter;
    private PoiSearchTask mPoiSearchTask;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_park_location;
    }

    @Override
    public SearchParkLocationPresent newP() {
        return new SearchParkLocationPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        initEvent();

        // Requests data from the presenter once at setup, after the list and listeners exist.
        getP().reqPoiData();
    }

    private void initView() {
        initRecyclerView();

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mXlvSearchResult.getRecyclerView().setLayoutManager(layoutManager);
        mSearchParkingPlaceAdapter = new SearchParkingPlaceAdapter(context, mDatas);
        mXlvSearchResult.getRecyclerView().setAdapter(mSearchParkingPlaceAdapter);
        mXlvSearchResult.getRecyclerView().setRefreshEnabled(false);
        // Must follow the adapter's creation; initEvent also registers the item click on this
        // adapter, which is why initView runs before initEvent.
        mPoiSearchTask = new PoiSearchTask(this, mSearchParkingPlaceAdapter);
    }


    private void initEvent() {
        mIvDelete.setOnClickListener(mOnClickListener);
        mIvBack.setOnClickListener(mOnClickListener);
        mEtInput.addTextChangedListener(mTextWatcher);
        mSearchParkingPlaceAdapter.setRecItemClick(new RecyclerItemCallback<PositionEntity, SearchParkingPlaceAdapter.SearchParkingPlaceHolder>() {
            @Override
            public void onItemClick(int position, PositionEntity model, int tag, SearchParkingPlaceAdapter.SearchParkingPlaceHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Hides the soft keyboard after the default item-click handling.
                KeybordS.closeKeybord(mEtInput, SearchParkLocationActivity.this);
            }
        });
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Matches the IME send or done action, or a hardware Enter key-down; event is null
                // for plain IME actions, hence the null check. Returning false leaves the event
                // unconsumed, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    keyWordSearch(v.getText().toString());
                }
                return false;
            }
        });

    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.iv_menu:
                    // Clearing the text fires onTextChanged, which then runs a search with an
                    // empty keyword when a start point is set.
                    mEtInput.setText("");
                    break;
                default:
                    break;
            }
        }
    };
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.d(TAG, "beforeTextChanged: ");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Without a RouteTask start point the search is skipped and a toast asks the user to
            // check the network or key. Otherwise every keystroke starts a new search with the
            // full current text.
            if (RouteTask.getInstance(getApplicationContext()).getStartPoint() == null) {
                Toast.makeText(getApplicationContext(), "检查网络，Key等问题", Toast.LENGTH_SHORT).show();
            } else {
                keyWordSearch(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.d(TAG, "afterTextChanged: ");
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    // poi 关键字搜索，限定在当前选择的城市
    public void keyWordSearch(String keyWord){
        // Limits the search to whatever city TenantFindPlaceFragment's static Pickcity field holds
        // at call time.
        mPoiSearchTask.search(keyWord, TenantFindPlaceFragment.Pickcity);
    }
}
