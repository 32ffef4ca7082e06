/*
 * Holds a fixed, in-memory catalogue of 22 supported printer and POS devices, and looks entries up
 * by code or by connection type. setInitilize builds the whole catalogue from scratch. getPrinter
 * and getPrinters each call it and scan the result linearly, so calls share no state and every
 * lookup returns newly created objects. Mark stores one of the brand constants, Type stores one of
 * the connection codes, and Icon stores a name string such as "pico_a930". With ignores its
 * Context and simply returns a new, empty Printer.
 */
package ir.lorvavio.parsian.hmodels;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Printer {

    /**
     * Brand keys stored in Mark. Some are shared by several catalogue entries: Bixolon is used by
     * codes 104 and 110. Rongta (109) and Rongta300 (120) are separate keys even though both
     * entries use the same Icon string.
     */
    public static final String Printer_Mark_AMP = "AMP";
    public static final String Printer_Mark_Aisino = "Aisino";
    public static final String Printer_Mark_FanapTech = "FanapTech";
    public static final String Printer_Mark_TOP = "TOP";
    public static final String Printer_Mark_NewLandN910 = "NewLandN910";
    public static final String Printer_Mark_Tosan_Techno = "Tosan_Techno";
    public static final String Printer_Mark_Morefun = "Morefun";
    public static final String Printer_Mark_Sepehr = "Sepehr";
    public static final String Printer_Mark_BehPardakht = "BehPardakht";
    public static final String Printer_Mark_SZZT = "SZZT";
    public static final String Printer_Mark_TosanP3Sepehr = "TosanP3Sepehr";
    public static final String Printer_Mark_Dralero = "Dralero";
    public static final String Printer_Mark_Rongta300 = "Rongta300";
    public static final String Printer_Mark_Rongta = "Rongta";
    public static final String Printer_Mark_Novin = "Novin";
    public static final String Printer_Mark_Pahpat = "Pahpat";
    public static final String Printer_Mark_Oscar = "Oscar";
    public static final String Printer_Mark_Bixolon = "Bixolon";
    public static final String Printer_Mark_Wosim = "Wosim";
    public static final String Printer_Mark_Sewoo = "Sewoo";
    public static final String Printer_Mark_GPrinter = "GPrinter";
    public static final String Printer_Mark_Koohii = "Koohii";

    /**
     * Connection type codes kept in Type. The not-found entry from getPrinter uses -1, which
     * matches none of these.
     */
    public static final short Printer_Type_WIFI = 11;
    public static final short Printer_Type_Blu = 10;
    public static final short Printer_Type_Cable = 12;


    /**
     * No singleton is kept and vContext is never read, so every call returns an unrelated instance
     * with all fields at their defaults.
     */
    public static Printer With (Context vContext){
        Printer ins= new Printer();
        return ins;
    }


    /**
     * Catalogue codes run from 101 to 122 and are unique, which is why getPrinter can return the
     * first code match.
     */
    int Code;
    String Title;
    String Name;
    /**
     * Catalogue entries always carry one of the Printer_Type_* values here. The short constants
     * are widened to int when they are passed to setType.
     */
    int Type;
    String Mark;
    String Icon;
    /**
     * Every entry built by setInitilize sets this to false, so the catalogue itself never marks a
     * default printer.
     */
    boolean Default;


    public Printer() {

    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getMark() {
        return Mark;
    }

    public void setMark(String mark) {
        Mark = mark;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public boolean isDefault() {
        return Default;
    }

    public void setDefault(boolean aDefault) {
        Default = aDefault;
    }


    /**
     * Builds and returns a new list on every call. Changes a caller makes to a returned Printer
     * are therefore never seen by later getPrinter or getPrinters calls. The list keeps insertion
     * order. By connection type it holds one WIFI entry (103), eight Bluetooth entries (104–110
     * and 120) and thirteen cable entries.
     */
    public List<Printer> setInitilize(){
        List<Printer> vPrinters=new ArrayList<>();

        Printer vInstance = new Printer();

        vInstance.setCode(101);
        vInstance.setTitle("پهپاد A930");
        vInstance.setName("A930");
        vInstance.setMark(Printer_Mark_Pahpat);
        vInstance.setType(Printer_Type_Cable);
        vInstance.setIcon("pico_a930");
        vInstance.setDefault(false);
        vPrinters.add(vInstance);

        // vInstance must be reassigned to a new object before each block. Otherwise every list
        // slot would point at one Printer, and that Printer would hold only the last values set.
        vInstance = new Printer();
        vInstance.setCode(102);
        vInstance.setTitle("UROVO-پرداخت نوین");
        vInstance.setName("UROVO");
        vInstance.setMark(Printer_Mark_Novin);
        vInstance.setType(Printer_Type_Cable);
        vInstance.setIcon("pico_urovo");
        vInstance.setDefault(false);
        vPrinters.add(vInstance);

        vInstance = new Printer();
        vInstance.setCode(103);
        vInstance.setTitle("Oscar");
        vInstance.setName("Oscar");
        vInstance.setMark(Printer_Mark_Oscar);
        vInstance.setType(Printer_Type_WIFI);
        vInstance.setIcon("pico_oscar");
        vInstance.setDefault(false);
        vPrinters.add(vInstance);

        vInstance = new Printer();
        vInstance.setCode(104);
        vInstance.setTitle("Bixolon 300-310");
        vInstance.setName("Bixolon");
        vInstance.setMark(Printer_Mark_Bixolon);
        vInstance.setType(Printer_Type_Blu);
        vInstance.setIcon("pico_bixolon310");
        vInstance.setDefault(false);
        vPrinters.add(vInstance);

        vInstance = new Printer();
        vInstance.setCode(105);
        vInstance.setTitle("Wosim 210");
        vInstance.setName("Wosim210");
        vInstance.setMark(Printer_Mark_Wosim);
        vInstance.setType(Printer_Type_Blu);
        vInstance.setIcon("pico_wosim310");
        vInstance.setDefault(false);
        vPrinters.add(vInstance);

        vInstance = new Printer();
        vInstance.setCode(106);
        vInstance.setTitle("Sewoo");
        vInstance.setName("Sewoo");
        vInstance.setMark(Printer_Mark_Sewoo);
        vInstance.setType(Printer_Type_Blu);
        vInstance.setIcon("pico_sewoo");
        vInstance.setDefault(false);
        vPrinters.add(vInstance);

        vInstance = new Printer();
        vInstance.setCode(107);
        vInstance.setTitle("GPrinter");
        vInstance.setName("GPrinter");
        vInstance.setMark(Printer_Mark_GPrinter);
        vInstance.setType(Printer_Type_Blu);
        vInstance.setIcon("pico_gprinter");
        vInstance.setDefault(false);
        vPrinters.add(vInstance);

        vInstance = new Printer();
        vInstance.setCode(108);
        vInstance.setTitle("Koohii");
        vInstance.setName("Koohii");
        vInstance.setMark(Printer_Mark_Koohii);
        vInstance.setType(Printer_Type_Blu);
        vInstance.setIcon("pico_koohi");
        vInstance.setDefault(false);
        vPrinters.add(vInstance);

        vInstance = new Printer();
        vInstance.setCode(109);
        vInstance.setTitle("Rongta 200 8CM");
        vInstance.setName("Rongta2008CM");
        vInstance.setMark(Printer_Mark_Rongta);
        vInstance.setType(Printer_Type_Blu);
        vInstance.setIcon("pico_rongtarp200");
        vInstance.setDefault(false);
        vPrinters.add(vInstance);

        vInstance = new Printer();
        vInstance.setCode(110);
        vInstance.setTitle("Bixolon 200");
        vInstance.setName("BixolonRP200");
        vInstance.setMark(Printer_Mark_Bixolon);
        vInstance.setType(Printer_Type_Blu);
        vInstance.setIcon("pico_bixolon200");
        vInstance.setDefault(false);
        vPrinters.add(vInstance);


        // Code 120 is inserted between 110 and 111, so the list is not sorted by code. Neither
        // lookup depends on order because codes are unique.
        vInstance = new Printer();
        vInstance.setCode(120);
        vInstance.setTitle("Rongta P300 8CM");
        vInstance.setName("Rongta3008CM");
        vInstance.setMark(Printer_Mark_Rongta300);
        vInstance.setType(Printer_Type_Blu);
        vInstance.setIcon("pico_rongtarp200");
        vInstance.setDefault(false);
        vPrinters.add(vInstance);

        vInstance = new Printer();
        vInstance.setCode(111);
        vInstance.setTitle("Dralero K9");
        vInstance.setName("Dralero_K9");
        vInstance.setMark(Printer_Mark_Dralero);
        vInstance.setType(Printer_Type_Cable);
        vInstance.setIcon("pico_centermk9");
        vInstance.setDefault(false);
        vPrinters.add(vInstance);

        vInstance = new Printer();
        vInstance.setCode(112);
        vInstance.setTitle("SZZT KS8223");
        vInstance.setName("SZZT_KS8223");
        vInstance.setMark(Printer_Mark_SZZT);
        vInstance.setType(Printer_Type_Cable);
        vInstance.setIcon("pico_fanavaks8223");
        vInstance.setDefault(false);
        vPrinters.add(vInstance);

        vInstance = new Printer();
        vInstance.setCode(113);
        vInstance.setTitle("به پرداخت ملت A910");
        vInstance.setName("A910");
        vInstance.setMark(Printer_Mark_BehPardakht);
        vInstance.setType(Printer_Type_Cable);
        vInstance.setIcon("pico_behpardakht");
        vInstance.setDefault(false);
        vPrinters.add(vInstance);

        vInstance = new Printer();
        vInstance.setCode(114);
        vInstance.setTitle("Sepehr-سپهر");
        vInstance.setName("Sepehr");
        vInstance.setMark(Printer_Mark_Sepehr);
        vInstance.setType(Printer_Type_Cable);
        vInstance.setIcon("pico_tosanp3");
        vInstance.setDefault(false);
        vPrinters.add(vInstance);

        vInstance = new Printer();
        vInstance.setCode(115);
        vInstance.setTitle("مورفان MF919");
        vInstance.setName("Morefun");
        vInstance.setMark(Printer_Mark_Morefun);
        vInstance.setType(Printer_Type_Cable);
        vInstance.setIcon("pico_morfun");
        vInstance.setDefault(false);
        vPrinters.add(vInstance);


        vInstance = new Printer();
        vInstance.setCode(116);
        vInstance.setTitle("AMP تجارت");
        vInstance.setName("AMP8000");
        vInstance.setMark(Printer_Mark_AMP);
        vInstance.setType(Printer_Type_Cable);
        vInstance.setIcon("pico_amp8000");
        vInstance.setDefault(false);
        vPrinters.add(vInstance);


        vInstance = new Printer();
        vInstance.setCode(117);
        vInstance.setTitle("P1000 تاپ");
        vInstance.setName("TopP1000");
        vInstance.setMark(Printer_Mark_TOP);
        vInstance.setType(Printer_Type_Cable);
        vInstance.setIcon("pico_topp1000");
        vInstance.setDefault(false);
        vPrinters.add(vInstance);

        vInstance = new Printer();
        vInstance.setCode(118);
        vInstance.setTitle("آیزینو");
        vInstance.setName("AisinoA75");
        vInstance.setMark(Printer_Mark_Aisino);
        vInstance.setType(Printer_Type_Cable);
        vInstance.setIcon("pico_aisinoa75");
        vInstance.setDefault(false);
        vPrinters.add(vInstance);

        vInstance = new Printer();
        vInstance.setCode(119);
        vInstance.setTitle("فناپ 8200");
        vInstance.setName("Amp8200");
        vInstance.setMark(Printer_Mark_FanapTech);
        vInstance.setType(Printer_Type_Cable);
        vInstance.setIcon("pico_amp8200");
        vInstance.setDefault(false);
        vPrinters.add(vInstance);


        vInstance = new Printer();
        vInstance.setCode(121);
        vInstance.setTitle("توسن تکنو P10");
        vInstance.setName("TosanTechnoP10");
        vInstance.setMark(Printer_Mark_Tosan_Techno);
        vInstance.setType(Printer_Type_Cable);
        vInstance.setIcon("pico_p10");
        vInstance.setDefault(false);
        vPrinters.add(vInstance);

        vInstance = new Printer();
        vInstance.setCode(122);
        vInstance.setTitle("نیولند N910");
        vInstance.setName("NewLandN910");
        vInstance.setMark(Printer_Mark_NewLandN910);
        vInstance.setType(Printer_Type_Cable);
        vInstance.setIcon("pico_n910");
        vInstance.setDefault(false);
        vPrinters.add(vInstance);




        return vPrinters;
    }

    /**
     * Returns the first catalogue entry whose Code equals vPrinterCode. For example,
     * getPrinter(120) returns the "Rongta P300 8CM" Bluetooth entry, while getPrinter(0) or any
     * code outside 101–122 falls through to the placeholder below.
     */
    public Printer getPrinter(int vPrinterCode){
        List<Printer> vPrinters=setInitilize();


        for (int i = 0; i < vPrinters.size(); i++) {
            if (vPrinters.get(i).getCode()==vPrinterCode){

                return vPrinters.get(i);
            }

        }
        // Not Found.
        Printer vInstance = new Printer();
        // Callers can test for Code -1 to detect an unknown code. Icon is never set on this
        // placeholder, so it stays null and any caller that loads the icon must handle that.
        vInstance.setCode(-1);
        vInstance.setTitle("تعیین نشده");
        vInstance.setName("نامشخص");
        vInstance.setMark("نامشخص");
        // Type -1 matches no Printer_Type_* constant, so this entry cannot appear in a getPrinters
        // result; PrintActivity takes -1 as "no connection type chosen".
        vInstance.setType(-1);
        vInstance.setDefault(false);

        return vInstance;
    }



    /**
     * Filters the freshly built catalogue by exact Type match and keeps catalogue order. For
     * example, getPrinters(Printer_Type_WIFI), which is 11, returns only the Oscar entry (103). A
     * type with no matches returns an empty list, never null.
     */
    public List<Printer> getPrinters(int vType){
        List<Printer> vItems=setInitilize();

        List<Printer> vResult=new ArrayList<>();


        for (int i = 0; i < vItems.size(); i++) {
            if (vItems.get(i).getType()==vType){
                vResult.add(vItems.get(i));
            }

        }


        return vResult;
    }
}
