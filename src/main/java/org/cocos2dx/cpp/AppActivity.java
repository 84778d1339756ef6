/*
 * Passes pause, resume and destroy on to PluginManager_2 so the ads follow the activity.
 */
package org.cocos2dx.cpp;

import PluginManager.PluginManager_2;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onPause() {

		super.onPause();
		PluginManager_2.getPluginManager().onPause();
		return;
	}

	@Override
	protected void onResume() {

		super.onResume();
		PluginManager_2.getPluginManager().onResume();
		return;
	}

	@Override
	protected void onDestroy() {

		// Here the ads are released before the base's destroy, while on pause and resume the base
		// runs first.
		PluginManager_2.getPluginManager().onDestroy();
		super.onDestroy();
		return;
	}
}
