/*
 * Stand-in for cn.pedant.SweetAlert.ProgressHelper (the served sweetalert 1.3 is replaced by this
 * package's stand-ins): drives a materialish ProgressWheel placed in a layout; the wheel spins
 * from the moment it is handed over until the screen hides it.
 */
package cn.pedant.SweetAlert;

import android.content.Context;

import com.pnikosis.materialishprogress.ProgressWheel;

public class ProgressHelper {
    private ProgressWheel progressWheel;

    public ProgressHelper(Context context) {
    }

    public void setProgressWheel(ProgressWheel progressWheel) {
        this.progressWheel = progressWheel;
        if (progressWheel != null && !progressWheel.isSpinning()) {
            progressWheel.spin();
        }
    }
}
