package locker.android.lockpattern.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for an outside lock-pattern widget: 3x3 dots, numbered by rows, drawn across by touch. */
public class LockPatternView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> cells = new ArrayList<>();
    private OnPatternListener listener;

    public interface OnPatternListener {
        void onPatternDetected(List<Integer> cells);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 3f, cellHeight = getHeight() / 3f;
        for (int cell = 0; cell < 9; cell++) {
            paint.setColor(cells.contains(cell) ? Color.BLUE : Color.GRAY);
            canvas.drawCircle((cell % 3 + 0.5f) * cellWidth, (cell / 3 + 0.5f) * cellHeight, cellWidth / 5, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) cells.clear();
        int column = (int) (event.getX() * 3 / getWidth()), row = (int) (event.getY() * 3 / getHeight());
        if (column >= 0 && column < 3 && row >= 0 && row < 3 && !cells.contains(row * 3 + column))
            cells.add(row * 3 + column);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null)
            listener.onPatternDetected(new ArrayList<>(cells));
        invalidate();
        return true;
    }
}
