package com.rensatia.meilv.widget.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bumptech.glide.Glide;
import com.rensatia.meilv.R;

/**
 * 直播间收到礼物时的一条横幅: 头像, 送礼人, "送了一艘游船", 礼物图标, xN.
 * startAnimation 从左侧滑入, 停留几秒后淡出; 显示期间同一礼物(identity + id)再来时 showContinueGife 累加数量.
 */
public class GiftFrameLayout extends FrameLayout {
    private static final long ENTER_TIME = 300;
    private static final long SHOW_TIME = 3000;//停留时间
    private static final long EXIT_TIME = 400;

    private CircleImageView ivAvatar;
    private TextView tvName;
    private TextView tvContent;
    private ImageView ivGift;
    private TextView tvCount;

    private String giftUUID;
    private int giftCount;
    private boolean isShowing = false;

    public GiftFrameLayout(Context context) {
        this(context, null);
    }

    public GiftFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_gift_frame, this, true);
        ivAvatar = findViewById(R.id.iv_gift_avatar);
        tvName = findViewById(R.id.tv_gift_sender);
        tvContent = findViewById(R.id.tv_gift_content);
        ivGift = findViewById(R.id.iv_gift_icon);
        tvCount = findViewById(R.id.tv_gift_num);
        setVisibility(INVISIBLE);
    }

    /**
     * 设置要显示的礼物
     */
    public void setModel(GiftEntity model) {
        this.giftUUID = model.getIdentity() + model.getId();
        tvName.setText(model.getSenderName());
        tvContent.setText(model.getContent());
        ivGift.setImageResource(model.getIcon());
        Glide.with(getContext().getApplicationContext()).load(model.getAvatar()).into(ivAvatar);
    }

    /**
     * 显示礼物: 滑入, 数量弹一下, 停留后淡出. 结束时 isShowing() 变回 false.
     *
     * @param count 显示的数量
     * @return 已开始的动画, 调用方可以监听结束
     */
    public AnimatorSet startAnimation(int count) {
        giftCount = count;
        tvCount.setText("x" + giftCount);
        isShowing = true;
        setAlpha(1f);
        setVisibility(VISIBLE);

        float from = -(getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels);
        ObjectAnimator enter = ObjectAnimator.ofFloat(this, "translationX", from, 0f);
        enter.setDuration(ENTER_TIME);
        AnimatorSet pop = countPop();
        ObjectAnimator exit = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        exit.setDuration(EXIT_TIME);
        exit.setStartDelay(SHOW_TIME);

        AnimatorSet set = new AnimatorSet();
        set.playSequentially(enter, pop, exit);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isShowing = false;
                setVisibility(INVISIBLE);
                setAlpha(1f);
            }
        });
        set.start();
        return set;
    }

    /**
     * 连击: 同一礼物再次送出, 数量累加
     */
    public void showContinueGife(GiftEntity model) {
        giftCount += model.getGiftCount();
        tvCount.setText("x" + giftCount);
        countPop().start();
    }

    private AnimatorSet countPop() {
        AnimatorSet pop = new AnimatorSet();
        pop.playTogether(ObjectAnimator.ofFloat(tvCount, "scaleX", 1.6f, 1f),
                ObjectAnimator.ofFloat(tvCount, "scaleY", 1.6f, 1f));
        pop.setDuration(ENTER_TIME);
        return pop;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public String getGiftUUID() {
        return giftUUID;
    }
}
