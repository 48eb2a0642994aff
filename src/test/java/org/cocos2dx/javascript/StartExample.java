/*
 * Runs the start-up path once for a person to watch, not to check. It launches AppActivity from
 * the package's launch intent, builds the splash that AppActivity started, waits out the splash
 * and prints whether it finished. It then asks for a reward video and an interstitial. Nothing is
 * asserted; each idle runs the ad callbacks the calls post.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.callano.kxnls.sigmob.SigmobInterstitialClass;
import com.callano.kxnls.sigmob.SigmobRewardAdClass;
import com.callano.kxnls.sigmob.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start example, doing Android's part: it launches the app, shows the splash, then calls the ads as the scripts do. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.callano.kxnls");
        AppActivity app = Robolectric.buildActivity(AppActivity.class, launch).setup().get();
        Activity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Five seconds is past the splash's three-second countdown.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        System.out.println("splash finished: " + splash.isFinishing());
        SigmobRewardAdClass.showAd();
        shadowOf(getMainLooper()).idle();
        SigmobInterstitialClass.showAd();
        shadowOf(getMainLooper()).idle();
    }
}
