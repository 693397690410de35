/*
 * Places a Component fragment into a container within one fragment transaction, or only shows it
 * if it is already in the layout, added or visible.
 */
package com.ps.library.component;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

public class ComponentUtils {

	private static String fragmentPrefix = "Fragment";
	private static int fragmentCount = 0;

	public static void addComponent(FragmentActivity fa, int placeHolderId,
			Component component, boolean isAddToBackStack) {
		FragmentTransaction ft = fa.getSupportFragmentManager()
				.beginTransaction();
		// In the show branch, isAddToBackStack is ignored and no tag is assigned.
		if (!component.isInLayout() && !component.isAdded()
				&& !component.isVisible()) {
			// fragmentCount is static and pre-incremented, so tags run Fragment1, Fragment2 and so
			// on across every call in the process.
			ft.add(placeHolderId, component, fragmentPrefix + ++fragmentCount);
			if (isAddToBackStack)
				ft.addToBackStack(component.getClass().getName());
			ft.commit();
		} else
			ft.show(component).commit();
	}
}
