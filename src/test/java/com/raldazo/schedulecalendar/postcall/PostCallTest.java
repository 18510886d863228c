/*
 * Robolectric tests of the post-call flow. Phone-state broadcasts are played for ringing, off-hook
 * and idle. The test then follows the activities the app starts until it reaches PostCallActivity,
 * and checks the number, the talk time, the quick-reply SMS, the setting that turns the feature
 * off, a repeated ring and the edit-contact action. Before each test, overlay drawing and
 * notifications are allowed and MyJobService is created. The Contacts provider nested in this
 * class answers phone lookups when a test registers it.
 */
package com.raldazo.schedulecalendar.postcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.schedulecalendar.PrefUtils;
import com.raldazo.schedulecalendar.R;
import com.raldazo.schedulecalendar.SyncHelper;
import com.raldazo.schedulecalendar.postcall.activities.PostCallActivity;
import com.raldazo.schedulecalendar.postcall.service.MyJobService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PostCallTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * These grants are made before each test. MyJobService is created through Robolectric so its
     * onCreate has run before any call is played.
     */
    @Before
    public void phoneWithOverlayGrant() {
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildService(MyJobService.class).create();
    }

    /**
     * Plays an answered call. The real 1.1 s sleep between off-hook and idle gives the call a
     * measurable talk time of at least 1100 ms. After the looper has idled for one second, the
     * loop drains started activities until it finds PostCallActivity. It returns null if no such
     * activity was started.
     */
    private Intent playCall(String number) throws InterruptedException {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, number);
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, number);
        Thread.sleep(1100);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, number);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null
                && !PostCallActivity.class.getName().equals(started.getComponent().getClassName())) {
        }
        return started;
    }

    /**
     * Each state is broadcast and the main looper is idled at once, so receivers handle it before
     * the next state is sent.
     */
    private void phoneState(String state, String number) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the post-call screen directly with a number, without playing a call.
     */
    private static PostCallActivity screen(String number) {
        return Robolectric.buildActivity(PostCallActivity.class, new Intent().putExtra("extra_mobile_number", number)).setup().get();
    }

    /**
     * Clicks the view and then idles the main looper, so work the click posts has run before the
     * caller asserts.
     */
    private static void tap(PostCallActivity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's contacts: 5550123 is contact 42. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection and the row holds a single value.
            // MatrixCursor.addRow throws IllegalArgumentException when the row length differs from
            // the column count, so a lookup must ask for exactly one column.
            MatrixCursor rows = new MatrixCursor(projection);
            // The number is read from the URI's last path segment. Any other number returns an
            // empty cursor, meaning no contact.
            if ("5550123".equals(uri.getLastPathSegment())) rows.addRow(new Object[]{42L});
            return rows;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static String text(PostCallActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void answeredCallEndsOnThePostCallScreenAndAQuickReplyOpensSms() throws InterruptedException {
        Intent opened = playCall("5550123");
        assertNotNull("the call's end opens the post-call screen", opened);
        PostCallActivity screen = Robolectric.buildActivity(PostCallActivity.class, opened).setup().get();
        assertEquals("5550123", text(screen, R.id.tvPostCallNumber));
        // Talk time is end_time minus start_time from the extras. For example, 1150 ms passes the
        // check and is displayed as formatElapsedTime(1), which is "00:01".
        long talked = opened.getLongExtra("end_time", 0L) - opened.getLongExtra("start_time", 0L);
        assertTrue("from answer to end", talked >= 1100L && talked < 60_000L);
        assertEquals(DateUtils.formatElapsedTime(talked / 1000L), text(screen, R.id.tvPostCallDuration));

        tap(screen, R.id.tabMessages);
        RecyclerView replies = screen.findViewById(R.id.rvClipboard);
        // The RecyclerView has no child views until it is measured and laid out. Laying it out at
        // 1000 by 2000 makes getChildAt(0) return the first reply.
        replies.measure(0, 0);
        replies.layout(0, 0, 1000, 2000);
        replies.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The SMS intent is read from the activity's own shadow, because the activity started it.
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:5550123", sms.getDataString());
        assertEquals(app.getString(R.string.quick_reply_1), sms.getStringExtra("sms_body"));
    }

    @Test
    public void withThePostCallSettingOffNothingOpens() throws InterruptedException {
        // The setting is committed to the app's prefs before the call, so the call's end finds it
        // already off.
        SyncHelper.getConfig(app).prefs.edit().putBoolean(PrefUtils.POST_CALL_ENABLED, false).commit();
        assertNull(playCall("5550123"));
    }

    @Test
    public void theNumberOfASecondRingReachesThePostCallScreen() throws InterruptedException {
        // A ring with no number comes first. The screen must still get the number carried by the
        // later broadcasts.
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, null);
        assertEquals("5550177", playCall("5550177").getStringExtra("extra_mobile_number"));
    }

    @Test
    public void quickRepliesStayFourWhenTheMessagesTabOpensAgain() {
        PostCallActivity screen = screen("5550123");
        tap(screen, R.id.tabMessages);
        tap(screen, R.id.tabOptions);
        tap(screen, R.id.tabMessages);
        // Switching tabs three times must not add the replies again. The list stays at four.
        assertEquals(4, ((RecyclerView) screen.findViewById(R.id.rvClipboard)).getAdapter().getItemCount());
    }

    @Test
    public void editContactOpensTheCallersContact() {
        // Registers the Contacts provider under the contacts authority, so the screen's lookup of
        // the number resolves to contact 42.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        PostCallActivity screen = screen("5550123");
        tap(screen, R.id.tabOptions);
        tap(screen, R.id.edit_icon);
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        // The expected data is the Contacts content URI with 42 appended as the contact id.
        assertEquals(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 42L), edit.getData());
    }
}
