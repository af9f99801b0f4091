/*
 * Binds a cancel-ride dialog's views to fields of its target: one text input plus two buttons,
 * each button forwarding filtered clicks to the target's single onViewClicked handler. The
 * constructor runs once on the UI thread against the inflated root view, and unbind reverses every
 * assignment and may succeed only once.
 */
package com.obvofen.user.ui.fragment.cancel_ride;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvofen.user.R;

public class CancelRideDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; nulling it there is what marks the binding as cleared.
   */
  private CancelRideDialogFragment target;

  private View dismissView;

  private View submitView;

  @UiThread
  public CancelRideDialogFragment_ViewBinding(final CancelRideDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view has another class.
    target.cancelReason = Utils.findRequiredViewAsType(source, R.id.cancel_reason, "field 'cancelReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dismiss, "field 'dismiss' and method 'onViewClicked'");
    target.dismiss = Utils.castView(view, R.id.dismiss, "field 'dismiss'", Button.class);
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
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
    CancelRideDialogFragment target = this.target;
    // A second unbind fails here rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelReason = null;
    target.dismiss = null;
    target.submit = null;

    dismissView.setOnClickListener(null);
    dismissView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
