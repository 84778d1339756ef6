/*
 * Drives the Java side through JniWrapper as the game's C++ code would, under Robolectric, from
 * starting the activity to exiting. Each scenario is a static helper that returns one summary
 * string, which a test compares with an expected line. startGame must come first, since it clears
 * the static state that earlier tests leave behind before it builds the activity. The two shadows
 * replace native callbacks with counters that the summaries report.
 */
package PluginManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import PluginManager.Google.GoogleAdmob.GoogleAdmob;
import PluginManager.Google.GoogleAdmob.ShadowGoogleAdmob;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.security.Permission;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

// A job's steps return what came out: the tests check it, the Example prints it.
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	ActivityController<AppActivity> m_Game;

	// The singletons outlive a test in the sandbox: each start clears them.
	static ActivityController<AppActivity> startGame() throws Exception {
		// A null instance makes getPluginManager build a new one, so it holds this test's activity
		// rather than an earlier, destroyed one.
		PluginManager_2.s_PluginManagerInstance=null;
		// These are static fields, so set takes a null target; the name starting with mIs is a
		// boolean and goes back to false, the rest to null. A renamed field makes getDeclaredField
		// throw in every setUp.
		for (String name : new String[] {"s_GoogleAdmobInstance", "m_AppActivity", "mAdView", "mInterstitialAd", "mIsBanneAdLoad"}) {
			Field field=GoogleAdmob.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, name.startsWith("mIs") ? (Object)false : null);
		}
		ShadowGoogleAdmob.s_AdClosedCalls=0;
		ShadowJniWrapper.s_LogOutMessages=0;
		MobileAds.s_AppId=null;
		// setup runs create, start and resume and makes the activity visible, so the content view
		// exists before the plugins attach to it.
		ActivityController<AppActivity> game=Robolectric.buildActivity(AppActivity.class).setup();
		JniWrapper.initPluginManager();
		return game;
	}

	static GoogleAdmob idle() {
		// Runs the tasks posted to the main looper, which is where the AdLoader stub ends each
		// load, so callers then see its result.
		shadowOf(Looper.getMainLooper()).idle();
		return (GoogleAdmob)GoogleAdmob.getInstance();
	}

	static AdView banner() {
		ViewGroup content=PluginManager_2.getPluginManager().m_AppActivity.findViewById(android.R.id.content);
		// Takes the content view's last child as the banner's layout and that layout's first child
		// as the AdView; any other layout throws here.
		return (AdView)((ViewGroup)content.getChildAt(content.getChildCount()-1)).getChildAt(0);
	}

	// Each banner load that ends is logged.
	static String bannerRequests() {
		return ", requests "+ShadowLog.getLogsForTag("GoogleAdmob").stream().filter(item -> item.msg.startsWith("showBanneAd onAd")).count();
	}

	// A first call, then two more once its load ended: the last while a retry would load.
	static String showBanner() {
		idle().showBanneAd();
		idle().showBanneAd();
		((GoogleAdmob)GoogleAdmob.getInstance()).showBanneAd();
		idle();
		AdView banner=banner();
		View layout=(View)banner.getParent();
		// Bottom centre means the banner's bottom equals the layout's height and its left edge is
		// half the spare width, e.g. 40 for a 320-wide banner in a 400-wide layout. The size is
		// the ad size times density, so 320x50 at density 1.
		return banner.getWidth()+"x"+banner.getHeight()+(banner.getBottom()==layout.getHeight()&&banner.getLeft()==(layout.getWidth()-banner.getWidth())/2 ? " at the bottom centre" : " elsewhere")
			+", background "+(banner.getBackground()==null ? "none" : Integer.toHexString(((ColorDrawable)banner.getBackground()).getColor()))+bannerRequests();
	}

	/**
	 * The first call comes before any load, so no dialog shows and the game is told at once that
	 * the ad closed (count 1). After idle the ad is loaded and shows as a dialog, and dismissing
	 * it tells the game again (count 2).
	 */
	static String showInterstitial() {
		idle().showInterstitialAd();
		String shown="shown "+(ShadowDialog.getLatestDialog()!=null);
		idle().showInterstitialAd();
		Dialog ad=ShadowDialog.getLatestDialog();
		shown+=" then "+ad.isShowing()+", told "+ShadowGoogleAdmob.s_AdClosedCalls;
		// Runs the stub's dismiss listener, which clears the loaded flag and calls onAdClosed.
		ad.dismiss();
		idle().showInterstitialAd();
		return shown+" then "+ShadowGoogleAdmob.s_AdClosedCalls+", next shown "+(ShadowDialog.getLatestDialog()!=ad);
	}

	static String followActivity(ActivityController<AppActivity> game) {
		AdView banner=banner();
		game.pause();
		String states="paused "+banner.m_IsPaused;
		game.resume();
		states+=", resumed "+!banner.m_IsPaused;
		// Robolectric needs pause and stop before destroy, and destroy reaches the banner through
		// AppActivity.onDestroy.
		game.pause().stop().destroy();
		// Showing the banner after destroy must build a new AdView, whose load raises the logged
		// requests to 2.
		idle().showBanneAd();
		idle();
		return states+", destroyed "+banner.m_IsDestroyed+", then new "+(banner()!=banner)+bannerRequests();
	}

	static String started() {
		// getNextStartedActivity removes the intent it returns, so each call reads the latest
		// start; with no start it gives null and this line throws.
		Intent intent=shadowOf(PluginManager_2.getPluginManager().m_AppActivity).getNextStartedActivity();
		return intent.getAction()+" "+intent.getDataString();
	}

	static String exitGame() {
		SecurityManager old=System.getSecurityManager();
		// A security manager turns System.exit into a SecurityException carrying the status, and
		// the empty checkPermission allows everything else. Java 18 and later refuse this unless
		// java.security.manager=allow is set.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission permission) {
			}

			public void checkExit(int status) {
				throw new SecurityException("System.exit("+status+")");
			}
		});
		try {
			JniWrapper.exitGame();
			return "no exit";
		} catch (SecurityException exit) {
			return "told "+ShadowJniWrapper.s_LogOutMessages+", finishing "+PluginManager_2.getPluginManager().m_AppActivity.isFinishing()+", "+exit.getMessage();
		} finally {
			System.setSecurityManager(old);
		}
	}

	@Before
	public void setUp() throws Exception {
		m_Game=startGame();
		JniWrapper.initGoogleAdmob();
	}

	@Test
	public void pluginManagerHoldsTheActivity() {
		assertSame(m_Game.get(), PluginManager_2.getPluginManager().getAppActivity());
	}

	@Test
	public void admobIsMadeOnceAndInitializesAds() {
		assertSame(PluginManager_2.getPluginManager().m_GoogleAdmob, GoogleAdmob.getInstance());
		assertEquals("ADMOB_APP_ID_PLACEHOLDER", MobileAds.s_AppId);
	}

	@Test
	public void bannerStandsAtTheBottomCentreAndIsRequestedOnce() {
		assertEquals("320x50 at the bottom centre, background ff000000, requests 1", showBanner());
	}

	@Test
	@Config(qualifiers="large")
	public void largeScreenGetsFullBanner() {
		assertEquals("468x60 at the bottom centre, background ff000000, requests 1", showBanner());
	}

	@Test
	public void failedBannerIsRequestedAgainByTheNextCall() {
		// With no active network, the AdLoader stub fails every load with code 2.
		shadowOf(m_Game.get().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertEquals("320x50 at the bottom centre, background none, requests 2", showBanner());
	}

	@Test
	public void interstitialClosesAtOnceUntilLoadedThenShows() {
		assertEquals("shown false then true, told 1 then 2, next shown true", showInterstitial());
	}

	@Test
	public void bannerFollowsTheActivityAndIsBuiltAgainAfterDestroy() {
		showBanner();
		assertEquals("paused true, resumed true, destroyed true, then new true, requests 2", followActivity(m_Game));
	}

	@Test
	public void openUrlAndWifiSettingsStartTheirActivities() {
		JniWrapper.openUrl("https://example.com/");
		assertEquals("android.intent.action.VIEW https://example.com/", started());
		JniWrapper.openWIFISettingUI();
		assertEquals("android.settings.WIFI_SETTINGS null", started());
	}

	@Test
	public void versionComesFromTheManifest() throws Exception {
		assertEquals("1.0", JniWrapper.getVersionString());
	}

	@Test
	public void exitGameTellsTheGameFinishesAndExits() {
		assertEquals("told 1, finishing true, System.exit(0)", exitGame());
	}

	// The start: plays the C++ side's calls of JOBS.md in order and prints what came back.
	@RunWith(RobolectricTestRunner.class)
	public static class Example {

		@Test
		public void play() throws Exception {
			// The lifecycle step runs after the URL and Wi-Fi steps because it destroys the
			// activity they start from, and exit runs last.
			ActivityController<AppActivity> game=startGame();
			PrintStream out=System.out;
			out.println("1 start: held "+PluginManager_2.getPluginManager().getAppActivity());
			JniWrapper.initGoogleAdmob();
			out.println("2 AdMob: "+GoogleAdmob.getInstance()+", app ID "+MobileAds.s_AppId);
			out.println("3 banner: "+showBanner());
			out.println("4 interstitial: "+showInterstitial());
			out.println("8 version: "+JniWrapper.getVersionString());
			JniWrapper.openUrl("https://example.com/");
			out.println("6 openUrl: "+started());
			JniWrapper.openWIFISettingUI();
			out.println("7 Wi-Fi: "+started());
			out.println("5 lifecycle: "+followActivity(game));
			out.println("9 exit: "+exitGame());
		}
	}
}
