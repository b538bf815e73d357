/*
 * Intercepts messages handled by the Handler held in the mH field of the object from
 * ContextHelper.getActivityThread(), and passes each message to registered listeners before the
 * previous callback runs. The static initializer installs the wrapper when the class is first
 * loaded, so the class must be touched (for example by addListener) before any message is
 * intercepted. addListener and removeListener change a shared HashSet under its own lock, and each
 * message iterates a snapshot of that set. Listeners extend MessageListener and override only the
 * onMessage methods for the what values they handle.
 */
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Message;

import com.mob.tools.ErrorLogger;

import java.util.HashSet;

public class MessageDispatcher {

    /**
     * Shared between the dispatching thread and callers, and every access holds its monitor.
     * Because it is a set, adding a listener equal to one already present has no effect.
     */
    private static HashSet<MessageListener> listeners;

    static {
        // Created before the hook, so addListener and removeListener work even if installation
        // fails and is only logged.
        listeners = new HashSet<MessageListener>();
        try {
            final Object am = ContextHelper.getActivityThread();
            // If reflection fails at any step before setField, the Handler is left as it was and
            // the error is only logged.
            Object h = ReflectHelper.getField(am, "mH");
            String key = "mC" + "al" + "lb" + "ac" + "k";
            // Kept so the wrapper can hand every message on to it afterwards; it may be null.
            final Handler.Callback cb = (Handler.Callback) ReflectHelper.getField(h, key);
            // 替换mH的回调：先分发给各监听者，再交给原回调处理
            ReflectHelper.setField(h, key, new Handler.Callback() {
                // Runs for each message the Handler receives, on that Handler's thread, before the
                // Handler's own handling.
                public boolean handleMessage(Message msg) {
                    MessageListener[] copy;
                    synchronized (listeners) {
                        // Copies under the lock and calls listeners outside it, so a listener may
                        // add or remove listeners during a callback without a
                        // ConcurrentModificationException and without blocking other threads on
                        // the lock.
                        copy = listeners.toArray(new MessageListener[listeners.size()]);
                    }
                    for (MessageListener l : copy) {
                        try {
                            // Each what from 100 to 155 maps to the method with the same number,
                            // except 117, which has no case; other values reach no listener but
                            // still go on to the previous callback.
                            switch (msg.what) {
                                case 100: l.onMessage100(am, msg); break;
                                case 101: l.onMessage101(am, msg); break;
                                case 102: l.onMessage102(am, msg); break;
                                case 103: l.onMessage103(am, msg); break;
                                case 104: l.onMessage104(am, msg); break;
                                case 105: l.onMessage105(am, msg); break;
                                case 106: l.onMessage106(am, msg); break;
                                case 107: l.onMessage107(am, msg); break;
                                case 108: l.onMessage108(am, msg); break;
                                case 109: l.onMessage109(am, msg); break;
                                case 110: l.onMessage110(am, msg); break;
                                case 111: l.onMessage111(am, msg); break;
                                case 112: l.onMessage112(am, msg); break;
                                case 113: l.onMessage113(am, msg); break;
                                case 114: l.onMessage114(am, msg); break;
                                case 115: l.onMessage115(am, msg); break;
                                case 116: l.onMessage116(am, msg); break;
                                case 118: l.onMessage118(am, msg); break;
                                case 119: l.onMessage119(am, msg); break;
                                case 120: l.onMessage120(am, msg); break;
                                case 121: l.onMessage121(am, msg); break;
                                case 122: l.onMessage122(am, msg); break;
                                case 123: l.onMessage123(am, msg); break;
                                case 124: l.onMessage124(am, msg); break;
                                case 125: l.onMessage125(am, msg); break;
                                case 126: l.onMessage126(am, msg); break;
                                case 127: l.onMessage127(am, msg); break;
                                case 128: l.onMessage128(am, msg); break;
                                case 129: l.onMessage129(am, msg); break;
                                case 130: l.onMessage130(am, msg); break;
                                case 131: l.onMessage131(am, msg); break;
                                case 132: l.onMessage132(am, msg); break;
                                case 133: l.onMessage133(am, msg); break;
                                case 134: l.onMessage134(am, msg); break;
                                case 135: l.onMessage135(am, msg); break;
                                case 136: l.onMessage136(am, msg); break;
                                case 137: l.onMessage137(am, msg); break;
                                case 138: l.onMessage138(am, msg); break;
                                case 139: l.onMessage139(am, msg); break;
                                case 140: l.onMessage140(am, msg); break;
                                case 141: l.onMessage141(am, msg); break;
                                case 142: l.onMessage142(am, msg); break;
                                case 143: l.onMessage143(am, msg); break;
                                case 144: l.onMessage144(am, msg); break;
                                case 145: l.onMessage145(am, msg); break;
                                case 146: l.onMessage146(am, msg); break;
                                case 147: l.onMessage147(am, msg); break;
                                case 148: l.onMessage148(am, msg); break;
                                case 149: l.onMessage149(am, msg); break;
                                case 150: l.onMessage150(am, msg); break;
                                case 151: l.onMessage151(am, msg); break;
                                case 152: l.onMessage152(am, msg); break;
                                case 153: l.onMessage153(am, msg); break;
                                case 154: l.onMessage154(am, msg); break;
                                case 155: l.onMessage155(am, msg); break;
                            }
                        } catch (Throwable t) {
                            // One listener's exception is logged and stops neither the other
                            // listeners nor the previous callback.
                            ErrorLogger.getInstance().logError(t);
                        }
                    }
                    // Returning false when there was no previous callback lets the Handler's own
                    // handleMessage process the message, as it did before the hook; otherwise the
                    // previous callback's result is passed through unchanged.
                    return cb == null ? false : cb.handleMessage(msg);
                }
            });
        } catch (Throwable t) {
            ErrorLogger.getInstance().logError(t);
        }
    }

