/*
 * Plain record of one downloadable entry with public fields for name, version, description, three
 * links, category, serial and two flags.
 */
package ir.lorvavio.parsian.hmodels;

public class DownloadCenterView {

    public int ID;
    public String Name;
    public String Version;
    public String Des;
    public short Active;
    public String Link1;
    public String Link2;
    public String Link3;
    public short Category;
    public String LDateTime;
    public String Serial;
}
