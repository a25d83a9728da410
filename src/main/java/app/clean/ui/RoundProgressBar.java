/*
 * Draws a ring whose coloured arc covers progress percent of a full turn, going clockwise from the
 * top, with the percentage as centred text. The value is read once when the view is attached and
 * kept within 0 to 100.
 */
package app.clean.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.quatano.floatwindow.FloatViewService;

/** The floating ball's memory ring: the share of memory in use, read when it is shown. */
public class RoundProgressBar extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(int progress) {
        // Clamped so the arc never goes past a full turn: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setProgress(FloatViewService.getMemoryPercent(getContext()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a tenth of the width, but at least 4 px; a 100 px view gets a 10 px
        // stroke.
        float stroke = Math.max(4f, getWidth() / 10f);
        paint.setStrokeWidth(stroke);
        // Inset by half the stroke so the ring's outer edge meets the view's edges instead of
        // being clipped.
        bounds.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(Color.parseColor("#FFBDBDBD"));
        canvas.drawArc(bounds, 0, 360, false, paint);
        // The arc colour switches at 80 percent and above.
        paint.setColor(progress >= 80 ? Color.parseColor("#FFE53935") : Color.parseColor("#FF43A047"));
        // Starts at -90 degrees, which is the top; 45 percent sweeps 162 degrees.
        canvas.drawArc(bounds, -90, progress * 3.6f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getHeight() / 3f);
        paint.setTextAlign(Paint.Align.CENTER);
        // The baseline is lowered by a third of the text size to roughly centre the digits
        // vertically.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3, paint);
        // Restores the stroke style so the next onDraw draws its arcs as rings rather than filled
        // shapes.
        paint.setStyle(Paint.Style.STROKE);
    }
}
