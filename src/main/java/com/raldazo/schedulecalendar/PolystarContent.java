/*
 * Builds an Android Path for an animated star or regular polygon and caches it until any input
 * changes. The constructor creates keyframe animations for point count, position, rotation, radii
 * and roundness, registers them with the layer and listens to each one. setContents also listens
 * to the trim paths that come before this content. Every change lands in onValueChanged, which
 * clears pathValid and invalidates the drawable. The next getPath call then rebuilds the geometry,
 * moves it to the animated position and applies the collected trim paths in order.
 * addValueCallback lets callers override single animated properties.
 */
package com.raldazo.schedulecalendar;

import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

public final class PolystarContent implements BaseKeyframeAnimation.AnimationListener, KeyPathElementContent {
    public final String name;
    public final LottieDrawable drawable;
    public final Path path = new Path();
    /**
     * Holds the TrimPathContent objects found in setContents; they are applied to the finished
     * path in the order collected.
     */
    public final ArrayList pathCache = new ArrayList();
    /**
     * 1 for a star with alternating inner and outer vertices, 2 for a polygon with a single
     * radius. It is the shape type's enum ordinal plus one, so it depends on that enum's order.
     */
    public final int starType;
    public final BaseKeyframeAnimation pointCount;
    public final BaseKeyframeAnimation position;
    public final BaseKeyframeAnimation rotation;
    /**
     * innerRadius and innerRoundness are null unless starType is 1.
     */
    public final BaseKeyframeAnimation innerRadius;
    public final BaseKeyframeAnimation outerRadius;
    public final BaseKeyframeAnimation innerRoundness;
    public final BaseKeyframeAnimation outerRoundness;
    public final boolean hidden;
    public final boolean reversed;
    /**
     * Set to false after any watched value changes; getPath returns the cached path only while
     * this is true.
     */
    public boolean pathValid;

    public PolystarContent(LottieDrawable drawable, BaseLayer layer, PolystarShape polystarShape) {
        this.drawable = drawable;
        this.name = polystarShape.getName();
        starType = polystarShape.getType().ordinal() + 1;
        this.hidden = polystarShape.isHidden();
        this.reversed = polystarShape.isReversed();
        this.pointCount = polystarShape.getPoints().createAnimation();
        this.position = polystarShape.getPosition().createAnimation();
        this.rotation = polystarShape.getRotation().createAnimation();
        this.outerRadius = polystarShape.getOuterRadius().createAnimation();
        this.outerRoundness = polystarShape.getOuterRoundedness().createAnimation();
        if (starType == 1) {
            this.innerRadius = polystarShape.getInnerRadius().createAnimation();
            this.innerRoundness = polystarShape.getInnerRoundedness().createAnimation();
        } else {
            this.innerRadius = null;
            this.innerRoundness = null;
        }
        // Registering with the layer lets the layer drive each animation's progress. The listeners
        // added afterwards route every change to onValueChanged.
        layer.addAnimation(this.pointCount);
        layer.addAnimation(this.position);
        layer.addAnimation(this.rotation);
        layer.addAnimation(this.outerRadius);
        layer.addAnimation(this.outerRoundness);
        if (starType == 1) {
            layer.addAnimation(this.innerRadius);
            layer.addAnimation(this.innerRoundness);
        }

        this.pointCount.addUpdateListener(this);
        this.position.addUpdateListener(this);
        this.rotation.addUpdateListener(this);
        this.outerRadius.addUpdateListener(this);
        this.outerRoundness.addUpdateListener(this);
        if (starType == 1) {
            this.innerRadius.addUpdateListener(this);
            this.innerRoundness.addUpdateListener(this);
        }
    }

