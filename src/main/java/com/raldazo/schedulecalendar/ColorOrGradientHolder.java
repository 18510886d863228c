/*
 * Serves as a tagged holder whose constant `kind` says which of several unrelated roles an
 * instance plays, with `primary`, `secondary` and `year` reused differently by each role. Kind 0
 * wraps an ImageView and sets its drawable and tint from style attributes or a resource id. Kind 4
 * builds and shows an event color picker dialog, and kind 5 holds an HTTP protocol, status code
 * and message that toString formats as a status line. createFromXml returns kind 2 instances
 * carrying either a gradient Shader or a ColorStateList. Each method casts the shared fields to
 * the type its own kind stored, so a method must only be called on an instance built for that
 * kind.
 */
package com.raldazo.schedulecalendar;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.Xml;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.schedulecalendar.models.DayYearly;
import com.raldazo.schedulecalendar.models.Event;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Protocol;

import org.joda.time.DateTime;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.widget.ImageViewCompat;
import androidx.core.content.res.TypedArrayUtils;
import androidx.appcompat.content.res.AppCompatResources;

public final class ColorOrGradientHolder {
    /**
     * Set once by the chosen constructor; toString branches on it (5 gives the status line).
     */
    public final int kind;
    /**
     * Holds the ImageView for kind 0, the host for kind 3, the color listener for kind 4, the
     * Shader (or null for a selector) for kind 2, and the Protocol for kind 5.
     */
    public Object primary;

    /**
     * Holds the TintSpec read by applyTint, the debounced callback for kind 3, the lazy dialog
     * binding for kind 4, the ColorStateList for a kind 2 selector, or the status message for kind
     * 5.
     */
    public Object secondary;
    /**
     * Holds the status code for kind 5, the selected event position for kind 4, and the default
     * color for a selector; addEventColor keeps only dates whose year equals it.
     */
    public int year;

    public ColorOrGradientHolder(ImageView imageView) {
        this.kind = 0;
        this.year = 0;
        this.primary = imageView;
    }

    /**
     * Leaves primary, secondary and year at null and 0.
     */
    public ColorOrGradientHolder() {
        this.kind = 1;
    }

    /**
     * Stores a debounced callback tied to this holder in secondary, and the host in primary.
     */
    public ColorOrGradientHolder(HostComponent host) {
        this.kind = 3;
        this.secondary = ResourceAttrs.debounce(150, new DelayedCallback(this));
        this.primary = host;
    }

    /**
     * Reads the AppCompat image view attributes. A drawable from attribute index 1 is loaded only
     * when the view has none yet, and the tint list (index 2) and tint mode (index 3) are applied
     * only when present, so unset attributes leave the view's tint alone.
     */
    public void applyImageTintFromAttributes(AttributeSet attrs, int defStyleAttr) {
        ImageView imageView = (ImageView) this.primary;
        Context context = imageView.getContext();
        int[] styleable = AppCompatStyleables.imageView;
        StyledAttributes styledAttributes = StyledAttributes.obtain(context, attrs, styleable, defStyleAttr);
        ViewTagStore.saveAttributes(imageView, imageView.getContext(), styleable, attrs, (TypedArray) styledAttributes.array, defStyleAttr, 0);
        try {
            Drawable drawable2 = imageView.getDrawable();
            TypedArray typedArray = (TypedArray) styledAttributes.array;
            if (null == drawable2) {
                // -1 marks the attribute as absent, so no drawable is loaded.
                int resourceId = typedArray.getResourceId(1, -1);
                if (resourceId != -1) {
                    drawable2 = AppCompatResources.getDrawable(imageView.getContext(), resourceId);
                    if (null != drawable2) {
                        imageView.setImageDrawable(drawable2);
                    }
                }
            }
            if (null != drawable2) {
                DrawableFixes.fixDrawable(drawable2);
            }
            if (typedArray.hasValue(2)) {
                ImageViewCompat.setImageTintList(imageView, styledAttributes.getColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                // The -1 default and null fallback go to parseTintMode when the stored value
                // cannot be read.
                ImageViewCompat.setImageTintMode(imageView, DrawableFixes.parseTintMode(typedArray.getInt(3, -1), null));
            }
        } catch (Throwable error) {
            styledAttributes.recycle();
            throw error;
        }
        styledAttributes.recycle();
    }

    /**
     * Reapplies the stored TintSpec against the view's current drawable state. It does nothing
     * when the view has no drawable or no spec has been set.
     */
    public void applyTint() {
        ImageView imageView = (ImageView) this.primary;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            DrawableFixes.fixDrawable(drawable);
        }
        if (drawable != null) {
            TintSpec tintSpec = (TintSpec) this.secondary;
            if (tintSpec != null) {
                DrawableTinting.tintDrawable(drawable, tintSpec, imageView.getDrawableState());
            }
        }
    }

