/*
 * Stand-in for the MPAndroidChart library, which no registry serves: an axis: what it draws (labels,
 * axis line, grid lines, dashed or not), its range (from the data or set) and the label values
 * worked out for that range.
 */
package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {
    private IAxisValueFormatter mAxisValueFormatter;
    private boolean mDrawLabels = true;
    private boolean mDrawAxisLine = true;
    private boolean mDrawGridLines = true;
    private int mGridColor = Color.GRAY;
    private int mAxisLineColor = Color.GRAY;
    private DashPathEffect mGridDashPathEffect;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private boolean mCustomAxisMin;
    private boolean mCustomAxisMax;
    private float mAxisMinimum;
    private float mAxisMaximum;
    private int mDecimals;

    /** The label values of the last calculate(), mEntryCount of them. */
    public float[] mEntries = new float[0];
    public int mEntryCount;

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    /** Grid lines drawn as dashes of lineLength dp with spaceLength dp gaps. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength * density, spaceLength * density}, phase * density);
    }

    public DashPathEffect getGridDashPathEffect() {
        return mGridDashPathEffect;
    }

    /** With force, exactly count labels spread evenly over the range; else about count round values. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(count, 2);
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        if (mAxisValueFormatter == null) {
            DecimalFormat format = new DecimalFormat(mDecimals > 0 ? "###,###,##0." + new String(new char[mDecimals]).replace('\0', '0') : "###,###,##0");
            return (value, axis) -> format.format(value);
        }
        return mAxisValueFormatter;
    }

    /** The label at that index of the computed label values, "" past their end. */
    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntryCount) {
            return "";
        }
        return getValueFormatter().getFormattedValue(mEntries[index], this);
    }

    /** Space added below and above the data range, in percent of it, where no bound is set. */
    protected float spacePercent() {
        return 0f;
    }

    /** Sets the range from the data's (unless set) and works out the label values for it. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (max - min == 0f) {
            max += 1f;
            min -= 1f;
        }
        float space = Math.abs(max - min) * spacePercent() / 100f;
        mAxisMinimum = mCustomAxisMin ? min : min - space;
        mAxisMaximum = mCustomAxisMax ? max : max + space;
        computeEntries();
    }

    private void computeEntries() {
        double min = mAxisMinimum;
        double range = (double) mAxisMaximum - min;
        if (!(range > 0) || Double.isInfinite(range)) {
            mEntryCount = 0;
            return;
        }
        double interval;
        if (mForceLabels) {
            interval = range / (mLabelCount - 1);
            mEntries = new float[mLabelCount];
            for (int i = 0; i < mLabelCount; i++) {
                mEntries[i] = (float) (min + i * interval);
            }
            mEntryCount = mLabelCount;
        } else {
            // A 1, 2 or 5 times a power of ten no wider than range / count, so at least count fit
            double raw = range / mLabelCount;
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double leading = raw / magnitude;
            interval = (leading >= 5 ? 5 : leading >= 2 ? 2 : 1) * magnitude;
            double first = Math.ceil(min / interval) * interval;
            int count = (int) Math.floor((mAxisMaximum - first) / interval + 1e-9) + 1;
            mEntries = new float[Math.max(count, 0)];
            for (int i = 0; i < count; i++) {
                double value = first + i * interval;
                // No "-0" label
                mEntries[i] = Math.abs(value) < interval / 1e6 ? 0f : (float) value;
            }
            mEntryCount = Math.max(count, 0);
        }
        mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
    }
}
