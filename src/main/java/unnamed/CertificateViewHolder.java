/*
 * Looks up the title, subtitle, done icon and clickable container of a certificate row once, when
 * the row is created. CertificateAdapter's bind then sets text, icon visibility and the click
 * listener with no further findViewById calls.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class CertificateViewHolder extends RecyclerView.ViewHolder {
    final CertificateAdapter adapter;

    TextView titleView;
    TextView subtitleView;
    ImageView iconView;
    RelativeLayout container;

    public CertificateViewHolder(CertificateAdapter certificateAdapter, View view) {
        super(view);
        this.adapter = certificateAdapter;
        titleView = view.findViewById(R.id.item_certificate_tv_title);
        subtitleView = view.findViewById(R.id.item_certificate_tv_title2);
        iconView = view.findViewById(R.id.item_certificate_imv_done);
        container = view.findViewById(R.id.item_certificate_layout);
    }
}
