/*
 * Plain public-field holder for one news item, shown by NewsBinder rows.
 */
package ir.lorvavio.parsian.hmodels;

public class News {

	public int ID;
	public String Title;
	public String Date;
	public String Auther;
	public String Text;
	public String WebAddress;
}
