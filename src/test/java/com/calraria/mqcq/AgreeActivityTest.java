/*
 * Checks, under Robolectric, the agreement screen that comes before the game. The screen shows
 * until the user agrees. Agreeing stores agree=1 in the maq preferences, asks for
 * AgreeActivity.perms with code 100, and starts the game once any result arrives. Refusing
 * finishes with nothing stored. The game's class comes from the AAA meta-data, or is AppActivity
 * when that value is empty.
 */
package com.calraria.mqcq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.unity3d.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AgreeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric gives each test a fresh application, so these preferences start empty in every
     * test.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("maq", 0);

    private static void assertGameStarted(AgreeActivity activity, String gameActivity) {
        assertEquals(gameActivity, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreementShowsUntilAgreed() {
        assertTrue(Robolectric.setupActivity(AgreeActivity.class).findViewById(R.id.agreement).isShown());
        // commit writes synchronously, so the next setupActivity already reads the agreement and
        // skips the screen.
        prefs.edit().putString("agree", "1").commit();
        assertNull(Robolectric.setupActivity(AgreeActivity.class).findViewById(R.id.agreement));
    }

    @Test
    public void agreeStoresAndStartsGameAfterPermissionCheck() {
        AgreeActivity activity = Robolectric.setupActivity(AgreeActivity.class);
        activity.findViewById(R.id.agree_yes).performClick();
        assertEquals("1", prefs.getString("agree", null));
        var request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(AgreeActivity.perms, request.requestedPermissions);
        // Taken off the queue so that the next started activity checked is the game.
        shadowOf(activity).getNextStartedActivity(); // the system's permission dialog
        // -1 is PERMISSION_DENIED, so the game starts even when the permission is refused.
        activity.onRequestPermissionsResult(100, request.requestedPermissions, new int[] {-1});
        assertGameStarted(activity, AppActivity.class.getName());
    }

    @Test
    public void refuseFinishesWithNothingStoredOrStarted() {
        AgreeActivity activity = Robolectric.setupActivity(AgreeActivity.class);
        activity.findViewById(R.id.agree_no).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(prefs.contains("agree"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void gameActivityIsNamedByMetaDataWhenNotEmpty() {
        // With the permissions granted and the agreement stored, setup starts the game with no
        // screen and no request.
        shadowOf(app).grantPermissions(AgreeActivity.perms);
        prefs.edit().putString("agree", "1").commit();
        Bundle metaData = new Bundle();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        // An empty AAA value falls back to AppActivity.
        metaData.putString("AAA", "");
        assertGameStarted(Robolectric.setupActivity(AgreeActivity.class), AppActivity.class.getName());
        metaData.putString("AAA", "com.calraria.mqcq.OtherGameActivity");
        assertGameStarted(Robolectric.setupActivity(AgreeActivity.class), "com.calraria.mqcq.OtherGameActivity");
    }
}
