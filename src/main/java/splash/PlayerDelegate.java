/*
 * Reports readiness and shows a splash into a container, given a source name and finish callback.
 */
package splash;

import android.widget.FrameLayout;

import splashad.SplashCallback;
import stark.common.core.splash.ADBaseSplashActivity;

public interface PlayerDelegate {
    boolean checkReady();

    void showSplash(ADBaseSplashActivity activity, FrameLayout container, String source, SplashCallback callback);
}
