/*
 * Lists the download folder once, in onCreate, into GridAdapter's images and titles lists, shows
 * them in a three-column grid, and sends each tap back to open by position.
 */
package com.evnora.reel.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.reel.R;

import java.io.File;
import java.util.Arrays;

import app.common.core.adapter.GridAdapter;
import app.reel.core.util.NetworkUtil;

/** The files saved in /InstagramDownloads/ as a grid; a tap opens the file in a viewer. */
public class GalleryActivity extends AppCompatActivity {
    public GridAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_grid);
        NetworkUtil.configureDefaults();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "/InstagramDownloads/").listFiles();
        adapter = new GridAdapter(this, this::open);
        if (saved != null) {
            // Sorts by File's natural order, which compares path names, so the file names set the
            // order of the grid.
            Arrays.sort(saved);
            for (File file : saved) {
                // images and titles are filled together, so a file and its name keep the same
                // index.
                adapter.images.add(file);
                adapter.titles.add(file.getName());
            }
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        TextView emptyView = findViewById(R.id.emptyView);
        emptyView.setText(R.string.empty_gallery);
        // Shown both when the folder is missing, since listFiles then gives null, and when it is
        // empty.
        emptyView.setVisibility(adapter.images.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void open(int position) {
        // images holds only the Files added in onCreate, so a position maps directly to one of
        // them.
        File file = (File) adapter.images.get(position);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), file.getName().endsWith(".mp4") ? "video/*" : "image/*");
        startActivity(intent);
    }
}
