package online.weldarel.leafcashier;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import application.App;

import billing.viewmodel.factory.CancelOrderViewModelFactory;
import billing.viewmodel.CancelOrderCallback;
import billing.viewmodel.CancelOrderViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;

import d.l.r;
import d.l.z;

import mvvm.model.Order;

import retrofit.request.CancelOrderRequest;

/**
 * Bottom sheet that asks to confirm cancelling one order. States are integers: 3 is in flight, 2
 * succeeded, 5 failed, 202 means the session expired.
 */
public class CancelOrderSheet extends f.d.a.a.o.c_2 implements View.OnClickListener {

    @BindView(R.id.yes)
    public MaterialButton yes;

    @BindView(R.id.no)
    public MaterialButton no;

    @BindView(R.id.top)
    public TextView topText;

    @BindView(R.id.progress)
    public View progress;

    public View contentView;
    public CancelOrderViewModel viewModel;
    public CancelListener cancelListener;

    @Override
    public void a(Dialog dialog, int style) {
        contentView = View.inflate(k(), R.layout.sheet_cancel_order, null);
        dialog.setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // Both buttons start live. The observer removes and restores these listeners as the state
        // changes.
        yes.setOnClickListener(CancelOrderSheet.this);
        no.setOnClickListener(CancelOrderSheet.this);
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        // normal dialog style with the bottom sheet theme
        b0 = 0;
        c0 = R.style.BottomSheetDialogTheme;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no:
                if (d0) {
                    G();
                }
                break;
            case R.id.yes:
                // Setting state 3 first makes the observer drop both listeners before the request
                // goes out, which blocks repeat taps.
                viewModel.cancelEvent.a(3);
                viewModel.api.cancelOrder(App.getAuthToken(), new CancelOrderRequest(viewModel.order.orderId))
                        .enqueue(new CancelOrderCallback(viewModel));
                break;
        }
    }


    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new z(e(), new CancelOrderViewModelFactory(App.instance, (Order) g.getSerializable("order"))).a(CancelOrderViewModel.class);
        viewModel.cancelEvent.a(h(), stateObserver);
        return null;
    }

    /**
     * Runs on every state change. The enable/disable block runs before the switch, so state 1 set
     * from the failure case re-enables both buttons.
     */
    public r<Integer> stateObserver = state -> {
        b(state != 3);
        if (state == 3) {
            progress.setVisibility(View.VISIBLE);
            topText.setText("Cancelling Order");
            yes.setOnClickListener(null);
            no.setOnClickListener(null);
            yes.setEnabled(false);
            no.setEnabled(false);
        } else {
            progress.setVisibility(View.GONE);
            topText.setText("Cancel Order");
            yes.setOnClickListener(CancelOrderSheet.this);
            no.setOnClickListener(CancelOrderSheet.this);
            yes.setEnabled(true);
            no.setEnabled(true);
        }
        switch (state) {
            case 202:
                Intent intent = new Intent(App.instance, LoginActivity.class);
                intent.putExtra("msg", "Session Expired");
                a(intent);
                // The hosting activity may already be gone when a late result arrives.
                if (h() != null) {
                    h().finish();
                }
                break;
            case 5:
                Toast.makeText(App.instance, "Unable to Cancel", Toast.LENGTH_LONG).show();
                // Returns to the idle state so the user can retry.
                viewModel.cancelEvent.a(1);
                break;
            case 2:
                Toast.makeText(App.instance, "Order Cancelled", Toast.LENGTH_LONG).show();
                // The listener is optional. The sheet closes whether or not it is set.
                if (cancelListener != null) {
                    cancelListener.onCancelled(viewModel.order);
                }
                G();
                break;
        }
    };

    public interface CancelListener {
        void onCancelled(Order order);
    }
}
