/*
 * Stand-in for MPAndroidChart 2.x's LineChart (the library isn't served here): a small View that
 * draws its LineData as the library does for the settings the app uses: optional grey grid
 * background, left (and right) Y axis with labels and grid lines, X axis with the data's labels,
 * and per data set a line with circles, optional fill under it and optional values; the legend
 * and description when set. Without data it shows "No chart data available." and the no-data
 * description. animateX reveals the points from left to right. It takes no touches (the flags
 * are kept as set).
 */
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;
import java.util.Locale;

public class LineChart extends View {

	private static final String NO_DATA = "No chart data available.";

	private final XAxis xAxis = new XAxis();
	private final YAxis axisLeft = new YAxis();
	private final YAxis axisRight = new YAxis();
	private final Legend legend = new Legend();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();
	private final float density;

	private LineData data;
	private String description = "Description";
	private String noDataTextDescription;
	private boolean drawGridBackground = true;
	private boolean touchEnabled = true;
	private boolean dragEnabled = true;
	private boolean scaleEnabled = true;
	private boolean pinchZoom;
	private float phaseX = 1f;
	private ValueAnimator animator;

	public LineChart(Context context) {
		this(context, null);
	}

	public LineChart(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LineChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		density = getResources().getDisplayMetrics().density;
	}

	public void setDrawGridBackground(boolean draw) {
		drawGridBackground = draw;
	}

	public void setDescription(String desc) {
		description = desc;
	}

	public void setNoDataTextDescription(String desc) {
		noDataTextDescription = desc;
	}

	/**
	 * Touch, drag, scale and pinch zoom are only stored here, because the view handles no touch
	 * events, whereas in MPAndroidChart these switch on dragging, zooming and tapping to highlight
	 * a value.
	 */
	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public void setDragEnabled(boolean enabled) {
		dragEnabled = enabled;
	}

	public void setScaleEnabled(boolean enabled) {
		scaleEnabled = enabled;
	}

	public void setPinchZoom(boolean enabled) {
		pinchZoom = enabled;
	}

	public XAxis getXAxis() {
		return xAxis;
	}

	public YAxis getAxisLeft() {
		return axisLeft;
	}

	public YAxis getAxisRight() {
		return axisRight;
	}

	public Legend getLegend() {
		return legend;
	}

	public void setData(LineData data) {
		this.data = data;
		phaseX = 1f;
		invalidate();
	}

	/** Drops the data; the chart shows its no-data text. */
	public void clear() {
		if (animator != null) {
			animator.cancel();
		}
		data = null;
		invalidate();
	}

