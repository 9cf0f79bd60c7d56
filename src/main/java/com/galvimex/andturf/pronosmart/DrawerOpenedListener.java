/*
 * When the criteria drawer opens, this shows the new-prono and reset buttons and the logo. It
 * hides the horse-number row with INVISIBLE, which keeps its layout space, and sets the grip to
 * its alternate image.
 */
package com.galvimex.andturf.pronosmart;

import android.view.View;
import android.widget.ImageView;
import android.widget.SlidingDrawer;

import com.galvimex.andturf.R;

final class DrawerOpenedListener implements SlidingDrawer.OnDrawerOpenListener {

	final PronosmartActivity activity;

	DrawerOpenedListener(PronosmartActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onDrawerOpened() {
		activity.findViewById(R.id.new_prono).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.button_reset).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.linear_numbers).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.pocketturf_logo).setVisibility(View.VISIBLE);
		((ImageView) activity.findViewById(R.id.grip)).setImageResource(R.drawable.bouton_pronosmart_android2);
	}
}
