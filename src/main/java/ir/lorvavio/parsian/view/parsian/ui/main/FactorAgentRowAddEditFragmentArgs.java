/*
 * Holds the single integer argument "rowId" for the add/edit screen in a map, so it can be rebuilt
 * from a Bundle or SavedStateHandle and written back to either. Both readers store 0 when the key
 * is absent, so instances they create always contain the key. The Builder starts either empty or
 * from a copy of another instance's map. equals, hashCode and toString all read the value through
 * getRowId.
 */
package ir.lorvavio.parsian.view.parsian.ui.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FactorAgentRowAddEditFragmentArgs implements NavArgs {
  /**
   * Raw map from the key "rowId" to a boxed Integer; each read casts it back, hence the unchecked
   * suppressions.
   */
  private final HashMap arguments = new HashMap();

  private FactorAgentRowAddEditFragmentArgs() {
  }

  private FactorAgentRowAddEditFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FactorAgentRowAddEditFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FactorAgentRowAddEditFragmentArgs __result = new FactorAgentRowAddEditFragmentArgs();
    // Sets the class loader the bundle uses when it unparcels its values, before any key is read.
    bundle.setClassLoader(FactorAgentRowAddEditFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("rowId")) {
      int rowId;
      rowId = bundle.getInt("rowId");
      __result.arguments.put("rowId", rowId);
    } else {
      // A missing key becomes 0, the same default that toBundle and the directions class write.
      __result.arguments.put("rowId", 0);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FactorAgentRowAddEditFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FactorAgentRowAddEditFragmentArgs __result = new FactorAgentRowAddEditFragmentArgs();
    if (savedStateHandle.contains("rowId")) {
      int rowId;
      // The stored Object is unboxed to int, so a key present with a null value would throw here.
      rowId = savedStateHandle.get("rowId");
      __result.arguments.put("rowId", rowId);
    } else {
      __result.arguments.put("rowId", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getRowId() {
    // Unboxes the stored value; an instance built by a Builder without setRowId has no key, so
    // this cast throws NullPointerException.
    return (int) arguments.get("rowId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branch is reached only by Builder-made instances that never had rowId set.
    if (arguments.containsKey("rowId")) {
      int rowId = (int) arguments.get("rowId");
      __result.putInt("rowId", rowId);
    } else {
      __result.putInt("rowId", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("rowId")) {
      int rowId = (int) arguments.get("rowId");
      __result.set("rowId", rowId);
    } else {
      __result.set("rowId", 0);
    }
    return __result;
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
    FactorAgentRowAddEditFragmentArgs that = (FactorAgentRowAddEditFragmentArgs) object;
    // Key presence must match before the values are compared.
    if (arguments.containsKey("rowId") != that.arguments.containsKey("rowId")) {
      return false;
    }
    if (getRowId() != that.getRowId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: rowId 5 gives 31 * 1 + 5 = 36.
    result = 31 * result + getRowId();
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("FactorAgentRowAddEditFragmentArgs{");
    builder.append("rowId=")
        .append(getRowId());
    builder.append("}");
    return builder.toString();
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries, so later setRowId calls on the builder do not change the original's map.
     */
    public Builder(FactorAgentRowAddEditFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public FactorAgentRowAddEditFragmentArgs build() {
      // The private constructor copies the builder's map, so further builder changes do not affect
      // the built instance.
      FactorAgentRowAddEditFragmentArgs result = new FactorAgentRowAddEditFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRowId(int rowId) {
      this.arguments.put("rowId", rowId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getRowId() {
      return (int) arguments.get("rowId");
    }
  }
}
