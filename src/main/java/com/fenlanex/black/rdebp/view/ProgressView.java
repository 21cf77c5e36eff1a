/*
 * Horizontal progress bar that fills a rectangle from the left edge across progress percent of its
 * width, in a settable color that starts as red. setProgress stores the value and requests a
 * redraw, and onSizeChanged records the size that onDraw scales against.
 */
package com.fenlanex.black.rdebp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ProgressView extends View {
	private int progress;
	private Paint paint;
	private int viewWidth;
	private int viewHeight;

	public ProgressView(Context context) {
        this(context, null);
    }

	public ProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

	public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

	private void initPaint() {
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10);
        paint.setColor(Color.RED);
    }

	/**
	 * Integer math: a width of 300 and progress of 45 give 300*45/100 = 135 px filled. Progress 0
	 * draws nothing and 100 fills the full width.
	 */
	@Override
    protected void onDraw(Canvas canvas) {
        // 按进度百分比绘制已完成部分
        canvas.drawRect(0, 0, viewWidth * progress / 100, viewHeight, paint);
        super.onDraw(canvas);
    }

	@Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.viewWidth = w;
        this.viewHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

	/**
	 * Takes effect on the next draw, since no invalidate is called here.
	 */
	public void setColor(int color) {
        paint.setColor(color);
    }

	public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
