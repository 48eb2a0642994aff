/*
 * Shows a full-screen splash ad inside this activity's layout and finishes the activity when the
 * ad fails to load or closes. onCreate stores the activity, container and placement id in static
 * fields, then the static initAd builds the request and loads and shows into that container.
 * Closing goes through a canJumpImmediately handshake with onPause and onResume, so the activity
 * finishes only while in the foreground.
 */
package com.callano.kxnls.sigmob;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.callano.kxnls.R;
import com.callano.kxnls.config.DataConfig;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.splash.IWMSplashEyeAd;
import com.windmill.sdk.splash.WMSplashAd;
import com.windmill.sdk.splash.WMSplashAdListener;
import com.windmill.sdk.splash.WMSplashAdRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 开屏广告页面
 */
public class SplashActivity extends Activity {
    private static final String TAG = "Sigmob_log";
    /**
     * False while paused and true once resumed; a close that arrives while false only sets it, and
     * the next onResume performs the finish.
     */
    public static boolean canJumpImmediately;
    private static Activity sActivity;
    private static String mVerticalCodeId = "";
    private static FrameLayout splashContainer;

    /**
     * Depends on onCreate having set sActivity, splashContainer and mVerticalCodeId first, because
     * it reads them from static fields.
     */
    public static void initAd(){
        Map<String, Object> options = new HashMap<>();
        String user_id = "";
        if (DataConfig.getUID() != null && !"".equals(DataConfig.getUID())) {
            user_id = DataConfig.getUID();
            options.put("user_id",user_id);
        }
        if(DataConfig.getOderNo() != null && !"".equals(DataConfig.getOderNo())){
            options.put("order_no",DataConfig.getOderNo());
        }

        //创建开屏广告请求对象，传递广告位信息以及可以选择传递userId等可选参数
        WMSplashAdRequest wmSplashAdRequest = new WMSplashAdRequest(mVerticalCodeId, user_id, options);
        wmSplashAdRequest.setDisableAutoHideAd(true); // 可传递用于控制开屏自动隐藏的boolean变量，true不隐藏。
        //创建开屏对象
        WMSplashAd splashAd = new WMSplashAd(sActivity, wmSplashAdRequest, new WMSplashAdListener() {
            @Override
            public void onSplashAdSuccessLoad(String s) {

            }
            @Override
            public void onSplashAdSuccessPresent(AdInfo adInfo) {
                // 广告素材加载成功，开始展示开屏广告
            }

            @Override
            public void onSplashAdFailToLoad(WindMillError windMillError, String s) {
                Log.e(TAG, "报错了，错误码：" + windMillError.getErrorCode() + "，错误信息：" + windMillError.getMessage() + "，广告位id：" + s);
                //开屏广告加载失败回调
                jumpMainActivity();
            }

            @Override
            public void onSplashAdClicked(AdInfo adInfo) {
                // 开屏广告点击回调

            }

            /**
             * 开屏广告关闭，包括跳过，点击后返回到开屏的关闭
             * @param adInfo 广告详细信息
             * @param iwmSplashEyeAd 返回广告的接口引用
             */
            @Override
            public void onSplashClosed(AdInfo adInfo, IWMSplashEyeAd iwmSplashEyeAd) {
                //开屏广告结束，进入到业务中
                jumpWhenCanClick();
            }
        });
        //加载并展示开屏广告
        splashAd.loadAdAndShow(splashContainer);
    }

    private static void jumpMainActivity() {
        // Only finishes this activity; no other screen is started here.
        sActivity.finish();
    }

    private static void jumpWhenCanClick() {
        // Example: the ad is clicked, the app pauses (flag false), the ad closes (flag set true),
        // and the user returns; onResume sees true and calls this again, which now finishes.
        if (canJumpImmediately) {
            jumpMainActivity();
        } else {
            canJumpImmediately = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "mVerticalCodeId");
        setContentView(R.layout.activity_a_d);

        //开屏广告加载发起页面容器
        splashContainer = findViewById(R.id.splash_container);
        sActivity = this;
        //开屏广告广告id
        mVerticalCodeId = DataConfig.getSigmob_splash_ad_id();

        initAd();


    }

    @Override
    protected void onPause() {
        super.onPause();
        canJumpImmediately = false; // 失去焦点不能跳转
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the flag is still false, so nothing happens; after a close during a
        // pause it is true and the activity finishes.
        if (canJumpImmediately) {
            jumpWhenCanClick();
        }
        canJumpImmediately = true; // 活动与用户进行交互后才可以跳转，先取消跳转，避免开屏还没显示就跳走了
    }

}
