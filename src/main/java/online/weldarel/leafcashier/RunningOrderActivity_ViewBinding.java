/*
 * Fills RunningOrderActivity's view fields, including the chip group, from the inflated layout.
 * Each lookup is a required ButterKnife call, which fails with the quoted field name when the id
 * is absent or the view has the wrong type.
 */
package online.weldarel.leafcashier;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.chip.ChipGroup;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class RunningOrderActivity_ViewBinding implements Unbinder {
    public RunningOrderActivity_ViewBinding(RunningOrderActivity target, View source) {
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
        // The thumb view is checked for presence and type only; no field receives it.
        Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", CircleImageView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // The chip group must exist here, because onCreate() adds table chips to it and registers
        // the checked-change listener.
        target.chipGroup = Utils.findRequiredViewAsType(source, R.id.chipGroup, "field 'chipGroup'", ChipGroup.class);
    }

    @Override
    public void unbind() {
        // Nothing is held, so there is nothing to release.
    }
}
