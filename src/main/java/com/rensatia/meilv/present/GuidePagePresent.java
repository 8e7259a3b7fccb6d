/*
 * Presenter for the guide page activity; it adds nothing to BasePresent.
 */
package com.rensatia.meilv.present;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.ui.activity.GuidePageActivity;

public class GuidePagePresent extends BasePresent<GuidePageActivity> {
}
