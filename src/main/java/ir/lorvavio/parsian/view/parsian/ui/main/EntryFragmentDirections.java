/*
 * Static shortcuts that return the two global actions from NavigationDirections; the private
 * constructor prevents instances.
 */
package ir.lorvavio.parsian.view.parsian.ui.main;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ir.lorvavio.parsian.NavigationDirections;

public class EntryFragmentDirections {
  private EntryFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalNavigationFactorRowAgent() {
    return NavigationDirections.actionGlobalNavigationFactorRowAgent();
  }

  @NonNull
  public static NavDirections actionGlobalNavigationSaleManager() {
    return NavigationDirections.actionGlobalNavigationSaleManager();
  }
}
