/*
 * Compares two files byte by byte and returns true only when both open, both report the same
 * available() count and every byte in that span matches.
 */
package com.dralero.smartpos.util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileCompareUtil {
	
	
	 public static boolean isSameFile(String f1, String f2) {
	        FileInputStream fin1 = null;
	        FileInputStream fin2 = null;
	        
	        try {
	            fin1 = new FileInputStream(f1);
	            fin2 = new FileInputStream(f2);
	            
	            // available() serves as the file size, and unequal counts return false before any
	            // bytes are read.
	            int available1 = fin1.available();
	            int available2 = fin2.available();
	            
	            if (available1 == available2) {
	                byte[] bracket1 = new byte[available1];
	                byte[] bracket2 = new byte[available2];
	                
	                fin1.read(bracket1);
	                fin2.read(bracket2);
	                
	                // Each stream is read once into a buffer of that size before comparing; two
	                // empty files skip the loop and count as equal.
	                for (int i = 0 ; i < available1 ; i++) {
	                    if (bracket1[i] != bracket2[i]) {
	                        return false;
	                    }
	                }

	            } else {
	                return false;
	            }
	            return true;
	        } catch (FileNotFoundException e) {
	            e.printStackTrace();
	        } catch (IOException e) {
	            e.printStackTrace();
	        } finally {
	            if (fin1 != null) {
	                try {
	                    fin1.close();
	                } catch (IOException e) {
	                    e.printStackTrace();
	                }
	            }
	            
	            if (fin2 != null) {
	                try {
	                    fin2.close();
	                } catch (IOException e) {
	                    e.printStackTrace();
	                }
	            }
	        }
	        
	        return false;
	    }
    

}
