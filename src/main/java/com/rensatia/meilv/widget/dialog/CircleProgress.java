package com.rensatia.meilv.widget.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.rensatia.meilv.R;

/**
 * 车位锁升降中显示的转圈进度：一段圆弧绕中心不停旋转，只在可见时刷新。
 */
public class CircleProgress extends View {
    private static final int FRAME_DELAY = 16;
    private static final int STEP_DEGREES = 6;
    private static final int SWEEP_DEGREES = 270;

    private Paint paint;
    private RectF oval = new RectF();
    private int startAngle;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        paint.setColor(context.getResources().getColor(R.color.colorPrimary));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, startAngle, SWEEP_DEGREES, false, paint);
        if (isShown()) {
            startAngle = (startAngle + STEP_DEGREES) % 360;
            postInvalidateDelayed(FRAME_DELAY);
        }
    }
}
