/*
 * Stand-in for the MPAndroidChart library, which no registry serves: the chart's description text
 * component (the app sets none).
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
