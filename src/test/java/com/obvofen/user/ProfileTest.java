/*
 * Each test signs in, opens ProfileActivity, edits it through its views and then checks the toast,
 * a freshly opened screen or the stub's stored data, so a pass shows that the change really
 * reached the server.
 */
package com.obvofen.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.obvofen.user.ui.activity.profile.ProfileActivity;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class ProfileTest extends AppTestCase {

    private ProfileActivity openProfile() {
        signIn("+21633333333");
        return open(ProfileActivity.class);
    }

    @Test
    public void savedProfileIsShownOnReopen() {
        ProfileActivity profile = openProfile();
        // The account signed in at this number is expected to be named Ali, and the last test
        // relies on the same name.
        assertEquals("Ali", text(profile, R.id.first_name));
        type(profile.findViewById(R.id.email), "ali@example.com");
        ((Spinner) profile.findViewById(R.id.spCity)).setSelection(1);
        click(profile.findViewById(R.id.cardTrue));
        click(profile.findViewById(R.id.save));
        assertEquals(profile.getString(R.string.profile_updated), getTextOfLatestToast());
        // A new activity instance has to load the values again, so these checks prove the values
        // were stored and not just left in the old views.
        profile = open(ProfileActivity.class);
        assertEquals("ali@example.com", text(profile, R.id.email));
        assertEquals(1, ((Spinner) profile.findViewById(R.id.spCity)).getSelectedItemPosition());
        assertTrue(((RadioButton) profile.findViewById(R.id.cardTrue)).isChecked());
    }

    @Test
    public void pickedPictureIsSent() {
        ProfileActivity profile = openProfile();
        click(profile.findViewById(R.id.picture));
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri uri = Uri.parse("content://media/me.png");
        // The opening bytes of a PNG signature, then a zero and a few more bytes. Nothing decodes
        // them; the non-ASCII 0x89 and the zero byte only have to arrive unchanged.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2};
        // The stream is registered before the result is delivered, so it exists whenever the
        // activity opens the Uri.
        shadowOf(profile.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(image));
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // An email is filled in, as in the first test, so the form is complete when it is saved.
        type(profile.findViewById(R.id.email), "ali@example.com");
        click(profile.findViewById(R.id.save));
        // The key is the stub's path for user id 1, followed by the file name me.png taken from
        // the Uri.
        assertArrayEquals(image, stub.pictures.get("storage/user/profile/1-me.png"));
    }

    @Test
    public void emptyFirstNameIsRefused() {
        ProfileActivity profile = openProfile();
        type(profile.findViewById(R.id.first_name), "");
        click(profile.findViewById(R.id.save));
        assertEquals(profile.getString(R.string.fill_all_fields), getTextOfLatestToast());
        // The stored first name is still Ali, so the refused save never changed the server's copy.
        assertEquals("Ali", stub.users.get("+21633333333").get("first_name"));
    }
}
