/*
 * Takes pinch zoom and double tap away from the map's own handling. dispatchTouchEvent counts the
 * fingers that are down. With two or more, it switches off all of the map's gestures and sends the
 * events to a ScaleGestureDetector, which moves the camera itself. The map's gestures come back 50
 * ms after the last finger lifts. setGoogleMap must be called first, because until the detectors
 * exist every event goes straight to MapView.
 */
package com.telvolio.screens.helpers.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.telvolio.screens.helpers.StatusCallback;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;

public class CustomMapView extends MapView {

    private int pointerCount = 0;
    private StatusCallback touchListener;
    private GoogleMap googleMap;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private long lastZoomEventTime = 0;
    /**
     * -1 means no span has been recorded yet in the current pinch.
     */
    private float lastSpan = -1;
    private Handler handler = new Handler();

    public CustomMapView(Context context) {
        super(context);
    }

    private void disableMapScrolling() {
        // Any pending re-enable is removed first, so a delayed runnable cannot switch gestures
        // back on in the middle of a pinch.
        handler.removeCallbacksAndMessages(null);
        if (googleMap != null && googleMap.getUiSettings().isScrollGesturesEnabled())
            googleMap.getUiSettings().setAllGesturesEnabled(false);
    }


    /**
     * The re-enable is posted only while scroll gestures are off, and it runs 50 ms later.
     */
    private void enableMapScrollingDelayed() {
        if (googleMap != null && !googleMap.getUiSettings().isScrollGesturesEnabled())
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    googleMap.getUiSettings().setAllGesturesEnabled(true);
                }
            }, 50);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (gestureDetector == null) {
            return super.dispatchTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);

        // The mask strips the pointer index bits, so a second finger's POINTER_DOWN and POINTER_UP
        // are recognised.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (touchListener != null)
                    touchListener.onError();
                pointerCount = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                pointerCount++;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                pointerCount--;
                break;
            case MotionEvent.ACTION_UP:
                if (touchListener != null)
                    touchListener.onSuccess();
                pointerCount = 0;
                break;
        }

        // Example: a second finger goes down and the count becomes 2, so gestures turn off and
        // events go to scaleDetector. When one finger lifts, events go back to the map while its
        // gestures stay off. The final UP brings the count to 0 and gestures return after 50 ms.
        if (pointerCount > 1) {
            disableMapScrolling();
        } else if (pointerCount < 1) {
            enableMapScrollingDelayed();
        }

        if (pointerCount > 1) {
            return scaleDetector.onTouchEvent(event);
        } else {
            return super.dispatchTouchEvent(event);
        }
    }

    public void setGoogleMap(GoogleMap googleMap) {
        this.googleMap = googleMap;
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The first onScale of a pinch only records the span. After that the camera zooms
                // at most once per 50 ms of event time, each time by the change since the last
                // recorded span.
                if (lastSpan == -1) {
                    lastSpan = detector.getCurrentSpan();
                } else if (detector.getEventTime() - lastZoomEventTime >= 50) {
                    lastZoomEventTime = detector.getEventTime();
                    CustomMapView.this.googleMap.animateCamera(
                            CameraUpdateFactory.zoomBy(computeZoomDelta(detector.getCurrentSpan(), lastSpan)), 50, null
                    );
                    lastSpan = detector.getCurrentSpan();
                }
                return false;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                lastSpan = -1;
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                lastSpan = -1;
            }
        });

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                disableMapScrolling();
                // A double tap turns gestures off and zooms one level in over 400 ms. The UP that
                // follows brings the count to 0, which restores gestures.
                CustomMapView.this.googleMap.animateCamera(CameraUpdateFactory.zoomIn(), 400, null);
                return true;
            }
        });
    }

    // Zoom levels to change for the given ratio of finger spans
    private float computeZoomDelta(float currentSpan, float lastSpan) {
        // Example: a span going from 200 to 400 gives log 2 / log 1.55 ≈ 0.693 / 0.438 ≈ 1.58 zoom
        // levels in, and halving the span gives about -1.58.
        return (float) (Math.log(currentSpan / lastSpan) / Math.log(1.55));
    }

    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public CustomMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomMapView(Context context, GoogleMapOptions options) {
        super(context, options);
    }
}
