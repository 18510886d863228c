/*
 * Builds an AlertDialog styled as a Material alert dialog. The constructor reads the dialog
 * style's attributes into an inset rectangle and a MaterialShapeDrawable background, setting its
 * fill colour, elevation overlay and, on API 28 and up, its corner radius. create() lets the base
 * builder make the dialog, then installs that background, inset, as the window background. Each
 * button setter writes its text and listener into the DialogParams that the base builder holds.
 */
package com.raldazo.schedulecalendar;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.view.ViewCompat;

import com.google.android.material.dialog.InsetDialogOnTouchListener;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class MaterialStyleDialogBuilder extends AlertDialogBuilderBase {
    public final MaterialShapeDrawable background;
    public final Rect insets;

    public MaterialStyleDialogBuilder(Context context) {
        // A call inside super() must be static, so the themed context and the override theme id
        // are both worked out from the raw context before the base builder exists.
        super(createThemedContext(context), getOverrideThemeResId(context));
        Context context2 = ((DialogParams) params).context;
        Resources.Theme theme = context2.getTheme();
        int[] intArray = ThemeAttributes.MATERIAL_ALERT_DIALOG;
        int defaultStyleAttr = R.attr.alertDialogStyle;
        int defaultStyleRes = R.style.MaterialAlertDialog_MaterialComponents;
        ThemeChecks.checkCompatibleTheme(context2, null, defaultStyleAttr, defaultStyleRes);
        ThemeChecks.checkTextAppearance(context2, null, intArray, defaultStyleAttr, defaultStyleRes, new int[0]);
        // Indices 0 to 4 refer to positions in intArray: bottom, end, start and top insets, then
        // background colour.
        TypedArray defaultAttributes = context2.obtainStyledAttributes(null, intArray, defaultStyleAttr, defaultStyleRes);

        // Each inset falls back to its Material dimension resource when the style leaves it unset.
        int startInset = defaultAttributes.getDimensionPixelSize(2, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int topInset = defaultAttributes.getDimensionPixelSize(3, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int endInset = defaultAttributes.getDimensionPixelSize(1, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int bottomInset = defaultAttributes.getDimensionPixelSize(0, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        // The array is recycled after the insets are read. A second array is obtained at the
        // colour read below.
        defaultAttributes.recycle();

        if (context2.getResources().getConfiguration().getLayoutDirection() == 1) {
            // Right-to-left layout: swap start and end insets
            int temp = startInset;
            startInset = endInset;
            endInset = temp;
        }

        // The Rect's left holds the start inset, so the swap above puts it on the correct side.
        // For example, with start 24 and end 16, a right-to-left layout gives left 16 and right
        // 24.
        this.insets = new Rect(startInset, topInset, endInset, bottomInset);
        // colorSurface is the fallback fill if the style sets no background colour. The class name
        // labels the error raised when the theme cannot resolve colorSurface.
        int surfaceColor = MaterialColors.getColor(context2, R.attr.colorSurface, MaterialStyleDialogBuilder.class.getCanonicalName());
        defaultAttributes = context2.obtainStyledAttributes(null, intArray, defaultStyleAttr, defaultStyleRes);

        int backgroundColor = defaultAttributes.getColor(4, surfaceColor);
        defaultAttributes.recycle();
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(context2, null, defaultStyleAttr, defaultStyleRes);
        // Lets the fill take on the elevation overlay. create() then sets the elevation from the
        // dialog's decor view.
        materialShapeDrawable.initializeElevationOverlay(context2);
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(backgroundColor));
        // The platform dialogCornerRadius attribute exists only from API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue dialogCornerRadius = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, dialogCornerRadius, true);
            Context materialAlertDialogContext = ((DialogParams) params).context;
            float radius = dialogCornerRadius.getDimension(materialAlertDialogContext.getResources().getDisplayMetrics());
            // The radius is used only when the attribute resolves to a dimension that is not
            // negative. Otherwise the corners keep the shape from the style. For example, 8dp at
            // density 2 gives 16px on all four corners.
            if (dialogCornerRadius.type == TypedValue.TYPE_DIMENSION && radius >= 0.0F) {
                ShapeAppearanceModel.Builder shapeAppearance = materialShapeDrawable.getShapeAppearanceModel().toBuilder();
                shapeAppearance.setTopLeftCornerSize(new AbsoluteCornerSize(radius));
                shapeAppearance.setTopRightCornerSize(new AbsoluteCornerSize(radius));
                shapeAppearance.setBottomRightCornerSize(new AbsoluteCornerSize(radius));
                shapeAppearance.setBottomLeftCornerSize(new AbsoluteCornerSize(radius));
                materialShapeDrawable.setShapeAppearanceModel(shapeAppearance.build());
            }
        }
        this.background = materialShapeDrawable;
    }

    /**
     * Wraps the context with the alert dialog style and, if set, the overriding dialog theme.
     */
    private static Context createThemedContext(Context context) {
        int themeResId = getOverrideThemeResId(context);
        Context themedContext = MaterialThemeOverlay.wrap(context, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // A zero id means no override theme, so only the Material overlay applies.
        return themeResId != 0 ? new ContextThemeWrapper(themedContext, themeResId) : themedContext;
    }

    /**
     * Returns the theme set by the materialAlertDialogTheme attribute, or 0 if none.
     */
    private static int getOverrideThemeResId(Context context) {
        TypedValue value = MaterialAttributes.resolve(context, R.attr.materialAlertDialogTheme);
        // When the attribute resolves, data holds the theme's resource id.
        return value == null ? 0 : value.data;
    }

    @Override
    public final AlertDialog create() {
        // The base builder turns the collected params into the dialog. The window and decor view
        // exist only after this call.
        AlertDialog dialog = super.create();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();

        MaterialShapeDrawable drawable = this.background;
        if (drawable != null) {
            // The drawable copies the decor view's elevation so its elevation overlay matches the
            // window.
            drawable.setElevation(ViewCompat.getElevation(decorView));
        }

        Rect rect = this.insets;
        // The shape sits inside transparent margins of the inset sizes, rather than filling the
        // whole window.
        window.setBackgroundDrawable(new InsetDrawable(drawable, rect.left, rect.top, rect.right, rect.bottom));
        // Touches that land in the transparent inset margins are handled as touches outside the
        // dialog.
        decorView.setOnTouchListener(new InsetDialogOnTouchListener(dialog, rect));
        return dialog;
    }

    public final void setPositiveButton(int theResourceId, DialogInterface.OnClickListener listener) {
        DialogParams builder = (DialogParams) params;
        // The resource id is turned into text at once through the params context. A later call to
        // either overload replaces both text and listener.
        builder.positiveButtonText = builder.context.getText(theResourceId);
        builder.positiveButtonListener = listener;
    }

    public final void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        DialogParams builder = (DialogParams) params;
        builder.positiveButtonText = text;
        builder.positiveButtonListener = listener;
    }

    public final void setNegativeButton(int theResourceId, DialogInterface.OnClickListener listener) {
        DialogParams builder = (DialogParams) params;
        builder.negativeButtonText = builder.context.getText(theResourceId);
        builder.negativeButtonListener = listener;
    }

    /**
     * Sets the same fields as the resource-id overload, so whichever is called last wins.
     */
    public final void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        DialogParams builder = (DialogParams) params;
        builder.negativeButtonText = text;
        builder.negativeButtonListener = listener;
    }
}
