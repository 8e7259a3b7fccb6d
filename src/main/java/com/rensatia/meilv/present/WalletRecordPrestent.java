/*
 * Presenter for the wallet record fragment that adds nothing to BasePresent.
 */
package com.rensatia.meilv.present;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.ui.fragment.personal.WalletRecordFragment;

public class WalletRecordPrestent extends BasePresent<WalletRecordFragment> {
}
