/*
 * Hosts a Navigation component graph in the my_nav_host_fragment container and ties the binding's
 * toolbar to it, so the toolbar title and Up arrow follow the current destination. onCreate
 * inflates the view binding, sets it as content and only then sets up navigation, because the
 * NavHostFragment is looked up from the inflated layout.
 */
package ir.lorvavio.parsian.view.parsian;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.databinding.SalesManagerActivityBinding;

public class SalesManagerActivity extends AppCompatActivity {
    SalesManagerActivityBinding salesManagerActivityBinding;
    int code = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        salesManagerActivityBinding = SalesManagerActivityBinding.inflate(getLayoutInflater());
        ConstraintLayout view = salesManagerActivityBinding.getRoot();
        // Reads the "Code" int extra into code. The extras must be present, and a missing key
        // yields 0.
        code = getIntent().getExtras().getInt("Code");
        setContentView(view);
        setupNavigation();
    }

    private void setupNavigation() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        NavHostFragment navHostFragment = (NavHostFragment) fragmentManager.findFragmentById(R.id.my_nav_host_fragment);
        NavController navController = navHostFragment.getNavController();
        // Built from the whole graph, so the graph's start destination counts as top level and
        // shows no Up arrow.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                navController.getGraph()
        ).build();
        NavigationUI.setupWithNavController(salesManagerActivityBinding.toolbar,
                navController,
                        appBarConfiguration);
    }

    @Override
    public boolean onSupportNavigateUp() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        NavHostFragment navHostFragment = (NavHostFragment) fragmentManager.findFragmentById(R.id.my_nav_host_fragment);
        NavController navController = navHostFragment.getNavController();
        return navController.navigateUp() || super.onSupportNavigateUp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        NavController navController = Navigation.findNavController(this, R.id.my_nav_host_fragment);
        // Away from the sales_manager destination, or with no destination yet, Back first pops the
        // nav stack. It falls through to the default behaviour only when navigateUp has nothing to
        // pop. On sales_manager, Back goes straight to the default.
        if (navController.getCurrentDestination() == null || navController.getCurrentDestination().getId() != R.id.sales_manager) {
            if (!navController.navigateUp()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
}
