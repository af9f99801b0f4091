/*
 * Binds OTPActivity's pin entry and description into its fields and sends clicks on the submit and
 * resend buttons to onViewClicked. The two buttons get no fields in the activity; their views are
 * kept here only so unbind can detach the listeners. Lookups throw when an id is missing from the
 * layout. unbind clears the fields and listeners and may run only once per binding.
 */
package com.obvofen.user.ui.activity.otp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvofen.user.R;

import me.philio.pinentry.PinEntryView;

public class OTPActivity_ViewBinding implements Unbinder {
    private OTPActivity target;

    private View submitView;
    private View resendOtpView;

    @UiThread
    public OTPActivity_ViewBinding(OTPActivity target) {
        // Searches from the window's decor view, so the whole activity hierarchy is covered.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OTPActivity_ViewBinding(final OTPActivity target, View source) {
        this.target = target;

        target.pinEntry = Utils.findRequiredViewAsType(source, R.id.pin_entry, "field 'pinEntry'", PinEntryView.class);
        target.otpDescription = Utils.findRequiredViewAsType(source, R.id.otp_description, "field 'otpDescription'", TextView.class);
        // The description names only the method, because submit has no matching field in the
        // activity.
        View view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        submitView = view;
        // Debounced, so a rapid double tap on submit reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.resend_otp, "method 'onViewClicked'");
        resendOtpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OTPActivity target = this.target;
        // A repeated unbind fails here, before anything is changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pinEntry = null;
        target.otpDescription = null;

        submitView.setOnClickListener(null);
        submitView = null;
        resendOtpView.setOnClickListener(null);
        resendOtpView = null;
    }
}
