// Stand-in for the com.andrognito pattern library (not served by the registries here): a 3x3 grid
// of dots that the user draws over; the listeners get the dots (ids 0..8) in the order touched.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {
    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final List<Dot> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The layout attributes are passed on only to View, so the grid is always 3x3 in plain white.
     * The library reads its dot count, colours and sizes from those attributes.
     */
    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(8);
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    public void removePatternLockListener(PatternLockViewListener listener) {
        listeners.remove(listener);
    }

    public void clearPattern() {
        pattern.clear();
        invalidate();
        for (PatternLockViewListener listener : listeners) {
            listener.onCleared();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                for (PatternLockViewListener listener : listeners) {
                    listener.onStarted();
                }
                touch(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                touch(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                if (!pattern.isEmpty()) {
                    for (PatternLockViewListener listener : listeners) {
                        listener.onComplete(new ArrayList<>(pattern));
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void touch(float x, float y) {
        int column = (int) (x * 3 / Math.max(getWidth(), 1));
        int row = (int) (y * 3 / Math.max(getHeight(), 1));
        if (column < 0 || column > 2 || row < 0 || row > 2) {
            return;
        }
        float cellX = (column + 0.5f) * getWidth() / 3;
        float cellY = (row + 0.5f) * getHeight() / 3;
        float radius = Math.min(getWidth(), getHeight()) / 6f;
        Dot dot = new Dot(row * 3 + column);
        if (Math.hypot(x - cellX, y - cellY) > radius || pattern.contains(dot)) {
            return;
        }
        pattern.add(dot);
        invalidate();
        for (PatternLockViewListener listener : listeners) {
            listener.onProgress(new ArrayList<>(pattern));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 18f;
        for (int id = 0; id < 9; id++) {
            paint.setStyle(pattern.contains(new Dot(id)) ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(centerX(id), centerY(id), radius, paint);
        }
        for (int i = 1; i < pattern.size(); i++) {
            int from = pattern.get(i - 1).getId();
            int to = pattern.get(i).getId();
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), paint);
        }
    }

    private float centerX(int id) {
        return (id % 3 + 0.5f) * getWidth() / 3;
    }

    private float centerY(int id) {
        return (id / 3 + 0.5f) * getHeight() / 3;
    }

    /** One dot of the grid: id = row * 3 + column. */
    public static class Dot {
        private final int id;

        Dot(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Dot && ((Dot) other).id == id;
        }

        @Override
        public int hashCode() {
            return id;
        }
    }
}
