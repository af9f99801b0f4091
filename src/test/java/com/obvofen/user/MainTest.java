/*
 * Drives the main screen against the stub server. It checks start-up loading, the drawer, GPS and
 * typed places, and how each ride status picks what is shown. It also covers cancelling, disputes,
 * both invoice forms and the rate card. Tests mutate the stub's ride records directly to change
 * state between steps, then read back what the screens sent.
 */
package com.obvofen.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.obvofen.user.data.SharedHelper;
import com.obvofen.user.ui.fragment.RateCardFragment;
import com.obvofen.user.ui.fragment.invoice.InvoiceFragment;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The main screen, and the ride screens that it shows. */
public class MainTest extends AppTestCase {

    @Test
    public void startLoadsProfileSettingsAndSavedAddresses() {
        // One saved address under "work" and none under "home" are set up before the screen opens.
        signIn("+21611111111");
        stub.addAddress("+21611111111", "work", "Rue de Marseille 10");
        openMain();
        // The expected text keeps the space that the screen shows after the name.
        assertEquals("Ali ", text(main, R.id.user_name));
        assertEquals("TND", SharedHelper.getKey(app, "currency"));
        // No home address was added, so the home shortcut is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.llPickHomeAdd).getVisibility());
        // Picking the saved work address fills the destination with it.
        click(main.findViewById(R.id.llPickWorkAdd));
        assertEquals("Rue de Marseille 10", text(main, R.id.destination));
    }

    @Test
    public void drawerOpensProfileAndLogsOut() {
        signIn("+21611111111");
        openMain();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        main.findViewById(R.id.menu).performClick();
        // Lets the drawer animation run for one second, then settles its scroll, so isDrawerOpen
        // reports the final state.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        menu(R.id.nav_profile);
        assertEquals(".ui.activity.profile.ProfileActivity", next(main));
        menu(R.id.nav_dispute);
        // With no ride loaded, a dispute is refused with the no-ride toast.
        assertEquals(main.getString(R.string.no_ride), getTextOfLatestToast());
        menu(R.id.nav_logout);
        assertEquals(".ui.activity.phonenumber.PhoneNumberActivity", next(main));
        // Logging out must remove the user's token on the stub server.
        assertTrue(stub.tokens.isEmpty());
    }

