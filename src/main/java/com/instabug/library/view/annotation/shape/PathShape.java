/*
 * Draws a freehand path stretched to fill the annotation rect. The constructor records the path's
 * original bounds. draw maps those bounds onto the current rect with a FILL matrix, which may
 * stretch it unevenly, and keeps the matrix. contains maps the sampled points through that same
 * matrix, so hit tests follow the last draw; before any draw the matrix is identity. resize scales
 * the rect evenly, by the larger of the two size ratios.
 */
package com.instabug.library.view.annotation.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.instabug.library.view.annotation.AnnotationRect;
import com.instabug.library.view.annotation.utils.GeometryUtils;

import java.util.List;

public class PathShape extends ShapeAnnotation {
    private final RectF pathBounds;
    private final Paint pathPaint;
    private Path originalPath;
    private Matrix matrix;
    private List<PointF> points;

    public PathShape(Path path, float strokeWidth, Paint paint, List<PointF> points) {
        super(paint.getColor(), strokeWidth, 0);
        this.originalPath = path;
        // Copying the paint keeps later changes to the caller's Paint from affecting this shape.
        this.pathPaint = new Paint(paint);
        this.points = points;
        this.pathBounds = new RectF();
        // Exact bounds are used, so the matrix maps the true extent of the path onto the rect.
        path.computeBounds(pathBounds, true);
        matrix = new Matrix();
    }

    @Override
    public void draw(Canvas canvas, AnnotationRect bounds, AnnotationRect invalidBounds) {
        matrix.reset();
        // Transforms a copy each time, so originalPath stays in its own coordinates and scaling
        // never compounds across draws.
        Path drawnPath = new Path(originalPath);
        RectF dstRect = new RectF(bounds);
        matrix.setRectToRect(this.pathBounds, dstRect, Matrix.ScaleToFit.FILL);
        drawnPath.transform(matrix);
        canvas.drawPath(drawnPath, pathPaint);
    }

    @Override
    public boolean contains(PointF point, AnnotationRect bounds) {
        // Hit if any transformed path point lies within 50px of the touch
        RectF region = new RectF(point.x - 50, point.y - 50, point.x + 50, point.y + 50);
        // Points are in the original path's coordinates; an empty list never hits.
        for (PointF p : points) {
            float[] src = new float[]{p.x, p.y};
            float[] dst = new float[2];
            matrix.mapPoints(dst, src);
            if (region.contains(dst[0], dst[1])) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void resize(AnnotationRect bounds, AnnotationRect invalidatedBounds, boolean maintainAspectRatio) {
        // Changes under one pixel in both dimensions are taken as they are, with no rescaling.
        if (Math.abs(invalidatedBounds.width() - bounds.width()) < 1 && Math.abs(invalidatedBounds.height() - bounds.height()) < 1) {
            invalidatedBounds.copyFrom(bounds);
        } else {
            // Example: old 100x50, new 120x55 gives scale max(1.2, 1.1) = 1.2, so the rect becomes
            // 120x60 about the same centre and keeps its aspect ratio. maintainAspectRatio is not
            // consulted.
            float scale = Math.max(bounds.width() / invalidatedBounds.width(), bounds.height() / invalidatedBounds.height());
            Matrix m = new Matrix();
            m.postScale(scale, scale, invalidatedBounds.centerX(), invalidatedBounds.centerY());
            m.mapRect(invalidatedBounds);
        }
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
