/*
 * Starts the app by showing the activity_main layout when the activity is created; it holds no
 * other logic or state.
 */
package com.velbefen.qr.biz;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velbefen.qr.biz.release.R;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
