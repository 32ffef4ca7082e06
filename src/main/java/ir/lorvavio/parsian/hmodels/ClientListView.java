package ir.lorvavio.parsian.hmodels;

/**
 * One user (visitor, driver, manager, ...) of the company as the ClientUser list sends it. Gson
 * fills the fields by these names; LatLong is the user's last position as JSON text
 * ({"Lat","Long","LS"}), empty when none is known.
 */
public class ClientListView {
    private int ID;
    private String FullName = "";
    private String Type = "";
    private String HCode = "";
    private String LatLong = "";

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getHCode() {
        return HCode;
    }

    public void setHCode(String HCode) {
        this.HCode = HCode;
    }

    public String getLatLong() {
        return LatLong;
    }

    public void setLatLong(String latLong) {
        LatLong = latLong;
    }
}
