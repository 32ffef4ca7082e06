/*
 * Holds typed references to the views of the fragment_home layout, whose root is a RelativeLayout.
 * Both inflate overloads inflate the layout and end in bind, and a caller may also hand an already
 * inflated root straight to bind. bind looks up each required child by id in a fixed order and
 * passes them to the private constructor only when all fourteen are found. The first id that is
 * absent aborts with a NullPointerException naming it. The resulting object only keeps those
 * references, and getRoot returns the root they sit under.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.HelpButton;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to RelativeLayout, so a root of
   * any other type fails with ClassCastException, but only after every child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set once in the constructor. bind reaches the constructor only
   * after each lookup returned non-null, which is what backs the NonNull annotations.
   */
  @NonNull
  public final LinearLayout frgHomeLayoutchart;

  @NonNull
  public final RecyclerView frgHomeListview;

  @NonNull
  public final PieChart frgHomePiechart;

  @NonNull
  public final HelpButton helpButton;

  @NonNull
  public final MaterialButton homeBtnChange;

  @NonNull
  public final MaterialButton homeBtnClac;

  @NonNull
  public final FloatingActionButton homeFab;

  @NonNull
  public final ImageView homeImgStartwork;

  @NonNull
  public final LinearLayout homeLayoutTitle;

  @NonNull
  public final TextView homeTxtCompanyname;

  @NonNull
  public final TextView homeTxtShamsi;

  @NonNull
  public final LinearLayout layoutLink;

  @NonNull
  public final TextView txtLink;

  @NonNull
  public final TextView txtMessage;

  /**
   * Private, so instances come only from bind, which has already checked each argument. The
   * constructor just stores the references with no further checks.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout frgHomeLayoutchart, @NonNull RecyclerView frgHomeListview,
      @NonNull PieChart frgHomePiechart, @NonNull HelpButton helpButton,
      @NonNull MaterialButton homeBtnChange, @NonNull MaterialButton homeBtnClac,
      @NonNull FloatingActionButton homeFab, @NonNull ImageView homeImgStartwork,
      @NonNull LinearLayout homeLayoutTitle, @NonNull TextView homeTxtCompanyname,
      @NonNull TextView homeTxtShamsi, @NonNull LinearLayout layoutLink, @NonNull TextView txtLink,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.frgHomeLayoutchart = frgHomeLayoutchart;
    this.frgHomeListview = frgHomeListview;
    this.frgHomePiechart = frgHomePiechart;
    this.helpButton = helpButton;
    this.homeBtnChange = homeBtnChange;
    this.homeBtnClac = homeBtnClac;
    this.homeFab = homeFab;
    this.homeImgStartwork = homeImgStartwork;
    this.homeLayoutTitle = homeLayoutTitle;
    this.homeTxtCompanyname = homeTxtCompanyname;
    this.homeTxtShamsi = homeTxtShamsi;
    this.layoutLink = layoutLink;
    this.txtLink = txtLink;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller wants the view attached. With true,
    // LayoutInflater would return the parent instead of the inflated root, and bind would then
    // search and cast the wrong view. The parent is still passed so that its layout params are
    // applied to the root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true, parent must be
    // non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was not
    // found.
    int id;
    // Each null lookup breaks out of this labeled block, and breaking is the only way to reach the
    // throw below. Success returns from inside the block.
    missingId: {
      id = R.id.frg_home_layoutchart;
      // Lookups run in this fixed order, so when several views are missing only the first one is
      // reported. For example, if helpButton and txtMessage were both absent, the error would name
      // helpButton and the later lookups would never run.
      LinearLayout frgHomeLayoutchart = ViewBindings.findChildViewById(rootView, id);
      if (frgHomeLayoutchart == null) {
        break missingId;
      }

      id = R.id.frg_home_listview;
      RecyclerView frgHomeListview = ViewBindings.findChildViewById(rootView, id);
      if (frgHomeListview == null) {
        break missingId;
      }

      id = R.id.frg_home_piechart;
      PieChart frgHomePiechart = ViewBindings.findChildViewById(rootView, id);
      if (frgHomePiechart == null) {
        break missingId;
      }

      id = R.id.helpButton;
      HelpButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.home_btn_change;
      MaterialButton homeBtnChange = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnChange == null) {
        break missingId;
      }

      id = R.id.home_btn_clac;
      MaterialButton homeBtnClac = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnClac == null) {
        break missingId;
      }

      id = R.id.home_fab;
      FloatingActionButton homeFab = ViewBindings.findChildViewById(rootView, id);
      if (homeFab == null) {
        break missingId;
      }

      id = R.id.home_img_startwork;
      ImageView homeImgStartwork = ViewBindings.findChildViewById(rootView, id);
      if (homeImgStartwork == null) {
        break missingId;
      }

      id = R.id.home_layout_title;
      LinearLayout homeLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeLayoutTitle == null) {
        break missingId;
      }

      id = R.id.home_txt_companyname;
      TextView homeTxtCompanyname = ViewBindings.findChildViewById(rootView, id);
      if (homeTxtCompanyname == null) {
        break missingId;
      }

      id = R.id.home_txt_shamsi;
      TextView homeTxtShamsi = ViewBindings.findChildViewById(rootView, id);
      if (homeTxtShamsi == null) {
        break missingId;
      }

      id = R.id.layoutLink;
      LinearLayout layoutLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutLink == null) {
        break missingId;
      }

      id = R.id.txt_link;
      TextView txtLink = ViewBindings.findChildViewById(rootView, id);
      if (txtLink == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast is what lets getRoot return a
      // RelativeLayout.
      return new FragmentHomeBinding((RelativeLayout) rootView, frgHomeLayoutchart, frgHomeListview,
          frgHomePiechart, helpButton, homeBtnChange, homeBtnClac, homeFab, homeImgStartwork,
          homeLayoutTitle, homeTxtCompanyname, homeTxtShamsi, layoutLink, txtLink, txtMessage);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/helpButton, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure reaches the caller as a NullPointerException. No binding exists at this point,
    // since the constructor never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
