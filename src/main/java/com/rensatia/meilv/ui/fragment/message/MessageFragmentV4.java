/*
 * Fragment that inflates fragment_message, creates a MessageFragmentPresent as its presenter and
 * leaves initData empty.
 */
package com.rensatia.meilv.ui.fragment.message;

import android.os.Bundle;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.present.MessageFragmentPresent;

/**
 * 消息页(Fragment 版). 没有地方创建它, MessageFragmentPresent 也没有请求;
 * 消息中心由 MessageActivity 实现.
 */
public class MessageFragmentV4 extends BaseFragmentV4<MessageFragmentPresent> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public MessageFragmentPresent newP() {
        return new MessageFragmentPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
