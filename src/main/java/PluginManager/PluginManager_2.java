/*
 * Keeps one lazily created instance holding the game's activity and, after initGoogleAdmob, the
 * GoogleAdmob singleton, and passes the activity's pause, resume and destroy on to that singleton.
 * init must run first, or getAppActivity gives null. Before initGoogleAdmob the three forwards do
 * nothing, because m_GoogleAdmob is still null.
 */
package PluginManager;

import PluginManager.Google.GoogleAdmob.GoogleAdmob;

import org.cocos2dx.cpp.AppActivity;

public class PluginManager_2 {

	static PluginManager_2 s_PluginManagerInstance=null;

	public AppActivity m_AppActivity=null;

	GoogleAdmob m_GoogleAdmob=null;

	public static PluginManager_2 getPluginManager() {

		if (s_PluginManagerInstance==null) {
			s_PluginManagerInstance=new PluginManager_2();
		}
		return s_PluginManagerInstance;
	}

	public void init(AppActivity activity) {

		m_AppActivity=activity;
		return;
	}

	public AppActivity getAppActivity() {

		return m_AppActivity;
	}

	public void initGoogleAdmob() {

		m_GoogleAdmob=(GoogleAdmob)GoogleAdmob.getInstance();
		return;
	}

	public void onPause() {

		if (m_GoogleAdmob!=null) {
			m_GoogleAdmob.onPause();
		}
		return;
	}

	public void onResume() {

		if (m_GoogleAdmob!=null) {
			m_GoogleAdmob.onResume();
		}
		return;
	}

	public void onDestroy() {

		if (m_GoogleAdmob!=null) {
			m_GoogleAdmob.onDestroy();
		}
		return;
	}
}
