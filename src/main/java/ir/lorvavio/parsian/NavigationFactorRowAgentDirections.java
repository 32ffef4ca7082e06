/*
 * Offers the two global actions for this destination by delegating to NavigationDirections, so
 * callers get identical directions whichever class they use.
 */
package ir.lorvavio.parsian;

import androidx.navigation.NavDirections;

public class NavigationFactorRowAgentDirections {
  private NavigationFactorRowAgentDirections() {
  }

  public static NavDirections actionGlobalNavigationFactorRowAgent() {
    return NavigationDirections.actionGlobalNavigationFactorRowAgent();
  }

  public static NavDirections actionGlobalNavigationSaleManager() {
    return NavigationDirections.actionGlobalNavigationSaleManager();
  }
}
