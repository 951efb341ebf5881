/*
 * Callback interface for reporting a new scale or a new center point, each with an integer origin
 * value.
 */
package com.valdelix.orderme.hms.pdfPager.imageScaling;

import android.graphics.PointF;

public interface OnStateChangedListener {
    public void onScaleChanged(float newScale, int origin);
    public void onCenterChanged(PointF newCenter, int origin);
}
