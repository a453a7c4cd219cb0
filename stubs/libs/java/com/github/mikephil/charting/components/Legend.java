/*
 * Stand-in for the MPAndroidChart library, which no registry serves: the chart's legend component. The
 * app turns it off; this stand-in keeps the switch and draws no legend.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
