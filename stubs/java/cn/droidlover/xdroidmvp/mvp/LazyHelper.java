/*
 * Part of the stand-in for the XDroidMvp fork's lazy fragments (the library is not served): turns
 * the fragment's lifecycle plus its user-visible and hidden state into the lazy hooks, so
 * onStartLazy/onResumeLazy run only while the page is really shown and
 * onPauseLazy/onStopLazy when it stops being shown.
 */
package cn.droidlover.xdroidmvp.mvp;

final class LazyHelper {
    interface Host {
        boolean isShownToUser();

        void startLazy();

        void resumeLazy();

        void pauseLazy();

        void stopLazy();
    }

    private final Host host;
    private boolean viewReady;
    private boolean started;
    private boolean resumed;
    private boolean lazyStarted;
    private boolean lazyResumed;

    LazyHelper(Host host) {
        this.host = host;
    }

    void onViewReady() {
        viewReady = true;
        update();
    }

    void onStart() {
        started = true;
        update();
    }

    void onResume() {
        // onResume called again while the page is resumed and shown (a presenter calls it to
        // reload the page) resumes the page again
        if (resumed && lazyResumed) {
            host.resumeLazy();
            return;
        }
        resumed = true;
        update();
    }

    void onPause() {
        resumed = false;
        update();
    }

    void onStop() {
        started = false;
        update();
    }

    void onViewGone() {
        viewReady = false;
        update();
    }

    /** Called on every lifecycle step and whenever the user hint or hidden state changes. */
    void update() {
        boolean shown = viewReady && started && host.isShownToUser();
        if (shown && !lazyStarted) {
            lazyStarted = true;
            host.startLazy();
        }
        if (shown && resumed && !lazyResumed) {
            lazyResumed = true;
            host.resumeLazy();
        }
        if ((!shown || !resumed) && lazyResumed) {
            lazyResumed = false;
            host.pauseLazy();
        }
        if (!shown && lazyStarted) {
            lazyStarted = false;
            host.stopLazy();
        }
    }
}
