package ir.lorvavio.parsian.operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * File list and file name helpers.
 */
public class FileOperation {

    /**
     * The files whose names start with Filter, in the order given. For example "42_" keeps
     * 42_0.jpg and 42_1.jpg but not 142_0.jpg.
     */
    public static List<File> getFileList(File[] files, String Filter) {
        List<File> result = new ArrayList<>();
        for (File file : files) {
            if (file.getName().startsWith(Filter))
                result.add(file);
        }
        return result;
    }

    /**
     * The name without folder and extension: "Backups/Inv_3.pdf" and "3.pdf" give "Inv_3" and "3".
     */
    public static String getFilename(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
