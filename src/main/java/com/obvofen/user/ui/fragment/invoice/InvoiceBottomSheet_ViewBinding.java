/*
 * Wires an invoice bottom sheet's views into its target: three clickable views, a payment-mode
 * label and two buttons, share one filtered click handler, and twelve text views are looked up for
 * display only. Construction happens on the UI thread against the inflated layout; unbind then
 * nulls every target field and detaches the three listeners, and may run only once.
 */
package com.obvofen.user.ui.fragment.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvofen.user.R;

public class InvoiceBottomSheet_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value means the bindings are gone.
   */
  private InvoiceBottomSheet target;

  /**
   * The three view references exist only so unbind can remove the click listeners set on them.
   */
  private View paymentModeView;

  private View payNowView;

  private View doneView;

  @UiThread
  public InvoiceBottomSheet_ViewBinding(final InvoiceBottomSheet target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field and method if the
    // layout lacks this id; castView throws the same type if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.payment_mode, "field 'paymentMode' and method 'onViewClicked'");
    target.paymentMode = Utils.castView(view, R.id.payment_mode, "field 'paymentMode'", TextView.class);
    paymentModeView = view;
    // All three clickable views call the same onViewClicked with the clicked view, so the handler
    // has to tell them apart by that argument; the debouncing wrapper filters repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_now, "field 'payNow' and method 'onViewClicked'");
    target.payNow = Utils.castView(view, R.id.pay_now, "field 'payNow'", Button.class);
    payNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "field 'done' and method 'onViewClicked'");
    target.done = Utils.castView(view, R.id.done, "field 'done'", Button.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If a lookup throws partway through, fields and listeners set earlier stay assigned.
    target.bookingId = Utils.findRequiredViewAsType(source, R.id.booking_id, "field 'bookingId'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.travelTime = Utils.findRequiredViewAsType(source, R.id.travel_time, "field 'travelTime'", TextView.class);
    target.fixed = Utils.findRequiredViewAsType(source, R.id.fixed, "field 'fixed'", TextView.class);
    target.distanceFare = Utils.findRequiredViewAsType(source, R.id.distance_fare, "field 'distanceFare'", TextView.class);
    target.tax = Utils.findRequiredViewAsType(source, R.id.tax, "field 'tax'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.payable = Utils.findRequiredViewAsType(source, R.id.payable, "field 'payable'", TextView.class);
    target.walletDetection = Utils.findRequiredViewAsType(source, R.id.wallet_detection, "field 'walletDetection'", TextView.class);
    target.traffic = Utils.findRequiredViewAsType(source, R.id.traffic, "field 'traffic'", TextView.class);
    target.rush = Utils.findRequiredViewAsType(source, R.id.rush, "field 'rush'", TextView.class);
    target.demand = Utils.findRequiredViewAsType(source, R.id.demand, "field 'demand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceBottomSheet target = this.target;
    // Reading and nulling this.target first makes a second call fail instead of repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentMode = null;
    target.payNow = null;
    target.done = null;
    target.bookingId = null;
    target.distance = null;
    target.travelTime = null;
    target.fixed = null;
    target.distanceFare = null;
    target.tax = null;
    target.total = null;
    target.payable = null;
    target.walletDetection = null;
    target.traffic = null;
    target.rush = null;
    target.demand = null;

    // The anonymous listeners capture the target, so detaching them keeps views that outlive this
    // binding from holding the target reachable.
    paymentModeView.setOnClickListener(null);
    paymentModeView = null;
    payNowView.setOnClickListener(null);
    payNowView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
