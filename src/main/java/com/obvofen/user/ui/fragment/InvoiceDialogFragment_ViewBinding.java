/*
 * Connects an invoice dialog fragment to its inflated layout using ButterKnife. The constructor
 * looks up each view by id in the source view and stores it in a field of the fragment. It also
 * attaches click handlers to the close and share-invoice buttons, and both handlers call the
 * fragment's onViewClicked. unbind undoes this and must run once, after binding: it clears every
 * field and detaches both listeners.
 */
package com.obvofen.user.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvofen.user.R;

public class InvoiceDialogFragment_ViewBinding implements Unbinder {
  private InvoiceDialogFragment target;

  /**
   * Kept only so unbind can detach the close listener. That listener captures the fragment, so
   * leaving it attached keeps the fragment reachable from the view.
   */
  private View closeView;

  /**
   * The share button has no fragment field, so this reference is the only handle unbind has for
   * removing its listener.
   */
  private View shareInvoiceView;

  @UiThread
  public InvoiceDialogFragment_ViewBinding(final InvoiceDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the
    // requested class. The layout must therefore contain every id bound here. The quoted text
    // names the member in that error.
    target.bookingId = Utils.findRequiredViewAsType(source, R.id.booking_id, "field 'bookingId'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.travelTime = Utils.findRequiredViewAsType(source, R.id.travel_time, "field 'travelTime'", TextView.class);
    target.fixed = Utils.findRequiredViewAsType(source, R.id.fixed, "field 'fixed'", TextView.class);
    target.distanceFare = Utils.findRequiredViewAsType(source, R.id.distance_fare, "field 'distanceFare'", TextView.class);
    target.tax = Utils.findRequiredViewAsType(source, R.id.tax, "field 'tax'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.payable = Utils.findRequiredViewAsType(source, R.id.payable, "field 'payable'", TextView.class);
    // Close needs both a field and a listener, so it is found untyped once. It is then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", Button.class);
    closeView = view;
    // DebouncingOnClickListener ignores clicks that come in before the previous click has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed so that one handler can tell close and share apart by id.
        target.onViewClicked(p0);
      }
    });
    target.timeFare = Utils.findRequiredViewAsType(source, R.id.time_fare, "field 'timeFare'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.tipsLayout = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'tipsLayout'", LinearLayout.class);
    target.distanceConstainer = Utils.findRequiredViewAsType(source, R.id.distance_constainer, "field 'distanceConstainer'", LinearLayout.class);
    target.timeContainer = Utils.findRequiredViewAsType(source, R.id.time_container, "field 'timeContainer'", LinearLayout.class);
    target.walletDeduction = Utils.findRequiredViewAsType(source, R.id.wallet_deduction, "field 'walletDeduction'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.walletLayout = Utils.findRequiredViewAsType(source, R.id.walletLayout, "field 'walletLayout'", LinearLayout.class);
    target.discountLayout = Utils.findRequiredViewAsType(source, R.id.discountLayout, "field 'discountLayout'", LinearLayout.class);
    target.traffic = Utils.findRequiredViewAsType(source, R.id.traffic, "field 'traffic'", TextView.class);
    target.rush = Utils.findRequiredViewAsType(source, R.id.rush, "field 'rush'", TextView.class);
    target.demand = Utils.findRequiredViewAsType(source, R.id.demand, "field 'demand'", TextView.class);
    // The error text mentions only the method, because this view is bound for its click and never
    // stored on the fragment.
    view = Utils.findRequiredView(source, R.id.shareInvoice, "method 'onViewClicked'");
    shareInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceDialogFragment target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before any field is touched, so a later step that fails still
    // leaves it unusable.
    this.target = null;

    target.bookingId = null;
    target.distance = null;
    target.travelTime = null;
    target.fixed = null;
    target.distanceFare = null;
    target.tax = null;
    target.total = null;
    target.payable = null;
    target.close = null;
    target.timeFare = null;
    target.tips = null;
    target.tipsLayout = null;
    target.distanceConstainer = null;
    target.timeContainer = null;
    target.walletDeduction = null;
    target.discount = null;
    target.walletLayout = null;
    target.discountLayout = null;
    target.traffic = null;
    target.rush = null;
    target.demand = null;

    // Listeners are removed last, so views that outlive the fragment no longer reference it.
    closeView.setOnClickListener(null);
    closeView = null;
    shareInvoiceView.setOnClickListener(null);
    shareInvoiceView = null;
  }
}
