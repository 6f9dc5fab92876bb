/*
 * Bridges the checkmark view's callbacks to CleanerOverlay: onCancel starts the text fade-in and
 * onStart does nothing.
 */
package org.lorvono;

class OverlayCallback implements AnimationControl {

    final CleanerOverlay widget;


    OverlayCallback(CleanerOverlay widget) {
        this.widget = widget;
    }


    @Override
    public void onCancel() {
        widget.fadeInText();
    }


    @Override
    public void onStart() {

    }


}
