/*
 * Shows one bundled wallpaper, chosen by the resource_id extra, and offers two actions on it. The
 * set button hands the id to WallpaperManager. The save button streams the raw resource into a
 * file named by image_name in the public Pictures folder. Both actions end in succeeded, and any
 * exception shows action_failed instead.
 */
package com.os15.darktheme.activity;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.theme.os15.darktheme.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the wallpaper resource_id full screen; sets it as the device wallpaper or saves it as
 * image_name in the pictures folder. Either success sets RESULT_OK for MainActivity.
 */
public class FullScreenImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        // The value is -1 when the extra is absent, and the same id feeds Glide, WallpaperManager
        // and openRawResource.
        int resourceId = getIntent().getIntExtra("resource_id", -1);
        String imageName = getIntent().getStringExtra("image_name");
        ImageView image = findViewById(R.id.iv_full_image);
        Glide.with(this).load(resourceId).into(image);

        findViewById(R.id.btn_set_wallpaper).setOnClickListener(view -> {
            try {
                WallpaperManager.getInstance(this).setResource(resourceId);
                succeeded(R.string.wallpaper_set);
            } catch (Exception e) {
                Toast.makeText(this, R.string.action_failed, Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(view -> {
            File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // Creates Pictures when it is missing; if it still can't be written, the
            // FileOutputStream below throws and the catch shows action_failed.
            pictures.mkdirs();
            try (InputStream in = getResources().openRawResource(resourceId);
                 OutputStream out = new FileOutputStream(new File(pictures, imageName))) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the resource, which ends the loop, and only the
                // bytes read in each pass are written, so a short last chunk adds nothing extra.
                for (int read; (read = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, read);
                }
                succeeded(R.string.image_saved);
            } catch (Exception e) {
                Toast.makeText(this, R.string.action_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void succeeded(int message) {
        // Once set, RESULT_OK stays for the life of this activity, even if a later action fails.
        setResult(RESULT_OK);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
