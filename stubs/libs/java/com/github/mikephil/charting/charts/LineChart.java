/*
 * Stand-in for the MPAndroidChart library, which no registry serves: a View that draws its
 * LineData onto its canvas: grid lines, axis lines, the zero line and labels of the X and the two
 * Y axes as set, then each data set as a line (with fill below it, dots and value texts as set),
 * revealed from left to right by animateX. It has no touch handling (zoom, highlight, markers).
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;

import java.text.DecimalFormat;

public class LineChart extends View {
    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    /**
     * The legend is kept for its settings only: nothing here draws it, whereas MPAndroidChart
     * draws a legend by default.
     */
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private final DataRenderer mRenderer = new DataRenderer();
    private IMarker mMarker;
    private boolean mDrawMarkers = true;
    private String mNoDataText = "No chart data available.";
    private boolean mDrawBorders;
    private boolean mPinchZoomEnabled;
    private float mPhaseX = 1f;
    private ValueAnimator mAnimator;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();
    private final DecimalFormat mValueFormat = new DecimalFormat("###,###,##0.0");

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(LineData data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    /** Works the axis ranges and label values out again from the data. */
    public void notifyDataSetChanged() {
        if (mData == null || mData.getEntryCount() == 0) {
            return;
        }
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        // The right axis gets the same range as the left, taken from all data sets. MPAndroidChart
        // scales each axis by the sets that depend on it, falling back to the left range.
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    /**
     * The description is stored but never drawn; MPAndroidChart draws its text in a corner of the
     * chart unless it is disabled.
     */
    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    /** Reveals the data from left to right over durationMillis, paced by the easing. */
    public void animateX(int durationMillis, Easing.EasingOption easing) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(durationMillis);
        mAnimator.setInterpolator(Easing.getEasingFunctionFromOption(easing));
        mAnimator.addUpdateListener(animation -> {
            mPhaseX = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                mTextPaint.setColor(Color.rgb(247, 189, 51));
                mTextPaint.setTextSize(dp(12));
                mTextPaint.setTypeface(null);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        layoutContent();
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }
        drawGrid(canvas, mAxisLeft);
        drawGrid(canvas, mAxisRight);
        drawGrid(canvas, mXAxis);
        drawData(canvas);
        drawAxisLines(canvas);
        drawYLabels(canvas, mAxisLeft, true);
        drawYLabels(canvas, mAxisRight, false);
        drawXLabels(canvas);
        if (mDrawBorders) {
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setPathEffect(null);
            mLinePaint.setColor(Color.BLACK);
            mLinePaint.setStrokeWidth(dp(1));
            canvas.drawRect(mContent, mLinePaint);
        }
    }

    private void layoutContent() {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (drawsLabels(mAxisLeft) || drawsLabels(mAxisRight)) {
            // Room for half a label above the top value and below the bottom one
            float half = textHeight(mAxisLeft) / 2f;
            top += half;
            bottom -= half;
        }
        if (drawsLabels(mAxisLeft) && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            left += Math.max(0f, widestLabel(mAxisLeft) + dp(mAxisLeft.getXOffset()));
        }
        if (drawsLabels(mAxisRight) && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            right -= Math.max(0f, widestLabel(mAxisRight) + dp(mAxisRight.getXOffset()));
        }
        if (drawsLabels(mXAxis) && mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            bottom -= textHeight(mXAxis) + dp(mXAxis.getYOffset());
        }
        mContent.set(left, top, right, bottom);
    }

    private void drawGrid(Canvas canvas, AxisBase axis) {
        if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) {
            return;
        }
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(axis.getGridColor());
        mLinePaint.setStrokeWidth(dp(1));
        mLinePaint.setPathEffect(axis.getGridDashPathEffect());
        Path path = new Path();
        for (int i = 0; i < axis.mEntryCount; i++) {
            if (axis == mXAxis) {
                float x = px(axis.mEntries[i]);
                path.moveTo(x, mContent.top);
                path.lineTo(x, mContent.bottom);
            } else {
                float y = py(axis.mEntries[i], (YAxis) axis);
                path.moveTo(mContent.left, y);
                path.lineTo(mContent.right, y);
            }
        }
        canvas.drawPath(path, mLinePaint);
        mLinePaint.setPathEffect(null);
    }

    private void drawAxisLines(Canvas canvas) {
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setPathEffect(null);
        mLinePaint.setStrokeWidth(dp(1));
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mLinePaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mAxisLeft.getAxisLineColor());
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mLinePaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mAxisRight.getAxisLineColor());
            canvas.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, mLinePaint);
        }
        // Only the left axis's zero line is drawn. A zero line enabled on the right axis is
        // ignored, while MPAndroidChart draws one for either axis.
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawZeroLineEnabled()
                && 0f >= mAxisLeft.getAxisMinimum() && 0f <= mAxisLeft.getAxisMaximum()) {
            mLinePaint.setColor(mAxisLeft.getZeroLineColor());
            mLinePaint.setStrokeWidth(dp(mAxisLeft.getZeroLineWidth()));
            float y = py(0f, mAxisLeft);
            canvas.drawLine(mContent.left, y, mContent.right, y, mLinePaint);
        }
    }

    private void drawData(Canvas canvas) {
        canvas.save();
        canvas.clipRect(mContent.left, mContent.top, mContent.left + mContent.width() * mPhaseX, mContent.bottom);
        Paint paint = mRenderer.getPaintRender();
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path line = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    // Every set is placed against the left axis, whichever axis it depends on in
                    // MPAndroidChart.
                    line.moveTo(px(e.getX()), py(e.getY(), mAxisLeft));
                } else {
                    line.lineTo(px(e.getX()), py(e.getY(), mAxisLeft));
                }
            }
            if (set.isDrawFilledEnabled()) {
                // Filled down (or up) to the zero line, kept inside the visible range
                float base = py(Math.max(mAxisLeft.getAxisMinimum(), Math.min(0f, mAxisLeft.getAxisMaximum())), mAxisLeft);
                Path fill = new Path(line);
                fill.lineTo(px(set.getEntryForIndex(set.getEntryCount() - 1).getX()), base);
                fill.lineTo(px(set.getEntryForIndex(0).getX()), base);
                fill.close();
                mFillPaint.setStyle(Paint.Style.FILL);
                mFillPaint.setColor(set.getFillColor());
                mFillPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, mFillPaint);
            }
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(line, paint);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX());
                float y = py(e.getY(), mAxisLeft);
                // Dots are solid: the hole that MPAndroidChart cuts in each circle by default is
                // not drawn.
                if (set.isDrawCirclesEnabled()) {
                    mFillPaint.setColor(set.getCircleColor(i));
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()), mFillPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    mTextPaint.setColor(Color.BLACK);
                    mTextPaint.setTextSize(dp(9));
                    mTextPaint.setTypeface(null);
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(mValueFormat.format(e.getY()), x, y - dp(set.getCircleRadius()) - dp(3), mTextPaint);
                }
            }
        }
        canvas.restore();
    }

    private void drawYLabels(Canvas canvas, YAxis axis, boolean left) {
        if (!drawsLabels(axis)) {
            return;
        }
        setLabelPaint(axis);
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float gap = dp(axis.getXOffset());
        float x;
        if (left) {
            mTextPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            x = outside ? mContent.left - gap : mContent.left + gap;
        } else {
            mTextPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            x = outside ? mContent.right + gap : mContent.right - gap;
        }
        float centre = textHeight(axis) / 2f - mTextPaint.descent();
        for (int i = 0; i < axis.mEntryCount; i++) {
            float y = py(axis.mEntries[i], axis) + centre + dp(axis.getYOffset());
            canvas.drawText(axis.getFormattedLabel(i), x, y, mTextPaint);
        }
    }

    private void drawXLabels(Canvas canvas) {
        if (!drawsLabels(mXAxis)) {
            return;
        }
        setLabelPaint(mXAxis);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float gap = dp(mXAxis.getYOffset());
        // Positions other than BOTTOM put the labels just inside the bottom of the content area,
        // and layoutContent reserves no room for them. In MPAndroidChart, TOP draws them above the
        // chart.
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? mContent.bottom + gap - mTextPaint.ascent()
                : mContent.bottom - gap - mTextPaint.descent();
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            String label = mXAxis.getFormattedLabel(i);
            float half = mTextPaint.measureText(label) / 2f;
            // The outer labels are kept inside the chart's width
            float x = Math.max(half, Math.min(getWidth() - half, px(mXAxis.mEntries[i])));
            canvas.drawText(label, x, y, mTextPaint);
        }
    }

    private boolean drawsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private void setLabelPaint(AxisBase axis) {
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setTypeface(axis.getTypeface());
    }

    private float textHeight(AxisBase axis) {
        setLabelPaint(axis);
        return mTextPaint.descent() - mTextPaint.ascent();
    }

    private float widestLabel(AxisBase axis) {
        setLabelPaint(axis);
        float widest = 0f;
        for (int i = 0; i < axis.mEntryCount; i++) {
            widest = Math.max(widest, mTextPaint.measureText(axis.getFormattedLabel(i)));
        }
        return widest;
    }

    private float px(float x) {
        float range = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        return mContent.left + (range == 0f ? 0.5f : (x - mXAxis.getAxisMinimum()) / range) * mContent.width();
    }

    private float py(float y, YAxis axis) {
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        return mContent.bottom - (range == 0f ? 0.5f : (y - axis.getAxisMinimum()) / range) * mContent.height();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
