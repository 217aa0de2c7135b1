/*
 * Base for annotations that show a crop of a bitmap placed at the annotation rect. Subclasses set
 * bitmap and implement drawBitmap. draw clips the rect to the bitmap, crops that area, and passes
 * the crop with its screen position to drawBitmap. contains tests a padded rect, and offset moves
 * the rect from a drag-start snapshot.
 */
package com.instabug.library.view.annotation.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import com.instabug.library.view.annotation.AnnotationRect;

public abstract class ImageAnnotation extends Annotation {
    protected Bitmap bitmap;

    public ImageAnnotation(int color) {
        // Stroke width is 0, so contains pads by 20 unless getStrokeWidth reports otherwise.
        super(color, 0);
    }

    @Override
    public void draw(Canvas canvas, AnnotationRect bounds, AnnotationRect invalidBounds) {
        if (bitmap != null) {
            // Clip the source area to the bitmap before cropping it
            float left = bounds.left;
            float top = bounds.top;
            float width = bounds.width();
            float height = bounds.height();
            // Example: left -30, width 100 and bitmap width 200 give width 70 and left 0.
            if (left < 0) {
                width += left;
                left = 0;
            }
            if (top < 0) {
                height += top;
                top = 0;
            }
            if (left + width > bitmap.getWidth()) {
                width = bitmap.getWidth() - left;
            }
            if (top + height > bitmap.getHeight()) {
                height = bitmap.getHeight() - top;
            }
            // A rect wholly outside the bitmap draws nothing; Bitmap.createBitmap would throw on a
            // zero or negative size.
            if (width <= 0 || height <= 0)
                return;
            Bitmap b = Bitmap.createBitmap(bitmap, (int) left, (int) top, (int) width, (int) height);
            // When the rect started off the bitmap, the crop is right- or bottom-aligned. In the
            // example above, right 70 minus crop width 70 places it at 0.
            left = bounds.left < 0 ? bounds.right - b.getWidth() : bounds.left;
            top = bounds.top < 0 ? bounds.bottom - b.getHeight() : bounds.top;
            drawBitmap(canvas, b, left, top);
        }
    }

    public abstract void drawBitmap(Canvas canvas, Bitmap b, float left, float top);

    @Override
    public boolean contains(PointF point, AnnotationRect validBounds) {
        RectF rectF = new RectF(validBounds);
        // A negative inset enlarges the rect by this amount on every side.
        float padding = getStrokeWidth() + 20;
        rectF.inset(-padding, -padding);
        return rectF.contains((int) point.x, (int) point.y);
    }

    @Override
    public void offset(AnnotationRect bounds, AnnotationRect startedBounds, int dx, int dy) {
        bounds.left = startedBounds.left + dx;
        bounds.top = startedBounds.top + dy;
        bounds.right = startedBounds.right + dx;
        bounds.bottom = startedBounds.bottom + dy;
    }
}
