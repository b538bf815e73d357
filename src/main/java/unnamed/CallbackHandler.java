package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class CallbackHandler extends Handler {
    
    final PackageProcessor processor;
    
    CallbackHandler(PackageProcessor processor, Looper looper) {
        super(looper);
        
        this.processor = processor;
    }
    
    @Override
    public void handleMessage(Message msg) {
        PackageProcessor.Task task = (PackageProcessor.Task) msg.obj;
        switch (msg.what) {
            case 0:
                task.onStart();
                break;
            case 1:
                task.onFinish();
                break;
        }
        super.handleMessage(msg);
    }
}
