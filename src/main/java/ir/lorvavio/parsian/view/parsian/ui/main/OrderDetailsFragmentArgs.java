/*
 * Holds the two navigation arguments for the order details screen, an integer oId and a non-null
 * serial string, in a key-value map. Instances come from fromBundle or fromSavedStateHandle on the
 * receiving side, or from Builder, and convert back with toBundle or toSavedStateHandle. Each read
 * path fills a missing key with its default, 0 for oId and "N" for serial, so both getters find a
 * value after either factory. Equality and hashing compare the two argument values.
 */
package ir.lorvavio.parsian.view.parsian.ui.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OrderDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; values are a boxed Integer under "oId" and a String under
   * "serial", and the getters cast them back.
   */
  private final HashMap arguments = new HashMap();

  private OrderDetailsFragmentArgs() {
  }

  /**
   * Copies the entries, so later puts on the Builder's map do not reach this instance.
   */
  private OrderDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static OrderDetailsFragmentArgs fromBundle(Bundle bundle) {
    OrderDetailsFragmentArgs __result = new OrderDetailsFragmentArgs();
    // Sets the bundle's class loader to this class's loader before any value is read.
    bundle.setClassLoader(OrderDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("oId")) {
      int oId;
      oId = bundle.getInt("oId");
      __result.arguments.put("oId", oId);
    } else {
      // An absent key falls back to 0, so getOId finds an entry after this factory.
      __result.arguments.put("oId", 0);
    }
    if (bundle.containsKey("serial")) {
      String serial;
      serial = bundle.getString("serial");
      // A key that is present but holds null throws, while an absent key gets "N"; so a bundle
      // with serial mapped to null fails instead of defaulting.
      if (serial == null) {
        throw new IllegalArgumentException("Argument \"serial\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("serial", serial);
    } else {
      __result.arguments.put("serial", "N");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static OrderDetailsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    OrderDetailsFragmentArgs __result = new OrderDetailsFragmentArgs();
    if (savedStateHandle.contains("oId")) {
      int oId;
      oId = savedStateHandle.get("oId");
      __result.arguments.put("oId", oId);
    } else {
      // Same defaults as fromBundle, so both sources give equal instances for the same missing
      // keys.
      __result.arguments.put("oId", 0);
    }
    if (savedStateHandle.contains("serial")) {
      String serial;
      serial = savedStateHandle.get("serial");
      if (serial == null) {
        throw new IllegalArgumentException("Argument \"serial\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("serial", serial);
    } else {
      __result.arguments.put("serial", "N");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getOId() {
    return (int) arguments.get("oId");
  }

  @SuppressWarnings("unchecked")
  public String getSerial() {
    return (String) arguments.get("serial");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An instance from Builder may lack a key; 0 is written then, matching the fromBundle default,
    // so a round trip through a Bundle reads back the same values.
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

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("oId")) {
      int oId = (int) arguments.get("oId");
      __result.set("oId", oId);
    } else {
      __result.set("oId", 0);
    }
    if (arguments.containsKey("serial")) {
      String serial = (String) arguments.get("serial");
      __result.set("serial", serial);
    } else {
      __result.set("serial", "N");
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OrderDetailsFragmentArgs that = (OrderDetailsFragmentArgs) object;
    // Key presence is compared before values; after either factory both keys are present on both
    // sides.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines with the multiplier 31: oId 5 and a null serial give 31*1+5 = 36, then 36*31+0 =
    // 1116.
    result = 31 * result + getOId();
    result = 31 * result + (getSerial() != null ? getSerial().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderDetailsFragmentArgs{"
        + "oId=" + getOId()
        + ", serial=" + getSerial()
        + "}";
  }

  public static final class Builder {
    /**
     * Starts empty or as a copy of an existing instance's map; each setter overwrites one entry.
     */
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(OrderDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public OrderDetailsFragmentArgs build() {
      // The private constructor copies this map, so the builder can keep changing and build again
      // without touching earlier results.
      OrderDetailsFragmentArgs result = new OrderDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setOId(int oId) {
      this.arguments.put("oId", oId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSerial(@NonNull String serial) {
      // Checked at run time as well as by the annotation: null throws IllegalArgumentException and
      // nothing is stored.
      if (serial == null) {
        throw new IllegalArgumentException("Argument \"serial\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("serial", serial);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getOId() {
      return (int) arguments.get("oId");
    }

    @SuppressWarnings("unchecked")
    public String getSerial() {
      return (String) arguments.get("serial");
    }
  }
}
