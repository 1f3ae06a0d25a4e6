/*
 * Stand-in for MPAndroidChart 2.x's AxisBase (the library isn't served here): grid and axis line
 * settings. No limit lines can be added through the stand-in, so there are never any to remove or
 * to draw behind or above the data.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class AxisBase extends ComponentBase {

	private int gridColor = Color.GRAY;
	private boolean drawAxisLine = true;
	private boolean drawLimitLinesBehindData;

	public void setGridColor(int color) {
		gridColor = color;
	}

	public int getGridColor() {
		return gridColor;
	}

	public void setDrawAxisLine(boolean draw) {
		drawAxisLine = draw;
	}

	public boolean isDrawAxisLineEnabled() {
		return drawAxisLine;
	}

	public int getAxisLineColor() {
		return Color.GRAY;
	}

	public void removeAllLimitLines() {
	}

	public void setDrawLimitLinesBehindData(boolean behind) {
		drawLimitLinesBehindData = behind;
	}
}
