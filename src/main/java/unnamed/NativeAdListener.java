/*
 * Video lifecycle callbacks for native ad videos; none is overridden, so the superclass behaviour
 * applies.
 */
package unnamed;

import com.google.android.gms.ads.VideoController;

final class NativeAdListener extends VideoController.VideoLifecycleCallbacks {
    final QuizCategoryAdapter adapter;

    NativeAdListener(QuizCategoryAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
