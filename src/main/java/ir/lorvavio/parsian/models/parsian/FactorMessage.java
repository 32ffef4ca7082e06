/*
 * Plain holder for one factor message, with JSONMEssage turning its fields into a JSONObject. Only
 * the setters fill it.
 */
package ir.lorvavio.parsian.models.parsian;

import org.json.JSONObject;

public class FactorMessage {
    int CompanyID;
    int VisitorID;
    /**
     * The JSON key keeps this exact spelling, so the receiving side must read "VisirorName".
     */
    String VisirorName;
    String Customer;
    String CustomerID;
    double Sum;
    String FDateTime;
    String Message;
    char status;
    int Type;
    String Serial;
    String LatLong;
    /**
     * Not written by JSONMEssage.
     */
    int ID;

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }

    public int getVisitorID() {
        return VisitorID;
    }

    public void setVisitorID(int visitorID) {
        VisitorID = visitorID;
    }

    public String getVisirorName() {
        return VisirorName;
    }

    public void setVisirorName(String visirorName) {
        VisirorName = visirorName;
    }

    public String getCustomer() {
        return Customer;
    }

    public void setCustomer(String customer) {
        Customer = customer;
    }

    public double getSum() {
        return Sum;
    }

    public void setSum(double sum) {
        Sum = sum;
    }

    public String getFDateTime() {
        return FDateTime;
    }

    public void setFDateTime(String FDateTime) {
        this.FDateTime = FDateTime;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public char getStatus() {
        return status;
    }

    public void setStatus(char status) {
        this.status = status;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
    public String getSerial() {
        return Serial;
    }

    public void setSerial(String serial) {
        this.Serial = serial;
    }

    public String getLatLong() {
        return this.LatLong;
    }

    public void setLatLong(String latlong) {
        this.LatLong = latlong;
    }

    public String getCustomerID() {
        return this.CustomerID;
    }

    public void setCustomerID(String customerID) {
        this.CustomerID = customerID;
    }

    public int getID(){
        return ID;
    };

    public void setID(int id){
        ID = id;
    }

    /**
     * Writes twelve keys, leaving out ID. org.json drops a key whose value is null, so unset
     * string fields are omitted rather than sent as null. A NaN or infinite Sum makes put throw,
     * and the catch then returns null instead of a partial object.
     */
    public JSONObject JSONMEssage(){
        JSONObject oneToken = null;
        try {
            oneToken =new JSONObject();
            oneToken.put("CompanyID",CompanyID);
            oneToken.put("VisitorID",VisitorID);
            oneToken.put("VisirorName",VisirorName);
            oneToken.put("Customer",Customer);
            oneToken.put("Sum",Sum);
            oneToken.put("FDateTime",FDateTime);
            oneToken.put("Message",Message);
            oneToken.put("status",status);
            oneToken.put("LatLong",LatLong);
            oneToken.put("Type",Type);
            oneToken.put("Serial",Serial);
            oneToken.put("CustomerID",CustomerID);
        }catch(Exception e){
            return null;
        }
        return oneToken;
    }
}
