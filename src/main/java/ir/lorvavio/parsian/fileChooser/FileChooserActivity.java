/*
 * Lists the contents of one folder at a time, starting at the shared storage root, and returns the
 * file the user taps to the caller. show rebuilds the list and stores the folder in current, which
 * the row adapter reads to label the parent entry "..". Tapping a folder calls show again. Tapping
 * a file sets RESULT_OK with its file Uri and finishes.
 */
package ir.lorvavio.parsian.fileChooser;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import ir.lorvavio.parsian.databinding.ActivityFilechooserBinding;
import ir.lorvavio.parsian.databinding.RowlistfilechooserBinding;

/**
 * Lists the folders and the files with the asked extensions ("filterFileExtension"), starting at
 * the shared storage; a folder opens, a file is returned as the result's data.
 */
public class FileChooserActivity extends AppCompatActivity {

    private ActivityFilechooserBinding binding;
    private ArrayList<String> extensions;
    private File current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFilechooserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // May be null when the caller sent no extension list; accepts then lets every file
        // through.
        extensions = getIntent().getStringArrayListExtra("filterFileExtension");
        show(Environment.getExternalStorageDirectory());
    }

    private void show(File folder) {
        // Set before the adapter draws, because getView compares each item with current's parent
        // to find the ".." row.
        current = folder;
        setTitle(folder.getAbsolutePath());
        List<File> items = new ArrayList<>();
        // The root has no parent, so it gets no way-up row.
        if (folder.getParentFile() != null) {
            items.add(folder.getParentFile());
        }
        // listFiles gives null for an unreadable folder; the list then holds only the parent row,
        // if any.
        File[] files = folder.listFiles();
        if (files != null) {
            // File compares by path name, so folders and files come in one mixed alphabetical
            // order.
            Arrays.sort(files);
            for (File f : files) {
                if (f.isDirectory() || accepts(f)) {
                    items.add(f);
                }
            }
        }
        binding.filechooserList.setAdapter(new ArrayAdapter<File>(this, 0, items) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                RowlistfilechooserBinding row = convertView == null
                        ? RowlistfilechooserBinding.inflate(getLayoutInflater(), parent, false)
                        : RowlistfilechooserBinding.bind(convertView);
                File f = getItem(position);
                boolean up = f.equals(current.getParentFile());
                row.TextView01.setText(up ? ".." : f.getName());
                // Integer division gives whole kilobytes: 1500 bytes shows "1 KB", anything under
                // 1024 shows "0 KB".
                row.TextView02.setText(f.isDirectory() ? "" : (f.length() / 1024) + " KB");
                row.img1.setImageResource(f.isDirectory() ? android.R.drawable.ic_menu_more : android.R.drawable.ic_menu_save);
                return row.getRoot();
            }
        });
        binding.filechooserList.setOnItemClickListener((parent, view, position, id) -> {
            // items is the same list the adapter shows, so the position maps straight to it; the
            // parent entry is a folder, so tapping it goes up.
            File f = items.get(position);
            if (f.isDirectory()) {
                show(f);
            } else {
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(f)));
                finish();
            }
        });
    }

    private boolean accepts(File file) {
        if (extensions == null || extensions.isEmpty()) {
            return true;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String extension : extensions) {
            // Case-insensitive suffix test: ".pdf" matches "REPORT.PDF".
            if (name.endsWith(extension.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}
