package com.obraren.sceneadsdk.support.functions.wheel;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obraren.sceneadsdk.R;

/** The SDK's lucky-wheel page, which a main tab opens. */
public class WheelActivity1 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sceneadsdk_wheel);
    }
}
