/*
 * Hosts the app's tab pages inside one ActivityGroup. The bottom navigation bar picks a page
 * index, setPage maps that index to an Intent, and showActivity runs it through the
 * LocalActivityManager and places the page's decor view in the layout. nowSelect holds the shown
 * index and starts at -1, so onPostCreate shows page 0 on first creation. Results from activities
 * started by embedded pages come back here and are forwarded to the current embedded KY_Activity.
 */
package com.jalvezo.slcustomer;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.ui.BottomNavigationViewHelper;

/**
 * 主窗体（tab)
 */
@SuppressWarnings("deprecation")
public class Main extends ActivityGroup {

	private LinearLayout layout;
	private BottomNavigationView navigation;
	private int nowSelect = -1;
	private LocalActivityManager manager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// On KitKat and later the status and navigation bars are translucent; on Lollipop and
		// later the status bar is also set to black.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				getWindow().getDecorView().setFitsSystemWindows(true);
			} else {
				getWindow().getDecorView().setFitsSystemWindows(true);
				getWindow().setStatusBarColor(Color.BLACK);
			}
		}

		setContentView(R.layout.main);
		super.onCreate(savedInstanceState);

		// Each new Main replaces the static handler h; message 1234 finishes this screen.
		h = new Handler() {
			public void handleMessage(final Message msg) {
				super.handleMessage(msg);

				switch (msg.what) {
				case 1234:
					finish();
					break;

				}

			}

		};

		layout = (LinearLayout) findViewById(R.id.layout);
		navigation = (BottomNavigationView) findViewById(R.id.navigation);

		manager = getLocalActivityManager();

		manager.removeAllActivities();

		BottomNavigationViewHelper.disableShiftMode(navigation);
		navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
			@Override
			public boolean onNavigationItemSelected(@NonNull MenuItem item) {

				// The second tab needs a signed-in user. Without one, the login screen opens with
				// code 10001 instead of a page switch, and returning true still marks the item as
				// selected.
				if (KY_Comm.user == null && item.getItemId() == R.id.navigation_fun2) {
					Intent loginIntent = new Intent(Main.this, LoginActivity.class);
					Main.this.startActivityForResult(loginIntent, 10001);
					return true;
				}

				// setPage uses the index as a menu position, so the menu order must match 0, 1 and
				// 2.
				switch (item.getItemId()) {
				case R.id.navigation_fun1:
					setPage(0);
					break;
				case R.id.navigation_fun2:
					setPage(1);
					break;
				case R.id.navigation_fun4:
					setPage(2);
					break;
				}
				return true;
			}
		});

	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		if (nowSelect == -1) {
			setPage(0);
		}
	}

	/**
	 * Returns early when the page is already shown, and treats -1 as page 0. For page 0, the
	 * intent targets KZ when no equipment is cached. Otherwise it opens A2018_Equipment with an
	 * "index" extra for the equipment whose id equals the user's default id, falling back to the
	 * first id when the default is -1. For example, with ids [7, 9] and default 9 the index is 1;
	 * if no id matches, no extra is added.
	 */
	public void setPage(int index) {
		if (nowSelect == index) {
			return;
		}
		if (index == -1) {
			index = 0;
		}
		navigation.getMenu().getItem(index).setChecked(true);
		nowSelect = index;
		Intent intent = null;
		if (index == 0) {
			if (KY_Comm.equipments == null || KY_Comm.equipments.size() <= 0) {
				intent = new Intent(this, KZ.class);
			} else {
				intent = new Intent(this, A2018_Equipment.class);
				long defid = KY_Comm.user.getDefaultShowId();
				if (defid == -1) {
					defid = KY_Comm.equipments.get(0).getId();
				}
				for (int i = 0; i < KY_Comm.equipments.size(); i++) {
					if (KY_Comm.equipments.get(i).getId() == defid) {
						intent.putExtra("index", i);
						break;
					}
				}
			}
		}
		if (index == 1) {
			intent = new Intent(this, Msg.class);
		}
		if (index == 2) {
			intent = new Intent(this, GL.class);
		}

		if (intent != null) {
			showActivity(intent);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// After a return from login (code 10001), page 0 is shown; if it is already shown, setPage
		// does nothing.
		if (requestCode == 10001) {
			setPage(0);
		} else {
			KY_Activity activity = (KY_Activity) getLocalActivityManager().getCurrentActivity();
			if (activity != null) {
				activity.onChildActivityResult(requestCode, resultCode, data);
			}
		}
	}

	/**
	 * Only one embedded page exists at a time. Removing the views and activities first discards
	 * the previous page, and the new page is named "Page" plus its index, such as "Page2". The
	 * decor view is added only when it has no parent.
	 */
	private void showActivity(Intent intent) {
		layout.removeAllViews();
		manager.removeAllActivities();
		Window temp = manager.startActivity("Page" + String.valueOf(nowSelect), intent);
		View view = temp.getDecorView();
		if (view != null) {
			view.setVisibility(View.VISIBLE);

			view.setFocusableInTouchMode(true);
			((ViewGroup) view).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
			if (view.getParent() == null) {
				layout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
			}
			view.requestFocus();
		}
	}

	/**
	 * Two back presses within 3000 ms exit the app; the first only shows a hint and records the
	 * time. Presses at 10000 and 12000 ms exit, while presses at 10000 and 14000 ms show the hint
	 * again.
	 */
	private long exitTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if ((System.currentTimeMillis() - exitTime) > 3000) {
				KY_Comm.xwhMsg(2, layout, "再按一次退出程序");
				exitTime = System.currentTimeMillis();
			} else {
				finish();
				System.exit(0);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Static, so other classes can send 1234 to close the current Main.
	 */
	protected static Handler h;

}
