/*
 * Holds the values for one view in three groups: what kind of id it is, the
 * ConstraintLayout.LayoutParams values, and view properties such as alpha, rotation, scale and
 * translation. applyLayoutParams copies only the layout group into the given params. The view
 * properties and the type fields are left to the caller.
 */
package unnamed;

import android.support.constraint.ConstraintLayout;
import android.view.View;

/**
 * The constraint of one view, as ConstraintSetHelper applies it: its layout values, its view
 * properties, and whether the id stands for a helper (constraintType 1) or a guideline.
 */
public final class ConstraintWidgetParams {
    /**
     * -1 marks an anchor or guide value that is not set, the same value ConstraintLayout uses for
     * unset.
     */
    private static final int UNSET = -1;

    public int constraintType = UNSET;
    public int[] referencedIds;
    public int helperType;
    public boolean isGuideline;

    /**
     * Both sizes default to wrap content, so a view given no size is sized to its content.
     */
    public int width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
    public int height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
    public int leftToLeft = UNSET;
    public int leftToRight = UNSET;
    public int rightToLeft = UNSET;
    public int rightToRight = UNSET;
    public int topToTop = UNSET;
    public int topToBottom = UNSET;
    public int bottomToTop = UNSET;
    public int bottomToBottom = UNSET;
    public int baselineToBaseline = UNSET;
    public int startToEnd = UNSET;
    public int startToStart = UNSET;
    public int endToStart = UNSET;
    public int endToEnd = UNSET;
    public int leftMargin;
    public int topMargin;
    public int rightMargin;
    public int bottomMargin;
    /**
     * 0.5 keeps a view centered between two opposite anchors.
     */
    public float horizontalBias = 0.5f;
    public float verticalBias = 0.5f;
    public String dimensionRatio;
    public int guideBegin = UNSET;
    public int guideEnd = UNSET;
    /**
     * A float field, so UNSET becomes -1.0f here.
     */
    public float guidePercent = UNSET;
    public int orientation = UNSET;

    /**
     * The defaults are identity values, alpha 1, scale 1 and zero rotations and translations, so
     * applying them unchanged leaves the view as drawn.
     */
    public int visibility = View.VISIBLE;
    public float alpha = 1.0f;
    public float rotation;
    public float rotationX;
    public float rotationY;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float pivotX = Float.NaN;
    public float pivotY = Float.NaN;
    public float translationX;
    public float translationY;
    public float translationZ;
    public boolean hasElevation;
    public float elevation;

    /**
     * Copies the layout values into params; the caller sets params back on the view.
     */
    public void applyLayoutParams(ConstraintLayout.LayoutParams params) {
        // Every layout field is written, unset ones included, so a value left at -1 clears any
        // anchor the params had before.
        params.width = width;
        params.height = height;
        params.leftToLeft = leftToLeft;
        params.leftToRight = leftToRight;
        params.rightToLeft = rightToLeft;
        params.rightToRight = rightToRight;
        params.topToTop = topToTop;
        params.topToBottom = topToBottom;
        params.bottomToTop = bottomToTop;
        params.bottomToBottom = bottomToBottom;
        params.baselineToBaseline = baselineToBaseline;
        params.startToEnd = startToEnd;
        params.startToStart = startToStart;
        params.endToStart = endToStart;
        params.endToEnd = endToEnd;
        params.leftMargin = leftMargin;
        params.topMargin = topMargin;
        params.rightMargin = rightMargin;
        params.bottomMargin = bottomMargin;
        params.horizontalBias = horizontalBias;
        params.verticalBias = verticalBias;
        params.dimensionRatio = dimensionRatio;
        params.guideBegin = guideBegin;
        params.guideEnd = guideEnd;
        params.guidePercent = guidePercent;
        params.orientation = orientation;
        // The resolved anchors are worked out again from the values above.
        params.validate();
    }
}
