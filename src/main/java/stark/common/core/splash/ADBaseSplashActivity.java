/*
 * Activity that is its own SplashCallback, so it can pass itself to a splash.
 */
package stark.common.core.splash;

import android.app.Activity;

import splashad.SplashCallback;

/**
 * 开屏页：开屏结束后关闭
 */
public class ADBaseSplashActivity extends Activity implements SplashCallback {
    @Override
    public void onFinish() {
        finish();
    }
}
