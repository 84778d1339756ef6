/*
 * Static helpers that act on the activity held by PluginManager_2: setup, opening a URL or the
 * Wi-Fi settings, reading the version name, and exiting. initPluginManager passes the current
 * activity to PluginManager_2, and the other methods read it back from its m_AppActivity.
 */
package PluginManager;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import org.cocos2dx.cpp.AppActivity;

public class JniWrapper {
	
	public static void initPluginManager() {
		
		PluginManager_2.getPluginManager().init((AppActivity)AppActivity.getContext());
	}
	
	public static void initGoogleAdmob(){
		
		PluginManager_2.getPluginManager().initGoogleAdmob();
	}

	/* 打开浏览器 */
	public static void openUrl(String url) {

		Uri uri=Uri.parse(url);
		// The system picks the handler for the URI; if no app can handle it, startActivity throws.
		PluginManager_2.getPluginManager().m_AppActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}
	/* 打开WIFI设置 */
	public static void openWIFISettingUI() {

		Intent intent=new Intent(Settings.ACTION_WIFI_SETTINGS);
		PluginManager_2.getPluginManager().m_AppActivity.startActivity(intent);
	}
	
	public static String getVersionString() throws Exception {

		PackageManager packageManager=PluginManager_2.getPluginManager().m_AppActivity.getPackageManager();
		// Flags 0 asks for basic package info; a lookup failure propagates through the throws
		// clause.
		PackageInfo packInfo=packageManager.getPackageInfo(PluginManager_2.getPluginManager().m_AppActivity.getPackageName(),0);

		return packInfo.versionName;
	}

	public static void exitGame() {
		exitGame(PluginManager_2.getPluginManager().m_AppActivity);
	}

	public static void exitGame(Activity activity) {

		// Native code is told first, because System.exit(0) ends the process right after finish.
		nativePostLogOutMessage();

		activity.finish();
		System.exit(0);
	}
	public static native void nativePostLogOutMessage();
}
