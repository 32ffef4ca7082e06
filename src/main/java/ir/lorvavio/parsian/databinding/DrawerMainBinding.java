/*
 * Binds the drawer_main layout: a LinearLayout root, also exposed as drawerLayoutFragmentRight,
 * plus a CircularImageView, a ListView and two TextViews found by ID beneath it. The inflate
 * overloads build the view tree and hand it to bind, which resolves the four children in a fixed
 * order and constructs the binding only when all of them are present. The chain stops at the first
 * missing child and raises a NullPointerException naming that ID's resource, so children after it
 * are never looked up.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularimageview.CircularImageView;

import ir.lorvavio.parsian.R;

public final class DrawerMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, held under a second name.
   */
  @NonNull
  public final LinearLayout drawerLayoutFragmentRight;

  @NonNull
  public final CircularImageView imgCompanylogo;

  @NonNull
  public final ListView listSlidermenu;

  @NonNull
  public final TextView mainTxtFuulname;

  @NonNull
  public final TextView mainTxtVersion;

  private DrawerMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drawerLayoutFragmentRight, @NonNull CircularImageView imgCompanylogo,
      @NonNull ListView listSlidermenu, @NonNull TextView mainTxtFuulname,
      @NonNull TextView mainTxtVersion) {
    this.rootView = rootView;
    this.drawerLayoutFragmentRight = drawerLayoutFragmentRight;
    this.imgCompanylogo = imgCompanylogo;
    this.listSlidermenu = listSlidermenu;
    this.mainTxtFuulname = mainTxtFuulname;
    this.mainTxtVersion = mainTxtVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind gets the layout's own LinearLayout
    // rather than the parent; attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.drawer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMainBinding bind(@NonNull View rootView) {
    // Cast first: a root that is not a LinearLayout fails with ClassCastException before any child
    // lookup.
    LinearLayout drawerLayoutFragmentRight = (LinearLayout) rootView;

    int id;
    // Lookups run in the order img_companylogo, list_slidermenu, main_txt_fuulname,
    // main_txt_version; if the list is absent, id still holds list_slidermenu when the break lands
    // on the throw below.
    missingId: {
      id = R.id.img_companylogo;
      CircularImageView imgCompanylogo = ViewBindings.findChildViewById(rootView, id);
      if (imgCompanylogo == null) {
        break missingId;
      }

      id = R.id.list_slidermenu;
      ListView listSlidermenu = ViewBindings.findChildViewById(rootView, id);
      if (listSlidermenu == null) {
        break missingId;
      }

      id = R.id.main_txt_fuulname;
      TextView mainTxtFuulname = ViewBindings.findChildViewById(rootView, id);
      if (mainTxtFuulname == null) {
        break missingId;
      }

      id = R.id.main_txt_version;
      TextView mainTxtVersion = ViewBindings.findChildViewById(rootView, id);
      if (mainTxtVersion == null) {
        break missingId;
      }

      return new DrawerMainBinding((LinearLayout) rootView, drawerLayoutFragmentRight,
          imgCompanylogo, listSlidermenu, mainTxtFuulname, mainTxtVersion);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
