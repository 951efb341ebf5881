package com.valdelix.orderme.hms.pdfPager.imageScaling;

/**
 * An animation ends in one of three ways: the user interrupts it, a new animation replaces it, or
 * it completes.
 */
public interface OnAnimationEventListener {

    /**
     * Called if an animation is interrupted by the user.
     */
    public void onInterruptedByUser();

    /**
     * Called if an animation is interrupted by a new animation starting.
     */
    public void onInterruptedByNewAnim();

    /**
     * Called when the animation completes successfully.
     */
    public void onComplete();
}
