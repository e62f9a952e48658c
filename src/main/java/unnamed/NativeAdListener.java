package unnamed;

/**
 * Passed to the native ad's video controller as its lifecycle callbacks.
 */
final class NativeAdListener extends VideoLifecycleListener {
    final QuizCategoryAdapter adapter;

    NativeAdListener(QuizCategoryAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
