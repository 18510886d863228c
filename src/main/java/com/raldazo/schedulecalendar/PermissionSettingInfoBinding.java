/*
 * Keeps the permission setting info screen's views, all typed as plain View, so callers cast a
 * field to any narrower type they need.
 */
package com.raldazo.schedulecalendar;

import android.view.View;

/** View binding of activity_permission_setting_info. */
public final class PermissionSettingInfoBinding {
    public final View root;
    public final View icClose;
    public final View rootLayout;
    public final View loutBottom;
    public final View tvAppName;
    public final View tvTitle;

    /**
     * Arguments are stored in the order given, each under its own name.
     */
    public PermissionSettingInfoBinding(View root, View icClose, View rootLayout, View loutBottom, View tvAppName, View tvTitle) {
        this.root = root;
        this.icClose = icClose;
        this.rootLayout = rootLayout;
        this.loutBottom = loutBottom;
        this.tvAppName = tvAppName;
        this.tvTitle = tvTitle;
    }
}
