/*
 * Navigation directions from the list screen. The typed add/edit action carries rowId, and two
 * global actions are delegated to NavigationFactorRowAgentDirections. The typed action keeps rowId
 * in a map. getArguments copies it into a Bundle under "rowId", writing 0 when it is unset, which
 * is the key and default FactorAgentRowAddEditFragmentArgs.fromBundle reads back. Its equals and
 * hashCode combine rowId with the action id.
 */
package ir.lorvavio.parsian.view.parsian.ui.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ir.lorvavio.parsian.NavigationFactorRowAgentDirections;
import ir.lorvavio.parsian.R;

import java.util.HashMap;

public class FactorAgentRowFragmentDirections {
  private FactorAgentRowFragmentDirections() {
  }

  @NonNull
  public static ActionFactorAgentRowFragmentToFactorAgentRowAddEditFragment actionFactorAgentRowFragmentToFactorAgentRowAddEditFragment(
      ) {
    // Returns an action with an empty map. Call setRowId before getRowId, equals, hashCode or
    // toString, since each unboxes the value and throws NullPointerException when it is absent.
    // getArguments works either way.
    return new ActionFactorAgentRowFragmentToFactorAgentRowAddEditFragment();
  }

  @NonNull
  public static NavDirections actionGlobalNavigationFactorRowAgent() {
    return NavigationFactorRowAgentDirections.actionGlobalNavigationFactorRowAgent();
  }

  @NonNull
  public static NavDirections actionGlobalNavigationSaleManager() {
    return NavigationFactorRowAgentDirections.actionGlobalNavigationSaleManager();
  }

  public static class ActionFactorAgentRowFragmentToFactorAgentRowAddEditFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFactorAgentRowFragmentToFactorAgentRowAddEditFragment() {
    }

    @NonNull
    public ActionFactorAgentRowFragmentToFactorAgentRowAddEditFragment setRowId(int rowId) {
      // Returns this so the call can be chained, as FactorAgentRowFragment does before navigate.
      this.arguments.put("rowId", rowId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("rowId")) {
        int rowId = (int) arguments.get("rowId");
        __result.putInt("rowId", rowId);
      } else {
        // Writing 0 when unset keeps the bundle always holding rowId.
        __result.putInt("rowId", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Constant, so every instance reports the same action id.
      return R.id.action_FactorAgentRowFragment_to_FactorAgentRowAddEditFragment;
    }

    @SuppressWarnings("unchecked")
    public int getRowId() {
      return (int) arguments.get("rowId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFactorAgentRowFragmentToFactorAgentRowAddEditFragment that = (ActionFactorAgentRowFragmentToFactorAgentRowAddEditFragment) object;
      if (arguments.containsKey("rowId") != that.arguments.containsKey("rowId")) {
        return false;
      }
      if (getRowId() != that.getRowId()) {
        return false;
      }
      // Always equal for two instances of this class, since the id is constant.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getRowId();
      // Example: rowId 3 gives 31 + 3 = 34, then 31 * 34 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ActionFactorAgentRowFragmentToFactorAgentRowAddEditFragment(actionId=")
          .append(getActionId())
          .append(")");
      builder.append("{");
      builder.append("rowId=")
          .append(getRowId());
      builder.append("}");
      return builder.toString();
    }
  }
}
