package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * Stand-in for AMap's MapView (AMap's SDK is served by no registry here, and a map renderer is
 * not to be had): draws a plain area whose grid moves with the map and a mark at its centre,
 * pans by drag, and when a drag ends reports the new centre through the map's
 * onCameraChangeFinish.
 */
public class MapView extends View {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;
    private boolean moved;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * These lifecycle calls do nothing in this stub, unlike AMap's MapView, which needs them
     * passed on from the activity to create, pause and free its map.
     */
    public void onCreate(Bundle state) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle state) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                moved = true;
                map.panBy(event.getX() - lastX, event.getY() - lastY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (moved) {
                    map.changeFinished();
                }
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(232, 238, 224));
        // Grid lines every 64 px, placed by the centre's position in map pixels.
        double perDegree = map.pixelsPerDegree();
        float x0 = (float) mod(getWidth() / 2f - (map.position.target.longitude + 180) * perDegree, 64);
        float y0 = (float) mod(getHeight() / 2f - (90 - map.position.target.latitude) * perDegree, 64);
        paint.setColor(Color.rgb(200, 208, 190));
        for (float x = x0; x < getWidth(); x += 64) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (float y = y0; y < getHeight(); y += 64) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        paint.setColor(Color.rgb(211, 47, 47));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, 8, paint);
        paint.setTextSize(24);
        paint.setColor(Color.rgb(34, 34, 34));
        canvas.drawText(String.format(Locale.US, "%.6f,%.6f", map.position.target.latitude, map.position.target.longitude), 8, getHeight() - 8, paint);
    }

    private static double mod(double value, double m) {
        return ((value % m) + m) % m;
    }
}
