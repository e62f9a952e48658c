/*
 * Checks ConstraintSetHelper.applyTo on a ConstraintLayout with one child. A
 * ConstraintWidgetParams stored under the child's id is copied onto its layout params, alpha and
 * visibility. Params stored under ids that have no child make the layout add a Barrier or a
 * Guideline. A second call, after a child without an id is added, must throw with the shown
 * message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConstraintSetHelperTest {
    @Test
    public void applyToConstrainsChildrenAndAddsHelpersForIdsWithoutOne() {
        // The child gets id 11 and no constraints yet; ids 12 and 13 have no view, so applyTo has
        // to create them.
        ConstraintLayout layout = new ConstraintLayout(RuntimeEnvironment.getApplication());
        View child = new View(layout.getContext());
        child.setId(11);
        layout.addView(child, new ConstraintLayout.LayoutParams(10, 10));

        ConstraintSetHelper set = new ConstraintSetHelper();
        ConstraintWidgetParams constraint = new ConstraintWidgetParams();
        constraint.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        constraint.topMargin = 7;
        constraint.alpha = 0.5f;
        constraint.visibility = View.INVISIBLE;
        set.constraints.put(11, constraint);
        // constraintType 1 with referenced ids and a helper type is expected to become a Barrier;
        // isGuideline with a percent is expected to become a Guideline.
        ConstraintWidgetParams barrier = new ConstraintWidgetParams();
        barrier.constraintType = 1;
        barrier.referencedIds = new int[] {11};
        barrier.helperType = Barrier.BOTTOM;
        set.constraints.put(12, barrier);
        ConstraintWidgetParams guideline = new ConstraintWidgetParams();
        guideline.isGuideline = true;
        guideline.orientation = ConstraintLayout.LayoutParams.VERTICAL;
        guideline.guidePercent = 0.3f;
        set.constraints.put(13, guideline);

        set.applyTo(layout);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) child.getLayoutParams();
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, params.leftToLeft);
        assertEquals(7, params.topMargin);
        assertEquals(0.5f, child.getAlpha(), 0f);
        assertEquals(View.INVISIBLE, child.getVisibility());
        // Three children: the original one plus the Barrier and the Guideline that applyTo added.
        assertEquals(3, layout.getChildCount());
        assertTrue(layout.findViewById(12) instanceof Barrier);
        assertEquals(Barrier.BOTTOM, ((Barrier) layout.findViewById(12)).getType());
        assertTrue(layout.findViewById(13) instanceof Guideline);
        assertEquals(0.3f, ((ConstraintLayout.LayoutParams) layout.findViewById(13).getLayoutParams()).guidePercent, 0f);

        // A view that was never given an id keeps View.NO_ID, which applyTo must refuse.
        layout.addView(new View(layout.getContext()));
        try {
            set.applyTo(layout);
            // fail throws AssertionError, which is an Error, so the RuntimeException catch below
            // does not swallow it.
            fail("a child without an id must throw");
        } catch (RuntimeException expected) {
            assertEquals("All children of ConstraintLayout must have ids to use ConstraintSet", expected.getMessage());
        }
    }
}
