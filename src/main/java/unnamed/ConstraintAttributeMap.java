/*
 * Builds a lookup from ConstraintLayout layout attribute indexes to compact integer codes. The
 * static initializer fills the table once, when the class is first used, and it is read through
 * the public attributeIndexes field. The codes run from 1 to 50 and each is used exactly once, so
 * a code names one attribute and 0 stays free. Entries are grouped by kind, not by code order.
 */
package unnamed;

import android.util.SparseIntArray;

final class ConstraintAttributeMap {
    /**
     * SparseIntArray.get returns 0 for a missing key, and no entry maps to 0, so a result of 0
     * means the styleable index is not in the table.
     */
    public static final SparseIntArray attributeIndexes = new SparseIntArray();

    static {
        // append is quickest when keys arrive in ascending order; if an index is not above the
        // last key it falls back to a sorted insert, so the finished map is the same. Codes 8 to
        // 16 cover the left, right, top, bottom and baseline connections.
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintLeft_toLeftOf, 8);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintLeft_toRightOf, 9);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintRight_toLeftOf, 10);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintRight_toRightOf, 11);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintTop_toTopOf, 12);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintTop_toBottomOf, 13);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintBottom_toTopOf, 14);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintBottom_toBottomOf, 15);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf, 16);
        // Circle positioning takes codes 2 to 4.
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintCircle, 2);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintCircleRadius, 3);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintCircleAngle, 4);
        // The design-time absolute positions take the two highest codes, 49 and 50.
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_editor_absoluteX, 49);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_editor_absoluteY, 50);
        // Guideline begin, end and percent are 5 to 7, and android:orientation is code 1.
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintGuide_begin, 5);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintGuide_end, 6);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintGuide_percent, 7);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_android_orientation, 1);
        // Start and end connections are 17 to 20, apart from the left and right ones at 8 to 11.
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintStart_toEndOf, 17);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintStart_toStartOf, 18);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintEnd_toStartOf, 19);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintEnd_toEndOf, 20);
        // Gone margins use 21 to 26 in the order left, top, right, bottom, start, end.
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_goneMarginLeft, 21);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_goneMarginTop, 22);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_goneMarginRight, 23);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_goneMarginBottom, 24);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_goneMarginStart, 25);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_goneMarginEnd, 26);
        // Bias takes 29 and 30, and the ratio, weights and chain styles take 44 to 48.
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintHorizontal_bias, 29);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintVertical_bias, 30);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintDimensionRatio, 44);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintHorizontal_weight, 45);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintVertical_weight, 46);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle, 47);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintVertical_chainStyle, 48);
        // Constrained width and height are 27 and 28; the size rules after them fill 31 to 38.
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constrainedWidth, 27);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constrainedHeight, 28);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintWidth_default, 31);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintHeight_default, 32);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintWidth_min, 33);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintWidth_max, 34);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintWidth_percent, 35);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintHeight_min, 36);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintHeight_max, 37);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintHeight_percent, 38);

        // The five creator attributes take 39 to 43.
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintLeft_creator, 39);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintTop_creator, 40);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintRight_creator, 41);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintBottom_creator, 42);
        attributeIndexes.append(R.styleable.ConstraintLayout_Layout_layout_constraintBaseline_creator, 43);
    }
}
