/*
 * Links ProfileActivity's annotated fields and click handlers to views in its layout. The picture,
 * save and change-password views are both fields and click sources for onViewClicked. The card and
 * cash true/false views only have clicks bound, each to its own no-argument handler. All clicks
 * use debouncing listeners. unbind nulls the fields and detaches every listener, so it must run
 * after the constructor and only once.
 */
package com.obvofen.user.ui.activity.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvofen.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  private View pictureView;

  private View saveView;

  private View changePasswordView;

  private View cardTrueView;

  private View cardFalseView;

  private View cashTrueView;

  private View cashFalseView;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // With no explicit root, the window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // The same found view is cast into the field and kept in pictureView for unbinding; the
    // description text names both field and method for lookup errors.
    view = Utils.findRequiredView(source, R.id.picture, "field 'picture' and method 'onViewClicked'");
    target.picture = Utils.castView(view, R.id.picture, "field 'picture'", CircleImageView.class);
    pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain input fields are found and typed in one step, with no listener attached.
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    // The view variable is reused for each clickable view, so each one's reference is saved in its
    // own field before the next lookup.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password, "field 'changePassword' and method 'onViewClicked'");
    target.changePassword = Utils.castView(view, R.id.change_password, "field 'changePassword'", TextView.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Spinner for the city choice; it is bound only as a field.
    target.spCity = Utils.findRequiredViewAsType(source, R.id.spCity, "field 'spCity'", Spinner.class);
    // These four views have no activity field, so only the private view references allow unbind to
    // clear their listeners.
    view = Utils.findRequiredView(source, R.id.cardTrue, "method 'onCardTrueClicked'");
    cardTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, unlike onViewClicked, so each of the four options has its own
        // method.
        target.onCardTrueClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardfalse, "method 'onCardFalseClicked'");
    cardFalseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardFalseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cashTrue, "method 'onCashTrueClicked'");
    cashTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashTrueClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cashFalse, "method 'onCashFalseClicked'");
    cashFalseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashFalseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // A null target means unbind already ran, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight activity fields are cleared; the four option views were never assigned to it.
    target.picture = null;
    target.firstName = null;
    target.lastName = null;
    target.mobile = null;
    target.email = null;
    target.save = null;
    target.changePassword = null;
    target.spCity = null;

    // Every stored click source has its listener removed before its reference is dropped.
    pictureView.setOnClickListener(null);
    pictureView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    cardTrueView.setOnClickListener(null);
    cardTrueView = null;
    cardFalseView.setOnClickListener(null);
    cardFalseView = null;
    cashTrueView.setOnClickListener(null);
    cashTrueView = null;
    cashFalseView.setOnClickListener(null);
    cashFalseView = null;
  }
}
