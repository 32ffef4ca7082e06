/*
 * Binds the fragment_factoragentrow layout: a LinearLayout root with an add button, a RecyclerView
 * and three labels. inflate builds the view tree and passes its root to bind. bind looks up the
 * five children by id in the order btnAdd, recyclerView, tvCode, tvFactorType, tvName. It then
 * either returns a binding holding them or throws a NullPointerException naming the first id that
 * was not found.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class FragmentFactoragentrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  /**
   * The RecyclerView is only located here; any adapter or layout manager is set by the code that
   * uses this binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvFactorType;

  @NonNull
  public final TextView tvName;

  /**
   * Parameter order follows the lookup order in bind, and every argument has been null-checked
   * before this runs.
   */
  private FragmentFactoragentrowBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCode, @NonNull TextView tvFactorType,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.recyclerView = recyclerView;
    this.tvCode = tvCode;
    this.tvFactorType = tvFactorType;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFactoragentrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it. The view
   * is inflated unattached and added afterwards so the inflater returns this layout's root, not
   * parent.
   */
  @NonNull
  public static FragmentFactoragentrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_factoragentrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout, or the cast on return throws
   * ClassCastException. If recyclerView and tvName are both missing, the message names
   * recyclerView, because lookups stop at the first miss.
   */
  @NonNull
  public static FragmentFactoragentrowBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvFactorType;
      TextView tvFactorType = ViewBindings.findChildViewById(rootView, id);
      if (tvFactorType == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Built only when all five children were found.
      return new FragmentFactoragentrowBinding((LinearLayout) rootView, btnAdd, recyclerView, tvCode,
          tvFactorType, tvName);
    }
    // Converts the numeric id of the missing view into its "package:type/entry" name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
