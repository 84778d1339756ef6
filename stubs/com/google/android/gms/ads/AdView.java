// Stand-in for the Google Mobile Ads SDK: a view of the ad's size.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	AdLoader m_Loader;
	AdSize m_AdSize=null;
	public boolean m_IsPaused=false;
	public boolean m_IsDestroyed=false;

	public AdView(Context context) {

		super(context);
		m_Loader=new AdLoader(context);
	}

	public void setAdSize(AdSize adSize) {

		m_AdSize=adSize;
		return;
	}

	public void setAdUnitId(String adUnitId) {

		// The ID is ignored here, while the SDK needs it and the size set before loadAd.
		return;
	}

	public void setAdListener(AdListener listener) {

		m_Loader.setAdListener(listener);
		return;
	}

	public boolean isLoading() {

		return m_Loader.isLoading();
	}

	public void loadAd(AdRequest adRequest) {

		m_Loader.loadAd(adRequest);
		return;
	}

	public void pause() {

		m_IsPaused=true;
		return;
	}

	public void resume() {

		m_IsPaused=false;
		return;
	}

	public void destroy() {

		m_IsDestroyed=true;
		m_Loader.m_Listener=null;
		return;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		float density=getResources().getDisplayMetrics().density;
		setMeasuredDimension((int)(m_AdSize.m_Width*density), (int)(m_AdSize.m_Height*density));
		return;
	}
}
