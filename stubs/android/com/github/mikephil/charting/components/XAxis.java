/*
 * Stand-in for MPAndroidChart 2.x's XAxis (the library isn't served here): where LineChart puts
 * the x labels (the data's xVals), TOP as in the library unless set.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

	public enum XAxisPosition {
		TOP, BOTTOM
	}

	private XAxisPosition position = XAxisPosition.TOP;

	public void setPosition(XAxisPosition position) {
		this.position = position;
	}

	public XAxisPosition getPosition() {
		return position;
	}
}
