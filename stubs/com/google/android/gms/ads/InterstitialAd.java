// Stand-in for the Google Mobile Ads SDK: shows as a dialog.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class InterstitialAd extends AdLoader {

	public InterstitialAd(Context context) {

		super(context);
	}

	public void setAdUnitId(String adUnitId) {

		return;
	}

	public boolean isLoaded() {

		return m_IsLoaded;
	}

	/**
	 * Shows even when nothing is loaded; the SDK does nothing then.
	 */
	public void show() {

		Dialog dialog=new Dialog(m_Context);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			public void onDismiss(DialogInterface closed) {

				m_IsLoaded=false;
				m_Listener.onAdClosed();
				return;
			}
		});
		dialog.show();
		m_Listener.onAdOpened();
		return;
	}
}
