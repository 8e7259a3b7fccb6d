/*
 * Binds the business home page activity to the base presenter and adds no requests.
 */
package com.rensatia.meilv.present;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.ui.activity.personal.BusinessHomePageActivity;

public class BusinessHomePagePresent extends BasePresent<BusinessHomePageActivity> {
}
