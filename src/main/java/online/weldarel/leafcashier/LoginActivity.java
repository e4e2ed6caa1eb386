/*
 * Runs the login screen. The username and password go to the auth API through LoginCallback, which
 * reports progress as Event codes on SignOutViewModel's signOutEvent. The state observer changes
 * the button, progress bar and Snackbars by code, and opens MainActivity on code 6. A "msg" intent
 * extra, as sent by the sheets when a session expires, is shown when code 10 arrives.
 */
package online.weldarel.leafcashier;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import billing.event.Event;
import billing.viewmodel.LoginCallback;
import billing.viewmodel.SignOutViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import retrofit.request.LoginRequest;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    @BindView(R.id.root)
    public View root;

    @BindView(R.id.progress)
    public ProgressBar progress;

    @BindView(R.id.password)
    public EditText passText;

    @BindView(R.id.username)
    public EditText usernameText;

    @BindView(R.id.login)
    public MaterialButton authButton;

    /**
     * Obtained with ViewModelProvider(this), so it outlives configuration changes of this
     * activity.
     */
    public SignOutViewModel viewModel;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.login) {
            String username = usernameText.getText().toString();
            String password = passText.getText().toString();
            // Posting 3 hides the keyboard and detaches the button's listener before the request
            // goes out, which blocks double submits.
            viewModel.signOutEvent.postValue(new Event(3));
            viewModel.authApi.login(new LoginRequest(username, password)).enqueue(new LoginCallback(viewModel));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this).get(SignOutViewModel.class);
        passText.setOnEditorActionListener(this);
        // The login button has no click listener until this observer receives code 1.
        viewModel.signOutEvent.observe(this, stateObserver);
    }

    public Observer<Event> stateObserver = new Observer<Event>() {
        @Override
        public void onChanged(Event event) {
            // The progress bar is visible only for code 3 and hidden for every other code.
            progress.setVisibility(event.code == 3 ? View.VISIBLE : View.GONE);
            switch (event.code){
                case 1:
                    authButton.setAlpha(1f);
                    authButton.setText("Login");
                    authButton.setOnClickListener(LoginActivity.this);
                    break;
                case 10:
                    if(getIntent().getStringExtra("msg")!=null) {
                        Snackbar.make(root, getIntent().getStringExtra("msg"), Snackbar.LENGTH_LONG).show();
                    }
                    // After the intent message is shown, code 1 puts the button into its usable
                    // state.
                    viewModel.signOutEvent.postValue(new Event(1));
                    break;
                case 6:
                    // Finishing removes the login screen, so back from MainActivity does not
                    // return here.
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();
                    break;
                case 3:
                    InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(root.getWindowToken(), 0);
                    authButton.setAlpha(0.5f);
                    authButton.setText("Logging In ....");
                    authButton.setOnClickListener(null);
                    break;
                case 5:
                case 101:
                   // For codes 5 and 101, event.data holds the message. The indefinite Snackbar
                   // stays until its empty OK action dismisses it.
                   Snackbar snackbar =  Snackbar.make(root, (String)event.data, Snackbar.LENGTH_INDEFINITE);
                   snackbar.setAction("OK", view -> { });
                   snackbar.show();
                   // Resets to code 1 so the user can try again.
                   viewModel.signOutEvent.postValue(new Event(1));
                   break;
            }
        }
    };

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // GO on the password field acts like tapping login. While code 3 has removed the listener,
        // the click does nothing.
        if (textView.getId() == R.id.password && i == EditorInfo.IME_ACTION_GO) {
            authButton.performClick();
        }
        // Returning true marks every editor action as handled, including ones from other fields or
        // actions.
        return true;
    }
}
