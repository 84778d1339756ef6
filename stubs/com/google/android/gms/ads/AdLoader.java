// Stand-in for the Google Mobile Ads SDK: a load ends on the main looper, with error 2 when
// there is no active network.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Unlike the SDK's AdLoader, which serves native ads, this is the shared loader behind AdView and
 * InterstitialAd.
 */
class AdLoader {

	Context m_Context;
	AdListener m_Listener=null;
	boolean m_IsLoading=false;
	boolean m_IsLoaded=false;

	AdLoader(Context context) {

		m_Context=context;
	}

	public void setAdListener(AdListener listener) {

		m_Listener=listener;
		return;
	}

	public boolean isLoading() {

		return m_IsLoading;
	}

	public void loadAd(AdRequest adRequest) {

		m_IsLoading=true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			public void run() {

				NetworkInfo network=m_Context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
				m_IsLoading=false;
				m_IsLoaded=network!=null&&network.isConnected();
				if (m_Listener==null) {
					return;
				}
				if (m_IsLoaded) {
					m_Listener.onAdLoaded();
				} else {
					m_Listener.onAdFailedToLoad(2);
				}
				return;
			}
		});
		return;
	}
}
