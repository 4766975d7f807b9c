/*
 * A path command: a type character and its float parameters. The copy constructor duplicates the
 * parameter array so the copy can be edited without touching the source; the other constructor
 * keeps the array it is given. arcTo draws an elliptical arc, given by two endpoints, radii,
 * rotation and the large-arc and sweep flags, as cubic Bezier curves appended to an
 * android.graphics.Path, with the pen assumed to be at the start point.
 */
package unnamed;

import android.graphics.Path;
import android.util.Log;

import java.util.Arrays;

public final class PathDataNode {
    public char type;
    public final float[] params;

    public PathDataNode(PathDataNode pathDataNode) {
        this.type = pathDataNode.type;
        float[] source = pathDataNode.params;
        this.params = Arrays.copyOf(source, source.length);
    }

    public static void arcTo(Path path, float x0, float y0, float x1, float y1, float radiusXf, float radiusYf, float theta, boolean isMoreThanHalf, boolean isPositiveArc) {
        double thetaRad = Math.toRadians(theta);
        double cosTheta = Math.cos(thetaRad);
        double sinTheta = Math.sin(thetaRad);
        double currentX = x0;
        double currentY = y0;
        double radiusX = radiusXf;
        // Rotates both endpoints by minus the rotation angle and divides by the radii, so the
        // ellipse becomes a unit circle and the center can be solved with circle geometry.
        double x0p = (currentY * sinTheta + currentX * cosTheta) / radiusX;
        double radiusY = radiusYf;
        double y0p = (currentY * cosTheta + -x0 * sinTheta) / radiusY;
        double endY = y1;
        double x1p = (endY * sinTheta + x1 * cosTheta) / radiusX;
        double y1p = (endY * cosTheta + -x1 * sinTheta) / radiusY;
        double dx = x0p - x1p;
        double dy = y0p - y1p;
        double midX = (x0p + x1p) / 2.0;
        double midY = (y0p + y1p) / 2.0;
        double distanceSq = dy * dy + dx * dx;
        if (distanceSq == 0.0) {
            Log.w("PathParser", " Points are coincident");
            return;
        }
        // With chord length d on a unit circle, the center sits sqrt(1/d² - 1/4) * d from the
        // chord midpoint; a negative value means the chord is longer than the diameter 2, so the
        // radii are too small.
        double discriminant = 1.0 / distanceSq - 0.25;
        if (discriminant < 0.0) {
            Log.w("PathParser", "Points are too far apart " + distanceSq);
            // Scales both radii so the chord becomes just under the diameter and retries; for
            // example d² = 9 gives adjust = 3 / 1.99999 ≈ 1.500008, the new unit-space chord is
            // about 1.99999, and the discriminant turns slightly positive.
            float adjust = (float) (Math.sqrt(distanceSq) / 1.99999);
            arcTo(path, x0, y0, x1, y1, radiusXf * adjust, adjust * radiusYf, theta, isMoreThanHalf, isPositiveArc);
            return;
        }
        double scale = Math.sqrt(discriminant);
        double scaledDx = scale * dx;
        double scaledDy = scale * dy;
        double centerXp;
        double centerYp;
        // There are two possible centers, one on each side of the chord: equal large-arc and sweep
        // flags pick one side, different flags the other.
        if (isMoreThanHalf == isPositiveArc) {
            centerXp = midX - scaledDy;
            centerYp = midY + scaledDx;
        } else {
            centerXp = midX + scaledDy;
            centerYp = midY - scaledDx;
        }
        double startAngle = Math.atan2(y0p - centerYp, x0p - centerXp);
        double sweep = Math.atan2(y1p - centerYp, x1p - centerXp) - startAngle;
        // The atan2 difference lies in (-2π, 2π); if its sign disagrees with the requested
        // direction, a full turn is added or removed so the arc runs the way asked.
        if (isPositiveArc != sweep >= 0.0) {
            if (sweep > 0.0) {
                sweep -= 6.283185307179586;
            } else {
                sweep += 6.283185307179586;
            }
        }
        double scaledCenterX = centerXp * radiusX;
        double scaledCenterY = centerYp * radiusY;
        double centerX = scaledCenterX * cosTheta - scaledCenterY * sinTheta;
        double centerY = scaledCenterY * cosTheta + scaledCenterX * sinTheta;
        // Each segment spans at most π/4 (45 degrees); for example a sweep of π gives ceil(4) = 4
        // segments.
        int segmentCount = (int) Math.ceil(Math.abs(sweep * 4.0 / 3.141592653589793));
        double cosRotation = Math.cos(thetaRad);
        double sinRotation = Math.sin(thetaRad);
        double cosStart = Math.cos(startAngle);
        double sinStart = Math.sin(startAngle);
        double negRadiusX = -radiusX;
        double negRadiusXCos = negRadiusX * cosRotation;
        double radiusYSin = radiusY * sinRotation;
        // The derivatives are the ellipse's tangent vectors at the current angle and place the
        // control points along them.
        double derivativeX = negRadiusXCos * sinStart - radiusYSin * cosStart;
        double negRadiusXSin = negRadiusX * sinRotation;
        double radiusYCos = radiusY * cosRotation;
        double anglePerSegment = sweep / segmentCount;
        double derivativeY = cosStart * radiusYCos + sinStart * negRadiusXSin;
        int i = 0;
        // Approximate the arc with one cubic Bezier curve per segment.
        while (i < segmentCount) {
            double endAngle = startAngle + anglePerSegment;
            double sinEnd = Math.sin(endAngle);
            double cosEnd = Math.cos(endAngle);
            double endX = radiusX * cosRotation * cosEnd + centerX - radiusYSin * sinEnd;
            double endYPoint = radiusYCos * sinEnd + (radiusX * sinRotation * cosEnd + centerY);
            double endDerivativeX = negRadiusXCos * sinEnd - radiusYSin * cosEnd;
            double endDerivativeY = cosEnd * radiusYCos + sinEnd * negRadiusXSin;
            double angleDelta = endAngle - startAngle;
            double tan = Math.tan(angleDelta / 2.0);
            double sinDelta = Math.sin(angleDelta);
            // alpha sets how far the control points sit along the tangents so the cubic closely
            // matches an arc of angle angleDelta.
            double alpha = (Math.sqrt(tan * 3.0 * tan + 4.0) - 1.0) * sinDelta / 3.0;
            path.rLineTo(0.0F, 0.0F);
            path.cubicTo((float) (derivativeX * alpha + currentX), (float) (derivativeY * alpha + currentY), (float) (endX - alpha * endDerivativeX),
                    (float) (endYPoint - alpha * endDerivativeY), (float) endX, (float) endYPoint);
            i++;
            // The end point and end tangent become the start of the next segment, so consecutive
            // curves join smoothly.
            currentY = endYPoint;
            startAngle = endAngle;
            derivativeY = endDerivativeY;
            currentX = endX;
            derivativeX = endDerivativeX;
        }
    }

    public PathDataNode(char c, float[] fArr) {
        this.type = c;
        this.params = fArr;
    }
}
