/*
 * Holds a new customer's details and decodes them from a JSON string. DecodeFromJson ignores the
 * instance it is called on and returns a fresh object, so With().DecodeFromJson(json) works as a
 * one-line call. Callers check DecodeSuccess on the result.
 */
package ir.lorvavio.parsian.hmodels;

import org.json.JSONObject;

public class NewCustomerView {
	 
     
	public int KolCode;
	public int MoeenCode;
	public String Name;
	public String Mobile;
	public String Tel;
	public String Des;
	public String Eghtesad;
	public String MelliCode;
	public String Other;
	public String PostalCode;
	public double Lat;
	public double Lang;
	public String HCode;
	
	
	public boolean DecodeSuccess=false;
	public boolean HaveNewCustomer = true;

	
	
	
	public static NewCustomerView With()
	{
		return new NewCustomerView();
	}
	
	
	/**
	 * Invalid JSON, or any required key that is missing or has the wrong type, jumps to the outer
	 * catch. DecodeSuccess then stays false; fields read before the failure keep their values and
	 * later ones stay at their defaults.
	 */
	public NewCustomerView DecodeFromJson(String JsonString)
	{
		NewCustomerView NCV = new NewCustomerView();
		try
		{
			
			JSONObject jObject = new JSONObject(JsonString);
			 
			NCV.KolCode =jObject.getInt("KolCode");
			NCV.MoeenCode =jObject.getInt("MoeenCode");		
			NCV.Name =jObject.getString("Name");		
			NCV.Mobile =jObject.getString("Mobile");		
			NCV.Tel =jObject.getString("Tel");	
			NCV.Des =jObject.getString("Des");	
			NCV.Eghtesad =jObject.getString("Eghtesad");	
			NCV.MelliCode =jObject.getString("MelliCode");	
			NCV.Lat=jObject.getDouble("Lat");
			NCV.Lang =jObject.getDouble("Lang");	
			
		
			// Optional fields. A missing one stays null without affecting the others, and decoding
			// still counts as successful.
			try
			{
				NCV.Other =jObject.optString("Other", null);	
				NCV.HCode =jObject.optString("HCode", null);	
				NCV.PostalCode =jObject.optString("PostalCode", null);
				
			}catch(Exception ex)
			{
				ex.printStackTrace();
			}
			
		
			
			
			NCV.DecodeSuccess=true;
			NCV.HaveNewCustomer=true;
	
		}
		catch(Exception ex)
		{
			NCV.DecodeSuccess=false;
			ex.printStackTrace();
		}
		
		return NCV;
		
	}


}
