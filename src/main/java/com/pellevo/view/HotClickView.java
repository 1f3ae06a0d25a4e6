/*
 * Shows a decoded picture scaled to fit the view and centred, and turns taps on it into area hits.
 * setImageBitmap decodes the image and reads rectangles from the XML stream into the paired lists
 * areas and rects. computeMatrix builds a picture-to-view matrix and its inverse: onDraw draws
 * with the first, and findArea maps touch points back through the second. A tap counts only when
 * press and release fall in the same area, and it then sends a Message carrying that HotArea to
 * the handler given to setHandler.
 */
package com.pellevo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.MotionEvent;
import android.view.View;

import com.pellevo.appNet.parameters.in.HotArea;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 可点击区域的人体图：画出图片 (居中适配视图)，点中某个区域时向 handler 发送
 * Message(what, HotArea)。
 * <p>
 * 区域文件格式 (与图片同名的 .xml)：
 * <pre>
 * &lt;areas w="图片宽" h="图片高"&gt;
 *     &lt;area code="部位id" title="部位名" coords="左,上,右,下"/&gt;
 * &lt;/areas&gt;
 * </pre>
 * coords 为矩形，单位是 w、h 所指的图片像素；没有 w、h 时按图片实际大小。
 */
public class HotClickView extends View {

	private Bitmap bitmap;
	/**
	 * Index i of areas belongs to index i of rects. Both lists are replaced together in
	 * setImageBitmap and only appended together, so findArea can look up an area by its
	 * rectangle's index.
	 */
	private List<HotArea> areas = new ArrayList<HotArea>();
	/** areas 中每个区域的矩形 (图片像素) */
	private List<RectF> rects = new ArrayList<RectF>();
	/**
	 * Maps picture pixels to view pixels, and touchMatrix holds its inverse. Both are refreshed
	 * together in computeMatrix, so they never disagree.
	 */
	private Matrix drawMatrix = new Matrix();
	private Matrix touchMatrix = new Matrix();
	private Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private Handler handler;
	private int what;
	private ViewPager viewPager;
	/**
	 * The area under the finger at ACTION_DOWN, compared by identity at ACTION_UP. It is null when
	 * the press began outside every area.
	 */
	private HotArea downArea;

	public HotClickView(Context context) {
		super(context);
	}

	public HotClickView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Reads both streams completely (the caller closes them afterwards) and replaces the picture
	 * and its areas.
	 *
	 * @param mode 3: 图片居中完整显示 (保持比例)；只用到这一种
	 */
	public void setImageBitmap(InputStream xml, InputStream image, short mode) {
		// A stream that cannot be decoded leaves bitmap null. The areas are still parsed, but at
		// scale 1, and nothing is drawn.
		bitmap = BitmapFactory.decodeStream(image);
		// Fresh lists, so areas from the previous picture never mix with the new ones.
		areas = new ArrayList<HotArea>();
		rects = new ArrayList<RectF>();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(xml, "UTF-8");
			// Scale from the XML's picture size to the decoded bitmap. It stays 1 when the areas
			// tag lacks w or h, or when there is no bitmap. It must be set before the first area
			// tag, since coords are scaled as they are read; for example, w=500 on a
			// 1000-pixel-wide bitmap gives sx 2, so a left of 100 becomes 200.
			float sx = 1, sy = 1;
			for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
				if (type != XmlPullParser.START_TAG) {
					continue;
				}
				if ("areas".equals(parser.getName()) && bitmap != null) {
					String w = parser.getAttributeValue(null, "w");
					String h = parser.getAttributeValue(null, "h");
					if (w != null && h != null) {
						sx = bitmap.getWidth() / Float.parseFloat(w);
						sy = bitmap.getHeight() / Float.parseFloat(h);
					}
				} else if ("area".equals(parser.getName())) {
					// coords must hold at least four comma-separated numbers. A missing attribute,
					// a short list or a bad number throws, which ends parsing; the areas read
					// before it stay.
					String[] nums = parser.getAttributeValue(null, "coords").split(",");
					RectF rect = new RectF(Float.parseFloat(nums[0].trim()) * sx, Float.parseFloat(nums[1].trim()) * sy,
							Float.parseFloat(nums[2].trim()) * sx, Float.parseFloat(nums[3].trim()) * sy);
					HotArea area = new HotArea();
					area.setCode(parser.getAttributeValue(null, "code"));
					area.setTitle(parser.getAttributeValue(null, "title"));
					areas.add(area);
					rects.add(rect);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Recomputed here because the picture size feeds the fit scale, while onSizeChanged covers
		// changes in view size.
		computeMatrix();
		invalidate();
	}

	public void setHandler(Handler handler, int what) {
		this.handler = handler;
		this.what = what;
	}

	/**
	 * 所在的 ViewPager：按下在区域内时不让它拦截，点击不会变成翻页
	 */
	public void setmViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		computeMatrix();
	}

	private void computeMatrix() {
		drawMatrix.reset();
		if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
			// The smaller ratio is used so the whole picture shows. For example, a 1000x500
			// picture in a 500x500 view gives scale 0.5, drawn 500x250 and shifted down by 125.
			float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
			drawMatrix.setScale(scale, scale);
			drawMatrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
		}
		// With no bitmap or no size yet the matrix stays identity, so touch points pass through
		// unchanged. invert writes the inverse into touchMatrix.
		drawMatrix.invert(touchMatrix);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, drawMatrix, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downArea = findArea(event.getX(), event.getY());
			if (downArea != null && viewPager != null) {
				viewPager.requestDisallowInterceptTouchEvent(true);
			}
			// Every event returns true, so the view keeps receiving the rest of the gesture,
			// including ACTION_UP.
			return true;
		case MotionEvent.ACTION_UP:
			HotArea upArea = findArea(event.getX(), event.getY());
			// The same HotArea object is required at press and release, so sliding from one area
			// into another sends nothing.
			if (upArea != null && upArea == downArea && handler != null) {
				handler.sendMessage(handler.obtainMessage(what, upArea));
			}
			downArea = null;
			return true;
		case MotionEvent.ACTION_CANCEL:
			downArea = null;
			return true;
		default:
			return true;
		}
	}

	/**
	 * 视图坐标处的区域，没有时为 null
	 */
	private HotArea findArea(float x, float y) {
		// Maps the view point into picture pixels, then returns the first rectangle that contains
		// it. Where rectangles overlap, the one earlier in the XML wins.
		float[] pt = {x, y};
		touchMatrix.mapPoints(pt);
		for (int i = 0; i < rects.size(); i++) {
			if (rects.get(i).contains(pt[0], pt[1])) {
				return areas.get(i);
			}
		}
		return null;
	}
}
