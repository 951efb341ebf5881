/*
 * Stateless static view helpers for snackbars and a rounded background drawable with a
 * software-drawn shadow. They also build a RecyclerView divider, swap link spans for ones drawn
 * without an underline, build colour swatches for product variants, and give a density-dependent
 * multiplier.
 */
package com.evtato.ecomm.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.R;
import com.google.android.material.snackbar.Snackbar;
import com.evtato.ecomm.beans.ProductVariant;

public class UIUtil {
    private static final String TAG = "UIUtil";

    /**
     * A Material Snackbar hides its action button when the listener is null, so this shows only
     * the message for the long duration.
     */
    public static void showDefaultSnackBar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                .setAction("Action", null).show();
    }

    /**
     * Primary-colour background and white text; the empty action label with a null listener leaves
     * no action button.
     */
    public static void showSnackBar(View view, Context activity, String message) {
        Snackbar snackBar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackBar.setBackgroundTint(activity.getResources().getColor(R.color.colorPrimary));
        snackBar.setTextColor(activity.getResources().getColor(R.color.white));

        snackBar.setAction("", null)
                .show();
    }

    /**
     * cornerRadius and shadowSize are dimension resource ids and the colours are colour resource
     * ids, all resolved first. shadowGravity picks the shadow side: with shadowSize of 6px, BOTTOM
     * (and any unlisted value) gives padding top 6, bottom 12 and dy 2; TOP gives top 12, bottom 0
     * and dy -2; CENTER gives 6 and 6 with dy 0. dy uses integer division, so 5px gives 1.
     */
    public static Drawable generateBackgroundWithShadow(View view, int backgroundColor, int cornerRadius, int shadowColor, int shadowSize, int shadowGravity) {
        float cornerRadiusPx = view.getContext().getResources().getDimension(cornerRadius);
        int shadowSizePx = (int) view.getContext().getResources().getDimension(shadowSize);
        int colorShadow = ContextCompat.getColor(view.getContext(), shadowColor);
        int colorBackground = ContextCompat.getColor(view.getContext(), backgroundColor);
        float[] outerRadius = {cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx};
        Paint backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setShadowLayer(cornerRadiusPx, 0, 0, 0);
        int dx = 0;
        int dy;
        Rect shapeDrawablePadding = new Rect();
        shapeDrawablePadding.left = shadowSizePx;
        shapeDrawablePadding.right = shadowSizePx;

        switch (shadowGravity) {
            case Gravity.TOP:
                shapeDrawablePadding.top = shadowSizePx * 2;
                shapeDrawablePadding.bottom = 0;
                dy = -shadowSizePx / 3;
                break;
            case Gravity.CENTER:
                shapeDrawablePadding.top = shadowSizePx;
                shapeDrawablePadding.bottom = shadowSizePx;
                dy = 0;
                break;
            case Gravity.BOTTOM:
            default:
                shapeDrawablePadding.top = shadowSizePx;
                shapeDrawablePadding.bottom = shadowSizePx * 2;
                dy = shadowSizePx / 3;
                break;
        }

        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setPadding(shapeDrawablePadding);
        shapeDrawable.getPaint().setColor(colorBackground);
        // The blur radius is a third of the corner radius. Shadow layers on shapes are drawn
        // reliably only with software rendering, which is why the passed view's layer type is
        // changed next, a side effect on the caller's view.
        shapeDrawable.getPaint().setShadowLayer(cornerRadiusPx / 3, dx, dy, colorShadow);
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, shapeDrawable.getPaint());
        shapeDrawable.setShape(new RoundRectShape(outerRadius, null, null));
        LayerDrawable backgroundDrawable = new LayerDrawable(new Drawable[]{shapeDrawable});
        // Insets are fixed regardless of gravity: shadowSize on left and right and twice that on
        // top and bottom, so 6px gives 6, 12, 6, 12 of room around the rounded shape for the
        // shadow.
        backgroundDrawable.setLayerInset(0, shadowSizePx, shadowSizePx * 2, shadowSizePx, shadowSizePx * 2);
        return backgroundDrawable;
    }


    /**
     * A vertical-list decoration that draws the app's horizontal divider shape between rows.
     */
    public static DividerItemDecoration getDividerDecoration(RecyclerView recyclerView) {
        DividerItemDecoration mDecor = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration
                .VERTICAL);
        mDecor.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.shape_horizontal_divider_line));
        return mDecor;
    }

    public static void removeUnderlines(Spannable p_Text) {
        // getSpans returns an array snapshot, so removing and adding spans inside the loop does
        // not disturb the iteration.
        URLSpan[] spans = p_Text.getSpans(0, p_Text.length(), URLSpan.class);

        if (spans != null) {
            for (URLSpan span : spans) {
                int start = p_Text.getSpanStart(span);
                int end = p_Text.getSpanEnd(span);

                p_Text.removeSpan(span);

                span = new URLSpanNoUnderline(span.getURL());

                // The replacement covers the same range and URL but is set with flags 0 rather
                // than the removed span's flags.
                p_Text.setSpan(span, start, end, 0);
            }
        }
    }

    public static IALCustomPieImageView createColorImage(ProductVariant variant, boolean isVariantSelected, Context context) {
        IALCustomPieImageView colorImage = new IALCustomPieImageView(context);
        setColorImage(colorImage, variant, isVariantSelected, context);
        return colorImage;
    }

    /**
     * Safe to call again on an existing view to restyle it; if the view reports no colour after
     * parsing the "/"-separated colour code, the not-available circle image is shown instead.
     */
    public static void setColorImage(IALCustomPieImageView colorImage, ProductVariant variant, boolean isVariantSelected, Context context) {
        colorImage.setColors(variant.getColorCode(), "/");
        colorImage.setSelectionStrokeWidth((int) context.getResources().getDimension(R.dimen.spacing_1dp));
        colorImage.setSelected(isVariantSelected);
        colorImage.setSelectionStrokeColor(context.getResources().getColor(R.color.black));
        colorImage.setWhiteStrokeColor(context.getResources().getColor(R.color.white));
        if (!colorImage.hasColor()) {
            colorImage.setImageResource(R.drawable.ic_na_circle);
        }
    }


    /**
     * Maps the density bucket to a multiplier that falls as density rises: ldpi 3.5, mdpi 2.5,
     * hdpi 1.5, xxhdpi 0.5. tv, xhdpi and any other density, such as xxxhdpi or 420dpi, keep 1.
     */
    public static float getMultipleByResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int dpi = metrics.densityDpi;
        float value = 1;
        switch (dpi) {
            case DisplayMetrics.DENSITY_HIGH:
                value = 1.5f;
                break;
            case DisplayMetrics.DENSITY_LOW:
                value = 3.5f;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                value = 2.5f;
                break;
            case DisplayMetrics.DENSITY_TV:
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                value = 0.5f;
                break;
        }
        return value;
    }
}
