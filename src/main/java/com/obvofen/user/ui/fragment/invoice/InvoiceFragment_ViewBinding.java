/*
 * Attaches an invoice fragment's views to its target's fields and routes clicks from eight views
 * to the target's one onViewClicked method. Six of the clickable views are also stored on the
 * target, while the share and image views get only a listener. The remaining lookups fill fourteen
 * text fields and nine layout containers used for display. The constructor runs once on the UI
 * thread against the inflated root, and unbind clears every target field and detaches every
 * listener, failing if called twice.
 */
package com.obvofen.user.ui.fragment.invoice;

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

public class InvoiceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is the only record that the binding has been cleared.
   */
  private InvoiceFragment target;

  /**
   * Each of the eight view fields below is kept solely so unbind can remove the listener set on
   * it; two of them have no counterpart field on the target.
   */
  private View paymentModeView;

  private View payNowView;

  private View doneView;

  private View tvChangeView;

  private View tvGiveTipView;

  private View tvTipAmtView;

  private View shareInvoiceView;

  private View ivInvoiceView;

  @UiThread
  public InvoiceFragment_ViewBinding(final InvoiceFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text only labels the error: a missing id or a view of the wrong class throws
    // IllegalStateException naming tvPaymentMode and onViewClicked.
    view = Utils.findRequiredView(source, R.id.payment_mode, "field 'tvPaymentMode' and method 'onViewClicked'");
    // The id payment_mode is bound to tvPaymentMode here, while the bottom-sheet binding uses the
    // name paymentMode for the same id.
    target.tvPaymentMode = Utils.castView(view, R.id.payment_mode, "field 'tvPaymentMode'", TextView.class);
    paymentModeView = view;
    // Every listener in this constructor calls the same onViewClicked with the clicked view as its
    // argument, so that method can only separate payment mode, pay now, done, change, tip, tip
    // amount, share and image by inspecting the view it receives.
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
    // Display-only lookups carry no listener, so unbind only needs to null their fields.
    target.bookingId = Utils.findRequiredViewAsType(source, R.id.booking_id, "field 'bookingId'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.travelTime = Utils.findRequiredViewAsType(source, R.id.travel_time, "field 'travelTime'", TextView.class);
    target.fixed = Utils.findRequiredViewAsType(source, R.id.fixed, "field 'fixed'", TextView.class);
    target.distanceFare = Utils.findRequiredViewAsType(source, R.id.distance_fare, "field 'distanceFare'", TextView.class);
    target.tax = Utils.findRequiredViewAsType(source, R.id.tax, "field 'tax'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.payable = Utils.findRequiredViewAsType(source, R.id.payable, "field 'payable'", TextView.class);
    target.walletDetection = Utils.findRequiredViewAsType(source, R.id.wallet_detection, "field 'walletDetection'", TextView.class);
    target.timeFare = Utils.findRequiredViewAsType(source, R.id.time_fare, "field 'timeFare'", TextView.class);
    // The containers are cast to LinearLayout; a view of another class under one of these ids
    // throws here rather than later when it is used.
    target.llDistanceFareContainer = Utils.findRequiredViewAsType(source, R.id.llDistanceFareContainer, "field 'llDistanceFareContainer'", LinearLayout.class);
    target.llTimeFareContainer = Utils.findRequiredViewAsType(source, R.id.llTimeFareContainer, "field 'llTimeFareContainer'", LinearLayout.class);
    target.llTipContainer = Utils.findRequiredViewAsType(source, R.id.llTipContainer, "field 'llTipContainer'", LinearLayout.class);
    target.llWalletDeductionContainer = Utils.findRequiredViewAsType(source, R.id.llWalletDeductionContainer, "field 'llWalletDeductionContainer'", LinearLayout.class);
    target.llDiscountContainer = Utils.findRequiredViewAsType(source, R.id.llDiscountContainer, "field 'llDiscountContainer'", LinearLayout.class);
    target.llPaymentContainer = Utils.findRequiredViewAsType(source, R.id.llPaymentContainer, "field 'llPaymentContainer'", LinearLayout.class);
    target.llTravelTime = Utils.findRequiredViewAsType(source, R.id.llTravelTime, "field 'llTravelTime'", LinearLayout.class);
    target.llBaseFare = Utils.findRequiredViewAsType(source, R.id.llBaseFare, "field 'llBaseFare'", LinearLayout.class);
    target.llPayable = Utils.findRequiredViewAsType(source, R.id.llPayable, "field 'llPayable'", LinearLayout.class);
    // Clickable views are bound in source order, so a missing tvChange leaves the earlier fields
    // and listeners in place when the exception escapes.
    view = Utils.findRequiredView(source, R.id.tvChange, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tvChange, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGiveTip, "field 'tvGiveTip' and method 'onViewClicked'");
    target.tvGiveTip = Utils.castView(view, R.id.tvGiveTip, "field 'tvGiveTip'", TextView.class);
    tvGiveTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTipAmt, "field 'tvTipAmt' and method 'onViewClicked'");
    target.tvTipAmt = Utils.castView(view, R.id.tvTipAmt, "field 'tvTipAmt'", TextView.class);
    tvTipAmtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.traffic = Utils.findRequiredViewAsType(source, R.id.traffic, "field 'traffic'", TextView.class);
    target.rush = Utils.findRequiredViewAsType(source, R.id.rush, "field 'rush'", TextView.class);
    target.demand = Utils.findRequiredViewAsType(source, R.id.demand, "field 'demand'", TextView.class);
    // No field on the target receives this view; only shareInvoiceView keeps it reachable so
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.shareInvoice, "method 'onViewClicked'");
    shareInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like shareInvoice, this view is bound only for its click and never cast, so its class in the
    // layout does not matter.
    view = Utils.findRequiredView(source, R.id.ivInvoice, "method 'onViewClicked'");
    ivInvoiceView = view;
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
    // Copying to a local before nulling this.target lets the rest of the method clear the target
    // while a second call hits the check and throws.
    InvoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-nine target fields bound in the constructor are nulled here, so each new binding
    // there needs a matching line here.
    target.tvPaymentMode = null;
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
    target.timeFare = null;
    target.llDistanceFareContainer = null;
    target.llTimeFareContainer = null;
    target.llTipContainer = null;
    target.llWalletDeductionContainer = null;
    target.llDiscountContainer = null;
    target.llPaymentContainer = null;
    target.llTravelTime = null;
    target.llBaseFare = null;
    target.llPayable = null;
    target.tvChange = null;
    target.tvGiveTip = null;
    target.tvTipAmt = null;
    target.tvDiscount = null;
    target.traffic = null;
    target.rush = null;
    target.demand = null;

    // Each anonymous listener captures the target, so removing it from views that may outlive the
    // binding keeps the fragment from staying reachable through them.
    paymentModeView.setOnClickListener(null);
    paymentModeView = null;
    payNowView.setOnClickListener(null);
    payNowView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    tvGiveTipView.setOnClickListener(null);
    tvGiveTipView = null;
    tvTipAmtView.setOnClickListener(null);
    tvTipAmtView = null;
    shareInvoiceView.setOnClickListener(null);
    shareInvoiceView = null;
    ivInvoiceView.setOnClickListener(null);
    ivInvoiceView = null;
  }
}
