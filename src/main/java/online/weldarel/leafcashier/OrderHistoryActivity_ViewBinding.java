/*
 * Fills OrderHistoryActivity's view fields from the inflated layout, one required lookup per id.
 * Each lookup is a ButterKnife required-view call, which fails with the quoted field name if the
 * id is missing or the view has the wrong type.
 */
package online.weldarel.leafcashier;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class OrderHistoryActivity_ViewBinding implements Unbinder {
    public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target, View source) {
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
        // The thumb view is looked up only for the required-view and type check; the result is not
        // stored in any field.
        Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", CircleImageView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.pickerBtn = Utils.findRequiredView(source, R.id.picker, "field 'pickerBtn'");
        target.rangeText = Utils.findRequiredViewAsType(source, R.id.range, "field 'rangeText'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nothing is held, so there is nothing to release.
    }
}
