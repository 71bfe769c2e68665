/*
 * Android View that draws a loading backdrop, a label bitmap and an icon circling a center point.
 * The constructor decodes the three drawables. initSize must run before drawing, since it scales
 * the center and radius by the screen factors, sizes the bitmaps by the picture factors and fills
 * both target rectangles. update moves the icon and its rectangle, and onDraw paints whatever
 * rectangles are current.
 */
package com.org.screen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.badlogic.gdx.math.MathUtils;
import com.example.logo_android096.MainActivity;
import com.org.LogoGame;
import com.solrinor.logoquiz.R;

public class LoadingView extends View {
	 Bitmap loaing_background;
	 Bitmap loading;
	 Bitmap loading_icon;
	
	PaintFlagsDrawFilter paintParam;
	RectF rect;
	RectF rect_loading;

	private Paint mPaint;

	/**
	 * Scaled in place by initSize, so each view calls it once.
	 */
	private float ox = 240;
	private float oy = 340;
	private float r = 70;
	float iconX, iconY, angle;
	float icon_width,icon_height,loading_width,loadig_height;

	public LoadingView(Context context) {
		super(context);
		loaing_background=BitmapFactory.decodeResource(context.getResources(), R.drawable.loading_background);
	    loading=BitmapFactory.decodeResource(context.getResources(), R.drawable.loading);
	    loading_icon=BitmapFactory.decodeResource(context.getResources(), R.drawable.loading_icon);

		rect = new RectF();
		rect_loading=new RectF();
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		// Applied as the canvas draw filter, it turns on anti-aliasing and bitmap filtering for
		// every draw.
		paintParam = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

	}

	

	public void initSize() {
		ox *= MainActivity.gScaleX;
		oy *= MainActivity.gScaleY;
		r *= MainActivity.gScaleY;

		iconX = (int)ox;
		iconY = (int)(oy - r);
		angle = 0;
		
		icon_width=loading_icon.getWidth()*MainActivity.gScaleX_Pictrue;
		icon_height=loading_icon.getHeight()*MainActivity.gScaleY_Pictrue;
		rect.set(iconX-icon_width/2, iconY-icon_height/2, iconX+icon_width/2, iconY+icon_height/2);
		
		
		loading_width=loading.getWidth()*MainActivity.gScaleX_Pictrue;
		loadig_height=loading.getHeight()*MainActivity.gScaleY_Pictrue;
		// The label's top-left corner is a design-space point scaled by gScaleX and gScaleY, and
		// its size is the scaled bitmap size.
		rect_loading.set(142*MainActivity.gScaleX, 638*MainActivity.gScaleY, 142*MainActivity.gScaleX+loading_width,638*MainActivity.gScaleY+loadig_height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.setDrawFilter(paintParam);
		// The background is stretched over the whole camera area.
		canvas.drawBitmap(loaing_background, null, new RectF(0, 0,
				LogoGame.CAMERA_WIDTH*MainActivity.gScaleX, LogoGame.CAMERA_HEIGHT*MainActivity.gScaleY), mPaint);
		
		// Drawn after the background so the icon and label sit on top of it.
		canvas.drawBitmap(loading_icon, (Rect) null, rect, mPaint);
		canvas.drawBitmap(loading, (Rect) null, rect_loading, mPaint);
		super.onDraw(canvas);
	}

	public void update(float delta) {
		angle += delta * 1.5;
		if (angle >= 360) {
			angle = 0;
		}
		// With unit scale, angle 0 gives (240, 270), the initSize start point; positions are
		// truncated to whole pixels.
		iconX = (int)(ox - MathUtils.sin(angle) * r);
		iconY = (int)(oy - MathUtils.cos(angle) * r);
		
		rect.set(iconX-icon_width/2, iconY-icon_height/2, iconX+icon_width/2, iconY+icon_height/2);
	}


}