    @Override
    public void onValueChanged() {
        // Marks the cached path stale and asks the drawable to redraw, which leads to a fresh
        // getPath.
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List contentsBefore, List contentsAfter) {
        // Trim paths placed before this content are collected, and each one notifies this
        // content when it changes.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = (Content) contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                pathCache.add(trimPath);
                trimPath.getStart().addUpdateListener(this);
                trimPath.getEnd().addUpdateListener(this);
                trimPath.getOffset().addUpdateListener(this);
            }
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void addValueCallback(Object property, LottieValueCallback callback) {
        // Properties are matched by identity against the DynamicTextDefaults keys. Inner radius
        // and inner roundness are ignored for polygons, and unrecognized properties have no
        // effect.
        if (property == DynamicTextDefaults.POINT_COUNT) {
            this.pointCount.setValueCallback(callback);
        } else if (property == DynamicTextDefaults.ROTATION) {
            this.rotation.setValueCallback(callback);
        } else if (property == DynamicTextDefaults.POSITION) {
            this.position.setValueCallback(callback);
        } else if (property == DynamicTextDefaults.INNER_RADIUS && this.innerRadius != null) {
            this.innerRadius.setValueCallback(callback);
        } else if (property == DynamicTextDefaults.OUTER_RADIUS) {
            this.outerRadius.setValueCallback(callback);
        } else if (property == DynamicTextDefaults.INNER_ROUNDNESS && this.innerRoundness != null) {
            this.innerRoundness.setValueCallback(callback);
        } else if (property == DynamicTextDefaults.OUTER_ROUNDNESS) {
            this.outerRoundness.setValueCallback(callback);
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    public Path getPath() {
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape yields an empty path that is still marked valid, so it is not rebuilt
        // until a value changes.
        if (hidden) {
            this.pathValid = true;
            return this.path;
        }

        switch (starType - 1) {
            case 0 -> {
                float points = (Float) this.pointCount.getValue();
                double currentAngle = Math.toRadians((rotation != null ? (Float) rotation.getValue() : 0.0) - 90.0); // -90 makes the star start pointing up.
                // For 5 points each point spans 72 degrees, drawn as two 36-degree half steps: one
                // to an inner vertex and one to an outer vertex.
                float anglePerPoint = (float) (2.0F * Math.PI / (double) points);

                // Negating the step walks the vertices in the opposite angular direction.
                if (this.reversed) anglePerPoint *= -1.0F;

                float halfAnglePerPoint = anglePerPoint / 2.0F;

                // This is the fractional part of the point count, for example 0.5 for 5.5 points.
                // When it is nonzero, the start angle moves forward by (1 - fraction) half steps.
                float partialPointCount = points - (float) ((int) points);
                if (partialPointCount != 0.0F) {
                    currentAngle += (double) ((1.0F - partialPointCount) * halfAnglePerPoint);
                }
                float outerRadius = (Float) this.outerRadius.getValue();
                float innerRadius = (Float) this.innerRadius.getValue();
                // Roundness values are percentages, divided by 100 into a factor from 0 to 1.
                float innerRoundedness = innerRoundness != null ? (Float) this.innerRoundness.getValue() / 100.0F : 0.0F;
                float outerRoundedness = outerRoundness != null ? (Float) this.outerRoundness.getValue() / 100.0F : 0.0F;
                float previousX;
                float previousY;
                float partialPointAmount;

                // With a fractional count, the path starts at a radius interpolated between inner
                // and outer by the fraction, for example 75 for radii 50 and 100 at 0.5, and
                // advances by half the fractional angle. Otherwise it starts at the outer radius
                // and advances one half step.
                if (partialPointCount != 0.0F) {
                    partialPointAmount = MiscUtils.lerp(innerRadius, outerRadius, partialPointCount);
                    previousX = (float) (Math.cos(currentAngle) * (double) partialPointAmount);
                    previousY = (float) (Math.sin(currentAngle) * (double) partialPointAmount);
                    this.path.moveTo(previousX, previousY);
                    currentAngle += anglePerPoint * partialPointCount / 2.0F;
                } else {
                    previousX = (float) (Math.cos(currentAngle) * (double) outerRadius);
                    previousY = (float) (Math.sin(currentAngle) * (double) outerRadius);
                    this.path.moveTo(previousX, previousY);
                    currentAngle += (double) halfAnglePerPoint;
                    partialPointAmount = 0.0F;
                }

                // Two vertices per point, counting a partial point as a whole one: 5 points give
                // 10 vertices, 5.5 give 12. Vertices alternate inner then outer, starting with
                // inner because longSegment begins false.
                double nr = Math.ceil((double) points) * 2.0;
                boolean longSegment = false;
                int d = 0;

                while ((double) d < nr) {
                    float radius = longSegment ? outerRadius : innerRadius;
                    float dTheta;

                    // The last two vertices only cover the partial point.
                    if (partialPointAmount != 0.0F && (double) d == nr - 2.0) {
                        dTheta = anglePerPoint * partialPointCount / 2.0F;
                    } else {
                        dTheta = halfAnglePerPoint;
                    }

                    // The final vertex of a partial point sits at the interpolated radius instead
                    // of the outer radius.
                    if (partialPointAmount != 0.0F && (double) d == nr - 1.0) {
                        radius = partialPointAmount;
                    }

                    float x = (float) (Math.cos(currentAngle) * (double) radius);
                    float y = (float) ((double) radius * Math.sin(currentAngle));
                    // Without roundness each vertex is joined by a straight line. Otherwise a
                    // cubic curve is used, with control points a quarter turn from the radial
                    // angle of the previous vertex and of the new vertex.
                    if (innerRoundedness == 0.0F && outerRoundedness == 0.0F) {
                        this.path.lineTo(x, y);
                    } else {
                        double cp1Theta = (double) ((float) (Math.atan2(previousY, previousX) - 1.5707963267948966));
                        float cp1Dx = (float) Math.cos(cp1Theta);
                        float cp1Dy = (float) Math.sin(cp1Theta);
                        double cp2Theta = (double) ((float) (Math.atan2(y, x) - 1.5707963267948966));
                        float cp2Dx = (float) Math.cos(cp2Theta);
                        float cp2Dy = (float) Math.sin(cp2Theta);
                        // 0.47829 scales the control points of rounded star corners
                        float cp1Radius = (longSegment ? innerRadius : outerRadius) * (longSegment ? innerRoundedness : outerRoundedness) * 0.47829F;
                        float cp1x = cp1Dx * cp1Radius;
                        float cp1y = cp1Radius * cp1Dy;
                        // The outgoing handle takes the previous vertex's radius and roundness,
                        // and the incoming handle takes the new vertex's; longSegment tells which
                        // kind each vertex is.
                        float cp2Radius = (longSegment ? outerRadius : innerRadius) * (longSegment ? outerRoundedness : innerRoundedness) * 0.47829F;
                        float cp2x = cp2Dx * cp2Radius;
                        float cp2y = cp2Radius * cp2Dy;

                        // For a partial point, the first outgoing handle and the last incoming
                        // handle are shrunk in proportion to the fraction.
                        if (partialPointCount != 0.0F) {
                            if (d == 0) {
                                cp1x *= partialPointCount;
                                cp1y *= partialPointCount;
                            } else if ((double) d == nr - 1.0) {
                                cp2x *= partialPointCount;
                                cp2y *= partialPointCount;
                            }
                        }

                        this.path.cubicTo(previousX - cp1x, previousY - cp1y, cp2x + x, y + cp2y, x, y);
                    }

                    currentAngle += (double) dTheta;
                    longSegment = !longSegment;
                    ++d;
                    previousX = x;
                    previousY = y;
                }
                // Vertices are computed around the origin, then the whole path is moved to the
                // animated position.
                PointF position = (PointF) this.position.getValue();
                this.path.offset(position.x, position.y);
                path.close();
            }
            case 1 -> {
                // The polygon uses only the whole part of the point count; for example 6 gives
                // 60-degree steps.
                int numPoints = (int) Math.floor((double) (Float) this.pointCount.getValue());
                double currentAngle = Math.toRadians((rotation != null ? (Float) rotation.getValue() : 0.0) - 90.0); // -90 makes the star start pointing up.
                double anglePerPoint = (double) ((float) (6.283185307179586D / (double) numPoints));
                float roundedness = (Float) outerRoundness.getValue() / 100.0F;
                float radius = (Float) outerRadius.getValue();

                float x1 = (float) (Math.cos(currentAngle) * (double) radius);
                float y1 = (float) (Math.sin(currentAngle) * (double) radius);
                // Starts at the first vertex on the outer radius and draws numPoints edges, the
                // last one returning to the start.
                this.path.moveTo(x1, y1);
                currentAngle += anglePerPoint;

                for (int i = 0; (double) i < Math.ceil((double) numPoints); ++i) {
                    float x = (float) (Math.cos(currentAngle) * (double) radius);
                    float y = (float) (Math.sin(currentAngle) * (double) radius);

                    if (roundedness != 0.0F) {
                        double cp1Theta = (double) ((float) (Math.atan2(y1, x1) - 1.5707963267948966));
                        float cp1Dx = (float) Math.cos(cp1Theta);
                        float cp1Dy = (float) Math.sin(cp1Theta);
                        double cp2Theta = (double) ((float) (Math.atan2(y, x) - 1.5707963267948966));
                        float cp2Dx = (float) Math.cos(cp2Theta);
                        float cp2Dy = (float) Math.sin(cp2Theta);
                        // Here the control handles are a quarter of the radius, scaled by
                        // roundness and tangent to the circle at each vertex.
                        float r = radius * roundedness * 0.25F;
                        this.path.cubicTo(x1 - cp1Dx * r, y1 - cp1Dy * r, x + cp2Dx * r, r * cp2Dy + y, x, y);
                    } else {
                        this.path.lineTo(x, y);
                    }
                    x1 = x;
                    y1 = y;
                    currentAngle += anglePerPoint;
                }
                PointF position = (PointF) this.position.getValue();
                this.path.offset(position.x, position.y);
                path.close();
            }
        }

        // Trim paths are applied in collected order before the result is cached as valid.
        this.path.close();
        for (Object trimPath : pathCache) Utils.applyTrimPathIfNeeded(this.path, (TrimPathContent) trimPath);
        this.pathValid = true;
        return this.path;
    }
}
