/*
 * An AppCompatActivity that also acts as a View click listener, whose onClick takes no action.
 */
package com.netease.nim.uikit.g2demo.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class G2TestActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onClick(View view) {
    }
}
