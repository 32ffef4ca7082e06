/*
 * Exposes two global navigation actions for this fragment by delegating to
 * NavigationFactorRowAgentDirections, so navigating from here returns the same NavDirections
 * objects that class builds.
 */
package ir.lorvavio.parsian.fragments.goodslist;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ir.lorvavio.parsian.NavigationFactorRowAgentDirections;

@SuppressWarnings("ALL")
public class ListGoodClassicFragmentDirections {
  /**
   * Private constructor: the class is only used through its static methods.
   */
  private ListGoodClassicFragmentDirections() {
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
