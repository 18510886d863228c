/*
 * Handles the clicks on the permission screen, and the action id given at construction picks what
 * a click does. Id 0 asks for notification (API 33+), phone-state and calendar permissions through
 * Dexter, then continues onboarding at once if the special permissions are already in place. Id 1
 * checks the special permissions in a fixed order and acts only on the first one missing. Id 2
 * opens the privacy policy. Any other id stores a continue flag and shows a non-cancelable loading
 * dialog while an interstitial ad is requested.
 */
package com.raldazo.schedulecalendar

import android.app.AppOpsManager
import android.app.Dialog
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import com.raldazo.schedulecalendar.databinding.LoadingDialogBinding
import com.raldazo.schedulecalendar.ui.activity.intro.PermissionActivity
import com.karumi.dexter.Dexter

/**
 * actionId values 0, 1 and 2 each have their own branch, and every other value falls through to
 * the "Next" branch.
 */
class PermissionClickListener(val activity: PermissionActivity, val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                activity.logEvent(activity.currentStep + "_Click_permission_btn", "click")
                MyApplication()
                MyApplication.isOpenAdAllowed = false
                val permissionList = ArrayList<String>()
                // POST_NOTIFICATIONS is only a runtime permission from API 33 (Android 13), so it
                // is added to the list only on those versions.
                if (Build.VERSION.SDK_INT >= 33) {
                    permissionList.add("android.permission.POST_NOTIFICATIONS")
                }
                permissionList.add("android.permission.READ_PHONE_STATE")
                permissionList.add("android.permission.READ_CALENDAR")
                permissionList.add("android.permission.WRITE_CALENDAR")

                // Dexter's check is asynchronous, and its result goes to
                // MultiplePermissionsHandler with code 2. The overlay and full screen check below
                // therefore runs right away and does not wait for the user's answer.
                Dexter.withContext(activity).withPermissions(permissionList)
                    .withListener(MultiplePermissionsHandler(activity, 2)).check()

                // When permission is already granted, check for Full Screen Intent
                if (Settings.canDrawOverlays(activity) && ViewFinder.isBackgroundAllowed(activity) && AppUtils.isAutoStartEnabled(activity)) {
                    // Check for Full Screen Intent permission on Android 14+
                    val hasFullScreenPermission = if (Build.VERSION.SDK_INT >= 34) {
                        val manager = activity.getSystemService(NotificationManager::class.java)
                        // NotificationManager.canUseFullScreenIntent exists only from API 34,
                        // which is why it sits behind the SDK check.
                        val hasPermission = manager.canUseFullScreenIntent()
                        Log.e("", "FullScreenIntentPermissionManager useFullscreenIntent-> " + hasPermission)
                        hasPermission
                    } else {
                        true // On older versions, assume permission is granted
                    }

                    if (hasFullScreenPermission) {
                        // The language choice comes before the holiday choice. Once a language is
                        // chosen but no holiday yet, the language ad is only loaded if none is
                        // cached and none is loading, so a second click does not start a duplicate
                        // load.
                        if (!SyncHelper.getConfig(activity).prefs.getBoolean("is_language_select", false)) {
                            activity.openLanguageScreen()
                        } else if (!SyncHelper.getConfig(activity).prefs.getBoolean("is_holiday_select", false)) {
                            if (MyApplication.nativeLanguageAd == null && !MyApplication.isNativeLanguageLoading) {
                                NativeAdLoader(activity).loadLanguageAd()
                            }
                        }
                    }
                }
            }

            1 -> {
                Log.w(
                    activity.logTag,
                    "checkForOverlayPermission: " + Settings.canDrawOverlays(activity)
                )
                // The order is overlay, then full screen intent, then background start, then
                // autostart. Each click handles only the first missing permission, and when all
                // four are granted it moves to the next screen.
                if (!Settings.canDrawOverlays(activity)) {
                    activity.logEvent(activity.currentStep + "_Click_overly_per", "click")
                    PermissionActivity.clearForegroundFlag()
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        // On API 34 and below, AppOpsManager is watched for changes to the overlay
                        // op, so a grant made in the settings page reaches
                        // OverlayOpChangeListener.
                        val manager = activity.getSystemService("appops") as AppOpsManager
                        manager.startWatchingMode(
                            "android:system_alert_window",
                            activity.applicationContext.packageName,
                            OverlayOpChangeListener(manager, activity)
                        )
                    }
                    val intent = Intent(
                        "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse("package:" + activity.packageName)
                    )
                    // NO_HISTORY keeps the overlay settings screen off the back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    activity.overlayPermissionLauncher.launch(intent)
                    // Looper.myLooper() is non-null here because click callbacks run on the main
                    // thread. ActivityDelayedAction with code 15 runs 1000 ms after the settings
                    // page is launched.
                    Handler(Looper.myLooper()!!).postDelayed(ActivityDelayedAction(activity, 15), 1000)
                } else if (!activity.fullScreenIntentPermissionManager().canUseFullScreenIntent2()) {
                    PermissionActivity.clearForegroundFlag()
                    activity.logEvent(activity.currentStep + "_Click_fullscreen_per", "click")
                    activity.fullScreenIntentPermissionManager().requestFullScreenIntentPermission()
                } else if (!ViewFinder.isBackgroundAllowed(activity)) {
                    activity.requestBackgroundStartPermission()
                } else if (!AppUtils.isAutoStartEnabled(activity)) {
                    activity.openAutoStartSettings()
                } else {
                    activity.navigateToNextScreen()
                }
                // This language and holiday check runs after whichever permission branch ran
                // above, including after navigateToNextScreen.
                if (!SyncHelper.getConfig(activity).prefs.getBoolean("is_language_select", false)) {
                    activity.openLanguageScreen()
                } else if (!SyncHelper.getConfig(activity).prefs.getBoolean("is_holiday_select", false)) {
                    if (MyApplication.nativeLanguageAd == null && !MyApplication.isNativeLanguageLoading) {
                        NativeAdLoader(activity).loadLanguageAd()
                    }
                }
            }

            2 -> {
                activity.logEvent(activity.currentStep + "_Click_privacy", "click")
                activity.openPrivacyPolicy()
            }

            else -> {
                activity.logEvent(activity.currentStep + "_Click_Next", "click")
                // The flag is written before the dialog and ad flow start.
                SyncHelper.getConfig(activity).prefs.edit().putBoolean("isContinue", true).apply()
                val dialog = Dialog(activity)
                val binding = LoadingDialogBinding.inflate(activity.layoutInflater, null, false)
                ViewTintHelper.tintBackground(binding.root, ThemeUtils.getBackgroundColor(activity))
                binding.tvTitle.setTextColor(ThemeUtils.getTextColor(activity))
                // The transparent window lets only the tinted layout background show.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(binding.root)
                // Because the dialog is not cancelable, the back key cannot close it.
                // DismissOnResultListener receives the dialog, the activity and code 10.
                dialog.setCancelable(false)
                dialog.show()
                AdController.getInstance(activity).showInterstitialAd(activity, DismissOnResultListener(10, dialog, activity))
            }
        }
    }
}
