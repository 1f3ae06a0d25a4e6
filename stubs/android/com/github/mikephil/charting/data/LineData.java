/*
 * Stand-in for MPAndroidChart 2.x's LineData (the library isn't served here): the x labels and
 * the data sets of a LineChart. Without labels (null) the x range is set by the entries.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData {

	private final List<String> xVals;
	private final List<LineDataSet> dataSets;

	public LineData(List<String> xVals, List<LineDataSet> dataSets) {
		this.xVals = xVals == null ? new ArrayList<String>() : xVals;
		this.dataSets = dataSets == null ? new ArrayList<LineDataSet>() : dataSets;
	}

	public List<String> getXVals() {
		return xVals;
	}

	public List<LineDataSet> getDataSets() {
		return dataSets;
	}

	/** Number of x positions: the labels, or one past the greatest x index when that is more. */
	public int getXValCount() {
		int n = xVals.size();
		for (LineDataSet set : dataSets) {
			for (Entry e : set.getYVals()) {
				n = Math.max(n, e.getXIndex() + 1);
			}
		}
		return n;
	}

	public int getYValCount() {
		int n = 0;
		for (LineDataSet set : dataSets) {
			n += set.getYVals().size();
		}
		return n;
	}

	public float getYMin() {
		float min = Float.MAX_VALUE;
		for (LineDataSet set : dataSets) {
			for (Entry e : set.getYVals()) {
				min = Math.min(min, e.getVal());
			}
		}
		return min;
	}

	public float getYMax() {
		float max = -Float.MAX_VALUE;
		for (LineDataSet set : dataSets) {
			for (Entry e : set.getYVals()) {
				max = Math.max(max, e.getVal());
			}
		}
		return max;
	}
}
