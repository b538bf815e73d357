package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public abstract class ProgressNotifier {
    //目标值
    private int target = 0;
    //当前值
    private int current = 0;
    //进度
    private int progress;
    //最大值
    private int max;
    private int notificationId;
    private String title;
    private String text;
    private NotificationManager notificationManager;

    public ProgressNotifier(int notificationId, String title, String text) {
        this.notificationId = notificationId;
        this.title = title;
        this.text = text;
    }

    public abstract void onUpdate(boolean changed, int progress, boolean isFirst);

    public void update(int progress, int max) {
        this.progress = progress;
        this.max = max;
        refresh(true);
    }


    public int getCurrent() {
        return current;
    }

    public int commitTarget() {
        current = target;
        return current;
    }

    protected NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) DownloadMessageHelper.getAppContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public boolean isChanged() {
        return current != target;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    public String getTitle() {
        return title;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void cancel() {
        getNotificationManager().cancel(notificationId);
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getText() {
        return text;
    }

    public void setTargetValue(int progress) {
        this.target = progress;
    }

    public void refresh(boolean isFirst) {
        onUpdate(isChanged(), commitTarget(), isFirst);
    }
}
