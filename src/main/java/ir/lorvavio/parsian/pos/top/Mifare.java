package ir.lorvavio.parsian.pos.top;

/**
 * One block of a Mifare card for the TOP terminal's read/write call. TopPosUtil sends a list of
 * these as its toString text.
 */
public class Mifare {
    private int Block;
    private String Data;

    public Mifare(int block, String data) {
        Block = block;
        Data = data;
    }

    public int getBlock() {
        return Block;
    }

    public String getData() {
        return Data;
    }

    @Override
    public String toString() {
        return "{\"Block\":" + Block + ",\"Data\":\"" + (Data == null ? "" : Data) + "\"}";
    }
}
