/*
 * Turns each NigraniMembersProperty into one text row for a list. No click listeners are set, so
 * any tap handling is left to the list itself.
 */
package in.valsanix.bih.sjysurvey.entity;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import in.valsanix.bih.sjysurvey.R;

import java.util.ArrayList;

/**
 * One row a locally added member: name, age, occupation and income.
 */
public class NigraniMembersListAdapter extends ArrayAdapter<NigraniMembersProperty> {
    private final Activity activity;

    public NigraniMembersListAdapter(Activity activity, ArrayList<NigraniMembersProperty> data, Resources res) {
        super(activity, R.layout.list_row, data);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when there is one. The cast needs list_row's root view to be a
        // TextView.
        TextView row = (TextView) (convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.list_row, parent, false));
        NigraniMembersProperty p = getItem(position);
        // Builds two lines: "Village (SHG)" on the first, then "Member, Supplier" on the second.
        row.setText(p.getVillageName() + " (" + p.getSHGName() + ")\n" + p.getMemberName() + ", " + p.getSupplierName());
        return row;
    }
}
