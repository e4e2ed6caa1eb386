package online.weldarel.leafcashier;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.chip.ChipGroup;

import de.hdodenhof.circleimageview.CircleImageView;

import e.b.a;

/**
 * Assigns RunningOrderActivity's bound fields from the view tree by resource id. chipGroup must be
 * present for the table chips added in onCreate.
 */
public class RunningOrderActivity_ViewBinding implements Unbinder {
    public RunningOrderActivity_ViewBinding(RunningOrderActivity target, View source) {
        target.root = a.a(source, R.id.root, "field 'root'");
        target.toolbar = a.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.location = a.a(source, R.id.location, "field 'location'", TextView.class);
        // thumb is looked up as a CircleImageView but kept in no field.
        a.a(source, R.id.thumb, "field 'thumb'", CircleImageView.class);
        target.swipe = a.a(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.recycler = a.a(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.chipGroup = a.a(source, R.id.chipGroup, "field 'chipGroup'", ChipGroup.class);
    }

    @Override
    public void unbind() {
        // Nothing is held, so there is nothing to release.
    }
}
