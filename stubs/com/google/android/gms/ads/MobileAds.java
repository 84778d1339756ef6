// Stand-in for the Google Mobile Ads SDK: keeps the app ID.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

	public static String s_AppId=null;

	public static void initialize(Context context, String appId) {

		// Only records the ID; no SDK start-up runs.
		s_AppId=appId;
		return;
	}
}
