// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize BANNER=new AdSize(320, 50);
	public static final AdSize FULL_BANNER=new AdSize(468, 60);

	final int m_Width;
	final int m_Height;

	public AdSize(int width, int height) {

		m_Width=width;
		m_Height=height;
	}
}
