/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry
 * serves: only the members the app calls, written from the app's callers. See stubs/README.md.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.interfaces.dataprovider.CombinedDataProvider;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;

/**
 * Line, bar and candle data in one chart, drawn by a {@link CombinedChartRenderer} whose
 * renderers are rebuilt each time the data is set.
 */
public class CombinedChart extends BarLineChartBase<CombinedData> implements CombinedDataProvider {

    /** The order the kinds of data are drawn in, first at the back. */
    public enum DrawOrder {
        BAR,
        BUBBLE,
        LINE,
        CANDLE,
        SCATTER
    }

    private final DrawOrder[] mDrawOrder = {
        DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER
    };

    public CombinedChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRenderer = new CombinedChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public DrawOrder[] getDrawOrder() {
        return mDrawOrder;
    }

    @Override
    protected void notifyDataSetChanged() {
        if (mRenderer instanceof CombinedChartRenderer) ((CombinedChartRenderer) mRenderer).createRenderers();
        super.notifyDataSetChanged();
    }

    @Override
    public LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }

    @Override
    public BarData getBarData() {
        return mData == null ? null : mData.getBarData();
    }

    @Override
    public CandleData getCandleData() {
        return mData == null ? null : mData.getCandleData();
    }

    /** Always null: the app never sets bubble data. */
    @Override
    public BubbleData getBubbleData() {
        return null;
    }

    /** Always null: the app never sets scatter data. */
    @Override
    public ScatterData getScatterData() {
        return null;
    }

    /** The stand-in draws no bar shadows. */
    @Override
    public boolean isDrawBarShadowEnabled() {
        return false;
    }
}
