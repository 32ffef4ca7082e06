/*
 * Builds the next free file name in a directory by finding the highest number that follows a given
 * prefix in the existing names and adding one. The static NameGeneartor does this work. The fields
 * with their getters and setters form a separate name holder that the method does not read.
 */
package ir.lorvavio.parsian.hmodels;

import android.content.Context;

import ir.lorvavio.parsian.operation.FileOperation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileNameGenerator {

    String Prefix;
    String MainName;
    String SubName;
    int Index;


    public String getPrefix() {
        return Prefix;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }

    public String getMainName() {
        return MainName;
    }

    public void setMainName(String mainName) {
        MainName = mainName;
    }

    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public String getSubName() {
        return SubName;
    }

    public void setSubName(String subName) {
        SubName = subName;
    }


    // Builds the next free indexed name from the files already in pPath:
    // type 0/1 -> SubName_Index[_Suffix], type 2 -> Name_SubName_Index[_Suffix]
    public static String NameGeneartor(String pName, String pSubName, String pSuffix, Context vContext, int pType, String pPath) {

        int vLastIndex = 0;
        String vName = "";

        // Types 0 and 1 share this branch; any type other than 0, 1 or 2 returns an empty string.
        if (pType == 1 || pType == 0) {

            ArrayList<String> files = new ArrayList<>();
            File dir = new File(pPath);
            File[] listFiles = dir.listFiles();
            // listFiles gives null when pPath is not a readable directory; the index then stays 0,
            // so the name ends in _1.
            if (listFiles != null) {
                for (int i = 0; i < listFiles.length; i++) {

                    String vFileName = listFiles[i].getName();
                    // Only the prefix is matched, so a name made of pSubName followed by more
                    // letters and an underscore is also counted.
                    if (vFileName.startsWith(pSubName)) {
                        files.add(vFileName);
                    }
                }

                List<Integer> lastIndex = new ArrayList<Integer>();
                for (int i = 0; i < files.size(); i++) {

                    // The index position assumes pSubName holds no underscore. With three or more
                    // parts the second part is the number, so Photo_3_a.jpg gives 3. With two
                    // parts the second part goes through FileOperation.getFilename first, and a
                    // single part counts as 0.
                    String[] vSplitValue = files.get(i).split("_");
                    try {
                        lastIndex.add(vSplitValue.length >= 3 ? Integer.valueOf(vSplitValue[1]) : vSplitValue.length == 2 ? Integer.valueOf(FileOperation.getFilename(vSplitValue[1])) : 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                int max = 0;
                int value;
                for (int i = 0; i < lastIndex.size(); i++) {
                    value = lastIndex.get(i);
                    if (value > max) {
                        max = value;
                    }
                }
                vLastIndex = max;
            }

            // Example: with indexes 3 and 7 found and suffix x, the result is Photo_8_x; an empty
            // suffix drops the trailing underscore part.
            vName = pSubName + "_" + String.valueOf(vLastIndex + 1) + (!pSuffix.equals("") ? "_" + pSuffix : "");
            files.clear();

        } else if (pType == 2) {
            ArrayList<String> files = new ArrayList<>();
            File dir = new File(pPath);
            File[] listFiles = dir.listFiles();
            if (listFiles != null) {
                for (int i = 0; i < listFiles.length; i++) {

                    String vFileName = listFiles[i].getName();
                    // Here the prefix is pName_pSubName and the number is the third
                    // underscore-separated part; the same rules apply, shifted by one position.
                    if (vFileName.startsWith(pName + "_" + pSubName)) {
                        files.add(vFileName);
                    }
                }

                List<Integer> lastIndex = new ArrayList<Integer>();
                for (int i = 0; i < files.size(); i++) {

                    String[] vSplitValue = files.get(i).split("_");
                    try {
                        lastIndex.add(vSplitValue.length >= 4 ? Integer.valueOf(vSplitValue[2]) : vSplitValue.length == 3 ? Integer.valueOf(FileOperation.getFilename(vSplitValue[2])) : 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                int max = 0;
                int value;
                for (int i = 0; i < lastIndex.size(); i++) {
                    value = lastIndex.get(i);
                    if (value > max) {
                        max = value;
                    }
                }
                vLastIndex = max;
            }

            vName = pName + "_" + pSubName + "_" + String.valueOf(vLastIndex + 1) + (!pSuffix.equals("") ? "_" + pSuffix : "");
            files.clear();
        }

        return vName;
    }
}
