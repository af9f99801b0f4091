/*
 * Links PhoneNumberActivity's annotated fields and click method to the views in its layout. The
 * constructor looks up each required view by id, assigns it to the activity and routes clicks on
 * next through a debouncing listener to onViewClicked. unbind clears those fields and the
 * listener.
 */
package com.obvofen.user.ui.activity.phonenumber;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvofen.user.R;

public class PhoneNumberActivity_ViewBinding implements Unbinder {
  private PhoneNumberActivity target;

  private View nextView;

  @UiThread
  public PhoneNumberActivity_ViewBinding(PhoneNumberActivity target) {
    // With no explicit root, the window's decor view is searched, so the whole activity layout is
    // covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneNumberActivity_ViewBinding(final PhoneNumberActivity target, View source) {
    this.target = target;

    View view;
    target.txtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txtPhoneNumber, "field 'txtPhoneNumber'", EditText.class);
    // The next view is looked up once and serves both as the field and as the click source;
    // nextView keeps it so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", FloatingActionButton.class);
    nextView = view;
    // A debouncing listener forwards the tapped view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.countryNumber = Utils.findRequiredViewAsType(source, R.id.countryNumber, "field 'countryNumber'", TextView.class);
    target.countryImage = Utils.findRequiredViewAsType(source, R.id.countryImage, "field 'countryImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneNumberActivity target = this.target;
    // Once target is cleared, a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPhoneNumber = null;
    target.next = null;
    target.countryNumber = null;
    target.countryImage = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
