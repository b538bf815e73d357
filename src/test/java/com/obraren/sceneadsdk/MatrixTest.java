package com.obraren.sceneadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.obraren.sceneadsdk.matrix.MatrixActivity;
import com.obraren.sceneadsdk.matrix.MatrixLauncher;
import com.obraren.sceneadsdk.matrix.MatrixListener;
import com.obraren.sceneadsdk.matrix.MatrixProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MatrixTest {

    @Test
    public void providerAnswersAQueryWithItsStateRow() {
        Robolectric.setupContentProvider(MatrixProvider.class, "com.quavafen.stepaward");

        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse("content://com.quavafen.stepaward"), null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(2, cursor.getColumnCount());
        }
    }

    @Test
    public void activityStartedByAnotherAppTellsTheListenersAndFinishes() {
        List<String> launched = new ArrayList<>();
        MatrixLauncher.addListener(new MatrixListener() {
            @Override
            public void onLaunched(String packageName, String message) {
                launched.add(packageName);
            }

            @Override
            public void onChanged(String packageName, String message) {
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatrixActivity.class).putExtra("", "com.other.app");

        ActivityController<MatrixActivity> controller = Robolectric.buildActivity(MatrixActivity.class, intent).setup();

        assertEquals(List.of("com.other.app"), launched);
        assertTrue(controller.get().isFinishing());
    }
}
