/*
 * Binds the activity_map layout: it either inflates the layout or takes a view already inflated
 * from it, finds sixteen child views by id, and keeps them as typed final fields beside the
 * ConstraintLayout root. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor, so every instance has all its fields set and none of them is null. bind
 * looks the ids up in a fixed order and throws at the first id that finds no view, rather than
 * returning a partly filled binding.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

import org.osmdroid.views.MapView;

/**
 * Instances come only from inflate or bind, and the public view fields are final, so a binding
 * points at the same views for its whole life.
 */
public final class ActivityMapBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it with its concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnShowtableroute;

  @NonNull
  public final TextView lblCountlocation;

  /**
   * An osmdroid MapView, looked up like the plain widgets; this class does no map setup of its
   * own.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final ImageButton mapBtnFilter;

  @NonNull
  public final CheckBox mapCheckInfomarker;

  @NonNull
  public final CheckBox mapCheckSettle;

  @NonNull
  public final LinearLayout mapLayoutFilterhesab;

  @NonNull
  public final LinearLayout mapLayoutFiltermap;

  @NonNull
  public final LinearLayout mapLayoutFilterroute;

  @NonNull
  public final TextView mapTxtFiltername;

  @NonNull
  public final ProgressBar progressBaWaiting;

  @NonNull
  public final RecyclerView recyclerRoutList;

  @NonNull
  public final TextView txtDatetime;

  @NonNull
  public final TextView txtLatlang;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final TextView txtStatus;

  /**
   * Stores the views as given and checks nothing itself; it relies on bind having already turned
   * every null lookup into an exception.
   */
  private ActivityMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnShowtableroute, @NonNull TextView lblCountlocation,
      @NonNull MapView map, @NonNull ImageButton mapBtnFilter, @NonNull CheckBox mapCheckInfomarker,
      @NonNull CheckBox mapCheckSettle, @NonNull LinearLayout mapLayoutFilterhesab,
      @NonNull LinearLayout mapLayoutFiltermap, @NonNull LinearLayout mapLayoutFilterroute,
      @NonNull TextView mapTxtFiltername, @NonNull ProgressBar progressBaWaiting,
      @NonNull RecyclerView recyclerRoutList, @NonNull TextView txtDatetime,
      @NonNull TextView txtLatlang, @NonNull TextView txtResult, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.btnShowtableroute = btnShowtableroute;
    this.lblCountlocation = lblCountlocation;
    this.map = map;
    this.mapBtnFilter = mapBtnFilter;
    this.mapCheckInfomarker = mapCheckInfomarker;
    this.mapCheckSettle = mapCheckSettle;
    this.mapLayoutFilterhesab = mapLayoutFilterhesab;
    this.mapLayoutFiltermap = mapLayoutFiltermap;
    this.mapLayoutFilterroute = mapLayoutFilterroute;
    this.mapTxtFiltername = mapTxtFiltername;
    this.progressBaWaiting = progressBaWaiting;
    this.recyclerRoutList = recyclerRoutList;
    this.txtDatetime = txtDatetime;
    this.txtLatlang = txtLatlang;
    this.txtResult = txtResult;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build LayoutParams from, so the root
    // element's own layout attributes are dropped and the returned view has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater returns parent
    // instead of the layout root, and bind needs the root; parent is still passed so the
    // LayoutParams match its type.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, so it also serves views inflated by other
   * code; each lookup searches below rootView, and the root itself is taken by the final cast, not
   * by an id.
   */
  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.btn_showtableroute;
      // findChildViewById is generic, so a view that exists under this id but has another class
      // fails with ClassCastException at this assignment, not with the missing-view exception
      // below.
      ImageButton btnShowtableroute = ViewBindings.findChildViewById(rootView, id);
      if (btnShowtableroute == null) {
        break missingId;
      }

      id = R.id.lbl_countlocation;
      TextView lblCountlocation = ViewBindings.findChildViewById(rootView, id);
      if (lblCountlocation == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_btn_filter;
      ImageButton mapBtnFilter = ViewBindings.findChildViewById(rootView, id);
      if (mapBtnFilter == null) {
        break missingId;
      }

      id = R.id.map_check_infomarker;
      CheckBox mapCheckInfomarker = ViewBindings.findChildViewById(rootView, id);
      if (mapCheckInfomarker == null) {
        break missingId;
      }

      id = R.id.map_check_settle;
      CheckBox mapCheckSettle = ViewBindings.findChildViewById(rootView, id);
      if (mapCheckSettle == null) {
        break missingId;
      }

      id = R.id.map_layout_filterhesab;
      LinearLayout mapLayoutFilterhesab = ViewBindings.findChildViewById(rootView, id);
      if (mapLayoutFilterhesab == null) {
        break missingId;
      }

      id = R.id.map_layout_filtermap;
      LinearLayout mapLayoutFiltermap = ViewBindings.findChildViewById(rootView, id);
      if (mapLayoutFiltermap == null) {
        break missingId;
      }

      id = R.id.map_layout_filterroute;
      LinearLayout mapLayoutFilterroute = ViewBindings.findChildViewById(rootView, id);
      if (mapLayoutFilterroute == null) {
        break missingId;
      }

      id = R.id.map_txt_filtername;
      TextView mapTxtFiltername = ViewBindings.findChildViewById(rootView, id);
      if (mapTxtFiltername == null) {
        break missingId;
      }

      id = R.id.progressBaWaiting;
      ProgressBar progressBaWaiting = ViewBindings.findChildViewById(rootView, id);
      if (progressBaWaiting == null) {
        break missingId;
      }

      id = R.id.recycler_rout_list;
      RecyclerView recyclerRoutList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRoutList == null) {
        break missingId;
      }

      id = R.id.txt_datetime;
      TextView txtDatetime = ViewBindings.findChildViewById(rootView, id);
      if (txtDatetime == null) {
        break missingId;
      }

      id = R.id.txt_latlang;
      TextView txtLatlang = ViewBindings.findChildViewById(rootView, id);
      if (txtLatlang == null) {
        break missingId;
      }

      id = R.id.txt_result;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The root cast runs only after all sixteen lookups succeed, so a root that is not a
      // ConstraintLayout gets a ClassCastException only once every id has been found.
      return new ActivityMapBinding((ConstraintLayout) rootView, btnShowtableroute,
          lblCountlocation, map, mapBtnFilter, mapCheckInfomarker, mapCheckSettle,
          mapLayoutFilterhesab, mapLayoutFiltermap, mapLayoutFilterroute, mapTxtFiltername,
          progressBaWaiting, recyclerRoutList, txtDatetime, txtLatlang, txtResult, txtStatus);
    }
    // getResourceName yields "package:type/entry", e.g. "ir.lorvavio.parsian:id/txt_status"
    // when txt_status is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported: if map is absent, the block exits with id equal to
    // R.id.map and the thirteen lookups after it never run, even if those views are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
