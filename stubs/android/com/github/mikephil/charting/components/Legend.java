/*
 * Stand-in for MPAndroidChart 2.x's Legend (the library isn't served here): when enabled,
 * LineChart draws a coloured square and the label of each data set along its bottom left.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
