/*
 * Shows a feedback form and sends its text on. initData finds the top bar, text box and submit
 * text in the view that is already inflated. A submit tap trims the text and passes it to feedBack
 * on the presenter that newP creates. FeedBackSuccess, when it is called, clears the box and
 * leaves the page through brackFragment.
 */
package com.rensatia.meilv.ui.fragment.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragment;
import com.rensatia.meilv.present.FeedBackPresent;
import com.rensatia.meilv.widget.TopView;

/**
 * 意见反馈：填写意见后提交，成功后返回设置页
 */
public class FeedBackFragment extends BaseFragment<FeedBackPresent> {

    TopView topView;
    EditText edtFeedback;
    TextView tvSubmit;

    public static FeedBackFragment newInstance() {
        Bundle args = new Bundle();
        FeedBackFragment fragment = new FeedBackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // All three lookups go through getView(), so initData has to run after the fragment's view
        // exists.
        View view = getView();
        topView = (TopView) view.findViewById(R.id.topView);
        edtFeedback = (EditText) view.findViewById(R.id.edt_feedback);
        tvSubmit = (TextView) view.findViewById(R.id.tv_feedback_submit);
        topView.setTitle("意见反馈");
        topView.setViewVisible(1, false);
        topView.setLeftIcon(R.mipmap.chevron_left);
        // rightClick is left empty, so only the left tap does anything here.
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                brackFragment();
            }

            @Override
            public void rightClick() {

            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first makes a box that holds only spaces count as empty, so it shows
                // the prompt instead of being sent.
                String content = edtFeedback.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showTs("请输入您的意见");
                    return;
                }
                getP().feedBack(content);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public FeedBackPresent newP() {
        return new FeedBackPresent();
    }

    public void FeedBackSuccess() {
        showTs("提交成功，感谢您的反馈");
        // The box is emptied before leaving, so no old text is left in it if this fragment
        // instance is shown again.
        edtFeedback.setText("");
        brackFragment();
    }
}
