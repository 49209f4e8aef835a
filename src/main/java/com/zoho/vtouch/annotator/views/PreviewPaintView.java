/*
 * Shows a sample zigzag stroke when the view is sized, and lets the user draw over it by touch in
 * three styles: mode 33 stamps tinted pencil textures, mode 44 fills a ribbon built from curve
 * segments, and any other mode strokes a smoothed freehand path. Finished strokes are drawn into
 * the offscreen canvasBitmap through bitmapCanvas, and onDraw copies that bitmap to the screen
 * before drawing the live path on top. onSizeChanged must run before any drawing, because it
 * creates the bitmap and canvas. Mode 33 also needs setPencilWidth to have loaded the textures.
 * The touch history (lastX, prevX) and the ribbon state (offsetX, ctrlX1) carry over between
 * calls, and they are set back to -1 when a stroke starts.
 */
package com.zoho.vtouch.annotator.views;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zoho.zadashboards.R;

import java.util.ArrayList;
import java.util.Random;

import unnamed.AnimDismissListener;
import unnamed.FlingDecay;
import unnamed.HandDrawNoteFragment;
import unnamed.ProxyHolder;

public class PreviewPaintView extends View {
	
	public final int bitmapSize = 30;
	/**
	 * Picks the drawing branch in drawPreviewStroke and onTouchEvent. Assigning it directly skips
	 * the paint setup that setPaintMode does.
	 */
	public int paintMode = 33;
	public int eraserSize = 5;
	public int strokeSize = 3;
	public int strokeAlpha = 255;
	public int strokeColor = Color.BLACK;
	/**
	 * lastX/lastY hold the latest accepted touch point and prevX/prevY the one before it. A value
	 * of -1 means no point yet, which selects the first-segment branches and hides the eraser
	 * circle.
	 */
	public float lastX = -1, lastY = -1,prevX =-1,prevY =-1;
	public RectF bounds;
	public Bitmap canvasBitmap;
	public Canvas bitmapCanvas;
	/**
	 * Set by any move that draws. ACTION_UP reads it to decide whether a tap needs a single mark,
	 * then clears it.
	 */
	public boolean moved;
	public ArrayList<Point> points;
	/**
	 * Set once the preview stroke is drawn, so the next touch wipes the preview before drawing.
	 */
	public boolean pointsInitialized;
	public AnimDismissListener animDismissListener;
	public boolean paused;
	/**
	 * 1 draws normally, 2 clears pixels (eraser), 55 overlays; setXfermode applies the matching
	 * paint mode.
	 */
	public int xferMode = 1;
	public ColorFilter colorFilter = null;
	
	//Variables for texture round paint.
	public ArrayList<Bitmap> pencilBitmaps;
	/**
	 * Holds the last texture scaled by setPencilWidth. Its size centers every stamp, whichever
	 * texture is picked.
	 */
	public Bitmap pencilBitmap;
	public int pencilWidth = -1;
	public final int[] pencilResIds = new int[] {R.drawable.pencil_1, R.drawable.pencil_2, R.drawable.pencil_3, R.drawable.pencil_4, R.drawable.pencil_5, R.drawable.pencil_6, R.drawable.pencil_7, R.drawable.pencil_8};
	/**
	 * Minimum movement in pixels before a touch point is accepted, and also the gap between pencil
	 * stamps. setStrokeSize sets it to strokeSize/3 using integer division, so 9 gives 3 and 2
	 * gives 0.
	 */
	public float spacing = 5;
	//Current Paint object, current Path object
	public Paint paint;
	public Path path;

	public PreviewPaintView(Context context) {
		this(context, null);
		init();
	}
	
