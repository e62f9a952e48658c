/*
 * Runs on the main looper after the delay and reports the row's current adapter position, which is
 * -1 (NO_POSITION) if the row was removed meanwhile.
 */
package unnamed;

final class ClickRunnable implements Runnable {
    final DelayedClickListener listener;

    ClickRunnable(DelayedClickListener delayedClickListener) {
        this.listener = delayedClickListener;
    }

    public final void run() {
        CertificateAdapter.itemClickListener.onLevelSelected(listener.holder.getAdapterPosition());
    }
}
