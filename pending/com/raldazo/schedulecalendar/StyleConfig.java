package com.raldazo.schedulecalendar;

/**
 * Holds the nine style specs given at construction.
 */
public final class StyleConfig implements StyleResolver {
    public final HandlerRegistry textStyle;
    public final ShapeSpec shapeStyle;
    public final PaintSpec borderStyle;
    public final ElementSpec fillStyle;
    public final PaintSpec rippleStyle;
    public final ElementSpec iconStyle;
    public final ElementSpec labelStyle;
    public final ElementSpec dividerStyle;
    public final ElementSpec badgeStyle;

    public StyleConfig(HandlerRegistry textStyle, ShapeSpec shapeStyle, PaintSpec borderStyle, ElementSpec fillStyle, PaintSpec rippleStyle, ElementSpec iconStyle, ElementSpec labelStyle, ElementSpec dividerStyle, ElementSpec badgeStyle) {
        this.textStyle = textStyle;
        this.shapeStyle = shapeStyle;
        this.borderStyle = borderStyle;
        this.fillStyle = fillStyle;
        this.rippleStyle = rippleStyle;
        this.iconStyle = iconStyle;
        this.labelStyle = labelStyle;
        this.dividerStyle = dividerStyle;
        this.badgeStyle = badgeStyle;
    }

    @Override
    public final ResolvedStyle resolve(RequestHandle requestHandle, DrawableHost lottieDrawable, LayerModel layer) {
        // Always returns null, so callers must handle a null result.
        return null;
    }
}
