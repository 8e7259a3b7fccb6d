/*
 * Presenter for MessageFragmentV4 that adds no requests or state to BasePresent.
 */
package com.rensatia.meilv.present;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.ui.fragment.message.MessageFragmentV4;

public class MessageFragmentPresent extends BasePresent<MessageFragmentV4> {


    public MessageFragmentPresent() {

    }


}
