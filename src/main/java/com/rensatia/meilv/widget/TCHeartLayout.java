package com.rensatia.meilv.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Random;

/**
 * 直播间点亮屏幕: 每次 addFavor() 从底部中间飘出一颗小爱心, 向上飘并左右摆动, 渐隐后移除.
 */
public class TCHeartLayout extends FrameLayout {
    private static final int[] COLORS = {0xFFFF4A6E, 0xFFFFA93B, 0xFF3BC6FF, 0xFF8E5CFF, 0xFF4CD964};
    private static final long DURATION = 2500;
    private Random random = new Random();
    private int heartSize;

    public TCHeartLayout(Context context) {
        this(context, null);
    }

    public TCHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        heartSize = (int) (30 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 添加一颗爱心并开始飘动
     */
    public void addFavor() {
        final HeartView heart = new HeartView(getContext(), COLORS[random.nextInt(COLORS.length)]);
        LayoutParams lp = new LayoutParams(heartSize, heartSize, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(heart, lp);

        // 飘到顶部, 中途左右摆动
        float rise = Math.max(getHeight() - heartSize, heartSize * 4);
        float swing = heartSize * (random.nextFloat() * 2 - 1);
        ObjectAnimator up = ObjectAnimator.ofFloat(heart, "translationY", 0, -rise);
        ObjectAnimator side = ObjectAnimator.ofFloat(heart, "translationX", 0, swing, -swing / 2);
        ObjectAnimator fade = ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(heart, "scaleX", 0.4f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(heart, "scaleY", 0.4f, 1f);
        scaleX.setDuration(300);
        scaleY.setDuration(300);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(up, side, fade, scaleX, scaleY);
        up.setDuration(DURATION);
        side.setDuration(DURATION);
        fade.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        removeView(heart);
                    }
                });
            }
        });
        set.start();
    }

    /**
     * 画一颗实心爱心
     */
    private static class HeartView extends View {
        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Path path = new Path();

        HeartView(Context context, int color) {
            super(context);
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            path.reset();
            path.moveTo(w / 2, h * 0.9f);
            path.cubicTo(-w * 0.25f, h * 0.45f, w * 0.2f, -h * 0.1f, w / 2, h * 0.28f);
            path.cubicTo(w * 0.8f, -h * 0.1f, w * 1.25f, h * 0.45f, w / 2, h * 0.9f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
