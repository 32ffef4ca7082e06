/*
 * Builds navigation actions from the sales manager screen: one to the order details screen
 * carrying oId and serial, and the two global actions delegated to NavigationSaleMangerDirections.
 * The order details action stores arguments in a map and turns them into a Bundle in getArguments,
 * falling back to 0 and "N" for unset keys, the same defaults OrderDetailsFragmentArgs applies on
 * the receiving side. Setters return the action so calls chain, as SalesManagerFragment does.
 */
package ir.lorvavio.parsian.view.parsian.ui.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ir.lorvavio.parsian.NavigationSaleMangerDirections;
import ir.lorvavio.parsian.R;

import java.util.HashMap;

public class SalesManagerFragmentDirections {
  private SalesManagerFragmentDirections() {
  }

  @NonNull
  public static ActionSalesManagerToOrderDetailsFragment actionSalesManagerToOrderDetailsFragment(
      ) {
    // Starts with no arguments set; unset ones take their defaults only when getArguments builds
    // the Bundle.
    return new ActionSalesManagerToOrderDetailsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalNavigationFactorRowAgent() {
    return NavigationSaleMangerDirections.actionGlobalNavigationFactorRowAgent();
  }

  @NonNull
  public static NavDirections actionGlobalNavigationSaleManager() {
    return NavigationSaleMangerDirections.actionGlobalNavigationSaleManager();
  }

  public static class ActionSalesManagerToOrderDetailsFragment implements NavDirections {
    /**
     * Boxed values keyed by argument name; the keys must match those OrderDetailsFragmentArgs
     * reads.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSalesManagerToOrderDetailsFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSalesManagerToOrderDetailsFragment setOId(int oId) {
      this.arguments.put("oId", oId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSalesManagerToOrderDetailsFragment setSerial(@NonNull String serial) {
      // null is rejected when set rather than stored.
      if (serial == null) {
        throw new IllegalArgumentException("Argument \"serial\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("serial", serial);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle per call, so changes to it do not touch this action's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("oId")) {
        int oId = (int) arguments.get("oId");
        __result.putInt("oId", oId);
      } else {
        __result.putInt("oId", 0);
      }
      if (arguments.containsKey("serial")) {
        String serial = (String) arguments.get("serial");
        __result.putString("serial", serial);
      } else {
        __result.putString("serial", "N");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation graph action this direction triggers.
      return R.id.action_sales_manager_to_orderDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    public int getOId() {
      // Reads the map directly, without the 0 default that getArguments applies.
      return (int) arguments.get("oId");
    }

    @SuppressWarnings("unchecked")
    public String getSerial() {
      return (String) arguments.get("serial");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSalesManagerToOrderDetailsFragment that = (ActionSalesManagerToOrderDetailsFragment) object;
      if (arguments.containsKey("oId") != that.arguments.containsKey("oId")) {
        return false;
      }
      if (getOId() != that.getOId()) {
        return false;
      }
      if (arguments.containsKey("serial") != that.arguments.containsKey("serial")) {
        return false;
      }
      if (getSerial() != null ? !getSerial().equals(that.getSerial()) : that.getSerial() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With oId 7 and serial "N" ("N".hashCode() is 78): 31*1+7 = 38, then 38*31+78 = 1256, then
      // 1256*31 plus the action id.
      result = 31 * result + getOId();
      result = 31 * result + (getSerial() != null ? getSerial().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSalesManagerToOrderDetailsFragment(actionId=" + getActionId() + "){"
          + "oId=" + getOId()
          + ", serial=" + getSerial()
          + "}";
    }
  }
}
