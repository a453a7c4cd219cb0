/*
 * Stand-in for the MPAndroidChart library, which no registry serves: the type of the view shown over a
 * highlighted value. This stand-in highlights nothing, so it draws no marker.
 */
package com.github.mikephil.charting.components;

public interface IMarker {
}
