/*
 * Holds one client's coordinates and last-send text, filled by Decode from a JSON string whose Lat
 * and Long are strings parsed into doubles.
 */
package ir.lorvavio.parsian.view.main;

import org.json.JSONObject;

class ClientLocation {
    public static ClientLocation With() { return new ClientLocation(); }

    double Lat; double Long; String LS; String FullName; String ToolTip;

    public ClientLocation Decode(String jLoc){
        try {
            JSONObject jObjectM = new JSONObject(jLoc);
            Lat = Double.valueOf(jObjectM.getString("Lat"));
            Long = Double.valueOf(jObjectM.getString("Long"));
            LS = jObjectM.getString("LS");
            ToolTip += "\n" + " اخرین ارسال:" + LS;
        }catch (Exception x) { }
        return this;
    }
}
