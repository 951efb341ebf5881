/*
 * Image view that, once given colors and no image, paints itself as a pie of equal slices, one per
 * color, ringed by a stroke, and otherwise draws its image as usual. The setColors overloads turn
 * color strings into ints, work out the slice angles and clear the image so the pie is drawn.
 * onDraw computes its three rectangles on the first draw from the canvas size and the selection
 * stroke width. It adds an outer ring whenever the view is selected.
 */
package com.evtato.ecomm.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixroro.orderme.R;
import com.evtato.ecomm.platformutil.logger.Logger;

import java.util.ArrayList;

public class IALCustomPieImageView extends AppCompatImageView {
	RectF rectOuter, rectStroke, rectInner;

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float[] value_degree;
	public int selectionStrokeColor = Color.BLACK;
	public int strokeColor = Color.LTGRAY;
	int selectionStrokWidth;
	private ArrayList<Integer> colors;
	private boolean drawBitmap;
	private Context mContext;

	public IALCustomPieImageView(Context context) {
		super(context);
		setClickable(false);
		setScaleType(ImageView.ScaleType.FIT_XY);
		selectionStrokWidth = (int) context.getResources().getDimension(R.dimen.spacing_2dp);
		this.mContext = context;
	}

	public IALCustomPieImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(false);
		setScaleType(ImageView.ScaleType.FIT_XY);
		selectionStrokWidth = (int) context.getResources().getDimension(R.dimen.spacing_2dp);
		this.mContext = context;
	}

	public IALCustomPieImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setClickable(false);
		setScaleType(ImageView.ScaleType.FIT_XY);
		selectionStrokWidth = (int) context.getResources().getDimension(R.dimen.spacing_2dp);
		this.mContext = context;
	}

	@Override
	public void setImageResource(int resId) {
		// drawBitmap decides in onDraw whether the image or the pie is painted; resource id 0
		// means no image.
		drawBitmap = (resId != 0);
		super.setImageResource(resId);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		drawBitmap = (bm != null);
		super.setImageBitmap(bm);
	}

	public void setSelectionStrokeWidth(int strokeWidth) {
		selectionStrokWidth = strokeWidth;
	}

	public void setSelectionStrokeColor(int strokeColor) {
		selectionStrokeColor = strokeColor;
	}

	public void setWhiteStrokeColor(int strokeColor) {
		this.strokeColor = strokeColor;
	}

	/**
	 * You can change image color by passing {@link ArrayList<Integer>}
	 */
	public void setColors(ArrayList<Integer> colors) {
		// A null or empty list only clears colors, and onDraw then falls back to the normal image
		// drawing.
		if (colors == null || colors.size() == 0) {
			this.colors = null;
		} else {
			this.colors = colors;
			int colorsLength = colors.size();
			value_degree = new float[colorsLength];
			for (int i = 0; i < colorsLength; i++) {
				// Slices are equal: three colors give 120 degrees each.
				value_degree[i] = 360f / colorsLength;
			}
			// Resource 0 sets drawBitmap false through the override above, so onDraw paints the
			// pie.
			setImageResource(0);
			invalidate();
		}
	}

	/**
	 * You can change image color by passing an array of color strings,
	 * e.g. "#cccccc", "#dddddd"
	 */
	public void setColors(String[] colornamearray) {
		ArrayList<Integer> colors = new ArrayList<>();
		if (colornamearray != null && colornamearray.length > 0) {
			for (String colorName : colornamearray) {
				if (!TextUtils.isEmpty(colorName)) {
					try {
						// The OR with 0xff000000 forces full alpha. Unparseable entries are logged
						// and skipped, so the list may end up empty.
						colors.add(Color.parseColor(colorName) | 0xff000000);
					} catch (Exception e) {
						Logger.error("ParseError", e.getLocalizedMessage());
					}
				}
			}
		}
		setColors(colors);
	}

	public void setColors(String colorStringText, String delimeter) {
		// The delimiter goes to String.split, so it is read as a regular expression.
		setColors(!TextUtils.isEmpty(colorStringText) ? colorStringText.split(delimeter) : null);
	}

	public boolean hasColor() {
		return colors != null;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// This runs only while rectInner is null, so later size or stroke width changes keep the
		// first rectangles. E.g. a 100 by 100 canvas and stroke width 2 give padding 8, an inner
		// rect from 8 to 92 and an outer rect from 4 to 96.
		if (rectInner == null) {
			float binderStrokeWidth = mContext.getResources().getDimension(R.dimen.spacing_2dp);
			float strokeWidth = mContext.getResources().getDimension(R.dimen.spacing_3dp);
			int padding = selectionStrokWidth * 4;
			rectInner = new RectF(padding, padding, canvas.getWidth() - padding, canvas.getHeight() - padding);
			int paddingHalf = padding / 2;
			rectOuter = new RectF(paddingHalf, paddingHalf, canvas.getWidth() - paddingHalf, canvas.getHeight() - paddingHalf);
			rectStroke = new RectF(padding - strokeWidth, padding - strokeWidth, canvas.getWidth() - (padding - strokeWidth), canvas.getHeight() - (padding - strokeWidth));
		}
		if (drawBitmap || colors == null) {
			super.onDraw(canvas);
		} else {
			float startAngle = 0;
			paint.setStyle(Paint.Style.FILL);
			for (int i = 0; i < value_degree.length; i++) {
				if (i == 0) {
					paint.setColor(colors.get(i));
					canvas.drawArc(rectInner, 0, value_degree[i], true, paint);

				} else {
					// Each slice starts where the previous one ended: with three slices, at 0, 120
					// and 240 degrees.
					startAngle += value_degree[i - 1];
					paint.setColor(colors.get(i));
					canvas.drawArc(rectInner, startAngle, value_degree[i], true, paint);
				}
			}
			paint.setColor(strokeColor);
			paint.setStyle(Paint.Style.STROKE);
			// The ring around the pie is 2.5 times the selection stroke width when the view is
			// selected.
			float strokeWidth = isSelected() ? selectionStrokWidth * 2.5f : selectionStrokWidth;
			paint.setStrokeWidth(strokeWidth);
			canvas.drawOval(rectStroke, paint);
		}
		if (isSelected()) {
			paint.setColor(selectionStrokeColor);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(selectionStrokWidth);
			canvas.drawOval(rectOuter, paint);

		}
	}
}
