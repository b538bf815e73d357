package com.obraren.sceneadsdk.bussiness;

import android.os.Handler;
import android.os.HandlerThread;

import com.obraren.step_obraren.StringCipher;

class RepeatingTask implements Runnable {
    private Handler handler;
    private Runnable task;
    private long interval;

    public void setTask(Runnable task) {
        this.task = task;
    }

    public void startRepeating(long delay) {
        if (handler == null) {
            synchronized (this) {
                if (handler == null) {
                    HandlerThread handlerThread = new HandlerThread(StringCipher.decode(""));
                    handlerThread.start();
                    handler = new Handler(handlerThread.getLooper());
                }
            }
        } else {
            handler.removeCallbacksAndMessages(null);
        }

        interval = delay;
        handler.postDelayed(this, delay);
    }

    public void stop() {
        if (handler == null) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        handler.getLooper().quit();
        handler = null;
    }

    @Override
    public void run() {
        if (task != null) {
            task.run();
        }

        if (handler != null) {
            handler.postDelayed(this, interval);
        }
    }
}
