/*
 * Stores per-view constraint parameters in a map keyed by view id and writes them onto the
 * children of a ConstraintLayout. applyTo walks the layout's children once and copies each
 * matching entry's layout parameters, visibility and transform values onto that child. It then
 * creates Barrier or Guideline views for ids that no child matched. A static table maps
 * ConstraintSet styleable attribute indexes to integer codes. The constraints map must be filled
 * before applyTo is called, and applyTo only reads it.
 */
package unnamed;

import android.support.constraint.Guideline;
import android.support.constraint.Barrier;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import java.util.HashMap;
import java.util.HashSet;

/**
 * ConstraintSetHelper holds constraints by view id and applies them
 * to the children of a ConstraintLayout.
 */
public final class ConstraintSetHelper {

    /**
     * Visibility values in index order: 0 is VISIBLE, 1 is INVISIBLE and 2 is GONE, so a stored
     * index picks the View constant by position.
     */
    private static final int[] VISIBILITY_FLAGS = {View.VISIBLE, View.INVISIBLE, View.GONE};

    /**
     * Filled once by the static block below; keys are styleable attribute indexes and values are
     * integer codes.
     */
    private static SparseIntArray KEY_MAP = new SparseIntArray();

    /**
     * Keyed by view id, and applyTo reads entries but never adds or removes them. Callers fill it
     * directly. An entry whose id matches no child is still handled in the second loop of applyTo.
     */
    public HashMap<Integer, ConstraintWidgetParams> constraints = new HashMap<Integer, ConstraintWidgetParams>();

