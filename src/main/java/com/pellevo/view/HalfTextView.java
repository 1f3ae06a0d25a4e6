/*
 * Draws a string in at most two rows, wrapping by measured character widths, and cuts the second
 * row at half the content width with "..." when the rest of the text does not fit there. Text,
 * size and color come from the HalfTextView styleable in init and are copied into one shared
 * TextPaint. setText swaps the string and asks for a redraw. Each onDraw rebuilds the layout from
 * the measured width, so nothing is kept between frames.
 */
package com.pellevo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import cn.mellezo.ddyshz.R;

/**
 * 按限定行数绘制文本，末行超出半行宽度时以省略号结尾
 */
public class HalfTextView extends View {
    private static final String SUFFIX = "...";
    /**
     * Rows below this number are filled to full width; the row equal to it gets the half-width
     * rule and the suffix.
     */
    private int mLimitRow = 2; //限制显示的行数
    // Those variables are used for drawing the item
    private TextPaint mTextPaint;
    private float mViewWidth;
    // Those variables are used for set the item's attribute
    private String mText;
    private Drawable mBackground;
    private int mTextColor = 0xff000000;
    /**
     * Pixel size used when the size attribute is absent, since getDimensionPixelSize returns the
     * default passed in.
     */
    private int mTextSize = 25;    //字体;

    public HalfTextView(Context context) {
        super(context);
        init(null, 0);
    }

    public HalfTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public HalfTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes: 0 文本, 1 字体大小, 2 字体颜色
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.HalfTextView, defStyle, 0);
        mText = a.getString(0);
        mTextSize = a.getDimensionPixelSize(1, mTextSize);
        mTextColor = a.getColor(2, mTextColor);
        a.recycle();
        
        // Set up a default TextPaint object
        mTextPaint = new TextPaint();
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.LEFT);

        // Update TextPaint and text measurements from attributes
        invalidateTextPaintAndMeasurements();
    }

    /**
     * Only init calls this, so size and color stay as loaded from the attributes.
     */
    private void invalidateTextPaintAndMeasurements() {
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No text, or the layout editor preview, means nothing is drawn.
        if(isInEditMode() || mText == null){
            return;
        }
        //获取view宽度
        mViewWidth = getMeasuredWidth();
        // Rows count from 1; row n has its baseline at paddingTop plus n font heights.
        int mRow=1;            //当前行数;
        int paddingLeft=this.getPaddingLeft();
        int paddingTop=this.getPaddingTop();
        int paddingRight=this.getPaddingRight();
        int paddingBottom=this.getPaddingBottom();

        StringBuilder mBuilder = new StringBuilder();//用于辅助绘画内容
        int mCurWidth = 0;                          //当前已占宽度
        int mSuffixLength = getStringWidth(SUFFIX); //缀尾长度
        //除去内边距的宽度
        final float mContentWidth=mViewWidth-paddingRight-paddingLeft;
        //逐个字符拦截绘画
        for (int i = 0; i < mText.length(); i++) {
            //当前绘画的字符的宽度
            int mStrWidth = getStringWidth(mText.substring(i,i+1));
            //整段文字不足一行时，直接绘画
            if(getStringWidth(mText)<mContentWidth){
                // When the whole string is narrower than the content width it is drawn once on row
                // 1, and the loop ends on its first pass.
                canvas.drawText(mText,paddingLeft,paddingTop+getFontHeight(),mTextPaint);
                return;
            }
            //正常绘画
            if(mRow<mLimitRow){
                //判断当前所占行是否小于等于限定最大行
                //未超出当前行宽度，添加该字符
                if((mCurWidth+mStrWidth)<=mContentWidth){
                    mCurWidth+=mStrWidth;
                    mBuilder.append(mText.substring(i, i+1));
                }else{
                    //当前行宽已超出，另起一行
                    mRow++;
                    mCurWidth=0;
                    //非第一行且小于最大行 絵制
                    if(mRow!=1){
                        canvas.drawText(mBuilder.toString(), paddingLeft, paddingTop+getFontHeight(), mTextPaint);
                    }
                    mBuilder.setLength(0);
                }
            }
            //判断当前所占行是否为限定最大行,且当前绘画未结束
            if(mRow==mLimitRow){
                //当前余下的字符串长度小于当前行宽,拼接余下的字符串
                if((getStringWidth(mText.substring(i,mText.length())) + mCurWidth)< (mContentWidth/2)){
                    // The rest of the string fits in half a row, so it is drawn without a suffix.
                    canvas.drawText(mText.substring(i,mText.length()), paddingLeft, paddingTop+getFontHeight()*mRow, mTextPaint);
                    return;
                }else{//否则,添加缀尾
                    // This bound is half the content width, the same as the fit check above.
                    if((mCurWidth+mStrWidth+mSuffixLength)<=(mContentWidth/2)){
                        // Example: content width 200, each character 20 wide, "..." 15 wide; row 1
                        // takes 10 characters, then the last row adds characters while width plus
                        // 20 plus 15 stays within 100, so 4 fit (80) and the 5th (115) ends the
                        // row as those 4 plus "...".
                        mCurWidth+=mStrWidth;
                        mBuilder.append(mText.substring(i, i+1));
                    }else{
                        mBuilder.append(SUFFIX);
                        canvas.drawText(mBuilder.toString(), paddingLeft, paddingTop+getFontHeight()*mRow , mTextPaint);
                        return;
                    }
                }
            }
        }
    }
    /**
     * 测量给定字符串内容所需要的宽度;
     * @return
     */
    private int getStringWidth(String str){
        // Truncated to whole pixels, so summed character widths can be a little below the width of
        // the joined string.
        return (int) mTextPaint.measureText(str);
    }
    /**
     * 根据FontMetrics测量字体高度;
     * @return
     */
    private int getFontHeight(){
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Height from font top to descent, rounded up, used as the height of one row.
        return (int) Math.ceil(fm.descent - fm.top) ;
    }

    public void setText(String mContent) {
        this.mText=mContent;
        // A null string makes the next onDraw draw nothing.
        this.invalidate();
    }
}
