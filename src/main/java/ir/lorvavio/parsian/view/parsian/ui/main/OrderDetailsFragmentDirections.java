/*
 * Exposes, for the order details screen, the two global navigation actions by delegating to
 * NavigationSaleMangerDirections; the private constructor leaves only the static helpers.
 */
package ir.lorvavio.parsian.view.parsian.ui.main;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ir.lorvavio.parsian.NavigationSaleMangerDirections;

public class OrderDetailsFragmentDirections {
  private OrderDetailsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalNavigationFactorRowAgent() {
    return NavigationSaleMangerDirections.actionGlobalNavigationFactorRowAgent();
  }

  @NonNull
  public static NavDirections actionGlobalNavigationSaleManager() {
    return NavigationSaleMangerDirections.actionGlobalNavigationSaleManager();
  }
}
