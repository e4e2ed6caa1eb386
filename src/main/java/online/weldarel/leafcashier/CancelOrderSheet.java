/*
 * Shows a yes/no bottom sheet that cancels one order through the order API. CancelOrderViewModel
 * holds the order and an Integer cancelEvent. Tapping yes posts 3 and enqueues the request, and
 * CancelOrderCallback posts the result code. stateObserver locks both buttons while the code is 3,
 * then reacts to success, failure or an expired session.
 */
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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import mvvm.model.Order;

import retrofit.request.CancelOrderRequest;

public class CancelOrderSheet extends BottomSheetDialogFragment implements View.OnClickListener {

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
    /**
     * Optional; it is null-checked before the cancelled order is reported.
     */
    public CancelListener cancelListener;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        contentView = View.inflate(getContext(), R.layout.sheet_cancel_order, null);
        dialog.setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // Listeners are attached at bind time, so both buttons work before any state arrives.
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // normal dialog style with the bottom sheet theme
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no:
                // While a cancel is running the sheet is not cancelable, so "no" cannot close it
                // mid-request.
                if (isCancelable()) {
                    dismiss();
                }
                break;
            case R.id.yes:
                // Posting 3 first lets the observer disable both buttons before the network call
                // returns.
                viewModel.cancelEvent.postValue(3);
                viewModel.orderApi.cancelOrder(App.getToken(), new CancelOrderRequest(viewModel.order.orderId))
                        .enqueue(new CancelOrderCallback(viewModel));
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The "order" argument must hold a serialized Order. Views are already bound in
        // setupDialog by the time this runs.
        viewModel = new ViewModelProvider(getViewModelStore(), new CancelOrderViewModelFactory(App.instance, (Order) getArguments().getSerializable("order"))).get(CancelOrderViewModel.class);
        viewModel.cancelEvent.observe(this, stateObserver);
        return null;
    }

    public Observer<Integer> stateObserver = state -> {
        // Back and outside taps are blocked only while the state is 3.
        setCancelable(state != 3);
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
                // The "msg" extra is shown by LoginActivity. The host is finished only if the
                // fragment is still attached.
                startActivity(intent);
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case 5:
                Toast.makeText(App.instance, "Unable to Cancel", Toast.LENGTH_LONG).show();
                // Posting 1 after a failure runs the idle branch again, re-enabling both buttons
                // so the user can retry or close.
                viewModel.cancelEvent.postValue(1);
                break;
            case 2:
                Toast.makeText(App.instance, "Order Cancelled", Toast.LENGTH_LONG).show();
                if (cancelListener != null) {
                    cancelListener.onCancelled(viewModel.order);
                }
                dismiss();
                break;
        }
    };

    public interface CancelListener {
        void onCancelled(Order order);
    }
}
