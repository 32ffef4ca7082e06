/*
 * Plain holder for a status code and a message, with public fields that default to 0 and null.
 */
package ir.lorvavio.parsian.hmodels;

public class Response {
    public int Status;
    public String Message;




    public Response (){
    }


    @Override
    public String toString() {
        return "Response{" +
                "Status=" + Status +
                ", Message='" + Message + '\'' +
                '}';
    }
}
