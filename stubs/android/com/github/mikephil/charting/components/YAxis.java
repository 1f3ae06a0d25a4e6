/*
 * Stand-in for MPAndroidChart 2.x's YAxis (the library isn't served here): the value range and
 * labels of one side. Without a set minimum the range runs from 10% below the data's least value
 * to 10% above its greatest; setStartAtZero(true) sets the minimum to 0 (the last of it and
 * setAxisMinValue wins), false drops a set minimum.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

	private float customMin = Float.NaN;
	private int labelCount = 6;
	private boolean forceLabels;

	public void setAxisMinValue(float min) {
		customMin = min;
	}

	public void setStartAtZero(boolean startAtZero) {
		customMin = startAtZero ? 0f : Float.NaN;
	}

	/** Labels wanted, 2..25; forced means exactly that many, evenly spaced. */
	public void setLabelCount(int count, boolean force) {
		labelCount = Math.max(2, Math.min(25, count));
		forceLabels = force;
	}

	/** The lower end of the axis for data from dataMin to dataMax. */
	public float getAxisMin(float dataMin, float dataMax) {
		if (!Float.isNaN(customMin)) {
			return customMin;
		}
		float range = dataMax - dataMin;
		return dataMin - (range == 0 ? 1 : range * 0.1f);
	}

	/** The upper end of the axis for data from dataMin to dataMax. */
	public float getAxisMax(float dataMin, float dataMax) {
		float range = dataMax - getAxisMin(dataMin, dataMax);
		return dataMax + (range <= 0 ? 1 : range * 0.1f);
	}

	/** The label values between min and max: "nice" steps, or labelCount even ones when forced. */
	public float[] getLabelValues(float min, float max) {
		float range = max - min;
		if (range <= 0) {
			return new float[]{min};
		}
		if (forceLabels) {
			float[] v = new float[labelCount];
			for (int i = 0; i < labelCount; i++) {
				v[i] = min + range * i / (labelCount - 1);
			}
			return v;
		}
		double interval = roundToSignificant(range / labelCount);
		double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
		if ((int) (interval / magnitude) > 5) {
			interval = Math.floor(10 * magnitude);
		}
		double first = Math.ceil(min / interval) * interval;
		double last = Math.floor(max / interval) * interval;
		int n = (int) Math.round((last - first) / interval) + 1;
		float[] v = new float[Math.max(n, 0)];
		for (int i = 0; i < v.length; i++) {
			v[i] = (float) (first + i * interval);
		}
		return v;
	}

	private static double roundToSignificant(double d) {
		double magnitude = Math.pow(10, 1 - (int) Math.ceil(Math.log10(d)));
		return Math.round(d * magnitude) / magnitude;
	}
}
