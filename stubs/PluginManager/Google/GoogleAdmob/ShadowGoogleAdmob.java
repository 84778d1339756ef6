// Stand-in for the game's C++ library: counts calls of nativeOnAdClosed.
package PluginManager.Google.GoogleAdmob;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GoogleAdmob.class)
public class ShadowGoogleAdmob {

	public static int s_AdClosedCalls=0;

	@Implementation
	public void nativeOnAdClosed() {

		s_AdClosedCalls++;
		return;
	}
}
