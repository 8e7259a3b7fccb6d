/*
 * Stand-in for the XDroidMvp fork's XActivity (the library is not served): sets the layout, binds
 * ButterKnife, creates and attaches the presenter, then calls initData; detaches it on destroy.
 */
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import butterknife.ButterKnife;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.processors.BehaviorProcessor;

import org.reactivestreams.Publisher;

public abstract class XActivity<P extends IPresent> extends AppCompatActivity implements IView<P> {
    protected Activity context;
    private P p;
    private VDelegate vDelegate;
    private final BehaviorProcessor<Boolean> destroyed = BehaviorProcessor.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
        }
        getP();
        initData(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    protected P getP() {
        if (p == null) {
            p = newP();
            if (p != null) {
                p.attachV(this);
            }
        }
        return p;
    }

    public VDelegate getvDelegate() {
        if (vDelegate == null) {
            vDelegate = VDelegateBase.create(this);
        }
        return vDelegate;
    }

    /**
     * Lets the content draw under a translucent status bar (true) or below it again (false); used
     * by screens with a full-bleed header image.
     */
    public void setSelected(boolean selected) {
        if (selected) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Ends the stream when this activity is destroyed.
     */
    public <T> FlowableTransformer<T, T> getLifecycleDestroy() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.takeUntil(destroyed);
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (p != null) {
            p.detachV();
        }
        destroyed.onNext(true);
    }
}
