/*
 * Shows a themed welcome screen with one action button and can preload the language screen's
 * native ad. Colors are applied on create and again on each resume, so they follow theme changes.
 */
package com.raldazo.schedulecalendar.ui.activity.intro;

import android.os.Bundle;
import android.widget.TextView;

import com.raldazo.schedulecalendar.WelcomeBinding;
import com.raldazo.schedulecalendar.ClickActionHandler;
import com.raldazo.schedulecalendar.MyApplication;
import com.raldazo.schedulecalendar.NativeAdLoader;
import com.raldazo.schedulecalendar.BaseActivity;
import com.raldazo.schedulecalendar.AppUtils;
import com.raldazo.schedulecalendar.DispatchLambda;
import com.raldazo.schedulecalendar.ViewTintHelper;
import com.raldazo.schedulecalendar.ThemeUtils;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

public final class WelcomeActivity extends BaseActivity {
    /**
     * A lazy binding with no locking, built on first access from onCreate, so it must stay on the
     * main thread.
     */
    public final Object binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DispatchLambda(this, 24));
    public static final int DEFAULT_STATE = 0;

    public final void applyThemeColors() {
        int accentColor = ThemeUtils.getAccentColor(this);
        int backgroundColor = ThemeUtils.getBackgroundColor(this);
        setStatusBarColor(backgroundColor);
        setNavigationBarColor(backgroundColor);
        WelcomeBinding binding = (WelcomeBinding) ((Lazy) this.binding).getValue();
        binding.background.setBackgroundColor(backgroundColor);
        TextView actionButton = binding.actionButton;
        ViewTintHelper.setBackgroundTint(actionButton, accentColor);
        actionButton.setTextColor(ThemeUtils.getTextPrimaryColor(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout comes from the binding, so the colors applied next act on the views now
        // attached.
        setContentView(((WelcomeBinding) ((Lazy) this.binding).getValue()).root);
        applyThemeColors();
        ((WelcomeBinding) ((Lazy) this.binding).getValue()).actionButton.setOnClickListener(new ClickActionHandler(this, 13));
        AppUtils.trackScreen(this, "activity", "WelcomeActivity");
    }

    /**
     * The intro goes on to the language screen: its native ad starts loading now, as the splash
     * does, unless one is already held or loading.
     */
    public final void onIntroSeen() {
        if (MyApplication.nativeLanguageAd == null && !MyApplication.isNativeLanguageLoading) {
            new NativeAdLoader(this).loadLanguageAdAlt();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-tints after the user returns from another screen, in case the theme changed
        // meanwhile.
        applyThemeColors();
    }
}
