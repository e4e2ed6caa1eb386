/*
 * Shows the signed-in user's profile and branch, read from App's preference stores, and opens the
 * running-order and order-history screens. Name, phone and branch are set once in onCreate.
 * Revenue is refreshed on every resume, so a value updated by another screen appears when the user
 * comes back.
 */
package online.weldarel.leafcashier;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import application.App;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnClickListener{

    @BindView(R.id.name)
    public TextView name;

    @BindView(R.id.phone)
    public TextView phone;

    @BindView(R.id.revenue)
    public TextView revenue;

    @BindView(R.id.restro)
    public TextView restro;

    @BindView(R.id.btnRunning)
    public View running;

    @BindView(R.id.btnHistory)
    public View history;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The second argument of each getString is the default shown when the preference is
        // absent.
        name.setText(App.getProfilePreferences().getString("name","Waiter"));
        phone.setText(App.getProfilePreferences().getString("phone","None"));
        // The branch line is built from a formatted string resource that takes name and location,
        // with "None" and "Earth" as defaults.
        restro.setText(App.instance.getResources().getString(R.string.branch_name_location,
                App.getBranchPreferences().getString("name","None"),
                App.getBranchPreferences().getString("location","Earth")));
        running.setOnClickListener(this);
        history.setOnClickListener(this);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Set in onPostResume, not onCreate, so the revenue is re-read each time this screen
        // returns to the foreground.
        revenue.setText(App.instance.getResources().getString(R.string.profile_revenue,App.getProfilePreferences().getString("revenue","0")));
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the tapped view's id. Running and history open their activities on top of
        // this one, which stays in the back stack.
        switch (view.getId()){
            case R.id.logout:
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                finish();
                break;
            case R.id.btnRunning:
                startActivity(new Intent(MainActivity.this, RunningOrderActivity.class));
                break;
            case R.id.btnHistory:
                startActivity(new Intent(MainActivity.this, OrderHistoryActivity.class));
                break;

        }
    }
}
