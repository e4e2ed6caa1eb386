/*
 * Shows a bottom sheet that bills one order. The order comes in through the fragment arguments and
 * is held by MakeBillViewModel. A text watcher recomputes the payable price as the user types a
 * discount, and the confirm button sends the shown price, the discount and the checked payment
 * chip to the billing API. The request's progress comes back as Event codes on the view model's
 * statusEvent. stateObserver uses those codes to lock or unlock the sheet, report success or
 * errors, or send the user to login.
 */
package online.weldarel.leafcashier;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import application.App;

import billing.event.Event;
import billing.viewmodel.factory.MakeBillViewModelFactory;
import billing.viewmodel.MakeBillCallback;
import billing.viewmodel.MakeBillViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import mvvm.model.Bill;
import mvvm.model.Order;

import retrofit.request.MakeBillRequest;

/**
 * Whoever shows this sheet supplies the order under the "order" argument key and sets
 * billingListener to receive the finished bill.
 */
public class BillingSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    @BindView(R.id.progress)
    public View progress;

    @BindView(R.id.head)
    public TextView head;

    @BindView(R.id.price)
    public TextView priceText;

    @BindView(R.id.group)
    public ChipGroup group;

    @BindView(R.id.discount)
    public EditText discount;

    @BindView(R.id.cnf)
    public MaterialButton confirm;

    /**
     * Created in onCreateView and read by the click handler, the discount watcher and the state
     * observer.
     */
    public MakeBillViewModel viewModel;
    public BillingListener billingListener;
    public View contentView;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Views are bound here and not in onCreateView because onCreateView, which runs later,
        // already reads priceText, discount and group.
        contentView = View.inflate(getContext(), R.layout.sheet_make_bill, null);
        dialog.setContentView(contentView);
        ButterKnife.bind(this, contentView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // normal dialog style with the bottom sheet theme
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Override
    public void onClick(View view) {
        // Code 3 means a billing request is in flight, so taps are ignored until the observer
        // receives another code.
        if (viewModel.statusEvent.getValue().code == 3) return;
        if (view.getId() == R.id.cnf) {
            // An empty or unparseable discount leaves this at 0, so the bill is sent with no
            // discount.
            double discount_ = 0;
            try {
                discount_ = Double.parseDouble(discount.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            int method = Bill.getMethodByChip(group.getCheckedChipId());
            // The price is read back from the screen, where the watcher has already subtracted the
            // discount: an order price "500" with discount "120" shows "380.0", so 380.0 is sent
            // along with 120.
            double price = Double.parseDouble(priceText.getText().toString());
            if (viewModel.statusEvent.getValue().code != 3) {
                // Posting code 3 before enqueueing lets the observer disable the button and make
                // the sheet non-cancelable while the call runs; MakeBillCallback reports the
                // outcome through the same statusEvent.
                viewModel.statusEvent.postValue(new Event(3));
                viewModel.orderApi.makeBill(App.getToken(),
                        new MakeBillRequest(viewModel.order.orderId, method, discount_, price, viewModel.order.profit))
                        .enqueue(new MakeBillCallback(viewModel));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoping the provider to this fragment's ViewModelStore keeps the same view model, and so
        // any running request state, across configuration changes. The "order" argument must hold
        // a serialized Order.
        viewModel = new ViewModelProvider(getViewModelStore(), new MakeBillViewModelFactory(App.instance, (Order) getArguments().getSerializable("order"))).get(MakeBillViewModel.class);
        // Starts from the undiscounted order price, which is the value the watcher falls back to.
        priceText.setText(viewModel.order.price);
        discount.addTextChangedListener(discountWatcher);
        // Confirm gets its click listener only from this observer, so the button does nothing
        // until statusEvent delivers a code other than 3.
        viewModel.statusEvent.observe(this, stateObserver);
        // A checked id of View.NO_ID means no chip is selected. Re-checking cash keeps exactly one
        // payment method selected.
        group.setOnCheckedChangeListener((chipGroup, i) -> {
            if (i == View.NO_ID) {
                Chip chip = chipGroup.findViewById(R.id.cash);
                chip.setChecked(true);
            }
        });
        // No view is returned here; the content view is already set on the dialog in setupDialog.
        return null;
    }

    /**
     * Recomputes priceText from the stored order price on each edit, so earlier discounts never
     * pile up on an already reduced value.
     */
    public TextWatcher discountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if(charSequence.length() == 0) {
                priceText.setText(viewModel.order.price);
                return;
            }
            Double discount;
            // Text that is not yet a number, such as "." or "-", shows the order price.
            try {
                discount = Double.parseDouble(charSequence.toString());
            } catch (NumberFormatException e) {
                priceText.setText(viewModel.order.price);
                return;
            }
            // Example: order price "250" and discount "40" give 210.0, displayed as "210.0".
            Double price = Double.parseDouble(viewModel.order.price);
            // A discount above the price shows "0". A discount equal to the price yields 0.0
            // through the else branch.
            if (discount > price) {
                Log.d("BillingSheet", "Illegal Discount");
                priceText.setText("0");
            } else {
                priceText.setText(String.valueOf(price - discount));
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Handles every statusEvent update. It first sets the busy or idle look, then acts on the
     * specific code.
     */
    public Observer<Event> stateObserver = new Observer<Event>() {

        @Override
        public void onChanged(Event event) {
            if (event.code == 3) {
                progress.setVisibility(View.VISIBLE);
                head.setText("Billing ....");
                confirm.setOnClickListener(null);
                // While busy the sheet can't be dismissed by back or an outside tap, so the result
                // always has a visible sheet to arrive on.
                setCancelable(false);
                confirm.setEnabled(false);
            } else {
                progress.setVisibility(View.INVISIBLE);
                head.setText("Make Bill");
                // Reattaching the listener is what makes confirm usable again after a failure.
                confirm.setOnClickListener(BillingSheet.this);
                setCancelable(true);
                confirm.setEnabled(true);
            }
            Log.d("BillingSheet", "State of Billing: " + event.code);
            switch (event.code){
                case 2:
                    Toast.makeText(App.instance,"Billing Successful",Toast.LENGTH_LONG).show();
                    // billingListener is called without a null check, so it must be set before a
                    // success arrives. event.data must be the Bill created by the request.
                    billingListener.onBilled(viewModel.order,(Bill)event.data);
                    dismiss();
                    break;
                case 5:
                   // For code 5, event.data carries the error text to show.
                   Toast.makeText(App.instance,(String)event.data,Toast.LENGTH_LONG).show();
                    break;
                case 202:
                    redirectToLoginOnExpiry(BillingSheet.this);
                    break;
            }
        }
    };

    /**
     * The "msg" extra is what LoginActivity shows in a Snackbar. The host activity is finished so
     * back does not return to a screen that needs the expired session.
     */
    public static void redirectToLoginOnExpiry(BillingSheet sheet) {
        Intent intent = new Intent(App.instance, LoginActivity.class);
        intent.putExtra("msg", "Session Expired");
        sheet.startActivity(intent);
        sheet.getActivity().finish();
    }

    public interface BillingListener {
        void onBilled(Order order, Bill bill);
    }
}
