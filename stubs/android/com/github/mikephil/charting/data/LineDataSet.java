/*
 * Stand-in for MPAndroidChart 2.x's LineDataSet (the library isn't served here): one line's
 * entries and looks, with the library's defaults (light blue line and circles, width 1 dp,
 * circles 8 dp, values shown, no fill; fill alpha 85).
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {

	private static final int DEFAULT = Color.rgb(140, 234, 255);

	private final List<Entry> yVals;
	private final String label;
	private int color = DEFAULT;
	private int circleColor = DEFAULT;
	private int fillColor = DEFAULT;
	private int highLightColor = Color.rgb(255, 187, 115);
	private int fillAlpha = 85;
	private float lineWidth = 1f;
	private float circleSize = 8f;
	private boolean drawFilled;
	private boolean drawValues = true;

	public LineDataSet(List<Entry> yVals, String label) {
		this.yVals = yVals == null ? new ArrayList<Entry>() : yVals;
		this.label = label;
	}

	public List<Entry> getYVals() {
		return yVals;
	}

	public String getLabel() {
		return label;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	public void setCircleColor(int color) {
		circleColor = color;
	}

	public int getCircleColor() {
		return circleColor;
	}

	public void setFillColor(int color) {
		fillColor = color;
	}

	public int getFillColor() {
		return fillColor;
	}

	/** The colour of a tapped value's highlight (LineChart draws none: it takes no touches). */
	public void setHighLightColor(int color) {
		highLightColor = color;
	}

	public void setFillAlpha(int alpha) {
		fillAlpha = alpha;
	}

	public int getFillAlpha() {
		return fillAlpha;
	}

	/** In dp, 0.2..10 as in the library. */
	public void setLineWidth(float dp) {
		lineWidth = Math.max(0.2f, Math.min(10f, dp));
	}

	public float getLineWidth() {
		return lineWidth;
	}

	/** Circle radius in dp, at least 1 as in the library. */
	public void setCircleSize(float dp) {
		circleSize = Math.max(1f, dp);
	}

	public float getCircleSize() {
		return circleSize;
	}

	public void setDrawFilled(boolean filled) {
		drawFilled = filled;
	}

	public boolean isDrawFilledEnabled() {
		return drawFilled;
	}

	public void setDrawValues(boolean draw) {
		drawValues = draw;
	}

	public boolean isDrawValuesEnabled() {
		return drawValues;
	}
}