    /**
     * A resId of 0 clears the image. Either way the tint is reapplied afterwards, so a new
     * drawable picks up the stored TintSpec.
     */
    public void setImageResource(int resId) {
        ImageView imageView = (ImageView) this.primary;
        if (resId != 0) {
            Drawable drawable = AppCompatResources.getDrawable(imageView.getContext(), resId);
            if (null != drawable) {
                DrawableFixes.fixDrawable(drawable);
            }
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setImageDrawable(null);
        }
        this.applyTint();
    }

    /**
     * Packs primary as a String, secondary as a Long and year into a RecordData.
     */
    public RecordData buildValues() {
        if (!"".isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(""));
        }
        return new RecordData((String) this.primary, (Long) this.secondary, this.year);
    }

    /**
     * Builds the color picker. The listener and the initially selected position go into primary
     * and year, and the adapter is shown in a six-column grid inside a dialog with save and cancel
     * buttons.
     */
    public ColorOrGradientHolder(Activity activity, int[] colorArr, int eventPosition, Function1 eventColorListener) {
        this.kind = 4;
        Intrinsics.checkNotNullParameter(colorArr, "colors");
        this.primary = (Lambda) eventColorListener;
        // NONE means the lazy binding has no synchronization, so it must only be touched from one
        // thread.
        Lazy v = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(activity, 2));
        this.secondary = v;
        this.year = eventPosition;
        ColorAdapter colorAdapter = new ColorAdapter(activity, colorArr, eventPosition, new ColorPickerAction(this, 1));
        RecyclerView recyclerView = ((EventColorBinding) v.getValue()).recyclerView;
        activity.getResources().getDimensionPixelSize(R.dimen.smaller_icon_size);
        activity.getResources().getDimensionPixelSize(R.dimen.small_margin);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 6));
        recyclerView.setAdapter(colorAdapter);
        DialogBuilder dialogBuilder = ViewTintHelper.createDialogBuilder(activity);
        dialogBuilder.setConfirmButton(activity.getString(R.string.save), new DialogClickAction(this, 7));
        dialogBuilder.setDismissButton(activity.getString(R.string.cancel), new DialogActionListener(4));
        ConstraintLayout constraintLayout2 = ((EventColorBinding) v.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
        ViewTintHelper.showDialog(activity, constraintLayout2, dialogBuilder, R.string.event_color, null, new ColorPickerAction(this, 0), 24);
    }

    /**
     * Only a selector-based holder (no Shader) whose ColorStateList is stateful returns true.
     * Gradient holders always return false.
     */
    public boolean hasStatefulColor() {
        if ((Shader) this.primary == null) {
            ColorStateList colorStateList = (ColorStateList) this.secondary;
            if (colorStateList != null && colorStateList.isStateful()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parses a color resource. A root <selector> becomes a ColorStateList holder, and a root
     * <gradient> becomes a Shader holder. Any other root tag, or a document with no start tag,
     * throws XmlPullParserException.
     */
    public static ColorOrGradientHolder createFromXml(Resources resources, int layoutResId, Resources.Theme theme) throws IOException, XmlPullParserException {
        XmlResourceParser parser = resources.getXml(layoutResId);
        AttributeSet attrs = Xml.asAttributeSet(parser);
        int type;
        // Skips prolog events until the first start tag or the end of the document.
        do {
            type = parser.next();
        } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
        if (type != XmlPullParser.START_TAG) throw new XmlPullParserException("No start tag found");

        String name = parser.getName();
        if (!name.equals("gradient")) {
            if (!name.equals("selector")) {
                String message = parser.getPositionDescription() + ": unsupported complex color tag " + name;
                throw new XmlPullParserException(message);
            }
            ColorStateList colorStateList = ColorStateListInflater.inflate(resources, parser, attrs, theme);
            int defaultColor = colorStateList.getDefaultColor();
            // The selector's default color goes into year, and the list into secondary.
            return new ColorOrGradientHolder(null, defaultColor, 2, colorStateList);
        }
        String name2 = parser.getName();
        if (!name2.equals("gradient")) {
            String message = parser.getPositionDescription() + ": invalid gradient color tag " + name2;
            throw new XmlPullParserException(message);
        }
        // Each gradient attribute is read from its styleable index only when the parser actually
        // has it; a missing attribute becomes 0.
        TypedArray attributes = TypedArrayUtils.obtainAttributes(resources, theme, attrs, ColorStyleables.gradientColor);
        float startX = !TypedArrayUtils.hasAttribute(parser, "startX") ? 0.0F : attributes.getFloat(8, 0.0F);
        float startY;
        if (TypedArrayUtils.hasAttribute(parser, "startY")) {
            startY = attributes.getFloat(9, 0.0F);
        } else {
            startY = 0.0F;
        }
        float endX = !TypedArrayUtils.hasAttribute(parser, "endX") ? 0.0F : attributes.getFloat(10, 0.0F);
        float endY = !TypedArrayUtils.hasAttribute(parser, "endY") ? 0.0F : attributes.getFloat(11, 0.0F);
        float centerX;
        if (TypedArrayUtils.hasAttribute(parser, "centerX")) {
            centerX = attributes.getFloat(3, 0.0F);
        } else {
            centerX = 0.0F;
        }
        float centerY;
        if (TypedArrayUtils.hasAttribute(parser, "centerY")) {
            centerY = attributes.getFloat(4, 0.0F);
        } else {
            centerY = 0.0F;
        }
        int gradientType;
        if (TypedArrayUtils.hasAttribute(parser, "type")) {
            gradientType = attributes.getInt(2, 0);
        } else {
            gradientType = 0;
        }
        int startColor;
        if (TypedArrayUtils.hasAttribute(parser, "startColor")) {
            startColor = attributes.getColor(0, 0);
        } else {
            startColor = 0;
        }
        // Decides between three stops (start, center, end) and two when no <item> children are
        // given.
        boolean hasCenterColor = TypedArrayUtils.hasAttribute(parser, "centerColor");
        int centerColor = !TypedArrayUtils.hasAttribute(parser, "centerColor") ? 0 : attributes.getColor(7, 0);
        int endColor;
        if (TypedArrayUtils.hasAttribute(parser, "endColor")) {
            endColor = attributes.getColor(1, 0);
        } else {
            endColor = 0;
        }
        int tileModeValue;
        if (TypedArrayUtils.hasAttribute(parser, "tileMode")) {
            tileModeValue = attributes.getInt(6, 0);
        } else {
            tileModeValue = 0;
        }
        float gradientRadius;
        if (TypedArrayUtils.hasAttribute(parser, "gradientRadius")) {
            gradientRadius = attributes.getFloat(5, 0.0F);
        } else {
            gradientRadius = 0.0F;
        }
        attributes.recycle();
        // <item> children sit one level below <gradient>. The loop stops at the gradient's own end
        // tag (depth below itemDepth) or at the end of the document, and the depth check ignores
        // deeper tags.
        int itemDepth = parser.getDepth() + 1;
        ArrayList offsetList = new ArrayList<>(20);
        ArrayList colorList = new ArrayList<>(20);
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.END_DOCUMENT) {
                break;
            }
            int depth = parser.getDepth();
            if (depth < itemDepth && event == XmlPullParser.END_TAG) {
                break;
            }
            if (event == XmlPullParser.START_TAG && depth <= itemDepth && parser.getName().equals("item")) {
                TypedArray itemAttributes = TypedArrayUtils.obtainAttributes(resources, theme, attrs, ColorStyleables.gradientColorItem);
                boolean hasColor = itemAttributes.hasValue(0);
                boolean hasOffset = itemAttributes.hasValue(1);
                // Both attributes are required on each item; either one missing aborts the whole
                // parse.
                if (!hasColor || !hasOffset) {
                    String message = parser.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!";
                    throw new XmlPullParserException(message);
                }
                int color = itemAttributes.getColor(0, 0);
                float offset = itemAttributes.getFloat(1, 0.0F);
                itemAttributes.recycle();
                // Colors and offsets are appended together, so index i pairs a color with its
                // offset.
                colorList.add(Integer.valueOf(color));
                offsetList.add(Float.valueOf(offset));
            }
        }
        ColorStops stops;
        // Item stops take precedence; startColor/centerColor/endColor are used only when no item
        // was found.
        if (colorList.size() > 0) {
            stops = new ColorStops(colorList, offsetList);
        } else {
            stops = null;
        }
        // Without <item> children the stops come from the start/center/end colors
        if (stops == null) {
            if (hasCenterColor) {
                stops = new ColorStops(startColor, centerColor, endColor);
            } else {
                stops = new ColorStops(startColor, endColor);
            }
        }
        Shader shader;
        // Type 1 is radial, 2 is sweep, and any other value is linear. Tile mode 1 is REPEAT, 2 is
        // MIRROR, and any other value is CLAMP; for example type 0 with tileMode 2 gives a MIRROR
        // LinearGradient.
        if (gradientType != 1) {
            if (gradientType != 2) {
                Shader.TileMode tileMode = tileModeValue != 1 ? tileModeValue != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR
                        : Shader.TileMode.REPEAT;
                shader = new LinearGradient(startX, startY, endX, endY, stops.colors, stops.offsets, tileMode);
            } else {
                // Sweep gradients use only the center and stops; tile mode and radius are ignored.
                shader = new SweepGradient(centerX, centerY, stops.colors, stops.offsets);
            }
        } else {
            // A radial type with the radius missing (read as 0) or non-positive is rejected.
            if (gradientRadius <= 0.0F) {
                throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
            }
            Shader.TileMode tileMode = tileModeValue != 1 ? tileModeValue != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR
                    : Shader.TileMode.REPEAT;
            shader = new RadialGradient(centerX, centerY, gradientRadius, stops.colors, stops.offsets, tileMode);
        }
        // Gradient holders carry no ColorStateList and a year of 0.
        return new ColorOrGradientHolder(shader, 0, 2, null);
    }

    /**
     * Builds a kind 5 status holder; a null protocol is rejected by the null check.
     */
    public ColorOrGradientHolder(Protocol response, int code, String message) {
        this.kind = 5;
        Intrinsics.checkNotNullParameter(response, "protocol");
        this.primary = response;
        this.year = code;
        this.secondary = message;
    }

    /**
     * Generic constructor that stores the kind and all three fields as given; createFromXml uses
     * it with kind 2.
     */
    public ColorOrGradientHolder(Object primary, int value, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.year = value;
    }

    /**
     * Keys the sparse array by month (1 to 12), creating that month's day list on first use even
     * when the year does not match. The event's color is then added only for dates in this
     * holder's year; for example 2024-03-15 with year 2024 adds to element 15 of the list under
     * key 3.
     */
    public void addEventColor(SparseArray sparseArray, DateTime calendarDay, Event event) {
        int month = calendarDay.getMonthOfYear();
        int day = calendarDay.getDayOfMonth();
        if (sparseArray.get(month) == null) {
            sparseArray.put(month, new ArrayList<>());
            // One placeholder per slot so that the list can be indexed by day of month
            for (int i = 1; i < 33; i++) {
                ((ArrayList) sparseArray.get(month)).add(new DayYearly());
            }
        }
        if (calendarDay.getYear() == this.year) {
            ((DayYearly) ((ArrayList) sparseArray.get(month)).get(day)).addColor(event.getColor());
        }
    }

    /**
     * For kind 5, HTTP_1_0 with code 404 and message "Not Found" prints "HTTP/1.0 404 Not Found";
     * any other protocol prints "HTTP/1.1". Other kinds fall back to Object.toString.
     */
    @Override
    public String toString() {
        String name;
        if (this.kind != 5) {
            name = super.toString();
        } else {
            StringBuilder sb = new StringBuilder();
            if ((Protocol) this.primary == Protocol.HTTP_1_0) {
                sb.append("HTTP/1.0");
            } else {
                sb.append("HTTP/1.1");
            }
            sb.append(' ');
            sb.append(year);
            sb.append(' ');
            sb.append((String) this.secondary);
            name = sb.toString();
        }
        return name;
    }
}
