/*
 * Reads three text inputs and passes them to the ZmrzPresent from newP through bindZmrz. When
 * doVerify is given a URL, it opens that URL through the app registered for the alipays scheme, or
 * offers a download page when no app handles that scheme. The public methods stratAuten,
 * autenSuccess and autenError let other code end the flow: the first finishes the host activity,
 * the second calls brackFragment and the third shows the message with showTs.
 */
package com.rensatia.meilv.ui.fragment.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragment;
import com.rensatia.meilv.present.ZmrzPresent;
import com.rensatia.meilv.widget.TopView;

import java.net.URLEncoder;
import java.util.List;

public class ZmrzFragment extends BaseFragment<ZmrzPresent> {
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

    @Override
    protected void onStartLazy() {
        super.onStartLazy();


    }



    public static ZmrzFragment newInstance() {
        Bundle args = new Bundle();
        ZmrzFragment fragment = new ZmrzFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        topView.setViewVisible(5, true);
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setTitle(getString(R.string.setting_zmrz));
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                brackFragment();
            }

            @Override
            public void rightClick() {

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zmrz;
    }

    @Override
    public ZmrzPresent newP() {
        return new ZmrzPresent();
    }


    @OnClick(R.id.tv_changePwd)
    public void onViewClicked() {
        bandZmrz();
    }

    private void bandZmrz() {
        // Despite the pwd field names, the three inputs are passed to bindZmrz as real name, phone
        // and number, in that order.
        String realName = edtPwd.getText().toString();
        String phone = edtNewpwd.getText().toString();
        String number = edtReplyNewpwd.getText().toString();
        getP().bindZmrz(realName, phone, number);
    }

    public void stratAuten() {
        getActivity().finish();
    }

    /**
     * The URL is percent-encoded before it becomes the url query value, so its own ? and & do not
     * split the outer URI; for example a=1&b=2 becomes a%3D1%26b%3D2.
     */
    public void doVerify(String url) {
        if (hasApplication()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(url)));
            startActivity(intent);
        } else {
            // With no handling app, the positive button opens the download page in whatever app
            // handles that web address, and the negative button only dismisses.
            new AlertDialog.Builder(getActivity())
                    .setMessage("是否下载并安装支付宝完成认证?")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent action = new Intent(Intent.ACTION_VIEW);
                            action.setData(Uri.parse("https://m.alipay.com"));
                            startActivity(action);
                        }
                    })
                    .setNegativeButton("算了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * Asks the package manager which activities resolve a VIEW intent for the bare scheme; one or
     * more matches returns true, and a null or empty list returns false.
     */
    private boolean hasApplication() {
        PackageManager manager = getActivity().getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    public void autenSuccess() {
        brackFragment();

    }

    public void autenError(String s) {
        showTs(s);
    }
}
