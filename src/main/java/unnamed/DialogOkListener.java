package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.syvelix.onthilaixe.activity.CauHoiOnThiActivity;

public final class DialogOkListener implements DialogInterface.OnClickListener {
    final CauHoiOnThiActivity activity;

    public DialogOkListener(CauHoiOnThiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Sends the reset as message code 0, so that handler runs it on its own looper. Then it
        // fades the overlay in.
        CauHoiOnThiActivity.getHandler(activity).sendEmptyMessage(0);
        CauHoiOnThiActivity.fadeView(CauHoiOnThiActivity.getOverlay(activity), View.VISIBLE, 0.4f);
    }
}
