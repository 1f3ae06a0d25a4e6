/*
 * Shows a drawable through its own Matrix. fit resets the matrix to a centred whole-picture scale
 * whenever the drawable or the view size changes. The ScaleGestureDetector multiplies it during
 * pinches, and onTouchEvent adds translations for one-finger drags. Scaling is clamped between the
 * fit scale and four times it, while dragging has no bound.
 */
package com.pellevo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 大图查看：图片居中适配视图，双指缩放 (1 到 4 倍)，单指拖动。
 * setTestView 设置并显示加载中的提示视图，图片到达后隐藏。
 */
public class ZoomBitmapView extends ImageView {

	private static final float MAX_ZOOM = 4f;
	private Matrix matrix;
	private ScaleGestureDetector scaleDetector;
	/** 适配视图时的缩放比例，即最小比例 */
	private float fitScale = 1f;
	/**
	 * The last pointer position, so each ACTION_MOVE translates by the change since the previous
	 * event.
	 */
	private float lastX, lastY;
	private ImageView testView;

	public ZoomBitmapView(Context context) {
		this(context, null);
	}

	public ZoomBitmapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		matrix = new Matrix();
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float[] values = new float[9];
				matrix.getValues(values);
				// Reading only the X scale is enough, because this class only ever scales
				// uniformly.
				float current = values[Matrix.MSCALE_X];
				// For example, fitScale 0.5, a current scale of 1.8 and a gesture factor of 1.5
				// would give 2.7; this is capped at 2.0, so the step applied is 2.0 / 1.8.
				float target = Math.max(fitScale, Math.min(fitScale * MAX_ZOOM, current * detector.getScaleFactor()));
				float factor = target / current;
				// Scaling about the gesture's focus keeps the point between the fingers in place.
				matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				setImageMatrix(matrix);
				return true;
			}
		});
		fit();
	}

	public void setTestView(ImageView testView) {
		this.testView = testView;
		testView.setVisibility(View.VISIBLE);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		// testView is hidden only when a non-null bitmap arrives; setting null leaves it showing.
		if (bm != null && testView != null) {
			testView.setVisibility(View.GONE);
		}
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	/**
	 * 图片整体居中显示在视图内
	 */
	private void fit() {
		Drawable d = getDrawable();
		// The super constructor may set a drawable before matrix exists.
		if (matrix == null || d == null || getWidth() == 0 || getHeight() == 0
				|| d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
			return;
		}
		float dw = d.getIntrinsicWidth();
		float dh = d.getIntrinsicHeight();
		// For example, a 2000x1000 picture in a 1000x1000 view gives fitScale 0.5, drawn 1000x500
		// and moved down by 250. This also resets any zoom and drag.
		fitScale = Math.min(getWidth() / dw, getHeight() / dh);
		matrix.setScale(fitScale, fitScale);
		matrix.postTranslate((getWidth() - dw * fitScale) / 2, (getHeight() - dh * fitScale) / 2);
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every event reaches the detector first, so isInProgress below reflects the current
		// pinch.
		scaleDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Dragging needs a single finger and no pinch in progress, so a pinch does not also
			// move the picture.
			if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
				matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
				setImageMatrix(matrix);
			}
			// Updated even when no drag happened, so the first move after a pinch does not jump.
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Continue the drag from the finger that stays down.
			int stay = event.getActionIndex() == 0 ? 1 : 0;
			// When the pointer at index 0 lifts, index 1 becomes the reference; otherwise index 0
			// does.
			lastX = event.getX(stay);
			lastY = event.getY(stay);
			break;
		default:
			break;
		}
		// Every event returns true, so the view receives the whole gesture after ACTION_DOWN.
		return true;
	}
}
