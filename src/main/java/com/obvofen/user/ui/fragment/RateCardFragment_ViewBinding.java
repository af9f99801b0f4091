/*
 * Connects a rate card fragment to its layout using ButterKnife. The constructor stores the image
 * and fare text views in the fragment's fields and routes clicks on the done button to
 * onViewClicked. unbind clears those fields and removes the listener, and it throws if called
 * twice.
 */
package com.obvofen.user.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvofen.user.R;

public class RateCardFragment_ViewBinding implements Unbinder {
  private RateCardFragment target;

  /**
   * Done has no fragment field, so this reference exists only so unbind can remove its listener.
   */
  private View doneView;

  @UiThread
  public RateCardFragment_ViewBinding(final RateCardFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong class, so all these ids
    // must be in the layout.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.capacity = Utils.findRequiredViewAsType(source, R.id.capacity, "field 'capacity'", TextView.class);
    target.baseFare = Utils.findRequiredViewAsType(source, R.id.base_fare, "field 'baseFare'", TextView.class);
    target.fareType = Utils.findRequiredViewAsType(source, R.id.fare_type, "field 'fareType'", TextView.class);
    target.fareKm = Utils.findRequiredViewAsType(source, R.id.fare_km, "field 'fareKm'", TextView.class);
    target.tvFareDistance = Utils.findRequiredViewAsType(source, R.id.tvFareDistance, "field 'tvFareDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.done, "method 'onViewClicked'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, because done is the only click bound for this
        // fragment.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RateCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.image = null;
    target.capacity = null;
    target.baseFare = null;
    target.fareType = null;
    target.fareKm = null;
    target.tvFareDistance = null;

    // Detaching the listener drops the fragment reference captured by the anonymous listener.
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
