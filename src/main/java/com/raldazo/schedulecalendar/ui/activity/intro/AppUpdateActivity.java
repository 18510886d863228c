package com.raldazo.schedulecalendar.ui.activity.intro;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.raldazo.schedulecalendar.ActivityAppUpdateBinding;
import com.raldazo.schedulecalendar.AppUtils;
import com.raldazo.schedulecalendar.BaseActivity;
import com.raldazo.schedulecalendar.ClickActionHandler;
import com.raldazo.schedulecalendar.R;
import com.google.android.material.button.MaterialButton;
import com.simplemobiletools.commons.views.MyTextView;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

/**
 * Update prompt screen. Back presses are swallowed, so the screen is left only through the update
 * button's handler.
 */
public final class AppUpdateActivity extends BaseActivity {

    //View binding of the screen
    public ActivityAppUpdateBinding binding;

    //CALLED WHEN THE ACTIVITY IS BEING CREATED (ONCE WHEN INSTANTIATED)
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Inflating the layout and checking that every required view is present
        View view = getLayoutInflater().inflate(R.layout.activity_app_update, null, false);
        // missingId always names the view about to be looked up. If a lookup returns null, it
        // still holds that id for the exception below. The order checked is btnUpdate, tvMsg,
        // tvSubMsg, tvTitle.
        int missingId = R.id.btnUpdate;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnUpdate);
        if (button != null) {
            LinearLayout layout = (LinearLayout) view;
            missingId = R.id.tvMsg;
            if ((MyTextView) ViewBindings.findChildViewById(view, R.id.tvMsg) != null) {
                missingId = R.id.tvSubMsg;
                if ((MyTextView) ViewBindings.findChildViewById(view, R.id.tvSubMsg) != null) {
                    missingId = R.id.tvTitle;
                    if ((MyTextView) ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                        // The same LinearLayout is passed as both root and container, so
                        // applyWindowTheme colors the root view itself.
                        binding = new ActivityAppUpdateBinding(layout, button, layout, 3);

                        //Setting the View of the activity
                        setContentView((LinearLayout) getBinding().root);

                        //Preparing the Window
                        applyWindowTheme();

                        //Screen tracking
                        AppUtils.trackScreen(this, "activity", "AppUpdateActivity");

                        //Text color of the update button
                        ((MaterialButton) getBinding().actionView).setTextColor(AppUtils.getButtonTextColor(this));

                        //Click handler of the update button
                        ((MaterialButton) getBinding().actionView).setOnClickListener(new ClickActionHandler(this, 0));
                        // Returning here is the only way to skip the exception below.
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Fails fast with the resource name, for example "Missing required view with ID:
        // ...:id/tvMsg".
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    //CALLED WHEN THE ACTIVITY WILL START INTERACTING WITH THE USER (AFTER THE ALLOCATION OF RESOURCES TO THE ACTIVITY)
    @Override
    public final void onResume() {
        super.onResume();

        //Re-applying the window colors
        applyWindowTheme();
    }

    //Back presses are ignored on this screen
    @Override
    public final void onBackPressed() {
    }

    /**
     * binding is null until onCreate has found all four required views.
     */
    public final ActivityAppUpdateBinding getBinding() {
        ActivityAppUpdateBinding current = binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return current;
    }

    /**
     * APPLYING THE BACKGROUND COLOR TO THE STATUS BAR, NAVIGATION BAR AND MAIN LAYOUT
     */

    public final void applyWindowTheme() {
        // One background color is shared by the status bar, the navigation bar and the container.
        int color = AppUtils.getBackgroundColor(this);
        setStatusBarColor(color);
        setNavigationBarColor(color);

        LinearLayout mainLayout = (LinearLayout) getBinding().container;
        Intrinsics.checkNotNullExpressionValue(mainLayout, "main");

        AppUtils.applyWindowInsets(this, mainLayout);

        ((LinearLayout) getBinding().container).setBackgroundColor(color);
    }

    public static final int DEFAULT_FLAG = 0;

}
