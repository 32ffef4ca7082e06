/*
 * Plain public-field holder for one order: visitor and customer, date strings, Sum total, status
 * text, message and location string.
 */
package ir.lorvavio.parsian.hmodels;

public class OrderView {
	
	public int ID;
	public int VisitorID;
	public String GrigorianDate;
	public String FDateTime;
	public short Type;
	public String Customer;
	public String CustomerID;
	public String VisirorName;
	public double Sum;
	public String status;
	
	
	public String Description;
	public String Serial;
	public String Message;
	public String LatLong;
	public int CompanyID;
	
}
