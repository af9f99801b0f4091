/*
 * Each test gets a fresh stub server and an empty shared ride. The presenters' I/O and computation
 * work is redirected to run on the calling thread. The helpers sign a user in, open screens,
 * click, type into dialogs and read results. Each one drains the main looper afterwards, because
 * replies are still delivered through the main thread.
 */
package com.obvofen.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvofen.user.data.SharedHelper;
import com.obvofen.user.stub.StubServer;
import com.obvofen.user.ui.activity.main.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Runs each test against a fresh stub server, with the presenters' network calls made in line. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Replaced before every test, so users, rides and tokens never carry over from one test to the
     * next.
     */
    protected StubServer stub;
    /**
     * Shared with the screens under test, so values stored here through SharedHelper are the ones
     * the screens read.
     */
    protected Context app = RuntimeEnvironment.getApplication();
    protected MainActivity main;

    @Before
    public void startStub() throws Exception {
        stub = StubServer.start();
        // With the trampoline, a presenter's request runs at once on the test thread. The
        // observeOn main-thread step still posts to the looper, which idle() then runs.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Clears the static ride so a ride loaded in one test is not seen by the next.
        MainActivity.DATUM = null;
    }

    protected void signIn(String mobile) {
        stub.addUser(mobile, "Ali");
        // Stores the stub's token and the logged-in flag directly, skipping the sign-in screens.
        SharedHelper.putKey(app, "access_token", stub.tokenFor(mobile));
        SharedHelper.putKey(app, "logged_in", true);
    }

    protected static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.setupActivity(type);
        // Drains posted work, including presenter replies, so the activity has loaded what it
        // fetched before the test reads it.
        idle();
        return activity;
    }

    protected void openMain() {
        main = open(MainActivity.class);
    }

    /**
     * Fires a drawer menu item as if it were chosen, then drains the looper so its effects are
     * visible.
     */
    protected void menu(int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    protected static void click(View view) {
        // Every click is followed by idle(), so a request started by the click has already been
        // answered.
        view.performClick();
        idle();
    }

    protected static void idle() {
        // Runs every task queued on the main looper whose time has come.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(View view, String text) {
        ((TextView) view).setText(text);
    }

    /** Types the text into the latest dialog's one field and presses its positive button. */
    protected static void answer(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Expects the dialog's custom frame to hold the field as its first child, which is where
        // setView puts the tip dialog's field.
        type(((ViewGroup) dialog.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0), text);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** The view of the latest dialog with the id. */
    protected static View dialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    protected static String next(Activity activity) {
        // Returns the class name relative to the app package, such as
        // ".ui.activity.profile.ProfileActivity". Each call takes one started intent off the
        // queue, and it fails when none has been started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
    }
}
