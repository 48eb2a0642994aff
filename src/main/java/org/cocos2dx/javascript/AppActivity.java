/*
 * Runs the game and gives the ad code static methods that turn each event into a script call,
 * queued for the game's GL thread. onCreate must run before any of them, since it stores the
 * instance that evalString uses; it then starts the splash activity over the game.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.callano.kxnls.sigmob.SplashActivity;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/** The game's activity; the ad classes report to the game's scripts through it. */
public class AppActivity extends Cocos2dxActivity {
    public static AppActivity AppActivityThis;
    public static AppActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityThis = this;
        activity = this;
        // The splash ad opens over the game and finishes when it leaves.
        startActivity(new Intent(this, SplashActivity.class));
    }

    public static void callJsRewardInit() {
        evalString("callJsRewardInit()");
    }

    public static void callJsRewardFunction(String result) {
        // toJSONString quotes and escapes the text, so "1" becomes callJsRewardFunction("1").
        evalString("callJsRewardFunction(" + JSON.toJSONString(result) + ")");
    }

    public static void rewardLoadSuccess(String sdkName) {
        evalString("rewardLoadSuccess(" + JSON.toJSONString(sdkName) + ")");
    }

    public static void callJsEcpmFunction(JSONObject json) {
        // The object's JSON text goes in as a script object literal.
        evalString("callJsEcpmFunction(" + json + ")");
    }

    private static void evalString(String script) {
        // The script text is built on the caller's thread; only its evaluation is queued.
        activity.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(script));
    }
}
