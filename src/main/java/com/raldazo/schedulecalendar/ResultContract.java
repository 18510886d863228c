/*
 * Hands every step of the activity-result contract to a StartActivityForResult instance.
 * Registering it launches the given intent and returns the result code and data as an
 * ActivityResult.
 */
package com.raldazo.schedulecalendar;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The activity-result contract the screens register: kind 1 starts an activity for its result
 * (ActivityResultContracts.StartActivityForResult), handing the callback an ActivityResult.
 */
public final class ResultContract extends ActivityResultContract<Intent, ActivityResult> {
    public final int kind;
    /**
     * One contract belongs to each instance and is created with it; both methods below only
     * forward to it.
     */
    private final ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();

    public ResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return contract.createIntent(context, input);
    }

    /**
     * The result code and intent pass unchanged into the ActivityResult.
     */
    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }
}
