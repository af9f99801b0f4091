/*
 * The contract for sending a payment map for the current ride on behalf of an InvoiceIView.
 */
package com.obvofen.user.ui.fragment.invoice;

import com.obvofen.user.base.MvpPresenter;

import java.util.HashMap;

public interface InvoiceIPresenter<V extends InvoiceIView> extends MvpPresenter<V> {
    void payment(HashMap<String, Object> hashMap);
}
