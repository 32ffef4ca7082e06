/*
 * Builds argument-free navigation directions for two global actions by wrapping each action id in
 * ActionOnlyNavDirections. The private constructor leaves only the static factories.
 */
package ir.lorvavio.parsian;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class NavigationDirections {
  private NavigationDirections() {
  }

  public static NavDirections actionGlobalNavigationFactorRowAgent() {
    return new ActionOnlyNavDirections(R.id.action_global_navigationFactorRowAgent);
  }

  public static NavDirections actionGlobalNavigationSaleManager() {
    return new ActionOnlyNavDirections(R.id.action_global_navigationSaleManager);
  }
}
