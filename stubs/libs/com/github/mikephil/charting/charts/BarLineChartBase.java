/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry
 * serves: only the members the app calls, written from the app's callers. See stubs/README.md.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import java.util.Collections;
import java.util.List;

/**
 * A chart on an x axis and two y axes. Each draw lays out the content area (extra offsets, the
 * y axes' label widths, the x labels below), sets the axes' ranges from the data (or the visible
 * part of it with auto-scaling), then draws grid lines, limit lines, the data through the
 * renderer, the axes, the highlights and the marker.
 *
 * Touch (when enabled): a tap selects the nearest value or clears the selection, a long press
 * selects, a horizontal drag pans a zoomed chart or else moves the selection, a pinch zooms x, a
 * double tap zooms x when allowed. The gesture listener hears about each.
 */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>
        extends Chart<T> implements BarLineScatterCandleBubbleDataProvider {

    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);

    private boolean mDrawBorders = false;
    private boolean mDrawGridBackground = false;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mAutoScaleMinMaxEnabled = false;

    private final Paint mBorderPaint = new Paint();
    private final Paint mGridBackgroundPaint = new Paint();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mGap = Utils.convertDpToPixel(4f);

    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private ChartGesture mLastGesture = ChartGesture.NONE;
    private MotionEvent mCurrentEvent;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mGestureDetector = new GestureDetector(context, new Gestures());
        mScaleDetector = new ScaleGestureDetector(context, new Zoom());
    }

    // region settings

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** Width in dp. */
    public void setBorderWidth(float width) {
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(width));
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    /** Kept for the app's settings; the stand-in zooms along x only. */
    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    /** When enabled, the y axes fit the values of the visible x range on each draw. */
    public boolean isAutoScaleMinMaxEnabled() {
        return mAutoScaleMinMaxEnabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMaxEnabled = enabled;
    }

    /** Undoes any zoom and pan. */
    public void fitScreen() {
        Matrix matrix = mViewPortHandler.getMatrixTouch();
        matrix.reset();
        mViewPortHandler.refresh(matrix, this, true);
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    /** The stand-in's axes are never inverted. */
    @Override
    public boolean isInverted(YAxis.AxisDependency axis) {
        return false;
    }

    @Override
    public float getYChartMax() {
        return Math.max(mAxisLeft.getAxisMaximum(), mAxisRight.getAxisMaximum());
    }

    /** The data drawn, one part for each kind (a combined chart has several). */
    protected List<? extends BarLineScatterCandleBubbleData<?>> dataParts() {
        if (mData instanceof CombinedData) return ((CombinedData) mData).getAllData();
        return Collections.singletonList(mData);
    }

    // endregion

    // region layout and ranges

    private void prepareRanges() {
        float xMin = mData.getXMin();
        float xMax = mData.getXMax();
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 1f;
        }
        mXAxis.calculate(xMin - mXAxis.getSpaceMin(), xMax + mXAxis.getSpaceMax());
        float fromX = -Float.MAX_VALUE;
        float toX = Float.MAX_VALUE;
        if (mAutoScaleMinMaxEnabled && mViewPortHandler.contentWidth() > 0f) {
            fromX = visibleX(mViewPortHandler.contentLeft());
            toX = visibleX(mViewPortHandler.contentRight());
        }
        calculateYAxis(mAxisLeft, fromX, toX);
        calculateYAxis(mAxisRight, fromX, toX);
        mViewPortHandler.restrainViewPort(
                mExtraLeftOffset + mGap + yAxisWidth(mAxisLeft),
                mExtraTopOffset + mGap,
                mExtraRightOffset + mGap + yAxisWidth(mAxisRight),
                mExtraBottomOffset + mGap + xAxisHeight());
        mViewPortHandler.refresh(mViewPortHandler.getMatrixTouch(), this, false);
        prepareTransformers();
        if (mAutoScaleMinMaxEnabled) {
            calculateYAxis(mAxisLeft, visibleX(mViewPortHandler.contentLeft()), visibleX(mViewPortHandler.contentRight()));
            calculateYAxis(mAxisRight, visibleX(mViewPortHandler.contentLeft()), visibleX(mViewPortHandler.contentRight()));
            prepareTransformers();
        }
    }

    private void prepareTransformers() {
        float xMin = mXAxis.getAxisMinimum();
        float deltaX = mXAxis.getAxisMaximum() - xMin;
        mLeftAxisTransformer.prepareMatrixValuePx(xMin, deltaX,
                mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMinimum());
        mRightAxisTransformer.prepareMatrixValuePx(xMin, deltaX,
                mAxisRight.getAxisMaximum() - mAxisRight.getAxisMinimum(), mAxisRight.getAxisMinimum());
    }

    private float visibleX(float px) {
        return (float) mRightAxisTransformer.getValuesByTouchPoint(px, 0f).x;
    }

    /** The y range of the sets on this axis (all sets when none is on it) within [fromX, toX], padded by 5%. */
    private void calculateYAxis(YAxis axis, float fromX, float toX) {
        float[] range = yRange(axis.getAxisDependency(), fromX, toX);
        if (range[0] > range[1]) range = yRange(null, fromX, toX);
        if (range[0] > range[1]) {
            range[0] = 0f;
            range[1] = 1f;
        }
        // This stub pads each y range by a fixed 5% at both ends. In MPAndroidChart the YAxis pads
        // by its spaceTop and spaceBottom percentages instead, which are 10% of the range each by
        // default.
        float pad = (range[1] - range[0]) * 0.05f;
        axis.calculate(range[0] - pad, range[1] + pad);
    }

    private float[] yRange(YAxis.AxisDependency dependency, float fromX, float toX) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (IBarLineScatterCandleBubbleDataSet<? extends Entry> set : mData.getDataSets()) {
            if (dependency != null && set.getAxisDependency() != dependency) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() < fromX || e.getX() > toX) continue;
                float low = e instanceof CandleEntry ? ((CandleEntry) e).getLow() : e.getY();
                float high = e instanceof CandleEntry ? ((CandleEntry) e).getHigh() : e.getY();
                if (!Float.isNaN(low)) min = Math.min(min, low);
                if (!Float.isNaN(high)) max = Math.max(max, high);
            }
        }
        return new float[] {min, max};
    }

    /**
     * The labels are spread evenly from min to max with both ends included; for example, a count
     * of 5 over 0 to 100 gives 0, 25, 50, 75 and 100. MPAndroidChart instead rounds the interval
     * to a readable step and puts labels at its multiples, unless the label count is forced.
     */
    private float[] labelValues(AxisBase axis, float min, float max) {
        int count = axis.getLabelCount();
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = count == 1 ? min : min + (max - min) * i / (count - 1);
        }
        return values;
    }

    private void setLabelPaint(AxisBase axis) {
        mLabelPaint.setColor(axis.getTextColor());
        mLabelPaint.setTextSize(axis.getTextSize());
        mLabelPaint.setTypeface(axis.getTypeface());
    }

    private float yAxisWidth(YAxis axis) {
        if (!axis.isEnabled()) return 0f;
        float width = 0f;
        if (axis.isDrawLabelsEnabled()) {
            setLabelPaint(axis);
            for (float v : labelValues(axis, axis.getAxisMinimum(), axis.getAxisMaximum())) {
                width = Math.max(width, mLabelPaint.measureText(axis.getValueFormatter().getAxisLabel(v, axis)));
            }
            width += 2 * mGap;
        }
        float min = Utils.convertDpToPixel(axis.getMinWidth());
        float max = Float.isInfinite(axis.getMaxWidth()) ? Float.MAX_VALUE : Utils.convertDpToPixel(axis.getMaxWidth());
        return Math.max(min, Math.min(width, max));
    }

    private float xAxisHeight() {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return 0f;
        setLabelPaint(mXAxis);
        return Utils.calcTextHeight(mLabelPaint, "Q") + mGap;
    }

    // endregion

    // region drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        prepareRanges();
        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) canvas.drawRect(content, mGridBackgroundPaint);

        drawGridLines(canvas, true);
        drawLimitLines(canvas, true);
        int saved = canvas.save();
        canvas.clipRect(content);
        if (mRenderer != null) mRenderer.drawData(canvas);
        canvas.restoreToCount(saved);
        drawGridLines(canvas, false);
        drawLimitLines(canvas, false);
        if (mDrawBorders) canvas.drawRect(content, mBorderPaint);
        drawAxes(canvas);

        if (mRenderer != null) {
            if (valuesToHighlight()) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
            mRenderer.drawExtras(canvas);
        }
        drawMarkers(canvas);
    }

    private float[] xLabelValues() {
        return labelValues(mXAxis, visibleX(mViewPortHandler.contentLeft()), visibleX(mViewPortHandler.contentRight()));
    }

    private void prepareLinePaint(AxisBase axis) {
        mLinePaint.setColor(axis.getGridColor());
        mLinePaint.setStrokeWidth(axis.getGridLineWidth());
        mLinePaint.setPathEffect(axis.getGridDashPathEffect());
    }

    private void drawGridLines(Canvas canvas, boolean behindData) {
        RectF content = mViewPortHandler.getContentRect();
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled() && mXAxis.isDrawGridLinesBehindDataEnabled() == behindData) {
            prepareLinePaint(mXAxis);
            for (float v : xLabelValues()) {
                float x = (float) mRightAxisTransformer.getPixelForValues(v, 0f).x;
                canvas.drawLine(x, content.top, x, content.bottom, mLinePaint);
            }
        }
        for (YAxis axis : new YAxis[] {mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled() || axis.isDrawGridLinesBehindDataEnabled() != behindData) continue;
            prepareLinePaint(axis);
            Transformer trans = getTransformer(axis.getAxisDependency());
            for (float v : labelValues(axis, axis.getAxisMinimum(), axis.getAxisMaximum())) {
                float y = (float) trans.getPixelForValues(0f, v).y;
                canvas.drawLine(content.left, y, content.right, y, mLinePaint);
            }
        }
        mLinePaint.setPathEffect(null);
    }

    private void drawLimitLines(Canvas canvas, boolean behindData) {
        RectF content = mViewPortHandler.getContentRect();
        for (AxisBase axis : new AxisBase[] {mXAxis, mAxisLeft, mAxisRight}) {
            if (axis.isDrawLimitLinesBehindDataEnabled() != behindData) continue;
            for (LimitLine line : axis.getLimitLines()) {
                mLinePaint.setColor(line.getLineColor());
                mLinePaint.setStrokeWidth(line.getLineWidth());
                mLinePaint.setPathEffect(line.getDashPathEffect());
                mLabelPaint.setColor(line.getTextColor());
                mLabelPaint.setTextSize(line.getTextSize());
                mLabelPaint.setTypeface(line.getTypeface());
                mLabelPaint.setTextAlign(Paint.Align.RIGHT);
                String label = line.getLabel();
                if (axis == mXAxis) {
                    float x = (float) mRightAxisTransformer.getPixelForValues(line.getLimit(), 0f).x;
                    canvas.drawLine(x, content.top, x, content.bottom, mLinePaint);
                    if (label != null && !label.isEmpty()) {
                        canvas.drawText(label, x - mGap, content.top + mLabelPaint.getTextSize(), mLabelPaint);
                    }
                } else {
                    Transformer trans = getTransformer(((YAxis) axis).getAxisDependency());
                    float y = (float) trans.getPixelForValues(0f, line.getLimit()).y;
                    canvas.drawLine(content.left, y, content.right, y, mLinePaint);
                    if (label != null && !label.isEmpty()) {
                        canvas.drawText(label, content.right - mGap, y - line.getLineWidth() / 2f - mGap, mLabelPaint);
                    }
                }
            }
        }
        mLinePaint.setPathEffect(null);
        mLabelPaint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawAxes(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        if (mXAxis.isEnabled()) {
            if (mXAxis.isDrawAxisLineEnabled()) {
                mLinePaint.setColor(mXAxis.getAxisLineColor());
                mLinePaint.setStrokeWidth(mXAxis.getAxisLineWidth());
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, mLinePaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                setLabelPaint(mXAxis);
                mLabelPaint.setTextAlign(Paint.Align.LEFT);
                // This stub always draws x labels below the content. In MPAndroidChart the x axis
                // position decides where they go, and the default is the top.
                float baseline = content.bottom + mGap + Utils.calcTextHeight(mLabelPaint, "Q");
                float left = mXAxis.isAvoidFirstLastClippingEnabled() ? content.left : 0f;
                float right = mXAxis.isAvoidFirstLastClippingEnabled() ? content.right : getWidth();
                for (float v : xLabelValues()) {
                    String text = mXAxis.getValueFormatter().getAxisLabel(v, mXAxis);
                    float width = mLabelPaint.measureText(text);
                    float x = (float) mRightAxisTransformer.getPixelForValues(v, 0f).x - width / 2f;
                    x = Math.max(left, Math.min(x, right - width));
                    canvas.drawText(text, x, baseline, mLabelPaint);
                }
            }
        }
        for (YAxis axis : new YAxis[] {mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) continue;
            boolean isLeft = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            float edge = isLeft ? content.left : content.right;
            if (axis.isDrawAxisLineEnabled()) {
                mLinePaint.setColor(axis.getAxisLineColor());
                mLinePaint.setStrokeWidth(axis.getAxisLineWidth());
                canvas.drawLine(edge, content.top, edge, content.bottom, mLinePaint);
            }
            if (!axis.isDrawLabelsEnabled()) continue;
            setLabelPaint(axis);
            mLabelPaint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = isLeft ? edge - mGap : edge + mGap;
            float half = Utils.calcTextHeight(mLabelPaint, "0") / 2f;
            Transformer trans = getTransformer(axis.getAxisDependency());
            for (float v : labelValues(axis, axis.getAxisMinimum(), axis.getAxisMaximum())) {
                float y = (float) trans.getPixelForValues(0f, v).y;
                canvas.drawText(axis.getValueFormatter().getAxisLabel(v, axis), x, y + half, mLabelPaint);
            }
        }
        mLabelPaint.setTextAlign(Paint.Align.LEFT);
    }

    // endregion

    // region touch

    /** The value nearest the touch in x (then in y) over every highlightable data set, or null. */
    private Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        List<? extends BarLineScatterCandleBubbleData<?>> parts = dataParts();
        boolean combined = mData instanceof CombinedData;
        float xValue = visibleX(x);
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int d = 0; d < parts.size(); d++) {
            BarLineScatterCandleBubbleData<?> part = parts.get(d);
            for (int s = 0; s < part.getDataSetCount(); s++) {
                IBarLineScatterCandleBubbleDataSet<? extends Entry> set = part.getDataSetByIndex(s);
                if (!set.isHighlightEnabled() || set.getEntryCount() == 0) continue;
                Entry e = set.getEntryForXValue(xValue, Float.NaN);
                if (e == null) continue;
                MPPointD px = getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY());
                float dx = Math.abs((float) px.x - x);
                float dy = Float.isNaN((float) px.y) ? Float.MAX_VALUE : Math.abs((float) px.y - y);
                if (dx < bestDx - 0.5f || (Math.abs(dx - bestDx) <= 0.5f && dy < bestDy)) {
                    best = new Highlight(e.getX(), e.getY(), (float) px.x, (float) px.y, s, set.getAxisDependency());
                    best.setDataIndex(combined ? d : -1);
                    best.setDraw((float) px.x, y);
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        return best;
    }

    private boolean isHighlighted(Highlight h) {
        if (!valuesToHighlight()) return false;
        Highlight current = mIndicesToHighlight[0];
        return current.getX() == h.getX() && current.getDataSetIndex() == h.getDataSetIndex()
                && current.getDataIndex() == h.getDataIndex();
    }

    private void zoomX(float scale, float focusX) {
        Matrix matrix = mViewPortHandler.getMatrixTouch();
        matrix.postScale(scale, 1f, focusX - mViewPortHandler.contentLeft(), 0f);
        mViewPortHandler.refresh(matrix, this, true);
    }

    private void disallowParentIntercept(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(disallow);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return super.onTouchEvent(event);
        mCurrentEvent = event;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mLastGesture = ChartGesture.NONE;
            if (mGestureListener != null) mGestureListener.onChartGestureStart(event, mLastGesture);
        }
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) mGestureDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mGestureListener != null) mGestureListener.onChartGestureEnd(event, mLastGesture);
            disallowParentIntercept(false);
        }
        return true;
    }

    private final class Gestures extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            mLastGesture = ChartGesture.SINGLE_TAP;
            if (mGestureListener != null) mGestureListener.onChartSingleTapped(e);
            Highlight h = getHighlightByTouchPoint(e.getX(), e.getY());
            highlightValue(h == null || isHighlighted(h) ? null : h, true);
            performClick();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            mLastGesture = ChartGesture.DOUBLE_TAP;
            if (mGestureListener != null) mGestureListener.onChartDoubleTapped(e);
            // This stub zooms only x, and only when x scaling is on. MPAndroidChart's double tap
            // zooms by 1.4 along each axis whose scaling is enabled.
            if (mDoubleTapToZoomEnabled && mScaleXEnabled) {
                zoomX(1.4f, e.getX());
                if (mGestureListener != null) mGestureListener.onChartScale(e, 1.4f, 1f);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            mLastGesture = ChartGesture.LONG_PRESS;
            if (mGestureListener != null) mGestureListener.onChartLongPressed(e);
            highlightValue(getHighlightByTouchPoint(e.getX(), e.getY()), true);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (mLastGesture != ChartGesture.DRAG && Math.abs(distanceX) < Math.abs(distanceY)) return false;
            disallowParentIntercept(true);
            mLastGesture = ChartGesture.DRAG;
            if (mDragEnabled && mViewPortHandler.getScaleX() > 1f) {
                Matrix matrix = mViewPortHandler.getMatrixTouch();
                matrix.postTranslate(-distanceX, 0f);
                mViewPortHandler.refresh(matrix, BarLineChartBase.this, true);
                if (mGestureListener != null) mGestureListener.onChartTranslate(e2, -distanceX, -distanceY);
            } else {
                Highlight h = getHighlightByTouchPoint(e2.getX(), e2.getY());
                if (h != null && !isHighlighted(h)) highlightValue(h, true);
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // In this stub a fling only tells the listener. MPAndroidChart, with drag deceleration
            // on (the default), keeps a zoomed chart scrolling and slows it down.
            mLastGesture = ChartGesture.FLING;
            if (mGestureListener != null) mGestureListener.onChartFling(e1, e2, velocityX, velocityY);
            return true;
        }
    }

    private final class Zoom extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            if (!mScaleXEnabled) return false;
            disallowParentIntercept(true);
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float previous = detector.getPreviousSpanX();
            float scale = previous > 0f ? detector.getCurrentSpanX() / previous : detector.getScaleFactor();
            if (scale <= 0f || Float.isNaN(scale) || Float.isInfinite(scale)) return true;
            mLastGesture = ChartGesture.X_ZOOM;
            zoomX(scale, detector.getFocusX());
            if (mGestureListener != null) mGestureListener.onChartScale(mCurrentEvent, scale, 1f);
            return true;
        }
    }

    // endregion
}
