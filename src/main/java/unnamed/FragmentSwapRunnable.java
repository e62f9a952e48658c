/*
 * Runnable that swaps in the fragment MainActivity.createFragment builds for the activity, placing
 * it in content_frame under the current title tag.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.syvelix.onthilaixe.MainActivity;

public final class FragmentSwapRunnable implements Runnable
{
   final MainActivity activity;



  public FragmentSwapRunnable(MainActivity activity)
  {
    this.activity = activity;

  }

  @Override
  public final void run()
  {
    Fragment fragment = MainActivity.createFragment(this.activity);
    FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
    // With no back-stack entry, the Back button does not bring back the fragment that was
    // replaced.
    transaction.disallowAddToBackStack();
    transaction.replace(R.id.content_frame,  fragment,MainActivity.getCurrentTitle(this.activity));
    transaction.commit();
  }
}
