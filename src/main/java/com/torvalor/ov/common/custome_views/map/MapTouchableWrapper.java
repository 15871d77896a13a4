/*
 * Wraps the map view to spot touches that last longer than 200 ms, such as drags. On such a
 * release it calls back into the hosting MapBaseActivity. Every event still goes on to the map
 * unchanged.
 */
package com.torvalor.ov.common.custome_views.map;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.torvalor.ov.view.trip.ongoing_trip.MapBaseActivity;

public class MapTouchableWrapper extends FrameLayout {

    private static final long SCROLL_TIME = 200L;
    private UpdateMapAfterUserIntersection updateMapAfterUserIntersection;
    private long lastTouched = 0;

    /**
     * The activity must be a MapBaseActivity; any other activity makes construction fail with a
     * ClassCastException.
     */
    public MapTouchableWrapper(Activity context) {
        super(context);
        try {
            updateMapAfterUserIntersection = (MapBaseActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement UpdateMapAfterUserIntersection");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Down time is taken from uptimeMillis, which is monotonic, so wall-clock changes
                // can't skew the gap.
                lastTouched = SystemClock.uptimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                long now = SystemClock.uptimeMillis();
                // Example: a touch that goes down at 1000 and up at 1150 gives 150 ms and no
                // update, while an up at 1300 gives 300 ms and triggers one.
                if (now - lastTouched > SCROLL_TIME) {
                    // Update the map
                    updateMapAfterUserIntersection.onUpdateMapAfterUserIntersection();
                }
                break;
            default:
                break;
        }
        // The event is always passed on, so the map still pans and zooms normally.
        return super.dispatchTouchEvent(ev);
    }

    public interface UpdateMapAfterUserIntersection {
        void onUpdateMapAfterUserIntersection();
    }
}
