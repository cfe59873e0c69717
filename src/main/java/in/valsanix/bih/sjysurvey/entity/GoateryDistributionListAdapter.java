/*
 * Turns each GoatDistributionProperty into a single text row and sends a row's taps back to the
 * activity that hosts the list. The adapter only formats rows; the hosting screen decides what a
 * tap or a long tap does with the position it is given.
 */
package in.valsanix.bih.sjysurvey.entity;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import in.valsanix.bih.sjysurvey.R;
import in.valsanix.bih.sjysurvey.ui.LSurveyHomeActivity;

import java.util.ArrayList;

/**
 * One row a record; a tap or a long tap is handed to the owning screen's onItemClick or
 * onItemLongClick with the row's position.
 */
public class GoateryDistributionListAdapter extends ArrayAdapter<GoatDistributionProperty> {
    private final Activity activity;

    public GoateryDistributionListAdapter(Activity activity, ArrayList<GoatDistributionProperty> data, Resources res) {
        super(activity, R.layout.list_row, data);
        this.activity = activity;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when Android offers one, and a new one is inflated otherwise.
        // The cast requires list_row's root view to be a TextView, or a ClassCastException is
        // thrown here.
        TextView row = (TextView) (convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.list_row, parent, false));
        GoatDistributionProperty p = getItem(position);
        // The row shows four lines: member name, SHG name, "village, panchayat", then supplier
        // name.
        row.setText(p.getMemberName() + "\n" + p.getSHGName() + "\n" + p.getVillageName() + ", "
                + p.getPanchayatName() + "\n" + p.getSupplierName());
        row.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Any host that is not an LSurveyHomeActivity is cast to NIGRANI_MEMBERS_LIST, so
                // the adapter works only inside those two screens.
                if (activity instanceof LSurveyHomeActivity) {
                    ((LSurveyHomeActivity) activity).onItemClick(position);
                } else {
                    ((NIGRANI_MEMBERS_LIST) activity).onItemClick(position);
                }
            }
        });
        row.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                if (activity instanceof LSurveyHomeActivity) {
                    ((LSurveyHomeActivity) activity).onItemLongClick(position);
                } else {
                    ((NIGRANI_MEMBERS_LIST) activity).onItemLongClick(position);
                }
                // Returning true consumes the long press, so a plain click is not also delivered
                // for the same touch.
                return true;
            }
        });
        return row;
    }
}
