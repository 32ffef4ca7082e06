package ir.lorvavio.parsian.hmodels;

/**
 * Contact details of the software's support, shown on the About screen. The server's
 * getInformation answer fills it by Gson with the same field names; Init gives the values shown
 * before that answer arrives.
 */
public class LorvaVioInfo {
    String Tel1 = "";
    String Tel2 = "";
    String Mobile1 = "";
    String Address1 = "";
    String Email = "";
    String Website = "";

    public void Init() {
        Tel1 = "";
        Tel2 = "";
        Mobile1 = "";
        Address1 = "";
        Email = "support@vendor.example";
        Website = "http://vendor.example/";
    }

    public String getTel1() {
        return Tel1;
    }

    public String getTel2() {
        return Tel2;
    }

    public String getMobile1() {
        return Mobile1;
    }

    public String getAddress1() {
        return Address1;
    }

    public String getEmail() {
        return Email;
    }

    public String getWebsite() {
        return Website;
    }
}
