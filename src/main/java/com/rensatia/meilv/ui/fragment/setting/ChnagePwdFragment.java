/*
 * A change-password form with fields for the current, new and repeated password. Each field has a
 * clear icon that is visible only while the field has text, and clicking the icon empties the
 * field. The submit button reads all three fields, trims them and passes them to ChangePwdPresent,
 * which decides whether they are valid.
 */
package com.rensatia.meilv.ui.fragment.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragment;
import com.rensatia.meilv.present.ChangePwdPresent;
import com.rensatia.meilv.widget.TopView;

public class ChnagePwdFragment extends BaseFragment<ChangePwdPresent> {


    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.iv_pwd_clean)
    ImageView ivPwdClean;
    @BindView(R.id.edt_newpwd)
    EditText edtNewpwd;
    @BindView(R.id.iv_newpwd_clean)
    ImageView ivNewpwdClean;
    @BindView(R.id.edt_reply_newpwd)
    EditText edtReplyNewpwd;
    @BindView(R.id.iv_reply_newpwd_clean)
    ImageView ivReplyNewpwdClean;
    @BindView(R.id.tv_changePwd)
    TextView tvChangePwd;


    /**
     * The bundle is empty and this fragment never reads its arguments.
     */
    public static ChnagePwdFragment newInstance() {
        Bundle args = new Bundle();
        ChnagePwdFragment fragment = new ChnagePwdFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        topView.setViewVisible(1,false);
        topView.setTitle(getString(R.string.changPwdTitle));
        topView.setLeftIcon(R.mipmap.chevron_left);
            // Called after the title bar is set up. It adds the watchers that keep each clear icon
            // in step with its field.
            initEvent();
    }

    private void initEvent() {
        // afterTextChanged sees the final text, so a length check there decides the icon's
        // visibility. GONE removes the icon from layout entirely instead of just hiding it.
        edtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // For example, typing "a" makes the length 1 and shows the icon; deleting it makes
                // the length 0 and removes the icon.
                if (editable.length() > 0) {
                    ivPwdClean.setVisibility(View.VISIBLE);
                } else {
                    ivPwdClean.setVisibility(View.GONE);
                }
            }
        });

        // Same rule for the new password field and its own clear icon.
        edtNewpwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable.length() > 0) {
                    ivNewpwdClean.setVisibility(View.VISIBLE);
                } else {
                    ivNewpwdClean.setVisibility(View.GONE);
                }
            }
        });

        // Same rule for the repeated password field.
        edtReplyNewpwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable.length() > 0) {
                    ivReplyNewpwdClean.setVisibility(View.VISIBLE);
                } else {
                    ivReplyNewpwdClean.setVisibility(View.GONE);
                }
            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_changepwd;
    }

    @Override
    public ChangePwdPresent newP() {
        return new ChangePwdPresent();
    }

    /**
     * Setting the text to "" fires the matching watcher, which sees length 0 and hides the icon
     * that was just clicked.
     */
    @OnClick({R.id.iv_pwd_clean, R.id.iv_newpwd_clean, R.id.iv_reply_newpwd_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pwd_clean:
                edtPwd.setText("");
                break;
            case R.id.iv_newpwd_clean:
                edtNewpwd.setText("");
                break;
            case R.id.iv_reply_newpwd_clean:
                edtReplyNewpwd.setText("");
                break;
        }
    }

    /**
     * Bound only to the submit button, separately from the clear-icon handler, so it takes no view
     * argument.
     */
    @OnClick(R.id.tv_changePwd)
    public void onViewClicked() {
        String pwd  = edtPwd.getText().toString().trim();
        String newPwd1 = edtNewpwd.getText().toString().trim();
        String newPwd2= edtReplyNewpwd.getText().toString().trim();
        // The old password and both new ones go through trimmed but unchecked; a mismatch or an
        // empty field is left for the presenter to reject.
        getP().changePwd(pwd,newPwd1,newPwd2);
    }

    public void changePwdSuccess(){

    }
}
