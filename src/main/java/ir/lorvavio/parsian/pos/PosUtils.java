/*
 * Holds the package names and display titles of known payment terminal apps. With an Android
 * Context it finds which of them are installed and sends the user to each one's update route. Each
 * PosUtils wraps one Context, from With or the constructor, and isPos checks every PosApp.init
 * entry through GlobalUtils.isPackageInstalled against that Context's PackageManager. UpdatePosApp
 * asks for confirmation in a PromptDialog. On yes it chooses by package name between opening a
 * store app, opening an in-app activity or showing a message.
 */
package ir.lorvavio.parsian.pos;

import android.content.Context;
import android.content.Intent;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.PromptDialog;
import ir.lorvavio.parsian.pos.dralero.activities.DraleroMainActivity;

import java.util.ArrayList;
import java.util.List;

public class PosUtils {

    public static final String NovinTitle="نوین پرداخت";
    public static final String NovinPackageName="ir.co.pna.pos";

    public static final String Pax1Title="پارسا";
    public static final String Pax1PackageName="ir.tosantechno.A920.parsa";

    public static final String Pax2Title="پارسا";
    public static final String Pax2PackageName="com.tosantechno.parsa";

    public static final String Pax3Title="ایران کیش";
    public static final String Pax3PackageName="ir.solvelix.posterminal";

    public static final String Pax4SedadTitle = "پرداخت الکترونیک سداد";
    public static final String SedadPax4PackageName = "ir.sadadpsp.apos";

    /**
     * Store package opened in UpdatePosApp for the Pax1, Pax2, Pax3 and SedadPax4 packages.
     */
    public static final String PaxAppStorePackageName="com.pax.market.android.app";



    public static final String DraleroTitle="سایان";
    public static final String DraleroPackageName="ir.ecd.dralero";

    public static final String BehPardakhtTitle1="به پرداخت";
    public static final String BehPardakhtPackageName1="com.bpm.pos";

    public static final String BehPardakhtTitle2="به پرداخت پکس";
    public static final String BehPardakhtPackageName2="com.pos.pax";

    public static final String MorefunTitle = "مورفان MF919";
    /**
     * Same value as TopAppStorePackageName, so the Morfan and Top packages both open one store
     * app.
     */
    public static final String MorefunAppStorePackageName = "com.morefun.appstore";
    public static final String MorfanPackageName = "com.melvonex.payapp";

    public static final String SepehrTitle = "سپهر پرداخت";
    public static final String SepehrPackageName = "com.dml.sima7.sepehr";

    public static final String TopTitle = "تاپ p1000";
    public static final String TopPackageName = "com.pec.smartpos";
    public static final String TopAppStorePackageName = "com.morefun.appstore";

    public static final String TosanP3SepehrTitle = "توسن p3";

    public static final String SzztTitle = "اس زد زد تی";
    public static final String SzztPackageName = "com.lanmedor.payonepos";
    public static final String SzztAppStorePackageName = "cn.com.szzt.ztappstore";

    /**
     * Second package listed under SzztTitle in PosApp.init; unlike SzztPackageName, it gets the
     * resource store message in UpdatePosApp instead of a store launch.
     */
    public static final String Szzt2PackageName = "ir.parsmobiledesign.pmdinterface";


    public static final String Amp8200Title = "فناپ 8200";
    public static final String Amp8200PackageName = "com.fanap.androidpos";
    /**
     * Equal to Amp8200PackageName, so the update step for that package launches the same package
     * again after the alert.
     */
    public static final String Amp8200StorePackageName = "com.fanap.androidpos";

    public static final String SamanKishN910Title = "سامان کیش N910";
    public static final String SamanKishN910PackageName = "ir.sep.android.smartpos";

    /**
     * The Context used for package lookups, dialogs, string resources and starting activities;
     * every instance method depends on it.
     */
    private Context _vContext;
    public static PosUtils With(Context context) {
        return new PosUtils(context);
    }
    public PosUtils(Context context) {
        _vContext = context;
    }

    /**
     * Checks entries in init order and keeps every installed one, so the result may be empty or
     * may hold several apps.
     */
    public List<PosApp> isPos()
    {
        List<PosApp> list=new ArrayList<PosApp>();
        for (PosApp item: PosApp.init())
        {
            if (GlobalUtils.isPackageInstalled(item.getPackageName(),_vContext.getPackageManager()))
                list.add(item);
        }

        return list;
    }


    /**
     * Scans the whole catalog without stopping early, so when several listed packages are
     * installed, the last one in init order is returned; null when none is.
     */
    public PosApp isPos(String packageName)
    {
        PosApp currentApp=null;
        for (PosApp item: PosApp.init())
        {
            if (GlobalUtils.isPackageInstalled(item.getPackageName(),_vContext.getPackageManager()))
                currentApp=item;
        }

        return currentApp;
    }

    /**
     * panme selects the update route only after the user answers yes, while OK and NO do nothing.
     * A package not listed falls to default and nothing happens, and a null panme makes the String
     * switch throw NullPointerException once yes is chosen.
     */
    public void UpdatePosApp(final String panme)
    {
        PromptDialog.With(_vContext).promptAlertDialog("نسخه جدید", "نسخه جدید از نرم افزار موجود می باشد ایا به بخش بروزرسانی می روید؟", 2, 1, new PromptDialog.setOnDialogAlertResult() {
            @Override
            public void onResultYES() {
                switch (panme)
                {
                    case MorfanPackageName:
                        GlobalUtils.LunchAppByPackageName(_vContext,MorefunAppStorePackageName);
                        break;
                    case Pax2PackageName :
                    case Pax3PackageName:
                    case Pax1PackageName:
                    case SedadPax4PackageName:
                        GlobalUtils.LunchAppByPackageName(_vContext,PaxAppStorePackageName);
                        break;
                    case DraleroPackageName:
                        // Dralero updates through an activity inside this app instead of an
                        // external store app.
                        Intent i=new Intent(_vContext,DraleroMainActivity.class);
                        _vContext.startActivity(i);
                        break;
                    case SepehrPackageName:
                    case BehPardakhtPackageName1:
                    case BehPardakhtPackageName2:
                    case Szzt2PackageName:
                        // These packages get only a text from string resources rather than a
                        // launch.
                        GlobalUtils.alert(_vContext.getString(R.string.msg_appstore),_vContext);
                        break;
                    case NovinPackageName:
                        GlobalUtils.alert("برای این دستگاه روش بروزرسانی وجود ندارد با واحد پشتیبانی تماس بگیرید",_vContext);
                        break;
                    case TopPackageName:
                        GlobalUtils.LunchAppByPackageName(_vContext,TopAppStorePackageName);
                        break;

                    case SzztPackageName:
                        GlobalUtils.LunchAppByPackageName(_vContext,SzztAppStorePackageName);
                        break;
                    case Amp8200PackageName:
                        GlobalUtils.alert("بعد از اجرای برنامه میزبان بخش برنامه های کاربردی مراجعه کنید",_vContext);
                        GlobalUtils.LunchAppByPackageName(_vContext,Amp8200StorePackageName);
                        break;
                    default:
                        break;

                }
            }

            @Override
            public void onResultOK() {

            }

            @Override
            public void onResultNO() {

            }
        });
    }
}
