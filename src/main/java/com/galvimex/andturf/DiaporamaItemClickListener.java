/*
 * Keeps the pager in step with the thumbnail strip: a clicked item's position becomes the pager's
 * current page, with smooth scrolling, so both lists must share the same order.
 */
package com.galvimex.andturf;

import android.view.View;
import android.widget.AdapterView;

final class DiaporamaItemClickListener implements AdapterView.OnItemClickListener {
    final DiaporamaActivity diaporamaActivity;

    DiaporamaItemClickListener(DiaporamaActivity activity) {
        diaporamaActivity = activity;
    }

    public void onItemClick(final AdapterView<?> parent, final View view,
            final int position, final long id) {
        diaporamaActivity.pager.setCurrentItem(position, true);
    }
}
