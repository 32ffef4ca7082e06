/*
 * Extracts the files of a zip archive, read through a content Uri, into a destination folder.
 * unpackZip walks the entries in order and cuts each path down to its second segment. It skips any
 * entry whose canonical target falls outside the folder, overwrites existing files and counts the
 * files written. It then shows that count in an alert, after a failure as well. It also makes sure
 * that a folder named from the app settings exists under the public Pictures directory.
 * processZipFile opens the same kind of stream but only walks the entry names.
 */
package ir.lorvavio.parsian.operation;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.main.LorvaVioApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Decompress {


    public Decompress() {
    }

    /**
     * Opens the Uri through the content resolver and reads each entry header in turn, taking only
     * its name. An IOException while opening or reading prints the trace and shows a fixed short
     * toast.
     */
    public void processZipFile(Uri inUri, String destinationFolder, Context context) {
        try (InputStream inputStream = context.getContentResolver().openInputStream(inUri);
             ZipInputStream zis = new ZipInputStream(inputStream)) {
            ZipEntry ze;

            while ((ze = zis.getNextEntry()) != null) {
                ze.getName();
            }
            zis.closeEntry();
            zis.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "خطا در هنگام پردازش فایل فشرده رخ داده است", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true once every entry has been handled. It returns false if any IOException occurs,
     * including one from the canonical-path check. Either way the user sees an alert with the
     * number of files written so far.
     */
    public boolean unpackZip(Uri inUri, String destinationFolder, Context context) {
        InputStream inputStream = null;
        ZipInputStream zis = null;
        // Counts only written files, not directories or skipped entries. The error alert shows it
        // too, so a failure part-way reports how many files were extracted before it.
        int countpic = 0;
        try {
            inputStream = context.getContentResolver().openInputStream(inUri);
            String filename;
            zis = new ZipInputStream(inputStream);
            ZipEntry ze;
            int count;
            byte[] buffer = new byte[1024];
             AppSetting setting = new AppSetting(LorvaVioApplication.getContext());
            // This folder sits under the public Pictures directory and is built from the settings
            // path. It is separate from destinationFolder, which is where the entries are written.
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),setting.GetPathGoodsPicture() +
                    File.separator);
            if (!dir.exists())
            {
                dir.mkdirs();

            }
            while ((ze = zis.getNextEntry()) != null) {
                filename = ze.getName();
                // Turns Windows-style separators into '/', so "pics\12_a.jpg" splits into ["pics",
                // "12_a.jpg"] just like "pics/12_a.jpg" does.
                filename = filename.replace('\\', '/');
                String[] filenameArray = filename.split("/");
                // Only the second segment is kept, so "pics/12_a.jpg" becomes "12_a.jpg" and any
                // deeper folders are flattened; a root-level file keeps its name.
                if (filenameArray.length < 2 && ze.isDirectory())
                    continue;
                filename = filenameArray[filenameArray.length > 1 ? 1 : 0];
                if (ze.isDirectory()) {
                    File fmd = new File(destinationFolder + File.separator + filename);
                    // Entries that resolve outside destinationFolder are skipped without an error
                    // and are not counted.
                    if (!isInsideFolder(destinationFolder, fmd))
                        continue;
                    fmd.mkdirs();
                    continue;
                }
                else
                {
                    File file = new File(destinationFolder + File.separator + filename);
                    if (!isInsideFolder(destinationFolder, file))
                        continue;
                    // Deleting first means every extraction replaces a file that already has the
                    // same flattened name.
                    if(file.exists())
                        file.delete();

                    FileOutputStream fout = new FileOutputStream(destinationFolder + File.separator + filename);
                    try {
                        // read returns -1 at the end of the current entry, not the whole archive,
                        // so this loop copies exactly one file through the shared 1 KB buffer.
                        while ((count = zis.read(buffer)) != -1) {
                            fout.write(buffer, 0, count);
                        }
                    } finally {
                        fout.close();
                    }
                    zis.closeEntry();
                    countpic = countpic + 1;
                }
            }
            zis.close();
            // The message is the count framed by two string resources, e.g. "<txt_count> 5
            // <msg_updatesuccess>".
            GlobalUtils.alert(context.getString(R.string.txt_count)+
                    " "+countpic
                    +" " + context.getString(R.string.msg_updatesuccess), context);
           return true;
        } catch (IOException e) {
            e.printStackTrace();
            GlobalUtils.alert(context.getString(R.string.txt_count)+
                    " "+ countpic
                    +" " + context.getString(R.string.msg_updatesuccess) + "\n"
                    + context.getString(R.string.msg_error)
                    , context);
            return false;
        } finally {
            // Closing the ZipInputStream also closes the stream it wraps, so the raw input stream
            // is closed directly only when the zip stream was never created.
            try {
                if (zis != null)
                    zis.close();
                else if (inputStream != null)
                    inputStream.close();
            } catch (IOException ignored) {
            }
        }

    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. The
     * trailing separator keeps "/x/pics2/a.jpg" from passing for base "/x/pics". A target equal to
     * the folder itself fails too, because "/x/pics" does not start with "/x/pics/".
     */
    private static boolean isInsideFolder(String folder, File file) throws IOException {
        String base = new File(folder).getCanonicalPath();
        if (!base.endsWith(File.separator))
            base = base + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }
}
