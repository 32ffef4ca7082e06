/*
 * Binds the fragment_archivecheks layout: a LinearLayout root holding a RecyclerView, two
 * TabLayouts and a TextView, exposed as public final fields. Callers obtain it through inflate,
 * which inflates the layout and then calls bind, or through bind on an existing view. bind looks
 * up list_checks, tab_status, tab_type and txt_sumlist in that order. It either returns a fully
 * populated instance or throws a NullPointerException naming the first ID it could not find.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ir.lorvavio.parsian.R;

public final class FragmentArchivecheksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listChecks;

  @NonNull
  public final TabLayout tabStatus;

  @NonNull
  public final TabLayout tabType;

  @NonNull
  public final TextView txtSumlist;

  /**
   * Only bind calls this, after confirming that all four views exist.
   */
  private FragmentArchivecheksBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listChecks, @NonNull TabLayout tabStatus, @NonNull TabLayout tabType,
      @NonNull TextView txtSumlist) {
    this.rootView = rootView;
    this.listChecks = listChecks;
    this.tabStatus = tabStatus;
    this.tabType = tabType;
    this.txtSumlist = txtSumlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchivecheksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchivecheksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the LinearLayout;
    // attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_archivecheks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchivecheksBinding bind(@NonNull View rootView) {
    int id;
    // If tab_type is absent, the break happens with id set to R.id.tab_type, after list_checks and
    // tab_status were already found.
    missingId: {
      id = R.id.list_checks;
      RecyclerView listChecks = ViewBindings.findChildViewById(rootView, id);
      if (listChecks == null) {
        break missingId;
      }

      id = R.id.tab_status;
      TabLayout tabStatus = ViewBindings.findChildViewById(rootView, id);
      if (tabStatus == null) {
        break missingId;
      }

      id = R.id.tab_type;
      TabLayout tabType = ViewBindings.findChildViewById(rootView, id);
      if (tabType == null) {
        break missingId;
      }

      id = R.id.txt_sumlist;
      TextView txtSumlist = ViewBindings.findChildViewById(rootView, id);
      if (txtSumlist == null) {
        break missingId;
      }

      // The LinearLayout cast happens only once all children are found; a different root type
      // throws ClassCastException here.
      return new FragmentArchivecheksBinding((LinearLayout) rootView, listChecks, tabStatus, tabType,
          txtSumlist);
    }
    // Builds the error text from the resource name of whichever ID was stored last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
