package com.raldazo.schedulecalendar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/**
 * The launcher BaseActivity.registerForResult hands back: the androidx ActivityResultLauncher that
 * registerForActivityResult made, under the type the screens keep their launchers as.
 */
public final class ActivityLauncher extends ActivityResultLauncher<Object> {
    private final ActivityResultLauncher<Object> launcher;

    @SuppressWarnings("unchecked")
    public ActivityLauncher(ActivityResultLauncher<?> launcher) {
        // Unchecked: erased generics let any input through here, so a mismatched input only fails
        // inside the wrapped contract.
        this.launcher = (ActivityResultLauncher<Object>) launcher;
    }

    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
        // launch(input) without options also arrives here, through ActivityResultLauncher.
        launcher.launch(input, options);
    }

    @Override
    public void unregister() {
        launcher.unregister();
    }

    @Override
    public ActivityResultContract<Object, ?> getContract() {
        return launcher.getContract();
    }
}
