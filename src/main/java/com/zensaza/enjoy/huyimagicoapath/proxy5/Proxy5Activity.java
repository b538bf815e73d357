package com.zensaza.enjoy.huyimagicoapath.proxy5;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.component.IActivityLifecycle;

import com.obraren.step_obraren.StringCipher;

import me.proxy.cherish.ProxyClassRegistry;

/**
 * Activity shell whose lifecycle callbacks run the framework's own handling first and then forward
 * to an IActivityLifecycle delegate. Every callback checks for a missing delegate, so a failed
 * lookup never throws here.
 */
public class Proxy5Activity extends FragmentActivity {

    private final IActivityLifecycle proxy;

    public Proxy5Activity() {
        // All lifecycle callbacks are forwarded to the delegate looked up here
        proxy = ProxyClassRegistry.getProxy(StringCipher.decrypt("UV9dGkdZWEdSQUFRXBpRWF5dGUZbHlFXRl5HWENKHGNfWlVzVFxYclFEWUJbQ0g="));
        // The registry may return null. In that case setActivity is skipped and the field stays
        // null for the life of this instance, so every callback below must keep its null check.
        if (proxy == null) {
            return;
        }
        // The delegate gets this activity before any lifecycle callback runs, because the
        // constructor always completes before onCreate.
        proxy.setActivity(this);
    }

    @Override
    public void finish() {
        // The framework finish runs before the delegate is told. This also covers the finish
        // called from onCreate when there is no delegate.
        super.finish();

        if (proxy == null) {
            return;
        }
        proxy.finish();
    }

    @Override
    public Resources getResources() {
        if (proxy == null) {
            return super.getResources();
        }
        // The delegate receives the framework Resources and decides what to return. Without a
        // delegate, the framework Resources are used unchanged.
        return proxy.getResources(super.getResources());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (proxy == null) {
            return;
        }
        proxy.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (proxy == null) {
            return;
        }
        proxy.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {

        // With no delegate, back presses are swallowed and super.onBackPressed is never reached.
        if (proxy == null) {
            return;
        }
        // A true result means the delegate consumed the press, so the default back handling is
        // skipped.
        if (proxy.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no delegate, this activity has nothing to show, so it finishes right after
        // super.onCreate. Calling super first keeps the framework's required onCreate contract.
        if (proxy == null) {
            finish();
            return;
        }
        proxy.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (proxy == null) {
            return;
        }
        proxy.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (proxy == null) {
            return;
        }
        proxy.onDetachedFromWindow();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (proxy == null) {
            return;
        }
        proxy.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (proxy == null) {
            return;
        }
        proxy.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (proxy == null) {
            return;
        }
        proxy.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        if (proxy == null) {
            return;
        }
        proxy.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (proxy == null) {
            return;
        }
        proxy.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (proxy == null) {
            return;
        }
        proxy.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // super runs first so that the delegate can add its entries to the same Bundle after the
        // framework has saved its state.
        super.onSaveInstanceState(outState);

        if (proxy == null) {
            return;
        }
        proxy.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (proxy == null) {
            return;
        }
        proxy.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (proxy == null) {
            return;
        }
        proxy.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (proxy == null) {
            return;
        }
        proxy.onWindowFocusChanged(hasFocus);
    }

}
