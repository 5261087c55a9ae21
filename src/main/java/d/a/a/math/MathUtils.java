/*
 * Static helpers for adding points, clamping, interpolation and floor-modulo arithmetic, plus one
 * that adds a derived entry to a list when a test on its inputs passes.
 */
package d.a.a.math;

import android.graphics.PointF;

import d.a.a.a0.b.k_2;
import d.a.a.c0.e_2;
import d.b.a.helpers.StringHelper;

import java.util.List;

public class MathUtils {
    public static PointF scratchPoint = new PointF();

    // Floor modulo of the values truncated to int.
    public static int floorMod(float f, float f2) {
        int x = (int) f;
        int y = (int) f2;
        // Example: -7 and 3 give quotient -2 and remainder -1; the signs differ, so the quotient
        // becomes -3 and the result is -7 - 3 * -3 = 2. A zero divisor throws ArithmeticException.
        int quotient = x / y;
        boolean sameSign = (x ^ y) >= 0;
        int remainder = x % y;
        if (!sameSign && remainder != 0) {
            quotient = quotient - 1;
        }
        return x - y * quotient;
    }

    public static PointF addPoints(PointF pointF, PointF pointF2) {
        return new PointF(pointF.x + pointF2.x, pointF.y + pointF2.y);
    }

    public static float clamp(float f, float f2, float f3) {
        // Argument order is value, minimum, maximum; if the minimum exceeds the maximum, the
        // minimum wins.
        return Math.max(f2, Math.min(f3, f));
    }

    public static int clampInt(int i, int i2, int i3) {
        return Math.max(i2, Math.min(i3, i));
    }

    public static float lerp(float f, float f2, float f3) {
        // Computes f + (f2 - f) * f3, so lerp(10, 20, 0.25) is 12.5.
        return StringHelper.interpolate(f2, f, f3, f);
    }

    public static void addMatchingKeyPath(e_2 keyPath, int i, List<e_2> list, e_2 keyPath2, k_2 keyPathElement) {
        if (keyPath.c(keyPathElement.h(), i)) {
            list.add(keyPath2.a(keyPathElement.h()).g(keyPathElement));
        }
    }
}