	public PreviewPaintView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
		init();
	}
	
	public PreviewPaintView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	/**
	 * Initializer sets up the Path and Paint objects
	 */
	public final void init() {
		
		setBackgroundColor(Color.TRANSPARENT);
		
		xferMode = 1;
		
		path = new Path();
		
		setStrokeColor(Color.BLACK);
		
		paint = new Paint();
		
		paint.setColor(strokeColor);
		paint.setAlpha(strokeAlpha);
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStrokeWidth(strokeSize);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		
		bounds = new RectF();
		this.setBackgroundColor(Color.WHITE);
	}
	
	public int getBitmapSize(){
		return bitmapSize;
	}
	
	public ColorFilter getColorFilter() {
		return colorFilter;
	}
	
	public int getEraserSize() {
		return eraserSize;
	}
	
	/**
     * Returns the current strokeAlpha for drawing
     * @return int - current strokeAlpha for drawing
     */
	public int getStrokeAlpha() {
		return strokeAlpha;
	}
	
	/**
     * Returns the current strokeColor for drawing
     * @return int - current strokeColor for drawing
     */
	public int getStrokeColor() {
		// Reads the paint rather than strokeColor, so it returns black while onDraw is erasing.
		return paint.getColor();
	}
	
	/**
     * Returns the current strokeSize for drawing
     * @return int - current strokeSize for drawing
     */
	public int getStrokeSize() {
		return strokeSize;
	}
	
	/**
	 * The share of a segment's curve that drawSmoothSegment stamps: 0.5 for a stroke's first
	 * segment, 1 otherwise. Being static, it is shared by every instance.
	 */
	public static float pressureScale = 1;
	
	/**
	 * Clears the drawing bitmap and the current path.
	 */
	public final void resetBitmap() {
		if (canvasBitmap == null) {
			return;
		}
		path.reset();
		paused = false;
		
		canvasBitmap = Bitmap.createBitmap(canvasBitmap.getWidth(), canvasBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		// Points the existing canvas at the new bitmap, so later drawing lands there.
		bitmapCanvas.setBitmap(canvasBitmap);
		invalidate();
	}

	/**
	 * Loads every texture in pencilResIds and scales each to the given width, keeping its aspect
	 * ratio. For example, a 40x20 texture at width 10 has ratio 2 and becomes 10x5. Calling it
	 * again with the same width keeps the loaded list.
	 */
	public void setPencilWidth(int width) {
		
	    if (pencilWidth == width) {
	        return;
	    }
	    pencilWidth = width;
	    pencilBitmaps = new ArrayList<>();
	    for (int i = 0; i < pencilResIds.length; i++) {
	       Bitmap rawBitmap = BitmapFactory.decodeResource(getResources(), pencilResIds[i]);
	       int dstWidth = pencilWidth;
	       float ratio = (float) rawBitmap.getWidth() / (float) rawBitmap.getHeight();
	       int dstHeight;

	       if (ratio > 0) {
	            dstHeight = (int) (dstWidth / ratio);
	        } else {
	            dstHeight = dstWidth;
	            dstWidth = (int) (dstWidth * ratio);
	       }
	        pencilBitmap = Bitmap.createScaledBitmap(rawBitmap, dstWidth, dstHeight, true);
	        pencilBitmaps.add(pencilBitmap);
	     }
	}

	/**
	 * Draws a randomly chosen texture centered on (x, y) with the current paint, whose color
	 * filter tints it in mode 33.
	 */
	public final void stampPencil(float x, float y) {
		float pencilStartX = x - pencilBitmap.getWidth() / 2;
		float pencilStartY = y - pencilBitmap.getHeight() / 2;
		Random random = new Random();
		int random_magnitude = random.nextInt(pencilBitmaps.size());
		bitmapCanvas.drawBitmap(pencilBitmaps.get(random_magnitude), pencilStartX, pencilStartY, paint);
	}

	public static double distance(float x1, float y1, float x2, float y2) {
		return Math.sqrt(Math.pow((x2 - x1), 2) + Math.pow((y2 - y1), 2));
	}

	/**
	 * Returns the midpoint packed into a FlingDecay. Callers read deceleration as x and
	 * flingFriction as y.
	 */
	public static FlingDecay midpoint(float x1, float y1, float x2, float y2) {
		FlingDecay returnValue = new FlingDecay(0);
		returnValue.deceleration = (x1 + x2) / 2;
		returnValue.flingFriction = (y1 + y2) / 2;
		return returnValue;
	}

	/**
	 * Stamps textures along the quadratic curve from (x1,y1) to (x2,y2) with control point
	 * (cx1,cy1). It first measures the curve as the sum of 10 chords, but only when the endpoints
	 * are more than spacing apart; otherwise the length stays 0 and nothing is stamped.
	 */
	public final void drawSmoothSegment(float x1, float y1, float cx1, float cy1,float x2, float y2, boolean lastStroke) {
		
		if (lastStroke) {
			pressureScale = .5f;
		}
		else {
			pressureScale = 1.0f;
		}
	
		double curveLength = 0;
		if (distance(x1, y1, x2, y2) > spacing) {
			float t= 0.1f;
			float x=0,y=0;
			float oldX = x1, oldY = y1;
			for (int i = 0; i < 10; i++) {
				// Repeated float adds of 0.1 can overshoot 1.0 on the last step.
				if (t > 1.0f) t = 1.0f;
				x = (1 - t) * (1 - t) * x1 + 2 * (1 - t) * t * cx1 + t * t * x2;
				y = (1 - t) * (1 - t) * y1 + 2 * (1 - t) * t * cy1 + t * t * y2;
				curveLength += distance(oldX, oldY, x, y);
				t += 0.1;
				oldX = x;
				oldY = y;
			}	
		}	
		
	// With spacing 5 and length 20 this gives 4 stamps. The max(…, 1) keeps the count finite when
	// spacing is 0.
	float iterationCount = (float) (curveLength / Math.max(spacing, 1f));
	  
	float x,y,t;
	if (iterationCount > 0) {
		// The curve is evaluated from x2 toward x1. Continuing the example, a step of 0.25 stamps
		// at t = 0, 0.25, 0.5 and 0.75. On a first segment (pressureScale 0.5) the step is 0.125,
		// and the 4 stamps cover only the half nearest x2.
		float iterationLength = pressureScale / iterationCount;
		for (t = 0; t < pressureScale; t += iterationLength) {
		x = (1 - t) * (1 - t) * x2 + 2 * (1 - t) * t * cx1 + t * t * x1;
		y = (1 - t) * (1 - t) * y2 + 2 * (1 - t) * t * cy1 + t * t * y1;
		stampPencil(x,y);
		}
	  }
	}


	/**
	 * Direction of the current stroke's first ribbon segment in degrees, from 0 up to 360, or -1
	 * before it is set. It chooses the branch used by every segment of the stroke.
	 */
	public double strokeAngle = -1;

	/**
	 * Distances of the ribbon edges from the center line; -1 means they are not yet computed for
	 * this stroke.
	 */
	public float offsetX = -1, offsetY = -1;

	/**
	 * The two edge points where the previous ribbon segment ended, so the next one joins it; -1 at
	 * the start of a stroke.
	 */
	public float ctrlX1 = -1, ctrlY1 = -1, ctrlX2 = -1, ctrlY2 = -1;

	/**
	 * Fills a ribbon running from the midpoint of (x1,y1)-(cx1,cy1) to the midpoint of
	 * (cx1,cy1)-(x2,y2). Its two cubic edges are shifted to either side by the offsets. The ribbon
	 * goes straight into the bitmap.
	 */
	public final void drawCurveSegment(float x1, float y1, float cx1, float cy1, float x2, float y2) {


		FlingDecay mid1 = midpoint(x1, y1, cx1, cy1);
		FlingDecay mid2 = midpoint(cx1, cy1, x2, y2);
	
		if (offsetX == -1) {
			// The y difference is reversed because screen y grows downward. Moving right gives 0
			// degrees and moving up the screen gives 90.
			double angle = Math.toDegrees(Math.atan2((mid1.flingFriction - mid2.flingFriction), (mid2.deceleration - mid1.deceleration)));
	
			if (angle < 0) angle = 360 + angle;
			strokeAngle = angle;
	
			// angle folded into 0..90 to split the stroke size between x and y offsets
			int foldedAngle = (int) angle % 180;
			if (foldedAngle > 90) foldedAngle = 180 - foldedAngle;
	
			// Integer math: with strokeSize 9 at 30 degrees, offsetX = 270/90 = 3 and offsetY = 6.
			offsetX = getStrokeSize() * foldedAngle / 90;
			offsetY = getStrokeSize() - offsetX;		
			// Grows the stroke until the two edge points, which are 2*sqrt(offsetX²+offsetY²)
			// apart, are at least strokeSize apart. For 3 and 6 that gap is 13.4, which is at
			// least 9, so nothing changes. Any growth stays, and setStrokeSize also changes
			// spacing.
			while (distance(mid1.deceleration + offsetX, mid1.flingFriction + offsetY, mid1.deceleration - offsetX, mid1.flingFriction - offsetY) < 
					getStrokeSize()) {
						setStrokeSize(getStrokeSize() + 1); 
						offsetX = getStrokeSize() * foldedAngle / 90;
						offsetY = getStrokeSize() - offsetX;
					  }
			}
		// Each quadrant flips the offset signs so each edge stays on the same side of the ribbon.
		// A first segment outlines itself from pt1; later ones start from the saved edge points.
		if (strokeAngle >= 0 && strokeAngle <= 90){
			float pt1x = mid1.deceleration, pt1y = mid1.flingFriction;
			float pt2x = mid2.deceleration, pt2y = mid2.flingFriction;
			
			if (ctrlX1 == -1) {
				path.moveTo(pt1x + offsetX, pt1y + offsetY);
				path.lineTo(pt1x - offsetX, pt1y - offsetY);
				path.cubicTo(pt1x - offsetX, pt1y - offsetY, cx1 - offsetX, cy1 - offsetY,pt2x - offsetX, pt2y - offsetY);
				path.lineTo(pt2x + offsetX, pt2y + offsetY);
				path.cubicTo(pt2x + offsetX, pt2y + offsetY, cx1 + offsetX, cy1 + offsetY,pt1x + offsetX, pt1y + offsetY);		
			}
			else{
				path.moveTo(ctrlX1, ctrlY1);
				path.cubicTo(ctrlX1, ctrlY1, cx1 - offsetX, cy1 - offsetY,pt2x - offsetX, pt2y - offsetY);
				path.lineTo(pt2x + offsetX, pt2y + offsetY);
				path.cubicTo(pt2x + offsetX, pt2y + offsetY, cx1 + offsetX, cy1 + offsetY,ctrlX2,ctrlY2);
			}
			// Saves the end edges so the next segment starts where this one ended.
			ctrlX1 = pt2x - offsetX;
			ctrlY1 = pt2y - offsetY;
			ctrlX2 = pt2x + offsetX;
			ctrlY2 = pt2y + offsetY;
			
			
		} else if (strokeAngle > 90 && strokeAngle < 180){
			float pt1x = mid1.deceleration, pt1y = mid1.flingFriction;
			float pt2x = mid2.deceleration, pt2y = mid2.flingFriction;
			
			if (ctrlX1 == -1) {
				path.moveTo(pt1x + offsetX, pt1y - offsetY);
				path.lineTo(pt1x - offsetX, pt1y + offsetY);
				path.cubicTo(pt1x - offsetX, pt1y + offsetY, cx1 - offsetX, cy1 + offsetY,pt2x - offsetX, pt2y + offsetY);
				path.lineTo(pt2x + offsetX, pt2y - offsetY);
				path.cubicTo(pt2x + offsetX, pt2y - offsetY, cx1 + offsetX, cy1 - offsetY,pt1x + offsetX, pt1y - offsetY);		
			}
			else{
				path.moveTo(ctrlX1, ctrlY1);
				path.cubicTo(ctrlX1, ctrlY1, cx1 - offsetX, cy1 + offsetY,pt2x - offsetX, pt2y + offsetY);
				path.lineTo(pt2x + offsetX, pt2y - offsetY);
				path.cubicTo(pt2x + offsetX, pt2y - offsetY, cx1 + offsetX, cy1 - offsetY,ctrlX2,ctrlY2);
			}
			ctrlX1 = pt2x - offsetX;
			ctrlY1 = pt2y + offsetY;
			ctrlX2 = pt2x + offsetX;
			ctrlY2 = pt2y - offsetY;
		
		}
		else if (strokeAngle >= 180 && strokeAngle <= 270){
			float pt1x = mid1.deceleration, pt1y = mid1.flingFriction;
			float pt2x = mid2.deceleration, pt2y = mid2.flingFriction;
	
			if (ctrlX1 == -1) {
				path.moveTo(pt1x - offsetX, pt1y - offsetY);
				path.lineTo(pt1x + offsetX, pt1y + offsetY);
				path.cubicTo(pt1x + offsetX, pt1y + offsetY, cx1 + offsetX, cy1 + offsetY,pt2x + offsetX, pt2y + offsetY);
				path.lineTo(pt2x - offsetX, pt2y - offsetY);
				path.cubicTo(pt2x - offsetX, pt2y - offsetY, cx1 - offsetX, cy1 - offsetY,pt1x - offsetX,pt1y - offsetY);
			}
			else{
				path.moveTo(ctrlX1, ctrlY1);
				path.cubicTo(ctrlX1, ctrlY1, cx1 + offsetX, cy1 + offsetY,pt2x + offsetX, pt2y + offsetY);
				path.lineTo(pt2x - offsetX, pt2y - offsetY);
				path.cubicTo(pt2x - offsetX, pt2y - offsetY, cx1 - offsetX, cy1 - offsetY,ctrlX2,ctrlY2);
			}
			ctrlX1 = pt2x + offsetX;
			ctrlY1 = pt2y + offsetY;
			ctrlX2 = pt2x - offsetX;
			ctrlY2 = pt2y - offsetY;
			
		}
		else if (strokeAngle > 270 && strokeAngle < 360){
			float pt1x = mid1.deceleration, pt1y = mid1.flingFriction;
			float pt2x = mid2.deceleration, pt2y = mid2.flingFriction;
	
			if (ctrlX1 == -1) {
				path.moveTo(pt1x - offsetX, pt1y + offsetY);
				path.lineTo(pt1x + offsetX, pt1y - offsetY);
				path.cubicTo(pt1x + offsetX, pt1y - offsetY, cx1 + offsetX, cy1 - offsetY,pt2x + offsetX, pt2y - offsetY);
				path.lineTo(pt2x - offsetX, pt2y + offsetY);
				path.cubicTo(pt2x - offsetX, pt2y + offsetY, cx1 - offsetX, cy1 + offsetY,pt1x - offsetX,pt1y + offsetY);
			}
			else{
				path.moveTo(ctrlX1, ctrlY1);
				path.cubicTo(ctrlX1, ctrlY1, cx1 + offsetX, cy1 - offsetY,pt2x + offsetX, pt2y - offsetY);
				path.lineTo(pt2x - offsetX, pt2y + offsetY);
				path.cubicTo(pt2x - offsetX, pt2y + offsetY, cx1 - offsetX, cy1 + offsetY,ctrlX2,ctrlY2);
			}
			ctrlX1 = pt2x + offsetX;
			ctrlY1 = pt2y - offsetY;
			ctrlX2 = pt2x - offsetX;
			ctrlY2 = pt2y + offsetY;
		}
		
		
		
		// Cleared after drawing so onDraw does not draw the ribbon again as the live path.
		path.close();
		bitmapCanvas.drawPath(path, paint);
		path.reset();
		invalidate();
	}

	/**
	 * Draws a sample zigzag stroke across the view in the current paint mode.
	 */
	public final void drawPreviewStroke() {
		if (getWidth() > 0 && getHeight() > 0) {
			pointsInitialized = true;
			int marginX = getWidth() / 12;
			int marginY = getHeight() / 5;
			int areaWidth = getWidth() - marginX * 2;
			int areaHeight = getHeight() - marginY * 2;
			points = new ArrayList<>();
			// seven points alternating between the bottom and the top of the area
			for (int i = 1; i < 8; i++) {
				Point point = new Point();
				// A 120x50 view gives margins of 10, a 100x30 area and x steps of 100/6 = 16. The
				// result is x = 10, 26, 42…, with y alternating between 40 and 10.
				point.x = (i - 1) * (areaWidth / 6) + marginX;
				if (i % 2 == 0) {
					point.y = marginY;
				} else {
					point.y = marginY + areaHeight;
				}
				points.add(point);
			}
			if (points != null && points.size() != 0) {
				// Clears any earlier preview before drawing the new one.
				resetBitmap();
				switch (paintMode) {
					case 33:
						for (int i = 2; i < points.size(); i++) {
							Point first = points.get(i - 2);
							Point middle = points.get(i - 1);
							Point last = points.get(i);
							FlingDecay mid1 = midpoint(first.x, first.y, middle.x, middle.y);
							FlingDecay mid2 = midpoint(middle.x, middle.y, last.x, last.y);
							// The segment runs between the two midpoints, with the middle point as
							// control. The end midpoint is passed first because drawSmoothSegment
							// evaluates the curve backwards.
							drawSmoothSegment(mid2.deceleration, mid2.flingFriction, middle.x, middle.y, mid1.deceleration, mid1.flingFriction, false);
						}
						break;
					case 44:
						// Starts a fresh ribbon so the angle and offsets are computed again for
						// this stroke.
						offsetX = -1;
						offsetY = -1;
						ctrlX1 = -1;
						ctrlY1 = -1;
						ctrlX2 = -1;
						ctrlY2 = -1;
						for (int i = 2; i < points.size(); i++) {
							Point first = points.get(i - 2);
							Point middle = points.get(i - 1);
							Point last = points.get(i);
							drawCurveSegment(first.x, first.y, middle.x, middle.y, last.x, last.y);
						}
						break;
					default:
						// Builds only the live path, which onDraw strokes over the bitmap; nothing
						// is written into the bitmap here.
						Point start = points.get(0);
						Point next = points.get(1);
						path.moveTo((start.x + next.x) / 2, (start.y + next.y) / 2);
						for (int i = 2; i < points.size(); i++) {
							Point previous = points.get(i - 1);
							Point current = points.get(i);
							path.quadTo(previous.x, previous.y, (previous.x + current.x) / 2, (previous.y + current.y) / 2);
						}
						break;
				}
			}
		}
	}

	public interface SketchPreviewAnimDismissListener extends AnimDismissListener {}

	/**
	 * onTouchEvent casts this listener to ProxyHolder and its delegate to HandDrawNoteFragment, so
	 * other types fail that cast.
	 */
	public void setAnimDismissListener(AnimDismissListener animDismissListener) {
		this.animDismissListener = animDismissListener;
	}




	
	@Override
	public final void onDraw(Canvas canvas) {
		
		canvas.drawBitmap(canvasBitmap, 0, 0, null);
		if (xferMode != 2){
			// Forces mode 1, so any mode other than 2, including 55, reverts to normal here.
			setXfermode(xferMode = 1);
			paint.setColor(strokeColor);
			paint.setAlpha(strokeAlpha);
			paint.setStrokeWidth(strokeSize);
			canvas.drawPath(path,paint);
		} else {
			// The circle appears only during a touch, since ACTION_UP sets lastX and lastY to -1.
			if (lastX > 0 || lastY > 0) {
				paint.setColor(Color.BLACK);
				paint.setAlpha(255);
				paint.setStrokeWidth(1);
				setXfermode(1);
				canvas.drawCircle(lastX,lastY,eraserSize/2, paint);
			}
			setXfermode(2);
			paint.setColor(Color.BLACK);
			paint.setAlpha(255);
			paint.setStrokeWidth(eraserSize);
			bitmapCanvas.drawPath(path,paint);
		}
	}
	
	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		canvasBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		bitmapCanvas = new Canvas(canvasBitmap);
		drawPreviewStroke();
	}
	
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (paused) return false;
		// The first touch after a preview clears it and cancels the owning fragment's dismiss
		// animation if it is still running.
		if (pointsInitialized) {
			resetBitmap();
			pointsInitialized = false;
			if (animDismissListener != null) {
				// cancel a running dismiss animation of the owning fragment
				HandDrawNoteFragment fragment = (HandDrawNoteFragment) ((ProxyHolder) animDismissListener).getDelegate();
				Animator dismissAnimator = fragment.animator;
				if (dismissAnimator != null && dismissAnimator.isRunning()) {
					fragment.animator.cancel();
				}
			}
		}
		//get the x,y position
		float x = event.getX();
		float y = event.getY();
		//establish touch state
		int action = event.getAction();
		//switch on possible touch states
		switch (action) {
		//set up a new drawing
		case MotionEvent.ACTION_DOWN:
			// Resets the history and ribbon state so the first moves take the start-of-stroke
			// branches.
			path.reset();
			path.moveTo(x, y);
			lastX = x;
			lastY = y;
			prevX = -1;
			prevY = -1;
			offsetX = -1;
			offsetY = -1;
			ctrlX1 = -1;
			ctrlY1 = -1;
			ctrlX2 = -1;
			ctrlY2 = -1;
			break;
	
		//move along a drawing
		case MotionEvent.ACTION_MOVE:
			event.getEventTime();
			// Smaller moves are ignored without updating lastX. With spacing 1, a 0.5 px move is
			// skipped, and later moves are measured from the same point until one reaches the
			// threshold.
			if (Math.abs(x - lastX) >= spacing || Math.abs(y- lastY) >= spacing) {	
				switch (paintMode) {
					case 44:
						// The ribbon needs three points, so the first accepted move only records
						// history.
						if (!(prevY == -1)) {
							moved = true;
							drawCurveSegment(prevX, prevY, lastX, lastY, x, y);
						}
						break;
					case 33:
						if (!(prevY == -1) && !(prevX == -1)) {
							FlingDecay mid1 = midpoint(prevX,prevY,lastX, lastY);
							FlingDecay mid2 = midpoint(lastX, lastY, x, y);
							moved = true;
							drawSmoothSegment(mid2.deceleration, mid2.flingFriction, lastX, lastY, mid1.deceleration, mid1.flingFriction, false);
						}
						else {
							// The first pencil segment starts at lastX and covers half the curve
							// toward the new point (lastStroke gives pressureScale 0.5).
							drawSmoothSegment(x,y,(x + lastX)/2, (y + lastY)/2,lastX, lastY,true);
							moved = true;
						}
						break;
					default:
						moved = true;
						// Curves to the midpoint, using the previous point as control, which
						// smooths corners.
						path.quadTo(lastX, lastY, (x + lastX)/2, (y + lastY)/2);
						break;
				}
			
				// History shifts only when a move was accepted.
				prevX = lastX;
				prevY = lastY;
				lastX = x;
				lastY = y;
			}
			
			break;
		case MotionEvent.ACTION_UP:		
			switch (paintMode) {
			case 33:
				if (!moved) {
					// A tap with no movement leaves a single stamp.
					stampPencil(x,y);
				}
				break;
			case 44:
				break;
			default:
				if (moved) {
					path.lineTo(lastX,lastY);
				} else {
					// A one-pixel line makes a tap visible as a dot.
					path.lineTo(lastX+1,lastY);
				}
				break;
		}
	
		if (xferMode == 1) {
			paint.setColor(strokeColor);
		}
		else {
			paint.setColor(Color.BLACK);
		}
		
		if (xferMode == 1)
			paint.setAlpha(strokeAlpha);
		else
			paint.setAlpha(255);
		
		
		if (xferMode == 1)
			paint.setStrokeWidth(strokeSize);
		else
			paint.setStrokeWidth(eraserSize);
		
		// Commits the path to the bitmap and clears the live state, so the next stroke starts
		// clean.
		bitmapCanvas.drawPath(path,paint);
		path.reset();
		lastX = -1;
		lastY = -1;
		invalidate();
		moved = false;
		break;
		default:
			break;
		}
		path.computeBounds(bounds,false);
		// Redraws only the path's bounds padded by the stroke width plus one; a width of 3 gives a
		// 4 px pad.
		int pad = (int) paint.getStrokeWidth() + 1;
		invalidate((int) bounds.left - pad, (int) bounds.top - pad, (int) bounds.right + pad, (int) bounds.bottom + pad);
		return true;
	}
	
	/**
	 * Only stores the filter; setPaintMode puts filters on the paint itself.
	 */
	public void setColorFilter(ColorFilter colorFilter) {
		this.colorFilter = colorFilter;
	}
	
	/**
     * Set erased area's size, used while the xfermode is 2 (clear)
     * @param eraserSize the size the erased area must be set to
     */
	public void setEraserSize(int eraserSize) {
		this.eraserSize = eraserSize;
	}
	
	/**
     * Set mode of paint: 33 texture brush, 44 round pen, anything else freehand
     */
	public void setPaintMode(int paintMode) {
		// In mode 33 the textures are tinted by a LightingColorFilter that uses strokeColor for
		// both multiply and add. That tint is fixed at call time, so a later setStrokeColor
		// changes it only when this is called again. Mode 44 fills with alpha 100, and other modes
		// stroke at full alpha.
		this.paintMode = paintMode;
		switch (paintMode){
			default:
				setStrokeAlpha(255);
				paint.setStyle(Paint.Style.STROKE);
				paint.setColor(strokeColor);
				paint.setAlpha(strokeAlpha);
				paint.setColorFilter(null);
				setColorFilter(null);
				break;
		case 33:
				setStrokeAlpha(255);
				int textureColor = strokeColor;
				ColorFilter colorFilter = new LightingColorFilter(textureColor, textureColor);
				paint.setStyle(Paint.Style.FILL);
				paint.setAlpha(strokeAlpha);
				paint.setColorFilter(colorFilter);
				setColorFilter(colorFilter);
				break;
			case 44:
				paint.setStyle(Paint.Style.FILL);
				setStrokeAlpha(100);
				paint.setColor(strokeColor);
				paint.setAlpha(strokeAlpha);
				paint.setColorFilter(null);
				setColorFilter(null);
				break;
		}			
	}
	
	public void setPausePaint(boolean pause) {
		this.paused = pause;
	}
	/**
     * Set stroke's transparency to display in the canvas
     * @param alpha the stroke's transparency to display
     */
	public void setStrokeAlpha(int alpha) {
		strokeAlpha = alpha;
	}
	
	/**
     * Set stroke's color to display in the canvas
     * @param strokeColor the stroke's color to display
     */
	public void setStrokeColor(int strokeColor) {
		this.strokeColor = strokeColor;
	}
	
	/**
     * Set stroke's size to display in the canvas
     * @param strokeSize the stroke's size to display
     */
	public void setStrokeSize(int strokeSize) {
		this.strokeSize = strokeSize;
		spacing = strokeSize/3;
	}
	
	/**
	 * Mode 2 clears pixels, 55 overlays, and any other value removes the xfermode for normal
	 * drawing.
	 */
	public void setXfermode(int mode){
		xferMode = mode;
		switch (mode) {
			default:
					paint.setXfermode(null);
					break;	
			case 2:
					paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
					break;	
			case 55 : 		
					paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
					break;
		}
	}
	
	
}
