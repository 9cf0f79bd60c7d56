/*
 * When the sliding criteria drawer closes, this hides the new-prono and reset buttons and the
 * logo. It shows the horse-number row again and sets the grip back to its first image, finding
 * every view through the owning activity.
 */
package com.galvimex.andturf.pronosmart;

import android.view.View;
import android.widget.ImageView;
import android.widget.SlidingDrawer;

import com.galvimex.andturf.R;

final class DrawerClosedListener implements SlidingDrawer.OnDrawerCloseListener {

	final PronosmartActivity activity;

	DrawerClosedListener(PronosmartActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onDrawerClosed() {
		activity.findViewById(R.id.new_prono).setVisibility(View.GONE);
		activity.findViewById(R.id.button_reset).setVisibility(View.GONE);
		activity.findViewById(R.id.linear_numbers).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.pocketturf_logo).setVisibility(View.INVISIBLE);
		((ImageView) activity.findViewById(R.id.grip)).setImageResource(R.drawable.bouton_pronosmart_android);
	}
}
