package com.telvolio.screens.helpers.widgets;

/**
 * Reports height limit changes; both values are in pixels.
 */
public interface SizeChangeListener {

	void onMaxHeightChanged(int maxHeightInPx);
	void onMinHeightChanged(int minHeightInPx);
}
