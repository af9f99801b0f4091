/*
 * Only one redirect is followed: if the launcher finishes at once, the activity it started is
 * built instead, and whichever screen results is printed and drawn. Nothing is asserted, so the
 * run fails only when something throws.
 */
package com.obvofen.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvofen.user.stub.StubServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start, not a test: opens the manifest's launcher activity against the stub server,
 * follows it to the first screen it shows, prints that screen's texts and writes it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        StubServer.start();
        // The launch Intent is resolved from the manifest, so the run follows whichever activity
        // the manifest marks as launcher.
        Activity screen = open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.obvofen.user"));
        if (screen.isFinishing()) screen = open(shadowOf(screen).getNextStartedActivity());
        View root = screen.getWindow().getDecorView();
        print(root);
        // In native graphics mode draw() renders real pixels, and the bitmap takes the decor
        // view's laid-out size from setup().
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // PNG ignores the quality value. The target folder must already exist, or FileOutputStream
        // throws.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/start.png"));
    }

    private static Activity open(Intent intent) throws Exception {
        System.out.println("Screen: " + intent.getComponent().getShortClassName());
        // The component's class is loaded by name and narrowed to Activity, so a component that is
        // not an Activity throws ClassCastException.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown())
            System.out.println("  " + (((TextView) view).length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint()));
        // The loop condition also ends at once for views that are not groups, which gives a
        // depth-first walk in child order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            print(((ViewGroup) view).getChildAt(i));
    }
}
