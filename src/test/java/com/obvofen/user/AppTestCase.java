package com.obvofen.user;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.obvofen.user.data.SharedHelper;
import com.obvofen.user.stub.StubServer;
import com.obvofen.user.ui.activity.main.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs each test against a fresh stub server, with the presenters' network calls made in line. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StubServer stub;

    @Before
    public void startStub() throws Exception {
        stub = StubServer.start();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        MainActivity.DATUM = null;
    }

    protected void signIn(String mobile) {
        stub.addUser(mobile, "Ali");
        SharedHelper.putKey(RuntimeEnvironment.getApplication(), "access_token", stub.tokenFor(mobile));
        SharedHelper.putKey(RuntimeEnvironment.getApplication(), "logged_in", true);
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
