// Stand-in for the cocos2d-x engine: keeps the running activity, renders nothing.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

	private static Context s_Context=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// No GL view or native library is set up, unlike cocos2d-x.
		super.onCreate(savedInstanceState);
		s_Context=this;
		return;
	}

	public static Context getContext() {

		return s_Context;
	}
}
