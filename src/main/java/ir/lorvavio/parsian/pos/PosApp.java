/*
 * Describes a payment terminal app by display title and Android package name, and supplies the
 * fixed catalog of known apps built from PosUtils constants. init builds that catalog, and other
 * code filters it by installed packages, as PosUtils.isPos does. ToTitleValue turns a list into
 * title/package pairs, and Search looks an entry up by package name.
 */
package ir.lorvavio.parsian.pos;

import ir.lorvavio.parsian.hmodels.TitleValue;

import java.util.ArrayList;
import java.util.List;

public class PosApp {


    public PosApp() {
    }

    String Title;
    String PackageName;

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * Builds a new list on every call, so callers may change it freely. The order here is the
     * order every loop over the catalog sees, which decides what PosUtils.isPos(String) returns.
     * Titles are not unique: Pax1Title equals Pax2Title, and two entries use SzztTitle, so only
     * the package name tells entries apart.
     */
    public static List<PosApp> init()
    {
        List<PosApp> apps=new ArrayList<PosApp>();
        PosApp novin=new PosApp();
        novin.Title=PosUtils.NovinTitle;
        novin.PackageName=PosUtils.NovinPackageName;
        apps.add(novin);

        PosApp pax1=new PosApp();
        pax1.Title=PosUtils.Pax1Title;
        pax1.PackageName=PosUtils.Pax1PackageName;
        apps.add(pax1);

        PosApp pax2=new PosApp();
        pax2.Title=PosUtils.Pax2Title;
        pax2.PackageName=PosUtils.Pax2PackageName;
        apps.add(pax2);

        PosApp pax3=new PosApp();
        pax3.Title=PosUtils.Pax3Title;
        pax3.PackageName=PosUtils.Pax3PackageName;
        apps.add(pax3);

        PosApp dralero=new PosApp();
        dralero.Title=PosUtils.DraleroTitle;
        dralero.PackageName=PosUtils.DraleroPackageName;
        apps.add(dralero);

        PosApp szzt=new PosApp();
        szzt.Title=PosUtils.SzztTitle;
        szzt.PackageName=PosUtils.SzztPackageName;
        apps.add(szzt);


        PosApp behPardakht1=new PosApp();
        behPardakht1.Title=PosUtils.BehPardakhtTitle1;
        behPardakht1.PackageName=PosUtils.BehPardakhtPackageName1;
        apps.add(behPardakht1);

        PosApp behPardakht2=new PosApp();
        behPardakht2.Title=PosUtils.BehPardakhtTitle2;
        behPardakht2.PackageName=PosUtils.BehPardakhtPackageName2;
        apps.add(behPardakht2);


        PosApp sepehr=new PosApp();
        sepehr.Title=PosUtils.SepehrTitle;
        sepehr.PackageName=PosUtils.SepehrPackageName;
        apps.add(sepehr);

        PosApp sedad=new PosApp();
        sedad.Title=PosUtils.Pax4SedadTitle;
        sedad.PackageName=PosUtils.SedadPax4PackageName;
        apps.add(sedad);



        PosApp morfan=new PosApp();
        morfan.Title=PosUtils.MorefunTitle;
        morfan.PackageName=PosUtils.MorfanPackageName;
        apps.add(morfan);

        PosApp top=new PosApp();
        top.Title=PosUtils.TopTitle;
        top.PackageName=PosUtils.TopPackageName;
        apps.add(top);

        PosApp tosanp3=new PosApp();
        tosanp3.Title=PosUtils.SzztTitle;
        tosanp3.PackageName=PosUtils.Szzt2PackageName;
        apps.add(tosanp3);

        PosApp appAmp8200=new PosApp();
        appAmp8200.Title=PosUtils.Amp8200Title;
        appAmp8200.PackageName=PosUtils.Amp8200PackageName;
        apps.add(appAmp8200);

        PosApp SamanKishN910=new PosApp();
        SamanKishN910.Title =PosUtils.SamanKishN910Title;
        SamanKishN910.PackageName =PosUtils.SamanKishN910PackageName;
        apps.add(SamanKishN910);
        return apps;
    }

    /**
     * Keeps the input order, and each pair takes the title as its first argument and the package
     * name as its second; an empty input gives an empty list.
     */
    public static List<TitleValue> ToTitleValue(List<PosApp> apps)
    {
        List<TitleValue> vv=new ArrayList<TitleValue>();

        for (PosApp item:apps)
        {
            TitleValue v=new TitleValue(item.getTitle(),item.getPackageName());
            vv.add(v);
        }
        return vv;
    }


    /**
     * A linear scan that returns the first entry whose package name equals the argument exactly,
     * or null when none does; a null argument never matches.
     */
    public static PosApp Search(List<PosApp> apps,String packagname)
    {

        for (PosApp item:apps)
        {
            if (item.PackageName.equals(packagname))
                return item;
        }
        return null;
    }
}
