/*
 * Static factory for navigation actions that leave the add/edit screen. One action goes to the
 * good list screen and carries no arguments; two global actions are delegated unchanged to
 * NavigationFactorRowAgentDirections. The private constructor means only the static methods are
 * used.
 */
package ir.lorvavio.parsian.view.parsian.ui.main;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ir.lorvavio.parsian.NavigationFactorRowAgentDirections;
import ir.lorvavio.parsian.R;

public class FactorAgentRowAddEditFragmentDirections {
  private FactorAgentRowAddEditFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFactorAgentRowAddEditFragmentToListGoodClassicFragment() {
    // ActionOnlyNavDirections holds just the action id and passes no arguments bundle.
    return new ActionOnlyNavDirections(R.id.action_FactorAgentRowAddEditFragment_to_listGoodClassicFragment);
  }

  @NonNull
  public static NavDirections actionGlobalNavigationFactorRowAgent() {
    return NavigationFactorRowAgentDirections.actionGlobalNavigationFactorRowAgent();
  }

  @NonNull
  public static NavDirections actionGlobalNavigationSaleManager() {
    return NavigationFactorRowAgentDirections.actionGlobalNavigationSaleManager();
  }
}
