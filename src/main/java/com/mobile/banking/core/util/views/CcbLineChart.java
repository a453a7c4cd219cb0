/*
 * Draws account balances over time as a line chart built on MPAndroidChart. setRecords copies the
 * records and shows a placeholder when none has a balance. Otherwise it normalizes them, splits
 * them into runs of one sign joined by interpolated zero-crossing points, and gives each run its
 * own colored data set. It then keeps adding padding bounds until the left-axis labels differ.
 * setRecords needs the date formatter from the three-argument constructor, and setMaximumDate
 * should be called first because splitSegments extends the last balance to that date.
 */
package com.mobile.banking.core.util.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.account.AccountBalance;
import com.mobile.banking.core.data.model.servicesModel.account.AccountBalance.BalanceEntry;
import com.mobile.banking.core.util.NumberAbbreviator;
import com.mobile.banking.core.util.ValueFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class CcbLineChart extends LineChart {
    /**
     * Near-zero balance for the point inserted where a run of missing balances ends; it takes the
     * sign of the following record so both land on the same side of zero.
     */
    private static final BigDecimal EPSILON = new BigDecimal(0.000000100000);
    private ValueFormatter dateFormatter;
    /**
     * Set by updateNoDataFlag on every setRecords call: true when the list is empty or every
     * balance is null.
     */
    private boolean noData = false;
    private NumberAbbreviator numberFormatter;
    /**
     * Epoch milliseconds from setMaximumDate, 0 until that call; splitSegments uses it to extend
     * the last balance to the end of the axis.
     */
    private long maximumDate;

    public CcbLineChart(Context context, AttributeSet attrs, int definedStyle) {
        super(context, attrs, definedStyle);
        configureChart();
    }

    public CcbLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureChart();
    }

    /**
     * The only constructor that assigns dateFormatter and numberFormatter; the axis formatters and
     * setRecords dereference both.
     */
    public CcbLineChart(Context context, ValueFormatter date, NumberAbbreviator formatter) {
        super(context);
        this.dateFormatter = date;
        this.numberFormatter = formatter;
        configureChart();
    }

    /**
     * Returning true consumes every touch, so the chart does not respond to drags or taps.
     */
    private static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    private void configureChart() {
        setDrawBorders(false);
        setPinchZoom(false);
        setDescription(null);
        setDrawMarkers(false);
        setMarker(null);
        setOnTouchListener(CcbLineChart::consumeTouch);
        // Layer type 1 is software rendering, which lets the shadow layer set on the render paint
        // below be drawn.
        setLayerType(1, null);
        getRenderer().getPaintRender().setShadowLayer(13.6f, 13.6f, 13.6f, ContextCompat.getColor(getContext(), R.color.chart_shadow));
        getLegend().setEnabled(false);
        setNoDataText(null);
        configureXAxis();
        configureLeftAxis();
        configureRightAxis();
    }

    private void configureXAxis() {
        getXAxis().setDrawGridLines(false);
        getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        getXAxis().setDrawLabels(false);
        getXAxis().setDrawAxisLine(false);
        // Forces exactly three evenly spaced x labels, which apply only if x labels are turned on.
        getXAxis().setLabelCount(3, true);
        getXAxis().setTextColor(ContextCompat.getColor(getContext(), R.color.chart_axis_color));
        CcbLineChart chart = this;
        getXAxis().setValueFormatter((v, axis) -> chart.formatDateLabel(v, axis));
    }

    /**
     * X values are epoch milliseconds (see toEntry), so the float is truncated back to a long
     * timestamp for dateFormatter.
     */
    private String formatDateLabel(float v, AxisBase axis) {
        return this.dateFormatter.formatTimestamp(((long)v));
    }

    private void configureLeftAxis() {
        getAxisLeft().setDrawAxisLine(false);
        getAxisLeft().setTextColor(ContextCompat.getColor(getContext(), R.color.chart_axis_color));
        // Dashed grid: dashes of length 9 separated by gaps of 9, with no phase offset.
        getAxisLeft().enableGridDashedLine(9.0f, 9.0f, 0.0f);
        getAxisLeft().setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        getAxisLeft().setXOffset(-6.0f);
        getAxisLeft().setYOffset(1.0f);
        getAxisLeft().setDrawZeroLine(true);
        getAxisLeft().setTypeface(ResourcesCompat.getFont(getContext(), R.font.main_font));
        CcbLineChart chart = this;
        // Left labels come from formatValue, and hasDuplicateLabels compares exactly these
        // strings.
        getAxisLeft().setValueFormatter((v, axis) -> chart.formatValue(v, axis));
    }

    private String formatValue(float v, AxisBase axis) {
        // Zero skips the abbreviator and is written as plain 0; every other value is abbreviated
        // with argument 1.
        if (v == 0.0f) {
            return "0";
        }
        return this.numberFormatter.abbreviate(new BigDecimal(v), 1);
    }

    private void configureRightAxis() {
        getAxisRight().setDrawAxisLine(false);
        getAxisRight().setDrawGridLines(false);
    }

    /**
     * Restores what hideAxes switched off on the left axis, because a previous no-data call may
     * have hidden its labels and zero line.
     */
    private void enableLeftAxis() {
        getAxisLeft().setDrawLabels(true);
        getAxisLeft().setDrawZeroLine(true);
    }

    /**
     * Used for the placeholder, so its artificial ±1000 range shows no labels and no zero line.
     */
    private void hideAxes() {
        getAxisLeft().setDrawLabels(false);
        getXAxis().setDrawLabels(false);
        getAxisRight().setDrawLabels(false);
        getAxisLeft().setDrawZeroLine(false);
    }

    public void setRecords(List<AccountBalance.BalanceEntry> records) {
        // Drops previous data before either the real data or the placeholder is set.
        clear();
        // Works on a copy, so the insertions and removals below do not change the caller's list.
        List<AccountBalance.BalanceEntry> r = new ArrayList(records);
        updateNoDataFlag(r);
        logRecords(r);
        // Example: both [] and [null, null] end here and draw the placeholder.
        if (this.noData) {
            showNoDataChart();
            return;
        }
        enableLeftAxis();
        // Must run before splitSegments, which calls compareTo on every balance and would throw on
        // a null one.
        normalizeRecords(r);
        ArrayList<LineDataSet> dataSets = buildDataSets(splitSegments(r));
        // Widens the value range until the left axis labels are all distinct
        do {
            // Each pass checks the labels of the current axis state; while any two collide,
            // another bounds data set is added, so the value range widens by about 5% per pass.
            addBoundsLine(dataSets);
            LineDataSet[] lineDataSets = dataSets.toArray(new LineDataSet[dataSets.size()]);
            setData(new LineData(lineDataSets));
            invalidate();
        } while (hasDuplicateLabels());
        // Animation starts only after the label loop has settled on the final data.
        animateX(250, Easing.EasingOption.EaseInCubic);
    }

    private void normalizeRecords(List<AccountBalance.BalanceEntry> records) {
        // Order matters: the gap is found while null balances still mark it, and only then are the
        // nulls removed.
        insertCrossingRecord(records);
        removeNullRecords(records);
    }

    private void removeNullRecords(List<AccountBalance.BalanceEntry> records) {
        Iterator<AccountBalance.BalanceEntry> iterator = records.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getAvailableBalance() == null) {
                iterator.remove();
            }
        }
    }

    /**
     * Example: balances from 100 to 200 give padding 200 × 0.05 = 10 and bounds 210 and 90;
     * earlier bounds sets are included in the scan, so the next pass pads from 210 and 90 to 220.5
     * and 79.5.
     */
    private void addBoundsLine(ArrayList<LineDataSet> dataSets) {
        if (hasDuplicateLabels()) {
            java.math.BigDecimal[] highestPoint = new java.math.BigDecimal[1];
            java.math.BigDecimal[] lowestPoint = new java.math.BigDecimal[1];
            Iterator<LineDataSet> it = dataSets.iterator();
            while (it.hasNext()) {
                Iterator<Entry> it2 = it.next().getValues().iterator();
                while (it2.hasNext()) {
                    Entry entry = it2.next();
                    if (lowestPoint[0] == null) {
                        lowestPoint[0] = new BigDecimal((double) entry.getY());
                        highestPoint[0] = new BigDecimal((double) entry.getY());
                    } else {
                        if (entry.getY() < lowestPoint[0].floatValue()) {
                            lowestPoint[0] = new BigDecimal((double) entry.getY());
                        }
                        if (entry.getY() > highestPoint[0].floatValue()) {
                            highestPoint[0] = new BigDecimal((double) entry.getY());
                        }
                    }
                }
            }
            if (lowestPoint[0] != null) {
                // Invisible data set placed outside the visible range to pad the value axis
                java.math.BigDecimal padding = (highestPoint[0].signum() == 0 ? lowestPoint[0] : highestPoint[0]).abs().multiply(new BigDecimal((double) 0.05f));
                java.math.BigDecimal topBound = highestPoint[0].add(padding);
                java.math.BigDecimal bottomBound = lowestPoint[0].subtract(padding);
                ArrayList<Entry> boundValues = new ArrayList();
                // Both bound points share x = -2, so they stretch only the y range and add no
                // point among the record dates.
                boundValues.add(new Entry(-2.0f, topBound.floatValue()));
                boundValues.add(new Entry(-2.0f, bottomBound.floatValue()));
                LineDataSet boundStartDataset = new LineDataSet(boundValues, "");
                dataSets.add(boundStartDataset);
            }
        }
        // Runs even when nothing was added, so the axes recompute from the current data.
        notifyDataSetChanged();
        invalidate();
    }

    /**
     * Scans every neighbouring pair and returns true if any two adjacent formatted left-axis
     * labels are equal; with fewer than two labels it returns false.
     */
    private boolean hasDuplicateLabels() {
        boolean isDuplicate = false;
        for (int i1 = 0; i1 < getAxisLeft().getLabelCount() - 1; i1++) {
            boolean z;
            if (getAxisLeft().getFormattedLabel(i1).equals(getAxisLeft().getFormattedLabel(i1 + 1))) {
                z = true;
            } else {
                z = false;
            }
            isDuplicate |= z;
        }
        return isDuplicate;
    }

    /**
     * Acts only at the first point where a null balance is followed by a non-null one, inserting
     * before that record an entry built from it with balance ±EPSILON. Example: [100, null, 50]
     * becomes [100, null, ε, 50], then [100, ε, 50] after removeNullRecords, so the line dips to
     * near zero across the gap.
     */
    private void insertCrossingRecord(List<AccountBalance.BalanceEntry> records) {
        BalanceEntry lastRecord = null;
        int insertPosition = 0;
        for (int index = 0; index < records.size(); index++) {
            BalanceEntry record = records.get(index);
            if (isNullTransition(lastRecord, record)) {
                insertPosition = index;
                break;
            }
            lastRecord = record;
        }
        // insertPosition stays 0 when there is no transition; a real one is never at index 0,
        // since it needs a previous record.
        if (insertPosition > 0 && insertPosition < records.size()) {
            records.add(insertPosition, new BalanceEntry(records.get(insertPosition)).setAvailableBalance(isNegative(records.get(insertPosition).getAvailableBalance()) ? EPSILON.negate() : EPSILON));
        }
    }

    /**
     * previousRecord is null only for the first record, which therefore never counts as a
     * transition.
     */
    private boolean isNullTransition(BalanceEntry previousRecord, BalanceEntry record) {
        return previousRecord != null && previousRecord.getAvailableBalance() == null && record.getAvailableBalance() != null;
    }

    private void updateNoDataFlag(List<AccountBalance.BalanceEntry> records) {
        int i = 0;
        for (AccountBalance.BalanceEntry r : records) {
            if (r.getAvailableBalance() == null) {
                i++;
            }
        }
        this.noData = i == records.size() || records.size() == 0;
    }

    private void logRecords(List<AccountBalance.BalanceEntry> records) {
    }

    /**
     * Two points at y 1000 and -1000 give the axes a range around zero, while hideAxes removes its
     * labels and zero line.
     */
    private void showNoDataChart() {
        ArrayList<LineDataSet> dataSets = new ArrayList();
        ArrayList<Entry> topBound = new ArrayList();
        topBound.add(new Entry(0.0f, 1000.0f));
        topBound.add(new Entry(1.0f, -1000.0f));
        LineDataSet boundStartDataset = new LineDataSet(topBound, "");
        dataSets.add(boundStartDataset);
        LineDataSet[] lineDataSets = new LineDataSet[dataSets.size()];
        setData(new LineData(dataSets.toArray(lineDataSets)));
        hideAxes();
        invalidate();
    }

    /**
     * Each segment becomes its own filled data set; colorLine picks one color, which is reused for
     * the line, the circles and the fill.
     */
    private ArrayList<LineDataSet> buildDataSets(List<List<Entry>> segments) {
        ArrayList<LineDataSet> dataSets = new ArrayList();
        for (List<Entry> segment : segments) {
            LineDataSet line = new LineDataSet(segment, null);
            line.setDrawFilled(true);
            line.setLineWidth(1.7f);
            line.setCircleRadius(3.4f);
            colorLine(segment, line);
            line.setCircleColor(line.getColor());
            line.setFillColor(line.getColor());
            line.setDrawFilled(true);
            line.setDrawValues(false);
            dataSets.add(line);
        }
        return dataSets;
    }

    private void colorLine(List<Entry> segment, LineDataSet line) {
        if (isNetNegative(segment)) {
            line.setColor(ContextCompat.getColor(getContext(), R.color.chart_line_negative));
        } else {
            line.setColor(ContextCompat.getColor(getContext(), R.color.chart_line_positive));
        }
    }

    // Splits the records into segments of one sign, joined at the zero crossings
    private List<List<Entry>> splitSegments(List<BalanceEntry> records) {
        // Example with x as 0 and 10: balances 50 then -30 cross at x = 6.25, giving segments [(0,
        // 50), (6.25, 0)] and [(6.25, 0), (10, -30)].
        List<List<Entry>> segments = new ArrayList();
        List<Entry> currentSegment = new ArrayList();
        if (records != null) {
            BalanceEntry lastEntry = null;
            for (BalanceEntry balanceEntry : records) {
                // Needs dateFormatter to be non-null.
                Date recordTime = this.dateFormatter.parseDate(balanceEntry.getDate());
                if (lastEntry == null) {
                    currentSegment.add(toEntry(recordTime, balanceEntry));
                } else {
                    // isNonNegative groups zero with the positive side, so every pair falls into
                    // exactly one of the four sign cases and none is dropped.
                    if (isPositiveRun(lastEntry, balanceEntry) || isNegativeRun(lastEntry, balanceEntry)) {
                        currentSegment.add(toEntry(recordTime, balanceEntry));
                    } else {
                        if (isNegativeToPositive(lastEntry, balanceEntry) || isPositiveToNegative(lastEntry, balanceEntry)) {
                            // The zero-crossing point ends the old segment and starts the new one,
                            // so the two colored lines meet on the zero line.
                            currentSegment.add(createCrossingEntry(lastEntry, balanceEntry));
                            segments.add(currentSegment);
                            currentSegment = new ArrayList();
                            currentSegment.add(createCrossingEntry(lastEntry, balanceEntry));
                            currentSegment.add(toEntry(recordTime, balanceEntry));
                        }
                    }
                    // When the final record's day differs from maximumDate's day, its balance is
                    // repeated at maximumDate so the line runs flat to the axis end. This sits in
                    // the else branch, so a single record is never extended. isLastRecord compares
                    // with equals.
                    if (isLastRecord(balanceEntry, records) && isDifferentDay(this.dateFormatter.parseDate(balanceEntry.getDate()), new Date(this.maximumDate))) {
                        currentSegment.add(toEntry(new Date(this.maximumDate), balanceEntry));
                    }
                }
                lastEntry = balanceEntry;
            }
        }
        segments.add(currentSegment);
        return segments;
    }

    private Entry toEntry(Date date, BalanceEntry entry) {
        // X is the record time in epoch milliseconds, converted to float for the chart.
        return new Entry(new BigDecimal(date.getTime()).floatValue(), entry.getAvailableBalance().floatValue());
    }

    private boolean isLastRecord(BalanceEntry entry, List<BalanceEntry> allRecords) {
        return entry.equals(allRecords.get(allRecords.size() - 1));
    }

    private boolean isPositiveToNegative(BalanceEntry lastEntry, BalanceEntry balanceEntry) {
        return isNonNegative(lastEntry.getAvailableBalance()) && isNegative(balanceEntry.getAvailableBalance());
    }

    private boolean isNegativeToPositive(BalanceEntry lastEntry, BalanceEntry recordEntry) {
        return isNegative(lastEntry.getAvailableBalance()) && isNonNegative(recordEntry.getAvailableBalance());
    }

    private boolean isNegativeRun(BalanceEntry lastEntry, BalanceEntry recordEntry) {
        return isNegative(lastEntry.getAvailableBalance()) && isNegative(recordEntry.getAvailableBalance());
    }

    private boolean isPositiveRun(BalanceEntry lastEntry, BalanceEntry recordEntry) {
        return isNonNegative(lastEntry.getAvailableBalance()) && isNonNegative(recordEntry.getAvailableBalance());
    }

    private boolean isNonNegative(BigDecimal availableBalance) {
        return availableBalance.compareTo(BigDecimal.ZERO) >= 0;
    }

    private boolean isNegative(BigDecimal availableBalance) {
        return availableBalance.compareTo(BigDecimal.ZERO) < 0;
    }

    /**
     * Calendar fields 1 and 6 are YEAR and DAY_OF_YEAR, read in the default time zone, so two
     * dates on the same calendar day give false.
     */
    private boolean isDifferentDay(Date date1, Date date2) {
        boolean z = true;
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        if (cal1.get(1) == cal2.get(1) && cal1.get(6) == cal2.get(6)) {
            z = false;
        }
        return z;
    }

    /**
     * Segments hold one sign plus zero-valued crossing points, so the sign of the sum is the
     * segment's sign. Example: [(6.25, 0), (10, -30)] sums to -30 and gets the negative color; an
     * all-zero segment counts as positive.
     */
    private boolean isNetNegative(List<Entry> segment) {
        BigDecimal curSum = BigDecimal.ZERO;
        for (Entry entry : segment) {
            curSum = curSum.add(new BigDecimal((double) entry.getY()));
        }
        return curSum.compareTo(BigDecimal.ZERO) == -1;
    }

    /**
     * Interpolates linearly between the two (time, balance) points and places a y = 0 entry where
     * that line meets zero.
     */
    private Entry createCrossingEntry(AccountBalance.BalanceEntry bE1, AccountBalance.BalanceEntry bE2) {
        Date d1 = this.dateFormatter.parseDate(bE1.getDate());
        Date d2 = this.dateFormatter.parseDate(bE2.getDate());
        Entry entry = new Entry();
        com.google.maps.android.geometry.Point point1 = new com.google.maps.android.geometry.Point((double) d1.getTime(), bE1.getAvailableBalance().doubleValue());
        com.google.maps.android.geometry.Point point2 = new com.google.maps.android.geometry.Point((double) d2.getTime(), bE2.getAvailableBalance().doubleValue());
        entry.setX(findXIntercept(point1, point2));
        entry.setY(0.0f);
        return entry;
    }

    // Time at which the straight line through both points reaches a zero balance
    private float findXIntercept(com.google.maps.android.geometry.Point p1, com.google.maps.android.geometry.Point p2) {
        // Example: points (0, 50) and (10, -30) give slope -8 and y-intercept 50, so the result is
        // 50 / 8 = 6.25.
        double slope = (p2.y - p1.y) / (p2.x - p1.x);
        double yIntercept = p1.y + (-p1.x * slope);
        if (yIntercept == 0.0d) {
            return 0.0f;
        }
        return (float) (-yIntercept / slope);
    }

    public boolean isNoData() {
        return this.noData;
    }

    /**
     * Call before setRecords: the stored value drives the last-record extension in splitSegments,
     * and the axis maximum bounds the x range.
     */
    public void setMaximumDate(long maxDate) {
        this.maximumDate = maxDate;
        getXAxis().setAxisMaximum(maxDate);
    }

    /**
     * Sets only the axis minimum; no other field keeps this value.
     */
    public void setMinimumDate(long minDate) {
        getXAxis().setAxisMinimum(minDate);
    }
}
