/*
 * Holds one segment between a start and an end value, with one interpolator, separate x and y
 * interpolators, or none for a fixed value. Its frame range is turned lazily into a progress
 * range: subtract composition.k, then divide by composition.c(). Both ends are cached in fields
 * that use Float.MIN_VALUE as the not-yet-computed marker. containsProgress tests a value against
 * that cached range, and isStatic reports whether any interpolator is set.
 */
package d.a.a.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import app.animation.loader.g_2;

import d.b.a.helpers.StringHelper;

public class Keyframe<T> {
    public final g_2 composition;
    public T endValue;
    public Float endFrame;
    /**
     * Float.MIN_VALUE is the smallest positive float, not a negative one, and marks both progress
     * caches as not yet computed.
     */
    public float endProgress = Float.MIN_VALUE;
    // Sentinel for an unset value.
    public float endValueFloat = -3.9876458E06F;
    public int endValueInt = 784923401;
    public final Interpolator interpolator;
    public final float startFrame;
    public float startProgress = Float.MIN_VALUE;
    public final T startValue;
    public float startValueFloat = -3.9876458E06F;
    public int startValueInt = 784923401;
    public PointF firstPoint = null;
    public PointF secondPoint = null;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;

    public float getStartProgress() {
        if (this.composition == null) {
            return 0.0F;
        }
        // Computed once: with composition.k = 0 and composition.c() = 100, a startFrame of 20
        // gives 0.2, and later calls return the field.
        if (this.startProgress == Float.MIN_VALUE) {
            this.startProgress = (this.startFrame - this.composition.k) / this.composition.c();
        }
        return this.startProgress;
    }

    public Keyframe(g_2 composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(g_2 composition, T startValue, T endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(g_2 composition, T startValue, T endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Builds a fixed keyframe: start and end value are the same object and no interpolator is set,
     * so isStatic is true. With no composition the progress range is always 0 to 1.
     */
    public Keyframe(T startValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = startValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public boolean containsProgress(float progress) {
        // The range is half-open: with no composition it covers 0 inclusive to 1 exclusive, so a
        // progress of exactly 1.0 falls outside.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    public float getEndProgress() {
        if (this.composition == null) {
            return 1.0F;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            float progress = 1.0F;
            // A null endFrame makes the keyframe run to progress 1. Otherwise the frame span is
            // scaled the same way and added to the start: startFrame 20, endFrame 50,
            // composition.c() 100 and composition.k 0 give 0.3 + 0.2 = 0.5.
            if (this.endFrame != null) {
                float start = getStartProgress();
                progress = (this.endFrame - this.startFrame) / this.composition.c() + start;
            }
            this.endProgress = progress;
        }
        return this.endProgress;
    }

    public boolean isStatic() {
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    @Override
    public String toString() {
        StringBuilder startBuilder = StringHelper.startBuilder("Keyframe{startValue=");
        startBuilder.append(this.startValue);
        startBuilder.append(", endValue=");
        startBuilder.append(this.endValue);
        startBuilder.append(", startFrame=");
        startBuilder.append(this.startFrame);
        startBuilder.append(", endFrame=");
        startBuilder.append(this.endFrame);
        startBuilder.append(", interpolator=");
        startBuilder.append(this.interpolator);
        startBuilder.append('}');
        return startBuilder.toString();
    }
}
