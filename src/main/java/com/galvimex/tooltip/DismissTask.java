/*
 * Runnable that dismisses its popup; posted with a delay for auto-hide.
 */
package com.galvimex.tooltip;

final class DismissTask implements Runnable {
    final TooltipPopup popup;

    DismissTask(TooltipPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        popup.dismiss();
    }
}
