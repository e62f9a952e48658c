/*
 * Defers each certificate row tap by 220 ms, then hands it to ClickRunnable.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

final class DelayedClickListener implements View.OnClickListener {
    final CertificateAdapter adapter;
    final CertificateViewHolder holder;

    DelayedClickListener(CertificateAdapter certificateAdapter, CertificateViewHolder certificateViewHolder) {
        this.adapter = certificateAdapter;
        this.holder = certificateViewHolder;
    }

    @Override
    public final void onClick(View v) {
        // Handler() binds to the calling thread's looper, the main thread for clicks; every tap
        // posts its own runnable, so two quick taps report twice.
        new Handler().postDelayed(new ClickRunnable(this), 220);
    }
}
