/*
 * Shows a bottom-centred banner and an interstitial through the Mobile Ads SDK on top of the
 * Cocos2d-x activity, and reports interstitial closes to native code. The constructor, reached
 * through getInstance, fetches the activity from PluginManager_2 before starting the SDK, and
 * every other method depends on that activity. The show methods post their work to the UI thread
 * and create their ad objects lazily on first call, keeping them in static fields. onPause,
 * onResume and onDestroy forward lifecycle events to the banner. InterstitialAdClosed queues the
 * next interstitial load and calls nativeOnAdClosed.
 */
package PluginManager.Google.GoogleAdmob;

import PluginManager.PluginManager_2;

import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import org.cocos2dx.cpp.AppActivity;

public class GoogleAdmob {

	static String TAG="GoogleAdmob";
	/**
	 * Set once by initPlugin; every ad method dereferences it.
	 */
	static AppActivity m_AppActivity=null;

	// 广告
	private static boolean mIsBanneAdLoad=false;
	/**
	 * Null until the first showBanneAd, and reset by onDestroy so that the next call builds and
	 * attaches a new view.
	 */
	private static AdView mAdView=null;
	private static InterstitialAd mInterstitialAd=null;

	static GoogleAdmob s_GoogleAdmobInstance=null;

	/**
	 * Returns Object, so callers cast the single instance to GoogleAdmob.
	 */
	public static Object getInstance() {

		if (s_GoogleAdmobInstance==null) {
			s_GoogleAdmobInstance=new GoogleAdmob();
		}
		return s_GoogleAdmobInstance;
	}

	public GoogleAdmob() {

		initPlugin();

		// initPlugin runs first because the SDK needs the activity as its context.
		MobileAds.initialize(m_AppActivity, "ADMOB_APP_ID_PLACEHOLDER");

		return;
	}

	public void initPlugin() {

		if (m_AppActivity==null) {
			m_AppActivity=PluginManager_2.getPluginManager().getAppActivity();
		}
		return;
	}

	public void onPause() {

		if (mAdView!=null) {
			mAdView.pause();
		}
		return;
	}

	public void onResume() {

		if (mAdView!=null) {
			mAdView.resume();
		}
		return;
	}
	/**
	 * Also clears the loaded flag, so the next showBanneAd recreates the view and requests a new
	 * ad.
	 */
	public void onDestroy() {
		
		if (mAdView!=null) {
			
			mAdView.destroy();
			mAdView=null;
			
			mIsBanneAdLoad=false;
		}
		
		return;
	}

	private static boolean isPad() {

		// Masks the size bits of screenLayout: large and xlarge layouts count as pad, while small
		// and normal do not.
		return (m_AppActivity.getResources().getConfiguration().screenLayout&Configuration.SCREENLAYOUT_SIZE_MASK)>=Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public void showBanneAd() {

		m_AppActivity.runOnUiThread(new Runnable() {

			public void run() {

				// First call only: pads get FULL_BANNER and other devices BANNER, inside a
				// full-screen layout whose gravity pins the ad to the bottom centre.
				if (mAdView==null) {

					mAdView=new AdView(m_AppActivity);

					if (isPad()) {
						mAdView.setAdSize(AdSize.FULL_BANNER);
					} else {
						mAdView.setAdSize(AdSize.BANNER);
					}

					mAdView.setAdUnitId("ADMOB_BANNER_AD_UNIT_ID_PLACEHOLDER");

					LinearLayout Layout=new LinearLayout(m_AppActivity);
					Layout.setOrientation(LinearLayout.HORIZONTAL);
					Layout.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);// UI中央水平|底部
					Layout.addView(mAdView);

					// addContentView overlays the layout on the game view instead of replacing it.
					m_AppActivity.addContentView(Layout,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

					mAdView.setAdListener(new AdListener() {

						@Override
						public void onAdClosed() {

							Log.e(TAG, "showBanneAd onAdClosed");
							return;
						}

						@Override
						public void onAdLoaded() {

							Log.e(TAG, "showBanneAd onAdLoaded");

							// Once set, later showBanneAd calls send no new request.
							mIsBanneAdLoad=true;

							mAdView.setBackgroundColor(Color.BLACK);

							return;
						}

						@Override
						public void onAdFailedToLoad(int errorCode) {

							Log.e(TAG, "showBanneAd onAdFailedToLoad, errorCode = "+errorCode);
							return;
						}

						@Override
						public void onAdOpened() {

							Log.e(TAG, "showBanneAd onAdOpened");
							return;
						}
					});
				}

				Log.e(TAG, "showBanneAd");

				// Requests only when nothing is loading and nothing has loaded yet, so repeated
				// calls do not stack requests.
				if (mAdView.isLoading()==false&&mIsBanneAdLoad==false) {

					AdRequest adRequest=new AdRequest.Builder().build();
					mAdView.loadAd(adRequest);
				}

				return;
			}
		});

		return;
	}

	public void showInterstitialAd() {

		m_AppActivity.runOnUiThread(new Runnable() {

			public void run() {

				if (mInterstitialAd==null) {

					mInterstitialAd=new InterstitialAd(m_AppActivity);

					mInterstitialAd.setAdUnitId("ADMOB_INTERSTITIAL_AD_UNIT_ID_PLACEHOLDER");
					mInterstitialAd.setAdListener(new AdListener() {

						@Override
						public void onAdClosed() {

							InterstitialAdClosed();
							return;
						}

						@Override
						public void onAdLoaded() {
							return;
						}

						@Override
						public void onAdFailedToLoad(int errorCode) {
							return;
						}

						@Override
						public void onAdOpened() {
							return;
						}
					});
				}

				// With no ad ready, InterstitialAdClosed runs directly: native code still gets its
				// close callback, and the first call starts the first load.
				if (mInterstitialAd!=null&&mInterstitialAd.isLoaded()==true) {
					mInterstitialAd.show();
				}
				else {
					InterstitialAdClosed();
				}
				return;
			}
		});
		return;
	}

	public void InterstitialAdClosed() {

		if (mInterstitialAd!=null) {

			// 如果空闲 则继续加载下一个
			if (mInterstitialAd.isLoading()==false&&mInterstitialAd.isLoaded()==false) {

				AdRequest adRequest=new AdRequest.Builder().build();
				mInterstitialAd.loadAd(adRequest);
			}

			// Native code is notified whether or not a new load was started.
			nativeOnAdClosed();
		}

		return;
	}

	public native void nativeOnAdClosed();
}
