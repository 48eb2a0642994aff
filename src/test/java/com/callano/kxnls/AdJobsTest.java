/*
 * Robolectric tests that start AppActivity, call the ad classes as the game's scripts do, and
 * compare what reaches the scripts (log tag evalString) and the ad requests made (log tag
 * WindMill). A @Before method restores every non-final static field of the settings and ad classes
 * to the value it had when first seen. It then builds the game activity and an activity that is
 * already finishing, on which showing an ad fails. Results are read through log, which first runs
 * the queued main-looper tasks.
 */
package com.callano.kxnls;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.callano.kxnls.config.DataConfig;
import com.callano.kxnls.sigmob.SigmobInterstitialClass;
import com.callano.kxnls.sigmob.SigmobRewardAdClass;
import com.callano.kxnls.sigmob.SplashActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Each job as the game runs it: launch, call the ads as the scripts do, read what reaches the scripts. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    private static final String INIT = "callJsRewardInit()";
    private static final String LOADED = "rewardLoadSuccess(\"sigmob\")";
    private static final String ONE = "callJsRewardFunction(\"1\")";
    private static final String ZERO = "callJsRewardFunction(\"0\")";
    /**
     * %s takes the sdk_type, "sigmob" or "reward"; "T" is what log puts in place of a trans id.
     */
    private static final String ECPM = "callJsEcpmFunction({\"transId\":\"T\",\"ecpm\":\"0\",\"SdkName\":\"sigmob\",\"video_type\":1,\"sdk_type\":\"%s\"})";
    private static final String PLAY = "获取ecpm：===========0";
    /**
     * Static, so it outlives each test instance: the first test records each field's value and
     * every later test restores it.
     */
    private static final Map<Field, Object> launchState = new HashMap<>();
    private AppActivity app;
    private Activity finishing;

    /** Static fields as at launch: Robolectric keeps them from test to test. */
    @Before
    public void launch() throws Exception {
        for (Class<?> c : new Class<?>[] {DataConfig.class, SigmobRewardAdClass.class, SigmobInterstitialClass.class, SplashActivity.class}) {
            for (Field f : c.getDeclaredFields()) {
                // Final fields are skipped because they cannot be set. The Properties in
                // DataConfig is final, but the tests change only the fields copied from it.
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    if (!launchState.containsKey(f)) {
                        launchState.put(f, f.get(null));
                    }
                    f.set(null, launchState.get(f));
                }
            }
        }
        app = Robolectric.buildActivity(AppActivity.class).setup().get();
        // WMAd.show sends a play error when the activity is finishing, so any ad shown on this one
        // fails.
        finishing = Robolectric.buildActivity(Activity.class).setup().get();
        finishing.finish();
    }

    private static List<String> log(String tag) {
        // A posted callback can post more work, such as a show after a load. Running up to 99
        // tasks lets such chains finish before the log is read.
        for (int i = 0; i < 99; i++) {
            shadowOf(getMainLooper()).runOneTask();
        }
        // Random trans ids are 36 characters of hex digits and dashes; replacing them with "T"
        // keeps the expected strings fixed. Clearing afterwards makes each call return only what
        // happened since the last one.
        List<String> messages = ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg.replaceAll("[0-9a-f-]{36}", "T")).toList();
        ShadowLog.clear();
        return messages;
    }

    private ActivityController<SplashActivity> splash() {
        // getNextStartedActivity hands out the intent AppActivity started for the splash and
        // removes it, so call this once per test.
        return Robolectric.buildActivity(SplashActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    @Test
    public void startOpensTheSplashOverTheGame() {
        assertSame(app, AppActivity.AppActivityThis);
        assertSame(app, AppActivity.activity);
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsComeFromTheShippedFile() {
        // The join shows what the shipped file holds. app_id and reward_ad_id together print as
        // nothing, hence the two spaces, so both are empty, since null would print "null".
        assertEquals("splash interstitial reward  sigmob", String.join(" ", DataConfig.getSigmob_splash_ad_id(),
                DataConfig.getSigmob_interstitial_ad_id(), DataConfig.getSigmob_reward_ad_id(), DataConfig.getApp_id() + DataConfig.getReward_ad_id(), DataConfig.getPriority()));
    }

    @Test
    public void splashClosedInTheForegroundFinishes() {
        ActivityController<SplashActivity> splash = splash();
        assertFalse(splash.get().isFinishing());
        // Five seconds covers the 3000 ms countdown after which WMSplashAd closes itself.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void splashClosedWhilePausedFinishesOnTheNextResume() {
        ActivityController<SplashActivity> splash = splash().pause();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(splash.get().isFinishing());
        assertTrue(splash.resume().get().isFinishing());
    }

    @Test
    public void splashLoadFailureFinishesAtOnce() {
        // An empty id makes the splash load fail.
        DataConfig.setSigmob_splash_ad_id("");
        assertTrue(splash().get().isFinishing());
    }

    @Test
    public void userIdAndOrderNoReachTheRequestOnlyWhenSet() {
        new SigmobInterstitialClass().initAd(app);
        DataConfig.setUID("player7");
        new SigmobInterstitialClass().initAd(app);
        DataConfig.setOderNo("order9");
        new SigmobInterstitialClass().initAd(app);
        // The options print in HashMap order, which for these two keys puts order_no before
        // user_id.
        assertEquals(List.of("load interstitial user_id= {}", "load interstitial user_id=player7 {user_id=player7}",
                "load interstitial user_id=player7 {order_no=order9, user_id=player7}"), log("WindMill"));
    }

    @Test
    public void rewardVideoReachesTheScriptsInOrder() {
        SigmobRewardAdClass.showAd();
        SigmobRewardAdClass.showAd();
        assertEquals(List.of(LOADED, LOADED, INIT, String.format(ECPM, "sigmob"), ONE), log("evalString"));
    }

    @Test
    public void interstitialLoadsAndPlaysOrPlaysAPreloadedOneAtOnce() {
        SigmobInterstitialClass.showAd();
        SigmobInterstitialClass.showAd();
        assertEquals(List.of("快快快快快快快", "快快快快快快快", "快点播放啊", PLAY, PLAY, "广告关闭了"), log("Sigmob_reward"));
        new SigmobInterstitialClass().initAd(app);
        shadowOf(getMainLooper()).idle();
        SigmobInterstitialClass.showAd();
        assertEquals(List.of("快快快快快快快", PLAY, PLAY, "广告关闭了"), log("Sigmob_reward"));
    }

    @Test
    public void sigmobLoadErrorHandsOverToRewardAdOnlyWhenBothIdsAreSet() {
        DataConfig.setSigmob_reward_ad_id("");
        DataConfig.setApp_id("app");
        DataConfig.setReward_ad_id("fallback");
        SigmobRewardAdClass.showAd();
        SigmobRewardAdClass.showAd();
        // Both loads fail before either fallback video shows, so the two INIT reports come first,
        // then each video's ecpm data and "1". With either id empty, the scripts get only "0".
        assertEquals(List.of(INIT, INIT, String.format(ECPM, "reward"), ONE, String.format(ECPM, "reward"), ONE), log("evalString"));
        DataConfig.setApp_id("");
        SigmobRewardAdClass.showAd();
        assertEquals(List.of(ZERO), log("evalString"));
        DataConfig.setApp_id("app");
        DataConfig.setReward_ad_id("");
        SigmobRewardAdClass.showAd();
        assertEquals(List.of(ZERO), log("evalString"));
    }

    @Test
    public void sigmobPlayErrorHandsOverToRewardAdOnlyWithPrioritySigmob() {
        DataConfig.setApp_id("app");
        DataConfig.setReward_ad_id("fallback");
        new SigmobRewardAdClass().initAd(finishing);
        // The load succeeds, then showing on the finishing activity fails. With priority sigmob,
        // as shipped, the fallback plays; with any other value the scripts get "0".
        assertEquals(List.of(LOADED, INIT, INIT, String.format(ECPM, "reward"), ONE), log("evalString"));
        DataConfig.setPriority("other");
        new SigmobRewardAdClass().initAd(finishing);
        assertEquals(List.of(LOADED, INIT, INIT, ZERO), log("evalString"));
    }

    @Test
    public void rewardAdSendsZeroWhenItCannotLoadOrPlay() {
        RewardAd.initAd(app);
        // The shipped reward_ad_id is empty, so the load fails and only "0" is sent. With an id
        // set, the load succeeds and the show on the finishing activity fails.
        assertEquals(List.of(ZERO), log("evalString"));
        DataConfig.setReward_ad_id("fallback");
        RewardAd.initAd(finishing);
        assertEquals(List.of(INIT, ZERO), log("evalString"));
    }
}
