package com.foxykeep.datadroid.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;
import android.widget.ViewAnimator;

/**
 * UI helpers. A loading container (a ViewSwitcher, a page or a whole screen) holds the views
 * {@code @android:id/progress} and {@code @android:id/empty}; in a ViewSwitcher both sit in child 0
 * and the content is child 1.
 */
public final class UiUtils {

	/** Short toast of a string resource. */
	public static void showToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	/** Message dialog with an OK button. */
	public static void showMessageDialog(Context context, String title, String message) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	/** Empty or error state: the progress hides and the empty view shows. */
	public static void showEmpty(View container) {
		showState(container, false);
	}

	/** Content state: progress and empty view hide (a ViewSwitcher shows child 1). */
	public static void showContent(View container) {
		showState(container, true);
	}

	/** Empty or error state of a whole screen. */
	public static void showEmpty(Activity activity) {
		showEmpty(activity.findViewById(android.R.id.content));
	}

	/** Content state of a whole screen. */
	public static void showContent(Activity activity) {
		showContent(activity.findViewById(android.R.id.content));
	}

	/** True for a well-formed e-mail address. */
	public static boolean isValidEmail(String mail) {
		return mail != null && Patterns.EMAIL_ADDRESS.matcher(mail).matches();
	}

	private static void showState(View container, boolean content) {
		if (container instanceof ViewAnimator) {
			ViewAnimator animator = (ViewAnimator) container;
			animator.setDisplayedChild(content && animator.getChildCount() > 1 ? 1 : 0);
		}
		setVisible(container.findViewById(android.R.id.progress), false);
		setVisible(container.findViewById(android.R.id.empty), !content);
	}

	private static void setVisible(View view, boolean visible) {
		if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	private UiUtils() {
	}
}
