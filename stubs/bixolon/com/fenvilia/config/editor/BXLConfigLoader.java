/*
 * Stand-in for the Bixolon Android SDK's JavaPOS configuration editor, a device SDK that no package
 * registry serves. The entries are kept as JSON in the app's files dir, bixolon/jpos_config.json;
 * jpos.POSPrinter.open reads them back by logical name.
 */
package com.fenvilia.config.editor;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jpos.config.JposEntry;

public class BXLConfigLoader {
    private final File file;
    private final List<Entry> entries = new ArrayList<>();

    public BXLConfigLoader(Context context) {
        file = new File(context.getFilesDir(), "bixolon/jpos_config.json");
    }

    /** Loads the saved entries; throws when nothing was saved yet. */
    public void openFile() throws IOException, JSONException {
        if (!file.exists()) throw new FileNotFoundException(file.getPath());
        byte[] data = new byte[(int) file.length()];
        FileInputStream in = new FileInputStream(file);
        try {
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) break;
                off += n;
            }
        } finally {
            in.close();
        }
        JSONArray arr = new JSONArray(new String(data, "UTF-8"));
        entries.clear();
        for (int i = 0; i < arr.length(); i++) {
            JSONObject o = arr.getJSONObject(i);
            entries.add(new Entry(o.getString("logicalName"), o.getInt("deviceCategory"),
                    o.getString("productName"), o.getInt("deviceBus"), o.getString("address")));
        }
    }

    /** Starts an empty configuration. */
    public void newFile() {
        entries.clear();
    }

    public List<JposEntry> getEntries() {
        return new ArrayList<JposEntry>(entries);
    }

    public Entry getEntry(String logicalName) {
        for (Entry e : entries) {
            if (e.logicalName.equals(logicalName)) return e;
        }
        return null;
    }

    public boolean removeEntry(String logicalName) {
        return entries.remove(getEntry(logicalName));
    }

    public JposEntry addEntry(String logicalName, int deviceCategory, String productName, int deviceBus, String address) throws IllegalArgumentException {
        if (getEntry(logicalName) != null) {
            throw new IllegalArgumentException(logicalName + " is already configured");
        }
        Entry e = new Entry(logicalName, deviceCategory, productName, deviceBus, address);
        entries.add(e);
        return e;
    }

    public void saveFile() throws IOException, JSONException {
        JSONArray arr = new JSONArray();
        for (Entry e : entries) {
            arr.put(new JSONObject()
                    .put("logicalName", e.logicalName)
                    .put("deviceCategory", e.deviceCategory)
                    .put("productName", e.productName)
                    .put("deviceBus", e.deviceBus)
                    .put("address", e.address));
        }
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(arr.toString().getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    public static class Entry implements JposEntry {
        final String logicalName;
        final int deviceCategory;
        final String productName;
        final int deviceBus;
        final String address;

        Entry(String logicalName, int deviceCategory, String productName, int deviceBus, String address) {
            this.logicalName = logicalName;
            this.deviceCategory = deviceCategory;
            this.productName = productName;
            this.deviceBus = deviceBus;
            this.address = address;
        }

        @Override
        public String getLogicalName() {
            return logicalName;
        }

        public String getProductName() {
            return productName;
        }

        public String getAddress() {
            return address;
        }
    }
}
