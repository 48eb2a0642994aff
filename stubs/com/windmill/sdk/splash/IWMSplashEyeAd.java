// Stand-in for the WindMill ad SDK. The stand-in has no splash eye ad to hand over.
package com.windmill.sdk.splash;

public interface IWMSplashEyeAd {
}
