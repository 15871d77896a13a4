package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for ScratchView (a scratch-card view library that can't be had here): draws a silver
 * cover over its area, and touching it scratches the cover away along the finger's path so the
 * views below show through. The view is split into a 10 x 10 grid of cells; a cell counts as
 * revealed once a scratch passes within the brush radius of its centre. The revealed share of
 * cells (0 to 1) is reported to the listener each time it grows, and onRevealed is called once,
 * when every cell is revealed or clear() is called.
 */
public class ScratchView extends View {

    private static final int GRID_SIZE = 10;
    private static final int COVER_COLOR = Color.rgb(192, 192, 192);
    private static final float BRUSH_WIDTH_DP = 30f;

    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path scratchPath = new Path();
    private final boolean[] revealedCells = new boolean[GRID_SIZE * GRID_SIZE];
    private final float brushRadius;

    private int revealedCount;
    private boolean cleared;
    private boolean revealedReported;
    private float lastX;
    private float lastY;
    private IRevealListener revealListener;

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float brushWidth = BRUSH_WIDTH_DP * context.getResources().getDisplayMetrics().density;
        brushRadius = brushWidth / 2f;
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeWidth(brushWidth);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setRevealListener(IRevealListener listener) {
        revealListener = listener;
    }

    /** Removes the whole cover at once and reports the card as revealed if not done yet. */
    public void clear() {
        cleared = true;
        invalidate();
        reportRevealed();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cleared) {
            return;
        }
        // The cover goes on its own layer so that erasing it leaves the views below visible.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(COVER_COLOR);
        canvas.drawPath(scratchPath, erasePaint);
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cleared || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps scrolling parents from taking the gesture while the card is scratched.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                scratchPath.moveTo(x, y);
                scratchPath.lineTo(x, y);
                markCellsAlong(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                scratchPath.lineTo(x, y);
                markCellsAlong(lastX, lastY, x, y);
                break;
            case MotionEvent.ACTION_UP:
                performClick();
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /**
     * Marks the cells under the segment from (x0, y0) to (x1, y1), sampled every half radius: the
     * cell holding each sample and every cell whose centre lies within the brush radius of it.
     * Then reports the share if it grew.
     */
    private void markCellsAlong(float x0, float y0, float x1, float y1) {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float cellWidth = width / (float) GRID_SIZE;
        float cellHeight = height / (float) GRID_SIZE;
        float length = (float) Math.hypot(x1 - x0, y1 - y0);
        int steps = Math.max(1, (int) Math.ceil(length / (brushRadius / 2f)));
        int before = revealedCount;
        for (int step = 0; step <= steps; step++) {
            float px = x0 + (x1 - x0) * step / steps;
            float py = y0 + (y1 - y0) * step / steps;
            // A sample outside the view (a finger dragged past its edge) holds no cell.
            int sampleRow = py >= 0 && py < height ? (int) (py / cellHeight) : -1;
            int sampleColumn = px >= 0 && px < width ? (int) (px / cellWidth) : -1;
            for (int row = 0; row < GRID_SIZE; row++) {
                for (int column = 0; column < GRID_SIZE; column++) {
                    int index = row * GRID_SIZE + column;
                    if (revealedCells[index]) {
                        continue;
                    }
                    float centreX = (column + 0.5f) * cellWidth;
                    float centreY = (row + 0.5f) * cellHeight;
                    if ((row == sampleRow && column == sampleColumn)
                            || Math.hypot(centreX - px, centreY - py) <= brushRadius) {
                        revealedCells[index] = true;
                        revealedCount++;
                    }
                }
            }
        }
        if (revealedCount != before) {
            if (revealListener != null) {
                revealListener.onRevealPercentChangedListener(this, revealedCount / (float) revealedCells.length);
            }
            if (revealedCount == revealedCells.length) {
                reportRevealed();
            }
        }
    }

    private void reportRevealed() {
        if (!revealedReported) {
            revealedReported = true;
            if (revealListener != null) {
                revealListener.onRevealed(this);
            }
        }
    }

    /** Callbacks for scratching progress. */
    public interface IRevealListener {

        /** Called once, when the whole card has been revealed. */
        void onRevealed(ScratchView scratchView);

        /** Called each time the revealed share grows; percent runs from 0 to 1. */
        void onRevealPercentChangedListener(ScratchView scratchView, float percent);
    }
}
