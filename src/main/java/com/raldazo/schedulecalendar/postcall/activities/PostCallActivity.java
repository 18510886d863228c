/*
 * Shows the details of a call that just ended, with four tabs sharing one fragment container.
 * onCreate and onNewIntent both go through readCall, which takes the number, type, times, counter
 * and notification flag from the intent and fills the header views. That way a new intent
 * delivered to this same screen refreshes them. Each tab button replaces the container's fragment
 * with the one built for it in onCreate. The static instance points at the live screen.
 */
package com.raldazo.schedulecalendar.postcall.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.raldazo.schedulecalendar.BaseActivity;
import com.raldazo.schedulecalendar.EventLogger;
import com.raldazo.schedulecalendar.OutgoingSmsHandler;
import com.raldazo.schedulecalendar.QuickMessageListener;
import com.raldazo.schedulecalendar.R;
import com.raldazo.schedulecalendar.postcall.fragment.DefaultMsgFragment;
import com.raldazo.schedulecalendar.postcall.fragment.MessagesFragment;
import com.raldazo.schedulecalendar.postcall.fragment.MonthPostCallFragment;
import com.raldazo.schedulecalendar.postcall.fragment.OptionsFragment;

import java.text.DateFormat;
import java.util.Date;

/**
 * The screen opened when a call ends: the number, the call's type, time and length, and four
 * tabs (month calendar, quick messages, options, and the default tab).
 */
public final class PostCallActivity extends BaseActivity implements QuickMessageListener, OutgoingSmsHandler {
    /** The screen on display, closed by the receiver when the next call starts. */
    public static PostCallActivity instance;

    public String mobileNumber = "";
    public String callType;
    public long startTime;
    public long endTime;
    public int callCounter;
    public boolean isOpenFromNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_post_call);
        readCall(getIntent());
        findViewById(R.id.ivPostCallClose).setOnClickListener(v -> closeScreen());
        // Each fragment is built once here, and every click on its tab shows that same instance
        // again.
        setTab(R.id.tabCalendar, new MonthPostCallFragment());
        setTab(R.id.tabMessages, new MessagesFragment());
        setTab(R.id.tabOptions, new OptionsFragment());
        setTab(R.id.tabDefault, new DefaultMsgFragment());
        // After recreation the fragment manager restores the fragment that was in the container,
        // so the month tab is forced only on a fresh start.
        if (savedInstanceState == null) {
            showTab(new MonthPostCallFragment());
        }
        // This runs only in onCreate, so a later call handed over through onNewIntent is not
        // logged again.
        if (isOpenFromNotification) {
            EventLogger.logEvent(this, "Open_CallEnd_Notification", "Open_CallEnd", "Notification");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this call rather than the one that created the
        // screen.
        setIntent(intent);
        readCall(intent);
    }

    private void readCall(Intent intent) {
        String number = intent.getStringExtra("extra_mobile_number");
        // A missing number becomes "", so neither the number view nor the smsto: URI gets "null".
        mobileNumber = number == null ? "" : number;
        callType = intent.getStringExtra("call_type");
        startTime = intent.getLongExtra("start_time", 0L);
        endTime = intent.getLongExtra("end_time", 0L);
        callCounter = intent.getIntExtra("CALL_COUNTER", 0);
        isOpenFromNotification = intent.getBooleanExtra("isOpenFromNotification", false);
        // With no call time the time view is left empty.
        Date callTime = (Date) intent.getSerializableExtra("call_time");

        ((TextView) findViewById(R.id.tvPostCallNumber)).setText(mobileNumber);
        ((TextView) findViewById(R.id.tvPostCallType)).setText(callType == null ? "" : callType);
        ((TextView) findViewById(R.id.tvPostCallTime)).setText(
                callTime == null ? "" : DateFormat.getTimeInstance(DateFormat.SHORT).format(callTime));
        // Math.max turns a missing or reversed pair into 0. Example: start 1 000 ms and end 126
        // 500 ms give 125 s, which formatElapsedTime shows as "02:05".
        long seconds = Math.max(0L, endTime - startTime) / 1000L;
        ((TextView) findViewById(R.id.tvPostCallDuration)).setText(DateUtils.formatElapsedTime(seconds));
    }

    private void setTab(int tabId, Fragment fragment) {
        findViewById(tabId).setOnClickListener(v -> showTab(fragment));
    }

    private void showTab(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.postCallContainer, fragment).commit();
    }

    /** Opens the SMS app on a message to the caller holding the given text. */
    @Override
    public void sendMessage(String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobileNumber));
        intent.putExtra("sms_body", text);
        // With no app to handle SENDTO, the exception is swallowed and the tap does nothing.
        try {
            startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    public void closeScreen() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // A newer screen may already have set instance in its own onCreate; clearing only our own
        // reference keeps that one reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
