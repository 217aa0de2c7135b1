/*
 * Draws a straight line between two endpoints, with an optional two-stroke head at the end point,
 * and handles hit testing, handle drawing and endpoint dragging. The endpoints and the caller's
 * AnnotationRect feed each other. moveStart, moveEnd and contains write the endpoints into the
 * rect through updateBounds, which records the side each endpoint lies on. draw reads those side
 * flags back to pin each endpoint to a rect edge, so a rect shifted by offset moves the line on
 * the next draw.
 */
package com.instabug.library.view.annotation.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;

import com.instabug.library.view.annotation.AnnotationHandle;
import com.instabug.library.view.annotation.AnnotationRect;
import com.instabug.library.view.annotation.utils.GeometryUtils;

public class ArrowAnnotation extends Annotation {
    /**
     * Set to a stroke in the constructor; drawHandles reuses its colour for the handles.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stored by reference, so draw, moveStart and moveEnd change the PointF objects the caller
     * passed in.
     */
    private final PointF start;
    private final PointF end;
    /**
     * The head is drawn only when this equals "arrow"; null or any other value gives a bare line.
     */
    String type;

    public ArrowAnnotation(PointF start, PointF end, int color, float strokeWidth) {
        super(color, strokeWidth);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        this.start = start;
        this.end = end;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void draw(Canvas canvas, AnnotationRect bounds, AnnotationRect invalidBounds) {
        // A side flag matching neither branch leaves that coordinate unchanged.
        if (bounds.startHorizontal == AnnotationRect.HorizontalSide.RIGHT) {
            start.x = bounds.right;
        } else if (bounds.startHorizontal == AnnotationRect.HorizontalSide.LEFT) {
            start.x = bounds.left;
        }

        if (bounds.startVertical == AnnotationRect.VerticalSide.TOP) {
            start.y = bounds.top;
        } else if (bounds.startVertical == AnnotationRect.VerticalSide.BOTTOM) {
            start.y = bounds.bottom;
        }

        if (bounds.endHorizontal == AnnotationRect.HorizontalSide.RIGHT) {
            end.x = bounds.right;
        } else if (bounds.endHorizontal == AnnotationRect.HorizontalSide.LEFT) {
            end.x = bounds.left;
        }

        if (bounds.endVertical == AnnotationRect.VerticalSide.TOP) {
            end.y = bounds.top;
        } else if (bounds.endVertical == AnnotationRect.VerticalSide.BOTTOM) {
            end.y = bounds.bottom;
        }

        Path path = new Path();
        float arrowLength = 60.0f;
        // The head points lie 60 units from end, 45 degrees to either side of angle + 180.
        float angle = GeometryUtils.angleBetween(end.x, end.y, start.x, start.y);
        PointF arrowLeft = GeometryUtils.pointAt(arrowLength, 225 + angle, end);
        PointF arrowRight = GeometryUtils.pointAt(arrowLength, angle + 135, end);
        // The shaft is drawn first, and the later moveTo opens a separate subpath, so the head is
        // not joined back to start.
        path.moveTo(start.x, start.y);
        path.lineTo(end.x, end.y);
        if ("arrow".equals(type)) {
            path.moveTo(arrowLeft.x, arrowLeft.y);
            path.lineTo(end.x, end.y);
            path.lineTo(arrowRight.x, arrowRight.y);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean contains(PointF point, AnnotationRect validBounds) {
        // Refreshes validBounds from the current endpoints before the test, so the band is built
        // from the same points that draw will use.
        updateBounds(validBounds);
        // Hit area is a band reaching 60px to each side of the line
        PointF topLeft, topRight, bottomLeft, bottomRight;
        // The 90 and 270 offsets put each pair of corners on opposite sides of an endpoint, giving
        // a band 120 units across and as long as the shaft.
        float angle = GeometryUtils.angleBetween(end.x, end.y, start.x, start.y);
        topLeft = GeometryUtils.pointAt(60.0f, angle + 90,
                start);
        topRight = GeometryUtils.pointAt(60.0f, angle + 270,
                start);
        bottomRight = GeometryUtils.pointAt(60.0f, angle + 270,
                end);
        bottomLeft = GeometryUtils.pointAt(60.0f, angle + 90,
                end);
        Region region = new Region();
        RectF bounds = new RectF();
        Path path = new Path();
        path.moveTo(topLeft.x, topLeft.y);
        path.lineTo(topRight.x, topRight.y);
        path.lineTo(bottomRight.x, bottomRight.y);
        path.lineTo(bottomLeft.x, bottomLeft.y);
        path.close();
        // Region.setPath needs a clip region, so the path's own bounds, truncated to ints, serve
        // as the clip.
        path.computeBounds(bounds, true);
        region.setPath(path, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
        // Touch coordinates are truncated to whole pixels before the test.
        return region.contains((int) point.x, (int) point.y);
    }

    @Override
    public void drawHandles(Canvas canvas, AnnotationRect validBounds, AnnotationHandle[] handles) {
        // Needs at least two handles; index 0 follows start and index 1 follows end.
        int color = paint.getColor();
        handles[0].setPosition(start);
        handles[1].setPosition(end);
        for (int i = 0; i < 2; i++) {
            handles[i].setColor(color);
            handles[i].draw(canvas);
        }
    }

    @Override
    public void resize(AnnotationRect bounds, AnnotationRect invalidatedBounds, boolean maintainAspectRatio) {
        // maintainAspectRatio is not used; the new rect is copied, and draw moves the endpoints
        // onto its edges.
        invalidatedBounds.copyFrom(bounds);
    }

    public void moveEnd(float x, float y, AnnotationRect validBounds) {
        end.set(x, y);
        updateBounds(validBounds);
    }

    public void moveStart(float x, float y, AnnotationRect validBounds) {
        start.set(x, y);
        updateBounds(validBounds);
    }

    /**
     * Example: start (100,50) and end (20,80) give left 20, right 100 and start RIGHT, then top
     * 50, bottom 80 and start TOP. Equal coordinates take the else branch.
     */
    private void updateBounds(AnnotationRect outBounds) {
        if (start.x < end.x) {
            outBounds.left = start.x;
            outBounds.right = end.x;
            outBounds.startHorizontal = AnnotationRect.HorizontalSide.LEFT;
            outBounds.endHorizontal = AnnotationRect.HorizontalSide.RIGHT;
        } else {
            outBounds.right = start.x;
            outBounds.left = end.x;
            outBounds.startHorizontal = AnnotationRect.HorizontalSide.RIGHT;
            outBounds.endHorizontal = AnnotationRect.HorizontalSide.LEFT;
        }
        if (start.y < end.y) {
            outBounds.top = start.y;
            outBounds.bottom = end.y;
            outBounds.startVertical = AnnotationRect.VerticalSide.TOP;
            outBounds.endVertical = AnnotationRect.VerticalSide.BOTTOM;
        } else {
            outBounds.bottom = start.y;
            outBounds.top = end.y;
            outBounds.startVertical = AnnotationRect.VerticalSide.BOTTOM;
            outBounds.endVertical = AnnotationRect.VerticalSide.TOP;
        }
    }

    @Override
    public void drawGuides(Canvas canvas, PointF a, PointF b, PointF c, PointF d) {

    }

    @Override
    public void offset(AnnotationRect bounds, AnnotationRect startedBounds, int dx, int dy) {
        // Built from the drag-start snapshot plus the total delta rather than step by step, so
        // repeated calls during one drag do not add up.
        bounds.left = startedBounds.left + dx;
        bounds.top = startedBounds.top + dy;
        bounds.right = startedBounds.right + dx;
        bounds.bottom = startedBounds.bottom + dy;
    }
}
