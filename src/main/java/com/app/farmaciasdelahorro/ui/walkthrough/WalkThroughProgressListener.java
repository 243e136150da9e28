/*
 * Callbacks from the pager: onProgress gets the animation progress, and the nested listener gets
 * page selections.
 */
package com.app.farmaciasdelahorro.ui.walkthrough;

public interface WalkThroughProgressListener {
    public interface WalkThroughSelectionListener {
        public void onPageChanged(int currentPosition, boolean isFirstPage, boolean isLastPage);
    }
    public void onProgress(double progress);
}
