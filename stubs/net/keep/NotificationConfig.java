/* Stand-in for the keep-alive SDK's notification settings (net.keep): the app only passes it on. */
package net.keep;

public class NotificationConfig {
}
