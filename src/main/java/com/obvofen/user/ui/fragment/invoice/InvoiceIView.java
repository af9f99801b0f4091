/*
 * Lets an invoice view receive the server's reply to a payment.
 */
package com.obvofen.user.ui.fragment.invoice;

import com.obvofen.user.base.MvpView;

public interface InvoiceIView extends MvpView {
    void onSuccess(Object object);
}
