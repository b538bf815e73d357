package unnamed;

import android.app.Activity;

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.quavafen.stepaward.base.activity.BaseActivity;

import java.util.Stack;

public class ActivityStackManager {

    private static ActivityStackManager instance = new ActivityStackManager();
    private Stack<Activity> activityStack = new Stack<>();
    private static final String TAG = "\u0f55";

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.push(activity);
    }

    public void removeActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activityStack == null) {
            return;
        }
        activityStack.remove(activity);
    }

    public void clear() {
        activityStack = null;
    }

    public String getCurrentTitle() {
        if (activityStack == null || activityStack.empty()) {
            return "";
        }
        if (activityStack.size() < 1){
            return "";
        }
        Activity activity = activityStack.peek();
        if (activity instanceof BaseActivity && activity.getTitle() != null){
            return (String) activity.getTitle();
        }
        return "";
    }

    public String getCurrentScreenUrl(){
        if (activityStack == null || activityStack.empty()) {
            return "";
        }
        if (activityStack.size() < 1){
            return "";
        }
        Activity activity = activityStack.peek();
        if (activity instanceof ScreenAutoTracker){
            return ((ScreenAutoTracker)activity).getScreenUrl();
        }
        return "";
    }


    public String getPreviousTitle(){
        if (activityStack == null || activityStack.empty()) {
            return "";
        }
        if (activityStack.size() <= 1){
            return "";
        }
        Activity activity = activityStack.get(activityStack.size() - 2);
        if (activity instanceof BaseActivity && activity.getTitle() != null){
            return (String) activity.getTitle();
        }
        return "";
    }

    public String getPreviousScreenUrl(){
        if (activityStack == null || activityStack.empty()) {
            return "";
        }
        if (activityStack.size() <= 1){
            return "";
        }
        Activity activity = activityStack.get(activityStack.size() - 2);
        if (activity instanceof ScreenAutoTracker){
            return ((ScreenAutoTracker)activity).getScreenUrl();
        }
        return "";
    }


}
