package com.quavafen.toolwidget.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.toolwidget.R;

/** The search page that a news widget's click opens: its search box holds the news title it was opened with. */
public class NewSearchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_search);
        EditText input = findViewById(R.id.search_input);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (extras.get(key) instanceof String) {
                    input.setText((String) extras.get(key));
                    break;
                }
            }
        }
    }
}
