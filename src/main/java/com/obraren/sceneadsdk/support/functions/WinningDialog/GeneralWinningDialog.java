package com.obraren.sceneadsdk.support.functions.WinningDialog;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obraren.sceneadsdk.R;

/** The SDK's "you won" page: shows the prize text it was started with; a tap closes it. */
public class GeneralWinningDialog extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sceneadsdk_winning_dialog);
        Bundle extras = getIntent().getExtras();
        String prize = extras == null ? null : extras.getString("");
        ((TextView) findViewById(R.id.sceneadsdk_winning_text)).setText(prize);
        findViewById(R.id.sceneadsdk_winning_text).setOnClickListener(v -> finish());
    }
}
