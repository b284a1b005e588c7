package com.jalriza.news.mobile;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host part: Robolectric's ActivityThread can't start the child activity that
 * LocalActivityManager.startActivity asks for (AVActivity.startVirtualActivity, the pager's
 * pages). This shadow builds the child with Robolectric, makes the group its parent and returns
 * its window, as the platform does.
 */
@Implements(LocalActivityManager.class)
public class ShadowLocalActivityManager {

	/** The children started so far, oldest first. */
	public static final List<Activity> CHILDREN = new ArrayList<Activity>();

	@RealObject
	private LocalActivityManager mRealManager;

	@Implementation
	protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// Only create runs. The child is not started or resumed here.
		Activity child = Robolectric.buildActivity(activityClass, intent).create().get();
		// The group taken from the manager becomes the child's parent.
		Shadows.shadowOf(child).setParent(ReflectionHelpers.getField(mRealManager, "mParent"));
		// DtHost.child finds children here, newest last, and DtHost.reset clears them.
		CHILDREN.add(child);
		// The group shows this window as the page's content.
		return child.getWindow();
	}
}
