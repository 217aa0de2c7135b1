/*
 * Draws a rounded closed outline inside the annotation rect, falling back to a plain oval when the
 * inherited angle is 0 or 180. It uses paint, path, angle and guidePaint from ShapeAnnotation. The
 * base class calls drawShape, which draws the outline, and drawGuides outlines the quadrilateral
 * a-b-c-d.
 */
package com.instabug.library.view.annotation.shape;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.instabug.library.view.annotation.AnnotationRect;
import com.instabug.library.view.annotation.utils.GeometryUtils;

public class BubbleShape extends ShapeAnnotation {
    public BubbleShape(int color, float strokeWidth, int angle) {
        super(color, strokeWidth, angle);
    }

    private void drawBubble(Canvas canvas, AnnotationRect bounds) {
        // At 0 and 180 degrees the bubble is drawn as a plain oval
        if (angle == 0 || angle == 180) {
            canvas.drawOval(bounds, paint);
        } else {
            PointF tr1, tr2, trTop, trRight;
            // Each of the four cubic segments runs between points taken on adjacent edges of the
            // rect. Its control points are taken between a corner and those edge points, so the
            // curve bulges towards each corner without reaching it.
            trTop = GeometryUtils.pointBetween(bounds.topLeft, bounds.topRight);
            tr1 = GeometryUtils.pointBetween(bounds.topLeft, trTop);
            tr2 = GeometryUtils.pointBetween(bounds.topRight, trTop);
            trRight = GeometryUtils.pointBetween(bounds.topRight, bounds.bottomRight);
            PointF TopRightTopPoint = GeometryUtils.pointBetween(bounds.topRight, trRight);
            PointF TopRightBottomPoint = GeometryUtils.pointBetween(bounds.bottomRight, trRight);
            PointF brBottom, br1, br2;
            brBottom = GeometryUtils.pointBetween(bounds.bottomRight, bounds.bottomLeft);
            br1 = GeometryUtils.pointBetween(bounds.bottomRight, brBottom);
            br2 = GeometryUtils.pointBetween(bounds.bottomLeft, brBottom);
            PointF BottomLeftLeft, BottomLeftLeftRight, BottomLeftLeft1;
            BottomLeftLeft = GeometryUtils.pointBetween(bounds.bottomLeft, bounds.topLeft);
            BottomLeftLeft1 = GeometryUtils.pointBetween(bounds.bottomLeft, BottomLeftLeft);
            BottomLeftLeftRight = GeometryUtils.pointBetween(bounds.topLeft, BottomLeftLeft);
            // path is a shared field, so it is reset here; otherwise segments from earlier draws
            // would pile up.
            path.reset();
            path.moveTo(trTop.x, trTop.y);
            // The four segments run clockwise from the top edge and the last one ends at trTop, so
            // close() adds no visible edge.
            path.cubicTo(tr2.x, tr2.y, TopRightTopPoint.x, TopRightTopPoint.y, trRight.x, trRight.y);
            path.cubicTo(TopRightBottomPoint.x, TopRightBottomPoint.y, br1.x, br1.y, brBottom.x, brBottom.y);
            path.cubicTo(br2.x, br2.y, BottomLeftLeft1.x, BottomLeftLeft1.y, BottomLeftLeft.x, BottomLeftLeft.y);
            path.cubicTo(BottomLeftLeftRight.x, BottomLeftLeftRight.y, tr1.x, tr1.y, trTop.x, trTop.y);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    @Override
    protected void drawShape(Canvas canvas, AnnotationRect bounds) {
        drawBubble(canvas, bounds);
    }

    @Override
    public void drawGuides(Canvas canvas, PointF a, PointF b, PointF c, PointF d) {
        // Draws the four sides a-b, b-c, c-d and d-a with no diagonals.
        GeometryUtils.drawLine(canvas, a, b, guidePaint);
        GeometryUtils.drawLine(canvas, a, d, guidePaint);
        GeometryUtils.drawLine(canvas, b, c, guidePaint);
        GeometryUtils.drawLine(canvas, c, d, guidePaint);
    }
}
