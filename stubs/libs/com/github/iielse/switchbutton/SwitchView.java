/*
 * Stand-in for SwitchView (com.github.iielse.switchbutton), which no registry serves: only the
 * members the app calls, written from the app's callers. See stubs/README.md.
 */
package com.github.iielse.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a rounded track (green when on, grey when off) with a white knob at the
 * right when on, at the left when off. A click toggles it before the click listener runs;
 * {@link #setOpened} sets it.
 */
public class SwitchView extends View {

    private static final int ON_COLOR = Color.rgb(76, 175, 80);
    private static final int OFF_COLOR = Color.rgb(189, 189, 189);

    private boolean mOpened = false;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrack = new RectF();

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOpened(boolean opened) {
        if (mOpened == opened) return;
        mOpened = opened;
        invalidate();
    }

    @Override
    public boolean performClick() {
        mOpened = !mOpened;
        invalidate();
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0f || height <= 0f) return;
        mTrack.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        float radius = height / 2f;
        mPaint.setColor(mOpened ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(mTrack, radius, radius, mPaint);
        float knobRadius = radius * 0.8f;
        float cx = mOpened ? mTrack.right - radius : mTrack.left + radius;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, mTrack.centerY(), knobRadius, mPaint);
    }
}
