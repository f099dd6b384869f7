package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Stand-in for MPAndroidChart's LineChart (not served): keeps the data and settings it is given
 * and draws each data set as a plain polyline, or the no-data text when there is none.
 */
public class LineChart extends View {
    public final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private String noDataText = "";
    private boolean drawGridBackground = true;
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4f);
    }

    public void setNoDataText(String text) { noDataText = text; }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public LineData getData() { return data; }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /**
     * Unlike MPAndroidChart, no axes, grid, legend, labels or description are drawn: each set
     * becomes a polyline in the left axis's text colour, scaled so x runs from 0 to its largest x
     * (at least 1) and y from its lowest to highest value.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            canvas.drawText(noDataText, 16f, getHeight() / 2f, infoPaint);
            return;
        }
        linePaint.setColor(axisLeft.textColor);
        for (LineDataSet set : data.dataSets) {
            float maxX = 1f, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
            for (Entry e : set.entries) {
                maxX = Math.max(maxX, e.x);
                minY = Math.min(minY, e.y);
                maxY = Math.max(maxY, e.y);
            }
            float spanY = Math.max(1f, maxY - minY);
            for (int i = 1; i < set.entries.size(); i++) {
                Entry a = set.entries.get(i - 1), b = set.entries.get(i);
                canvas.drawLine(a.x / maxX * getWidth(), (1 - (a.y - minY) / spanY) * getHeight(),
                        b.x / maxX * getWidth(), (1 - (b.y - minY) / spanY) * getHeight(), linePaint);
            }
        }
    }
}
