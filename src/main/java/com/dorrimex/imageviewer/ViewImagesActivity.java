/*
 * Builds its view in code: a ScrollView around a vertical LinearLayout, with one ImageView per
 * list entry, each loaded by Glide. Duplicate entries show twice.
 */
package com.dorrimex.imageviewer;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Shows the images whose paths or URLs come in the "image_urls" extra, one under the other.
 */
public class ViewImagesActivity extends AppCompatActivity {

    public ArrayList<String> imageUrls;
    public LinearLayout imageList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null, which leaves the screen empty; the cast assumes the caller
        // put an ArrayList of String.
        imageUrls = (ArrayList<String>) getIntent().getSerializableExtra("image_urls");
        ScrollView scrollView = new ScrollView(this);
        imageList = new LinearLayout(this);
        imageList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(imageList);
        setContentView(scrollView);
        if (imageUrls != null) {
            for (String url : imageUrls) {
                ImageView imageView = new ImageView(this);
                // With full width and wrapped height, this lets each image keep its aspect ratio.
                imageView.setAdjustViewBounds(true);
                imageList.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // Glide loads in the background, tied to this activity's lifecycle.
                Glide.with(this).load(url).into(imageView);
            }
        }
    }
}
