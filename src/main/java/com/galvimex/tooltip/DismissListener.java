/*
 * Cancels a pending auto-hide dismissal when the popup closes, so the delayed task does not run on
 * an already dismissed popup.
 */
package com.galvimex.tooltip;

import android.widget.PopupWindow;

final class DismissListener implements PopupWindow.OnDismissListener {
    final TooltipPopup popup;

    DismissListener(TooltipPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onDismiss() {
        popup.mHandler.removeCallbacks(popup.dismissTask);
    }
}
