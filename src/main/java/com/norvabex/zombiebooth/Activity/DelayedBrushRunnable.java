/*
 * Posted through a Handler by DelayedSelectListener, it hands the overlay the brush resources for
 * the chosen list position and then re-enables painting.
 */
package com.norvabex.zombiebooth.Activity;

class DelayedBrushRunnable implements Runnable {
    final DelayedSelectListener parent;
    final int position;

    DelayedBrushRunnable(DelayedSelectListener listener, int i) {
        this.parent = listener;
        this.position = i;
    }

    @Override
    public void run() {
        this.parent.editor.brushOverlay.setBrushResFoundMap(this.parent.editor.brushManager.getBrushResMap(this.position));
        // Painting is re-enabled only after the new resources are set, so it resumes with the
        // chosen brush.
        this.parent.editor.brushOverlay.brushDisabled = false;
    }
}
