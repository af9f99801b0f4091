/*
 * Binds MainActivity's layout views into its fields and sends clicks on seven of them to one
 * handler, then undoes both in unbind. The constructor looks up each view by id with required
 * lookups, which throw when the id is absent, and casts each view to the widget type its field
 * expects. Clickable views are also kept in private fields, so unbind can detach their listeners
 * later. Every listener calls target.onViewClicked with the clicked view, so the activity tells
 * the buttons apart by id. unbind may run only once per binding.
 */
package com.obvofen.user.ui.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvofen.user.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bindings; unbind sets it to null, and the null then marks the
     * bindings as already cleared.
     */
    private MainActivity target;

    /**
     * Kept only so unbind can remove the click listeners; views bound without a listener, such as
     * container or drawerLayout, get no field here.
     */
    private View menuView;
    private View ivBackView;
    private View gpsView;
    private View sourceView;
    private View destinationView;
    private View llPickHomeAddView;
    private View llPickWorkAddView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the activity's whole
        // view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        // The description string names both the field and the handler, so a failed lookup reports
        // which binding needed the view.
        View view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'onViewClicked'");
        target.menu = Utils.castView(view, R.id.menu, "field 'menu'", ImageView.class);
        menuView = view;
        // ButterKnife's debouncing listener drops a click that arrives right after another one, so
        // a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.gps, "field 'gps' and method 'onViewClicked'");
        target.gps = Utils.castView(view, R.id.gps, "field 'gps'", ImageView.class);
        gpsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The view with id source is bound to the field sourceTxt; the id and the field name
        // differ, and the same holds for destination and destinationTxt.
        view = Utils.findRequiredView(source, R.id.source, "field 'sourceTxt' and method 'onViewClicked'");
        target.sourceTxt = Utils.castView(view, R.id.source, "field 'sourceTxt'", TextView.class);
        sourceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.destination, "field 'destinationTxt' and method 'onViewClicked'");
        target.destinationTxt = Utils.castView(view, R.id.destination, "field 'destinationTxt'", TextView.class);
        destinationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These three views only fill fields and get no listener.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
        target.pickLocationLayout = Utils.findRequiredViewAsType(source, R.id.pick_location_layout, "field 'pickLocationLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.llPickHomeAdd, "field 'llPickHomeAdd' and method 'onViewClicked'");
        target.llPickHomeAdd = Utils.castView(view, R.id.llPickHomeAdd, "field 'llPickHomeAdd'", LinearLayout.class);
        llPickHomeAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.llPickWorkAdd, "field 'llPickWorkAdd' and method 'onViewClicked'");
        target.llPickWorkAdd = Utils.castView(view, R.id.llPickWorkAdd, "field 'llPickWorkAdd'", LinearLayout.class);
        llPickWorkAddView = view;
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
        MainActivity target = this.target;
        // A second unbind call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the guard above trips even if a later step throws.
        this.target = null;

        target.container = null;
        target.menu = null;
        target.ivBack = null;
        target.gps = null;
        target.sourceTxt = null;
        target.destinationTxt = null;
        target.drawerLayout = null;
        target.topLayout = null;
        target.pickLocationLayout = null;
        target.llPickHomeAdd = null;
        target.llPickWorkAdd = null;

        // Removing each listener drops the anonymous listener, which holds a reference to the
        // activity through the captured target.
        menuView.setOnClickListener(null);
        menuView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        gpsView.setOnClickListener(null);
        gpsView = null;
        sourceView.setOnClickListener(null);
        sourceView = null;
        destinationView.setOnClickListener(null);
        destinationView = null;
        llPickHomeAddView.setOnClickListener(null);
        llPickHomeAddView = null;
        llPickWorkAddView.setOnClickListener(null);
        llPickWorkAddView = null;
    }
}
