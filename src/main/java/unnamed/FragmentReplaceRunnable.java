/*
 * Runnable that replaces the activity's content_frame with the fragment
 * MainActivity.createFragment returns. The fragment is tagged with the current title and no
 * back-stack entry is recorded.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.syvelix.onthilaixe.MainActivity;

public final class FragmentReplaceRunnable implements Runnable {
	final MainActivity activity;

	public FragmentReplaceRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Fragment fragment = MainActivity.createFragment(this.activity);
		FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
		transaction.disallowAddToBackStack();
		transaction.replace(R.id.content_frame, fragment, MainActivity.getCurrentTitle(this.activity));
		// commit() is applied asynchronously and throws if the activity has already saved its
		// instance state.
		transaction.commit();
	}
}
