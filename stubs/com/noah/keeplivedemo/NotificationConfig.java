/* Stand-in for the older keep-alive SDK's notification settings (com.noah.keeplivedemo): passed on only. */
package com.noah.keeplivedemo;

public class NotificationConfig {
}
