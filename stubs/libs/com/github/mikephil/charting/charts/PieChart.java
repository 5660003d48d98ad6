/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry
 * serves: only the members the app calls, written from the app's callers. See stubs/README.md.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;

/**
 * A ring of slices, one per entry, sized by value and coloured in turn by the data set's colours,
 * with a white hole, a translucent circle around it and the centre text. Negative values count
 * as 0. Entries carry no labels in the stand-in, so there are no entry labels to draw.
 */
public class PieChart extends Chart<PieData> {

    private CharSequence mCenterText = "";
    private boolean mDrawCenterText = true;
    private boolean mDrawEntryLabels = true;
    private int mTransparentCircleAlpha = 100;
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /** Alpha (0-255) of the translucent circle around the hole; 0 hides it. */
    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        float pad = Utils.convertDpToPixel(4f);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - pad;
        if (radius <= 0f) return;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        float total = 0f;
        for (IPieDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) total += Math.max(0f, set.getEntryForIndex(i).getValue());
        }
        float angle = 270f;
        mSlicePaint.setStyle(Paint.Style.FILL);
        for (IPieDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                PieEntry e = set.getEntryForIndex(i);
                float sweep = total > 0f ? 360f * Math.max(0f, e.getValue()) / total : 0f;
                if (sweep <= 0f) continue;
                mSlicePaint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle, sweep, true, mSlicePaint);
                if (set.isDrawValuesEnabled()) {
                    double mid = Math.toRadians(angle + sweep / 2f);
                    canvas.drawText(String.format(java.util.Locale.ROOT, "%.1f", e.getValue()),
                            cx + (float) Math.cos(mid) * radius * 0.75f,
                            cy + (float) Math.sin(mid) * radius * 0.75f, mTextPaint);
                }
                angle += sweep;
            }
        }

        if (mTransparentCircleAlpha > 0) {
            mSlicePaint.setColor(Color.WHITE);
            mSlicePaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * 0.55f, mSlicePaint);
        }
        mSlicePaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius * 0.5f, mSlicePaint);

        if (mDrawCenterText && mCenterText.length() > 0) {
            canvas.drawText(mCenterText.toString(), cx, cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
        }
    }
}
