package com.obraren.sceneadsdk.matrix;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringCipher;

/**
 * 矩阵主activity，用于接收其他厂家的跳转
 */
public class MatrixActivity extends AppCompatActivity {

    private String callerPackage;
    private String message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setGravity(Gravity.START | Gravity.TOP);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        //宽高设置为1个像素
        lp.width = 1;
        lp.height = 1;
        window.setAttributes(lp);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            callerPackage = bundle.getString(StringCipher.decode(""));
            message = bundle.getString(StringCipher.decode(""));
        }
        LogUtils.logi(null, StringCipher.decode("") + callerPackage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.logi(null, StringCipher.decode(""));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MatrixLauncher.dispatch(this, callerPackage, message);
        finish();
    }
}
