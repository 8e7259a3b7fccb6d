/*
 * Binds BasePresent to InvoiceWebActivity and keeps the InvoiceModel instance returned by
 * InvoiceModelImpl.getInstance().
 */
package com.rensatia.meilv.present;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.model.InvoiceModel;
import com.rensatia.meilv.net.model.impl.InvoiceModelImpl;
import com.rensatia.meilv.ui.activity.parking.visitor.InvoiceWebActivity;

public class InvoiceWebPrestent extends BasePresent<InvoiceWebActivity> {
    private InvoiceModel invoiceModel = InvoiceModelImpl.getInstance();

}