    static {
        // Each append pairs one styleable index with a code, and several keys can share the same
        // code.
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintLeft_toLeftOf, 25);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintLeft_toRightOf, 26);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintRight_toLeftOf, 29);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintRight_toRightOf, 30);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintTop_toTopOf, 36);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintTop_toBottomOf, 35);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintBottom_toTopOf, 4);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintBottom_toBottomOf, 3);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintBaseline_toBaselineOf, 1);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_editor_absoluteX, 6);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_editor_absoluteY, 7);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintGuide_begin, 17);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintGuide_end, 18);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintGuide_percent, 19);
        KEY_MAP.append(R.styleable.ConstraintSet_android_orientation, 27);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintStart_toEndOf, 32);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintStart_toStartOf, 33);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintEnd_toStartOf, 10);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintEnd_toEndOf, 9);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_goneMarginLeft, 13);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_goneMarginTop, 16);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_goneMarginRight, 14);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_goneMarginBottom, 11);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_goneMarginStart, 15);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_goneMarginEnd, 12);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintVertical_weight, 40);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintHorizontal_weight, 39);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintHorizontal_chainStyle, 41);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintVertical_chainStyle, 42);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintHorizontal_bias, 20);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintVertical_bias, 37);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintDimensionRatio, 5);


        // All five creator attributes map to the same code 64, so a lookup on the code alone
        // cannot tell them apart.
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintLeft_creator, 64);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintTop_creator, 64);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintRight_creator, 64);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintBottom_creator, 64);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintBaseline_creator, 64);

        // Left, right, start and end margins each get their own code, so start and end are kept
        // apart from left and right.
        KEY_MAP.append(R.styleable.ConstraintSet_android_layout_marginLeft, 24);
        KEY_MAP.append(R.styleable.ConstraintSet_android_layout_marginRight, 28);
        KEY_MAP.append(R.styleable.ConstraintSet_android_layout_marginStart, 31);
        KEY_MAP.append(R.styleable.ConstraintSet_android_layout_marginEnd, 8);

        KEY_MAP.append(R.styleable.ConstraintSet_android_layout_marginTop, 34);
        KEY_MAP.append(R.styleable.ConstraintSet_android_layout_marginBottom, 2);
        KEY_MAP.append(R.styleable.ConstraintSet_android_layout_width, 23);
        KEY_MAP.append(R.styleable.ConstraintSet_android_layout_height, 21);
        KEY_MAP.append(R.styleable.ConstraintSet_android_visibility, 22);
        KEY_MAP.append(R.styleable.ConstraintSet_android_alpha, 43);

        KEY_MAP.append(R.styleable.ConstraintSet_android_elevation, 44);
        KEY_MAP.append(R.styleable.ConstraintSet_android_rotationX, 45);
        KEY_MAP.append(R.styleable.ConstraintSet_android_rotationY, 46);
        KEY_MAP.append(R.styleable.ConstraintSet_android_rotation, 60);
        KEY_MAP.append(R.styleable.ConstraintSet_android_scaleX, 47);
        KEY_MAP.append(R.styleable.ConstraintSet_android_scaleY, 48);
        KEY_MAP.append(R.styleable.ConstraintSet_android_transformPivotX, 49);
        KEY_MAP.append(R.styleable.ConstraintSet_android_transformPivotY, 50);
        KEY_MAP.append(R.styleable.ConstraintSet_android_translationX, 51);
        KEY_MAP.append(R.styleable.ConstraintSet_android_translationY, 52);
        KEY_MAP.append(R.styleable.ConstraintSet_android_translationZ, 53);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintWidth_default, 54);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintHeight_default, 55);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintWidth_max, 56);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintHeight_max, 57);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintWidth_min, 58);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintHeight_min, 59);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintCircle, 61);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintCircleRadius, 62);
        KEY_MAP.append(R.styleable.ConstraintSet_layout_constraintCircleAngle, 63);
        KEY_MAP.append(R.styleable.ConstraintSet_android_id, 38);
    }

    /**
     * Works in two passes: the first matches children to entries by id, and the second handles the
     * entries that are left. For example, with entries for ids 5 and 9 and one child with id 5,
     * used starts as {5, 9} and shrinks to {9} after the child loop. Id 9 then gets a new view
     * only if its entry is a type 1 helper or a guideline. Otherwise nothing is created for it.
     */
    public final void applyTo(ConstraintLayout layout) {
        final int count = layout.getChildCount();
        // A copy of the key set, so removing matched ids leaves the constraints map untouched.
        HashSet<Integer> used = new HashSet<>(constraints.keySet());

        for (int i = 0; i < count; i++) {
            View view = layout.getChildAt(i);
            int id = view.getId();
            // The check comes before the map lookup, so any child without an id throws, even one
            // with no constraint.
            if (id == View.NO_ID) {
                throw new RuntimeException("All children of ConstraintLayout must have ids" + " to use ConstraintSet");
            }
            // Children without an entry keep their current parameters and properties.
            if (!constraints.containsKey(id)) {
                continue;
            }
            used.remove(id);
            ConstraintWidgetParams constraint = constraints.get(id);
            // For helper constraints (type 1) the child is cast to Barrier; a child
            // of another class throws ClassCastException.
            if (constraint.constraintType != -1) {
                if (constraint.constraintType == 1) {
                    Barrier helper = (Barrier) view;
                    helper.setId(id);
                    helper.setReferencedIds(constraint.referencedIds);
                    helper.setType(constraint.helperType);
                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    constraint.applyLayoutParams(params);
                }
            }
            // The child's existing params are cast to ConstraintLayout.LayoutParams, updated in
            // place and set back. setLayoutParams makes the view request a new layout, which is
            // what applies the change. A child holding another params class throws
            // ClassCastException.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            constraint.applyLayoutParams(layoutParams);
            view.setLayoutParams(layoutParams);
            // Visibility is applied on every API level, outside the version check below.
            view.setVisibility(constraint.visibility);
            // Transform values are set only from API 17 up; on older devices the child keeps its
            // own alpha, rotation, scale, pivot and translation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                view.setAlpha(constraint.alpha);
                view.setRotation(constraint.rotation);
                view.setRotationX(constraint.rotationX);
                view.setRotationY(constraint.rotationY);
                view.setScaleX(constraint.scaleX);
                view.setScaleY(constraint.scaleY);
                // A NaN pivot means none was stored, so the view keeps its current pivot rather
                // than receiving NaN.
                if (!Float.isNaN(constraint.pivotX)) {
                    view.setPivotX(constraint.pivotX);
                }
                if (!Float.isNaN(constraint.pivotY)) {
                    view.setPivotY(constraint.pivotY);
                }
                view.setTranslationX(constraint.translationX);
                view.setTranslationY(constraint.translationY);
                // translationZ and elevation exist only from API 21. Elevation is written only
                // when the entry marks it as set, so an unset value never overwrites the view's
                // own elevation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.setTranslationZ(constraint.translationZ);
                    if (constraint.hasElevation) {
                        view.setElevation(constraint.elevation);
                    }
                }
            }

        }

        // Create views for constraints that have no matching child
        for (Integer id : used) {
            // Ids left in used matched no child, so this loop is the only place a view can be
            // created for them.
            ConstraintWidgetParams constraint = constraints.get(id);
            if (constraint.constraintType != -1) {
                if (constraint.constraintType == 1) {
                    Barrier helper
                            = new Barrier(layout.getContext());

                    helper.setId(id);
                    helper.setReferencedIds(constraint.referencedIds);
                    helper.setType(constraint.helperType);
                    // Fresh wrap-content params receive the constraint before the
                    // view is added.
                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    constraint.applyLayoutParams(params);
                    // The params passed to addView are attached to the new barrier, so they must
                    // be filled before this call.
                    layout.addView(helper,params);
                }
            }
            // Checked separately from the type test above. An entry that is neither a type 1
            // helper nor a guideline creates no view at all.
            if (constraint.isGuideline) {
                Guideline view
                        = new Guideline(layout.getContext());
                view.setId(id);
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                constraint.applyLayoutParams(params);
                layout.addView(view,params);
            }
        }
    }

}