    /**
     * Removing a listener that is not registered does nothing. A dispatch already in progress may
     * still call the listener, because it works on a snapshot.
     */
    public static void removeListener(MessageListener l) {
        synchronized (listeners) {
            listeners.remove(l);
        }
    }

    /**
     * Calling this loads the class and so installs the hook; the listener receives messages from
     * the next dispatch on.
     */
    public static void addListener(MessageListener l) {
        synchronized (listeners) {
            listeners.add(l);
        }
    }

    /**
     * mH消息的回调，按msg.what分发到对应方法
     */
    public abstract static class MessageListener {
        /**
         * Every method is an empty default, so a subclass overrides only the codes it needs; am is
         * the object from getActivityThread() whose mH was hooked.
         */
        protected void onMessage100(Object am, Message msg) {}

        protected void onMessage101(Object am, Message msg) {}

        protected void onMessage102(Object am, Message msg) {}

        protected void onMessage103(Object am, Message msg) {}

        protected void onMessage104(Object am, Message msg) {}

        protected void onMessage105(Object am, Message msg) {}

        protected void onMessage106(Object am, Message msg) {}

        protected void onMessage107(Object am, Message msg) {}

        protected void onMessage108(Object am, Message msg) {}

        protected void onMessage109(Object am, Message msg) {}

        protected void onMessage110(Object am, Message msg) {}

        protected void onMessage111(Object am, Message msg) {}

        protected void onMessage112(Object am, Message msg) {}

        protected void onMessage113(Object am, Message msg) {}

        protected void onMessage114(Object am, Message msg) {}

        protected void onMessage115(Object am, Message msg) {}

        protected void onMessage116(Object am, Message msg) {}

        /**
         * No onMessage117 exists, so a message with that what goes only to the previous callback.
         */
        protected void onMessage118(Object am, Message msg) {}

        protected void onMessage119(Object am, Message msg) {}

        protected void onMessage120(Object am, Message msg) {}

        protected void onMessage121(Object am, Message msg) {}

        protected void onMessage122(Object am, Message msg) {}

        protected void onMessage123(Object am, Message msg) {}

        protected void onMessage124(Object am, Message msg) {}

        protected void onMessage125(Object am, Message msg) {}

        protected void onMessage126(Object am, Message msg) {}

        protected void onMessage127(Object am, Message msg) {}

        protected void onMessage128(Object am, Message msg) {}

        protected void onMessage129(Object am, Message msg) {}

        protected void onMessage130(Object am, Message msg) {}

        protected void onMessage131(Object am, Message msg) {}

        protected void onMessage132(Object am, Message msg) {}

        protected void onMessage133(Object am, Message msg) {}

        protected void onMessage134(Object am, Message msg) {}

        protected void onMessage135(Object am, Message msg) {}

        protected void onMessage136(Object am, Message msg) {}

        protected void onMessage137(Object am, Message msg) {}

        protected void onMessage138(Object am, Message msg) {}

        protected void onMessage139(Object am, Message msg) {}

        protected void onMessage140(Object am, Message msg) {}

        protected void onMessage141(Object am, Message msg) {}

        protected void onMessage142(Object am, Message msg) {}

        protected void onMessage143(Object am, Message msg) {}

        protected void onMessage144(Object am, Message msg) {}

        protected void onMessage145(Object am, Message msg) {}

        protected void onMessage146(Object am, Message msg) {}

        protected void onMessage147(Object am, Message msg) {}

        protected void onMessage148(Object am, Message msg) {}

        protected void onMessage149(Object am, Message msg) {}

        protected void onMessage150(Object am, Message msg) {}

        protected void onMessage151(Object am, Message msg) {}

        protected void onMessage152(Object am, Message msg) {}

        protected void onMessage153(Object am, Message msg) {}

        protected void onMessage154(Object am, Message msg) {}

        /**
         * 155 is the highest code dispatched; larger what values skip the listeners entirely.
         */
        protected void onMessage155(Object am, Message msg) {}
    }
}