    @Test
    public void gpsCountsNearDriversAndPlacesAreTyped() {
        signIn("+21611111111");
        // The first driver is about a kilometre from the location used below. The second is more
        // than a hundred kilometres away, so only one should be counted.
        stub.addDriver(36.81, 10.18);
        stub.addDriver(35.82, 10.63);
        openMain();
        // The permission is granted after the screen opens, so it is the GPS click that reads the
        // last known location.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(36.8);
        here.setLongitude(10.18);
        shadowOf(main.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        click(main.findViewById(R.id.gps));
        // The source shows latitude and longitude with five decimals each.
        assertEquals("36.80000, 10.18000", text(main, R.id.source));
        assertEquals(main.getString(R.string.drivers_near, 1), getTextOfLatestToast());
        click(main.findViewById(R.id.destination));
        // Typing a place into the destination dialog sets the destination field.
        answer("Airport");
        assertEquals("Airport", text(main, R.id.destination));
    }

    @Test
    public void rideStatusDecidesWhatMainShows() {
        signIn("+21611111111");
        // The same stub ride is reused below, and only its fields are changed between openings.
        stub.addRide("+21611111111", "ARRIVED", "CARD");
        openMain();
        // An arrived ride shows the rate card in the container and hides the location pickers.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof RateCardFragment);
        assertEquals(View.GONE, main.findViewById(R.id.pick_location_layout).getVisibility());
        // Back during an arrived ride opens the cancel dialog, tagged "cancel_ride".
        click(main.findViewById(R.id.ivBack));
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("cancel_ride"));
        stub.rides.get(0).put("status", "PICKEDUP");
        // Each openMain creates a new activity, which reloads the ride status from the stub.
        openMain();
        click(main.findViewById(R.id.ivBack));
        // After pickup, Back no longer offers to cancel and the activity finishes instead.
        assertTrue(main.isFinishing());
        stub.rides.get(0).put("status", "DROPPED");
        openMain();
        // A dropped ride paid by card shows the full invoice screen.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof InvoiceFragment);
        stub.rides.get(0).put("payment_mode", "CASH");
        openMain();
        // The same ride paid in cash shows the invoice bottom sheet, tagged "invoice".
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("invoice"));
    }


    /**
     * Holds the stub's own record of the ride, so assertions see what the server stored after each
     * request.
     */
    private Map<String, Object> ride;

    private void openWithRide(String status, String paymentMode) {
        signIn("+21622222222");
        ride = stub.addRide("+21622222222", status, paymentMode);
        openMain();
    }

    @Test
    public void cancelNeedsAReasonAndEndsTheRide() {
        openWithRide("ACCEPTED", "CASH");
        click(main.findViewById(R.id.ivBack));
        // Submitting with no reason only shows a toast and does not send the cancel.
        click(dialog(R.id.submit));
        assertEquals(main.getString(R.string.enter_reason), getTextOfLatestToast());
        type(dialog(R.id.cancel_reason), "Too late");
        click(dialog(R.id.submit));
        assertEquals("CANCELLED", ride.get("status"));
        // After the cancel, the refreshed status hides the back button.
        assertEquals(View.GONE, main.findViewById(R.id.ivBack).getVisibility());
    }

    @Test
    public void cancelAfterPickupIsRefused() {
        openWithRide("ARRIVED", "CASH");
        click(main.findViewById(R.id.ivBack));
        // The status changes on the server after the dialog opens, so the cancel is refused.
        ride.put("status", "PICKEDUP");
        type(dialog(R.id.cancel_reason), "Changed my mind");
        click(dialog(R.id.submit));
        // The server's refusal text reaches the rider as a toast.
        assertEquals("The ride can no longer be cancelled", getTextOfLatestToast());
    }

    @Test
    public void disputeSendsTheReason() {
        openWithRide("STARTED", "CASH");
        menu(R.id.nav_dispute);
        type(dialog(R.id.dispute_reason), "Wrong route");
        click(dialog(R.id.submit));
        // The stub records the reason under "dispute_name".
        assertEquals("Wrong route", stub.disputes.get(0).get("dispute_name"));
        assertEquals("Dispute created", getTextOfLatestToast());
    }

    @Test
    public void invoiceTakesTipAndModeSharesAndPays() {
        openWithRide("DROPPED", "CARD");
        // The base fare shows with the currency the settings loaded.
        assertEquals("TND 5.00", text(main, R.id.fixed));
        // The time fare row is hidden for this ride.
        assertEquals(View.GONE, main.findViewById(R.id.llTimeFareContainer).getVisibility());
        click(main.findViewById(R.id.tvGiveTip));
        // The tip of 2 is shown with the currency and two decimals.
        answer("2");
        assertEquals("TND 2.00", text(main, R.id.tvTipAmt));
        // The change link opens the mode list, and the next line picks item 0, "CASH".
        click(main.findViewById(R.id.tvChange));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        click(main.findViewById(R.id.shareInvoice));
        // The shared text includes the ride's booking id.
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).contains("TRNX1001"));
        click(main.findViewById(R.id.ivInvoice));
        // The dialog reads the stored payment, not the tip typed earlier, so its tip row stays
        // hidden.
        assertEquals(View.GONE, dialog(R.id.tips_layout).getVisibility());
        click(main.findViewById(R.id.pay_now));
        // The mode switched from CARD to CASH is what the stub received.
        assertEquals("CASH", ride.get("payment_mode"));
        // The stub's payment record must show 12.45 payable after paying, within a 0.001
        // tolerance.
        assertEquals(12.45, (Double) ((Map<?, ?>) ride.get("payment")).get("payable"), 0.001);
        // After paying, the invoice screen no longer occupies the container.
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    @Test
    public void cashInvoiceSheetPays() {
        openWithRide("DROPPED", "CASH");
        // A cash ride opens the bottom sheet, so pay is found in the latest dialog.
        click(dialog(R.id.pay_now));
        assertEquals("COMPLETED", ride.get("status"));
        // A successful payment closes the sheet.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("invoice"));
    }

    @Test
    public void rateCardShowsTheServiceFares() {
        openWithRide("SEARCHING", "CASH");
        // A searching ride shows the rate card, with the price per kilometre formatted by
        // InvoiceFragment.money.
        assertEquals("TND 1.50", text(main, R.id.fare_km));
        assertEquals("2 km", text(main, R.id.tvFareDistance));
        // Done on the rate card removes it from the container.
        click(main.findViewById(R.id.done));
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.container));
    }
}
