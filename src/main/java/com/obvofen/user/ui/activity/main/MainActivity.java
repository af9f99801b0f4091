/*
 * Home screen of a signed-in rider. initView sends anyone without the logged_in flag to the phone
 * number screen. Otherwise it binds the views and fires the profile, settings, address and ride
 * status requests, whose answers reach the onSuccess overloads in any order. The ride status
 * answer matters most: it stores the ride in the static DATUM, chooses what the container shows,
 * and swaps the map controls for a back button while a ride is on. The drawer opens the profile,
 * the dispute form and logout.
 */
package com.obvofen.user.ui.activity.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.obvofen.user.R;
import com.obvofen.user.base.BaseActivity;
import com.obvofen.user.data.SharedHelper;
import com.obvofen.user.data.network.model.AddressResponse;
import com.obvofen.user.data.network.model.DataResponse;
import com.obvofen.user.data.network.model.Datum;
import com.obvofen.user.data.network.model.InitSettingsResponse;
import com.obvofen.user.data.network.model.Provider;
import com.obvofen.user.data.network.model.User;
import com.obvofen.user.data.network.model.UserAddress;
import com.obvofen.user.ui.activity.phonenumber.PhoneNumberActivity;
import com.obvofen.user.ui.activity.profile.ProfileActivity;
import com.obvofen.user.ui.fragment.RateCardFragment;
import com.obvofen.user.ui.fragment.cancel_ride.CancelRideDialogFragment;
import com.obvofen.user.ui.fragment.dispute.DisputeFragment;
import com.obvofen.user.ui.fragment.invoice.InvoiceBottomSheet;
import com.obvofen.user.ui.fragment.invoice.InvoiceFragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MainActivity extends BaseActivity implements MainIView {

    /** The signed-in user's current ride, or null; the ride screens read it. */
    public static Datum DATUM = null;
    /**
     * Statuses of a ride that is under way but not finished; DROPPED is handled on its own.
     */
    private static final List<String> RIDE_STATUSES = Arrays.asList("SEARCHING", "ACCEPTED", "STARTED", "ARRIVED", "PICKEDUP");

    // Set by MainActivity_ViewBinding, which also routes the clicks to onViewClicked.
    FrameLayout container;
    ImageView menu, ivBack, gps;
    TextView sourceTxt, destinationTxt;
    DrawerLayout drawerLayout;
    LinearLayout topLayout, pickLocationLayout, llPickHomeAdd, llPickWorkAdd;

    /**
     * Created with the activity, but attached to it only in initView, after the sign-in check.
     */
    private MainPresenter<MainActivity> presenter = new MainPresenter<>();
    private UserAddress home, work;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // setContentView has already run in BaseActivity.onCreate; returning here skips binding,
        // attaching and every request.
        if (!SharedHelper.getBoolKey(this, "logged_in")) {
            startActivity(new Intent(this, PhoneNumberActivity.class));
            finish();
            return;
        }
        // Views are bound before any request starts, because the callbacks write to them.
        ButterKnife.bind(this);
        presenter.attachView(this);
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this::onNavigationItemSelected);
        // The four requests run at once, and each answer goes to its own onSuccess overload.
        presenter.profile();
        presenter.settings();
        presenter.address();
        presenter.checkStatus();
    }

    /** Asks the server for the current ride again; the ride screens call it when they end a state. */
    public void checkStatus() {
        presenter.checkStatus();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu:
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.ivBack:
                // Cancelling is offered only before pick-up: ARRIVED opens the cancel dialog,
                // while PICKEDUP, DROPPED or no ride falls back to onBackPressed.
                if (DATUM != null && RIDE_STATUSES.contains(DATUM.getStatus()) && !DATUM.getStatus().equals("PICKEDUP"))
                    new CancelRideDialogFragment().show(getSupportFragmentManager(), "cancel_ride");
                else onBackPressed();
                break;
            case R.id.gps:
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // This tap only asks for the permission and stops; it does not go on to read a
                    // location.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                    return;
                }
                // The last cached GPS fix is null when there is none, and the tap then does
                // nothing.
                Location location = ((LocationManager) getSystemService(LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location == null) return;
                // Locale.US keeps the decimal point a dot: a latitude of 12.3456789 is shown as
                // 12.34568.
                sourceTxt.setText(String.format(Locale.US, "%.5f, %.5f", location.getLatitude(), location.getLongitude()));
                HashMap<String, Object> params = new HashMap<>();
                params.put("latitude", location.getLatitude());
                params.put("longitude", location.getLongitude());
                // Nearby drivers are looked up for this fix; only their count is shown.
                presenter.providers(params);
                break;
            case R.id.source:
            case R.id.destination:
                // Source and destination are edited in a plain text dialog: OK copies the text
                // back, and dismissing the dialog leaves the field unchanged.
                EditText place = new EditText(this);
                place.setText(((TextView) view).getText());
                new AlertDialog.Builder(this).setView(place)
                        .setPositiveButton(R.string.ok, (dialog, which) -> ((TextView) view).setText(place.getText()))
                        .show();
                break;
            case R.id.llPickHomeAdd:
                // onSuccess(AddressResponse) hides this row when no home address came back, and
                // the work row likewise.
                destinationTxt.setText(home.getAddress());
                break;
            case R.id.llPickWorkAdd:
                destinationTxt.setText(work.getAddress());
                break;
        }
    }

    private boolean onNavigationItemSelected(MenuItem item) {
        // The drawer closes for every item, including items with no case below.
        drawerLayout.closeDrawers();
        switch (item.getItemId()) {
            case R.id.nav_profile:
                startActivity(new Intent(this, ProfileActivity.class));
                break;
            case R.id.nav_dispute:
                // A dispute needs a current ride, which is taken from DATUM.
                if (DATUM == null) Toast.makeText(this, R.string.no_ride, Toast.LENGTH_SHORT).show();
                else new DisputeFragment().show(getSupportFragmentManager(), "dispute");
                break;
            case R.id.nav_logout:
                // Local sign-out waits for the server: preferences are cleared only in
                // onSuccessLogout, so a failed call leaves the user signed in.
                presenter.logout(SharedHelper.getKey(this, "access_token"));
                break;
        }
        // Returning true marks the tapped item as selected in the drawer.
        return true;
    }

    /**
     * The header's first view is cast straight to TextView, so the header layout must have a
     * TextView as its root.
     */
    @Override
    public void onSuccess(User user) {
        ((TextView) ((NavigationView) findViewById(R.id.nav_view)).getHeaderView(0)).setText(user.getFirstName() + " " + user.getLastName());
    }

    @Override
    public void onSuccess(InitSettingsResponse resp) {
        // Kept in preferences under the key currency, where it outlives this activity.
        SharedHelper.putKey(this, "currency", resp.getCurrency());
    }

    @Override
    public void onSuccess(AddressResponse resp) {
        // Only the first saved home and work addresses are used; an empty list leaves the field
        // null and hides its row.
        home = resp.getHome().isEmpty() ? null : resp.getHome().get(0);
        work = resp.getWork().isEmpty() ? null : resp.getWork().get(0);
        llPickHomeAdd.setVisibility(home == null ? View.GONE : View.VISIBLE);
        llPickWorkAdd.setVisibility(work == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSuccess(DataResponse resp) {
        // Only the first ride counts. No ride gives a null DATUM and an empty status, so the
        // checks below need no null test.
        DATUM = resp.getData().isEmpty() ? null : resp.getData().get(0);
        String status = DATUM == null ? "" : DATUM.getStatus();
        boolean onRide = RIDE_STATUSES.contains(status) || status.equals("DROPPED");
        Fragment fragment = null;
        // Example: STARTED puts a new RateCardFragment in the container; DROPPED with CASH opens
        // the invoice sheet and clears the container; DROPPED with another mode shows
        // InvoiceFragment; no ride clears it. Each answer builds a new fragment, even when the
        // status has not changed.
        if (RIDE_STATUSES.contains(status)) fragment = new RateCardFragment();
        else if (status.equals("DROPPED") && DATUM.getPaymentMode().equals("CASH")) {
            // The tag check keeps repeated status checks from stacking invoice sheets.
            if (getSupportFragmentManager().findFragmentByTag("invoice") == null)
                new InvoiceBottomSheet().show(getSupportFragmentManager(), "invoice");
        } else if (status.equals("DROPPED")) fragment = new InvoiceFragment();
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.container);
        // commitAllowingStateLoss is used because an answer may arrive after the activity saved
        // its state, when commit would throw.
        if (fragment != null)
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
        else if (shown != null)
            getSupportFragmentManager().beginTransaction().remove(shown).commitAllowingStateLoss();
        // During a ride, DROPPED included, location picking, GPS and the menu give way to the back
        // button, which can open the cancel dialog.
        pickLocationLayout.setVisibility(onRide ? View.GONE : View.VISIBLE);
        gps.setVisibility(onRide ? View.GONE : View.VISIBLE);
        menu.setVisibility(onRide ? View.GONE : View.VISIBLE);
        ivBack.setVisibility(onRide ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSuccess(List<Provider> resp) {
        // No field of Provider is read here; the size of the list fills the drivers_near text.
        Toast.makeText(this, getString(R.string.drivers_near, resp.size()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessLogout(Object resp) {
        // Clearing removes access_token and logged_in, so initView routes to sign-in on the next
        // start.
        SharedHelper.clearSharedPreferences(this);
        DATUM = null;
        // NEW_TASK together with CLEAR_TASK drops every activity of the task, so back cannot
        // return to a signed-in screen.
        startActivity(new Intent(this, PhoneNumberActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void onCheckStatusError(Throwable e) {
        onErrorBase(e);
    }

    @Override
    public void onError(Throwable e) {
        onErrorBase(e);
    }
}
