// Stand-in for the office renderer (com.wxiwei.office), not served: a vertical slider box (0..100).
package com.wxiwei.office.ss.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BoxedVertical extends View {

    private static final int MIN = 0;
    private static final int MAX = 100;

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int value = MAX / 2;
    private OnValuesChangeListener listener;

    public BoxedVertical(Context context) {
        this(context, null);
    }

    public BoxedVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(Color.WHITE);
    }

    public void setOnBoxedPointsChangeListener(OnValuesChangeListener listener) {
        this.listener = listener;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int points) {
        int clamped = Math.max(MIN, Math.min(MAX, points));
        if (clamped != value) {
            value = clamped;
            invalidate();
            if (listener != null) {
                listener.onPointsChanged(this, value);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getHeight() * (1f - (value - MIN) / (float) (MAX - MIN));
        canvas.drawRect(0, top, getWidth(), getHeight(), fill);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                setValueFromY(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                setValueFromY(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setValueFromY(event.getY());
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void setValueFromY(float y) {
        int height = getHeight();
        if (height <= 0) {
            return;
        }
        float fraction = 1f - Math.max(0f, Math.min(1f, y / height));
        setValue(MIN + Math.round(fraction * (MAX - MIN)));
    }

    /** Told while the user drags the slider. */
    public interface OnValuesChangeListener {

        void onPointsChanged(BoxedVertical boxedPoints, int points);

        void onStartTrackingTouch(BoxedVertical boxedPoints);

        void onStopTrackingTouch(BoxedVertical boxedPoints);
    }
}