	/** Reveals the data from left to right over that many ms, on the given easing curve. */
	public void animateX(int millis, final Easing.EasingOption easing) {
		if (animator != null) {
			animator.cancel();
		}
		animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setDuration(millis);
		animator.setInterpolator(new TimeInterpolator() {
			@Override
			public float getInterpolation(float t) {
				return ease(easing, t);
			}
		});
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator a) {
				phaseX = (Float) a.getAnimatedValue();
				invalidate();
			}
		});
		animator.start();
	}

	private static float ease(Easing.EasingOption easing, float t) {
		switch (easing) {
			case EaseInOutQuart:
				t *= 2;
				if (t < 1) {
					return 0.5f * t * t * t * t;
				}
				t -= 2;
				return -0.5f * (t * t * t * t - 2);
			default:
				return t;
		}
	}

	private float dp(float v) {
		return v * density;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (data == null || data.getYValCount() == 0) {
			drawNoData(canvas);
			return;
		}
		float yMin = data.getYMin(), yMax = data.getYMax();
		YAxis scale = axisLeft.isEnabled() || !axisRight.isEnabled() ? axisLeft : axisRight;
		float min = scale.getAxisMin(yMin, yMax);
		float max = scale.getAxisMax(yMin, yMax);
		float[] yLabels = scale.getLabelValues(min, max);
		String[] yTexts = yTexts(yLabels);

		// Plot area: room for the Y labels, the X labels and the legend.
		float pad = dp(15);
		float left = pad + yAxisWidth(axisLeft, yTexts);
		float right = getWidth() - pad - yAxisWidth(axisRight, yTexts);
		float xLabelH = xAxis.isEnabled() ? textHeight(xAxis.getTextSize()) + dp(xAxis.getYOffset()) : 0;
		boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
		float legendH = legend.isEnabled() ? textHeight(legend.getTextSize()) + dp(legend.getYOffset()) * 2 : 0;
		RectF area = new RectF(left, pad + (top ? xLabelH : 0), right,
				getHeight() - pad - (top ? 0 : xLabelH) - legendH);
		if (area.width() <= 0 || area.height() <= 0) {
			return;
		}
		int xCount = data.getXValCount();
		float deltaX = Math.max(xCount - 1, 1);

		if (drawGridBackground) {
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.rgb(240, 240, 240));
			canvas.drawRect(area, paint);
		}
		drawYAxis(canvas, axisLeft, area, yLabels, yTexts, min, max, true);
		drawYAxis(canvas, axisRight, area, yLabels, yTexts, min, max, false);
		drawXAxis(canvas, area, xCount, deltaX, top);
		for (LineDataSet set : data.getDataSets()) {
			drawSet(canvas, set, area, min, max, deltaX);
		}
		drawLegend(canvas);
		if (!TextUtils.isEmpty(description)) {
			textPaint(null, 9, Color.BLACK).setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(description, getWidth() - pad, getHeight() - pad, paint);
		}
	}

	private void drawNoData(Canvas canvas) {
		textPaint(null, 12, Color.rgb(247, 189, 51)).setTextAlign(Paint.Align.CENTER);
		float x = getWidth() / 2f, y = getHeight() / 2f;
		canvas.drawText(NO_DATA, x, y, paint);
		if (!TextUtils.isEmpty(noDataTextDescription)) {
			canvas.drawText(noDataTextDescription, x, y + paint.getTextSize() * 1.5f, paint);
		}
	}

	private String[] yTexts(float[] values) {
		int digits = 0;
		if (values.length > 1) {
			float step = Math.abs(values[1] - values[0]);
			digits = step > 0 && step < 1 ? (int) Math.ceil(-Math.log10(step)) : 0;
		}
		String[] t = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			t[i] = String.format(Locale.US, "%." + digits + "f", values[i]);
		}
		return t;
	}

	private float yAxisWidth(YAxis axis, String[] texts) {
		if (!axis.isEnabled()) {
			return 0;
		}
		textPaint(axis.getTypeface(), axis.getTextSize(), axis.getTextColor());
		float w = 0;
		for (String s : texts) {
			w = Math.max(w, paint.measureText(s));
		}
		return w + dp(axis.getXOffset()) * 2;
	}

	private float textHeight(float sizeDp) {
		textPaint(null, sizeDp, Color.BLACK);
		Paint.FontMetrics fm = paint.getFontMetrics();
		return fm.descent - fm.ascent;
	}

	private Paint textPaint(android.graphics.Typeface tf, float sizeDp, int color) {
		paint.reset();
		paint.setAntiAlias(true);
		paint.setTypeface(tf);
		paint.setTextSize(dp(sizeDp));
		paint.setColor(color);
		return paint;
	}

	private float yPos(RectF area, float v, float min, float max) {
		return area.bottom - (v - min) / (max - min) * area.height();
	}

	private void drawYAxis(Canvas canvas, YAxis axis, RectF area, float[] values, String[] texts,
			float min, float max, boolean leftSide) {
		if (!axis.isEnabled()) {
			return;
		}
		paint.reset();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(dp(1));
		paint.setColor(axis.getGridColor());
		for (float v : values) {
			float y = yPos(area, v, min, max);
			canvas.drawLine(area.left, y, area.right, y, paint);
		}
		if (axis.isDrawAxisLineEnabled()) {
			paint.setColor(axis.getAxisLineColor());
			float x = leftSide ? area.left : area.right;
			canvas.drawLine(x, area.top, x, area.bottom, paint);
		}
		textPaint(axis.getTypeface(), axis.getTextSize(), axis.getTextColor());
		paint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
		float x = leftSide ? area.left - dp(axis.getXOffset()) : area.right + dp(axis.getXOffset());
		float half = (paint.descent() + paint.ascent()) / 2;
		for (int i = 0; i < values.length; i++) {
			canvas.drawText(texts[i], x, yPos(area, values[i], min, max) - half, paint);
		}
	}

	private void drawXAxis(Canvas canvas, RectF area, int xCount, float deltaX, boolean top) {
		if (!xAxis.isEnabled()) {
			return;
		}
		List<String> labels = data.getXVals();
		textPaint(xAxis.getTypeface(), xAxis.getTextSize(), xAxis.getTextColor());
		float widest = 0;
		for (String s : labels) {
			widest = Math.max(widest, paint.measureText(s == null ? "" : s));
		}
		// Like the library, only every n-th label is drawn when they would overlap.
		int step = Math.max(1, (int) Math.ceil((widest + paint.measureText("abcd")) * xCount / area.width()));
		paint.reset();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(dp(1));
		paint.setColor(xAxis.getGridColor());
		for (int i = 0; i < xCount; i += step) {
			float x = area.left + i / deltaX * area.width();
			canvas.drawLine(x, area.top, x, area.bottom, paint);
		}
		if (xAxis.isDrawAxisLineEnabled()) {
			paint.setColor(xAxis.getAxisLineColor());
			float y = top ? area.top : area.bottom;
			canvas.drawLine(area.left, y, area.right, y, paint);
		}
		textPaint(xAxis.getTypeface(), xAxis.getTextSize(), xAxis.getTextColor());
		paint.setTextAlign(Paint.Align.CENTER);
		float y = top ? area.top - dp(xAxis.getYOffset()) - paint.descent()
				: area.bottom + dp(xAxis.getYOffset()) - paint.ascent();
		for (int i = 0; i < labels.size(); i += step) {
			if (labels.get(i) != null) {
				canvas.drawText(labels.get(i), area.left + i / deltaX * area.width(), y, paint);
			}
		}
	}

	private void drawSet(Canvas canvas, LineDataSet set, RectF area, float min, float max, float deltaX) {
		List<Entry> entries = set.getYVals();
		int n = (int) Math.ceil(entries.size() * phaseX);
		if (n == 0) {
			return;
		}
		float[] xs = new float[n], ys = new float[n];
		for (int i = 0; i < n; i++) {
			Entry e = entries.get(i);
			xs[i] = area.left + e.getXIndex() / deltaX * area.width();
			ys[i] = yPos(area, e.getVal(), min, max);
		}
		canvas.save();
		canvas.clipRect(area.left - dp(set.getCircleSize()), area.top - dp(set.getCircleSize()),
				area.right + dp(set.getCircleSize()), area.bottom + dp(set.getCircleSize()));
		paint.reset();
		paint.setAntiAlias(true);
		if (set.isDrawFilledEnabled() && n > 1) {
			path.reset();
			path.moveTo(xs[0], area.bottom);
			for (int i = 0; i < n; i++) {
				path.lineTo(xs[i], ys[i]);
			}
			path.lineTo(xs[n - 1], area.bottom);
			path.close();
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(set.getFillColor());
			paint.setAlpha(set.getFillAlpha());
			canvas.drawPath(path, paint);
		}
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(dp(set.getLineWidth()));
		paint.setColor(set.getColor());
		for (int i = 1; i < n; i++) {
			canvas.drawLine(xs[i - 1], ys[i - 1], xs[i], ys[i], paint);
		}
		paint.setStyle(Paint.Style.FILL);
		for (int i = 0; i < n; i++) {
			paint.setColor(set.getCircleColor());
			canvas.drawCircle(xs[i], ys[i], dp(set.getCircleSize()), paint);
			paint.setColor(Color.WHITE);
			canvas.drawCircle(xs[i], ys[i], dp(set.getCircleSize()) / 2, paint);
		}
		canvas.restore();
		if (set.isDrawValuesEnabled()) {
			textPaint(null, 9, Color.BLACK).setTextAlign(Paint.Align.CENTER);
			for (int i = 0; i < n; i++) {
				canvas.drawText(String.format(Locale.US, "%.1f", entries.get(i).getVal()), xs[i],
						ys[i] - dp(set.getCircleSize()) - dp(2), paint);
			}
		}
	}

	private void drawLegend(Canvas canvas) {
		if (!legend.isEnabled()) {
			return;
		}
		textPaint(legend.getTypeface(), legend.getTextSize(), legend.getTextColor());
		float size = dp(8);
		float x = dp(15);
		float y = getHeight() - dp(legend.getYOffset()) - paint.descent();
		for (LineDataSet set : data.getDataSets()) {
			paint.setColor(set.getColor());
			canvas.drawRect(x, y - size, x + size, y, paint);
			x += size + dp(4);
			String label = set.getLabel() == null ? "" : set.getLabel();
			paint.setColor(legend.getTextColor());
			canvas.drawText(label, x, y, paint);
			x += paint.measureText(label) + dp(10);
		}
	}
}
