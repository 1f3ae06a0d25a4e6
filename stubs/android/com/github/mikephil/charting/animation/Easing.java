/*
 * Stand-in for MPAndroidChart 2.x's Easing (the library isn't served here): the easing curves
 * the app animates with (LineChart.animateX applies them).
 */
package com.github.mikephil.charting.animation;

public class Easing {

	public enum EasingOption {
		EaseInOutQuart
	}
}
