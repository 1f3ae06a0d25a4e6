/*
 * Stand-in for MPAndroidChart 2.x's ComponentBase (the library isn't served here): what axes and
 * legend share. Sizes are in dp, as in the library.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class ComponentBase {

	private boolean enabled = true;
	private float xOffset = 5f;
	private float yOffset = 5f;
	private Typeface typeface;
	private float textSize = 10f;

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setXOffset(float dp) {
		xOffset = dp;
	}

	public float getXOffset() {
		return xOffset;
	}

	public void setYOffset(float dp) {
		yOffset = dp;
	}

	public float getYOffset() {
		return yOffset;
	}

	public void setTypeface(Typeface typeface) {
		this.typeface = typeface;
	}

	public Typeface getTypeface() {
		return typeface;
	}

	/** Text size in dp, kept within 6..24 as the library does. */
	public void setTextSize(float dp) {
		textSize = Math.max(6f, Math.min(24f, dp));
	}

	public float getTextSize() {
		return textSize;
	}

	public int getTextColor() {
		return Color.BLACK;
	}
}
