/*
 * Stand-in for the MPAndroidChart library, which no registry serves: the renderer that holds the paint
 * the chart draws its data lines with (callers may, e.g., add a shadow layer to it).
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;

public class DataRenderer {
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DataRenderer() {
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeJoin(Paint.Join.ROUND);
        mRenderPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public Paint getPaintRender() {
        return mRenderPaint;
    }
}
