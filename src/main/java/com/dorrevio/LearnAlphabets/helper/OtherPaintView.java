/*
 * Finger-drawing view. Touch events build a smoothed Path, and when the finger lifts, the stroke
 * is stored with the current colour in a list. onDraw repaints that list every frame, followed by
 * the stroke still in progress. The static colour field is shared by every instance and is read
 * when a stroke is stored and when the live stroke is drawn. Undo drops the last stored stroke,
 * and clear empties the list and starts a new live path.
 */
package com.dorrevio.LearnAlphabets.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.dorrevio.LearnAlphabets.model.Lines;

import java.util.ArrayList;

public class OtherPaintView extends View {
    /**
     * Shared by all instances. colorChanged sets it, and it is applied to strokes as they are
     * stored and to the live stroke.
     */
    public static int colors;

    public boolean drawDone = false;
    private Paint mPaint;
    private Canvas mCanvas;
    private Path mPath;
    private Paint paintt;

    private float mX, mY;
    /**
     * Zero means every ACTION_MOVE passes the check in touch_move, because absolute distances are
     * never negative.
     */
    private static final float TOUCH_TOLERANCE = 0;
    /**
     * Finished strokes in drawing order. onDraw paints them first to last, so later strokes sit on
     * top.
     */
    private ArrayList<Lines> paths = new ArrayList<Lines>();

    public OtherPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(colors);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(15f);


        mCanvas = new Canvas();
        mPath = new Path();
        paintt = new Paint();


    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touch_start(x, y);
                Log.e("ACTION_DOWN", ", " + paths.size());

                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                touch_move(x, y);
                Log.e("ACTION_MOVE", ", " + paths.size());

                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touch_up();
                Log.e("ACTION_UP", ", " + paths.size());

                invalidate();
                break;
        }
        return true;
    }

    public void colorChanged(int color) {
        OtherPaintView.colors = color;
    }


    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);



    }


    protected void onDraw(Canvas canvas) {

        paintt.setAntiAlias(true);
        paintt.setStyle(Paint.Style.STROKE);
        paintt.setStrokeJoin(Paint.Join.ROUND);
        paintt.setStrokeCap(Paint.Cap.ROUND);
        paintt.setStrokeWidth(15);


        for (int i = 0; i < paths.size(); i++) {
            Lines pp = paths.get(i);

            // Each stored stroke is drawn with the colour recorded when it ended, not the current
            // shared colour.
            paintt.setColor(pp.getCurrentColor());
            canvas.drawPath(pp.getP(), paintt);
        }
        // The live stroke always follows the current shared colour, so a colour change shows on it
        // at once.
        paintt.setColor(colors);
        canvas.drawPath(mPath, paintt);

    }


    private void touch_start(float x, float y) {
        mPath.reset();
        mPath.moveTo(x, y);
        mX = x;
        mY = y;
    }

    private void touch_move(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // Curves toward the midpoint of the previous and new touch points, using the previous
            // point as the control point. For example, moving from (0,0) to (10,4) ends the
            // segment at (5,2), which smooths the stroke.
            mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;
        }
    }

    private void touch_up() {

        // Finishes at the last touch point, because each quad segment stops at a midpoint short of
        // it.
        mPath.lineTo(mX, mY);
        mCanvas.drawPath(mPath, mPaint);



        paths.add(new Lines(mPath, mPaint, colors));

        // A fresh Path is needed because the old object now belongs to the stored Lines entry.
        // Resetting it instead would wipe that stroke from the list.
        mPath = new Path();
    }

    /**
     * Removes the most recently stored stroke, and does nothing when the list is empty.
     */
    public void setClickUndo() {
        if (paths.size() > 0) {
            paths.remove(paths.size() - 1);
            invalidate();

        }

    }

    public void clear() {
        paths.clear();
        mPath = new Path();
        // Leaves one empty entry, so paths.size() is 1 after clearing; it holds a path of its own,
        // so the next stroke drawn into mPath is not kept twice.
        paths.add(new Lines(new Path(), mPaint, colors));
        invalidate();

    }


}
