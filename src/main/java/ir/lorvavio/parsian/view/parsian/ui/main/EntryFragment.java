/*
 * An entry destination of a navigation graph that moves straight on to another screen, chosen by
 * the host activity's "Code" extra.
 */
package ir.lorvavio.parsian.view.parsian.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ir.lorvavio.parsian.R;

public class EntryFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View ll=inflater.inflate(R.layout.fragment_entry,container,false);
        return ll;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        NavController controller = NavHostFragment.findNavController(this);
        // A missing extra reads as -1. 223 follows action_global_navigationFactorRowAgent, 117
        // follows action_global_navigationSaleManager, and any other value leaves this fragment
        // showing.
        int type = requireActivity().getIntent().getIntExtra("Code", -1);
        if (type == 223) {

            controller.navigate(R.id.action_global_navigationFactorRowAgent);

        } else if (type == 117) {

            controller.navigate(R.id.action_global_navigationSaleManager);
        }

    }
}
