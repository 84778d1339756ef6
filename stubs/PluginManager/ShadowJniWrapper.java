// Stand-in for the game's C++ library: counts calls of nativePostLogOutMessage.
package PluginManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JniWrapper.class)
public class ShadowJniWrapper {

	public static int s_LogOutMessages=0;

	@Implementation
	public static void nativePostLogOutMessage() {

		s_LogOutMessages++;
		return;
	}
}
