/*
 * Draws a divider drawable under each visible child of a RecyclerView, spanning the list's width
 * inside its left and right padding, on top of the item content.
 */
package com.evtato.ecomm.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.R;

public class GridDividerDecor extends RecyclerView.ItemDecoration {
	private Drawable mDivider;

	public GridDividerDecor(Resources resources) {
		mDivider = resources.getDrawable(R.drawable.shape_vertical_divider_line);
	}

	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		int left = parent.getPaddingLeft();
		int right = parent.getWidth() - parent.getPaddingRight();
		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			// The divider starts below the child's bottom margin and is as tall as the drawable;
			// e.g. bottom 200, margin 8 and height 2 give bounds from 208 to 210.
			int top = child.getBottom() + params.bottomMargin;
			int bottom = top + mDivider.getIntrinsicHeight();
			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(c);
		}
	}
}
