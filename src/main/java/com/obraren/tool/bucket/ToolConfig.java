package com.obraren.tool.bucket;

import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.noah.keeplivedemo.NotificationConfig;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.utils.DebugHelper;
import com.obraren.tool.utils.LogUtils2;

import java.util.List;

import unnamed.ActivityFilter;
import unnamed.ApkChannelUtils;
import unnamed.StatCallback;

public class ToolConfig {

    private String requestCode;
    private String extra;
    private String versionName = "";
    private String baseUrl = StringCipher.decrypt("");
    private String displayName = "";
    private String title = "";
    private String summary = "";
    private String secret = "";
    private int index = 0;
    private String subtitle = "";
    private String message = "";
    private String author = "";
    private String remark = "";
    private String remarkText = "";
    private String detailText = "";
    private String extraKey = "";
    private String description = "";
    private String hint = StringCipher.decrypt(
            "");
    private String path = StringCipher.decrypt(
            "");
    private String footer = "";
    private String secretKey = StringCipher.decrypt("");
    private String activityClass = StringCipher.decrypt("");
    @NonNull
    private Class<?> fallbackClass;
    @NonNull
    private Class<?> sourceClass;
    @NonNull
    private String fallbackClassHolder = "";
    private boolean enabled = false;
    private boolean secure = false;
    private String header = StringCipher.decrypt("");
    private String classes = StringCipher.decrypt(
            "");
    private List<Class<?>> classList;
    private Object tag;
    private String privacyUrl = StringCipher.decrypt(
            "");
    private String loader = StringCipher.decrypt("");
    private String extraKeyHolder = StringCipher.decrypt("");
    private boolean retained;
    private StatCallback callback;
    private String aliasName;
    private String link;
    private ActivityFilter activityFilter;
    private String keyHolder;
    private String fallbackUrl;
    private boolean remoteEnabled;
    private boolean asyncFlag;
    private int level;
    private NotificationConfig notification;
    private int mode;
    private boolean visible;
    private net.keep.NotificationConfig keepNotification;

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public StatCallback getCallback() {
        return callback;
    }

    public String getLabel() {
        return extraKey;
    }

    public boolean isAsync() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getSecret() {
        return secret;
    }

    public String getClasses() {
        return classes;
    }

    public boolean isSecure() {
        return secure;
    }

    public String getFooter() {
        return footer;
    }

    public String getRequestCode() {
        return requestCode;
    }

    public String getAuthor() {
        return author;
    }

    public boolean isRetained() {
        return retained;
    }

    public String getKey() {
        return keyHolder;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isNotifying() {
        return asyncFlag;
    }

    public int getLevel() {
        return level;
    }

    public void setMode(int m) {
        mode = m;
    }

    public String getReferrer() {
        return fallbackUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getIndex() {
        return index;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public String getMessage() {
        return message;
    }

    public NotificationConfig getNotification() {
        return notification;
    }

    @NonNull
    public String getSummary() {
        return fallbackClassHolder;
    }

    public String getRemark() {
        return remark;
    }

    public Object getTag() {
        return tag;
    }

    public List<Class<?>> getClassList() {
        return classList;
    }

    public String getName() {
        return displayName;
    }

    public String getHeader() {
        return header;
    }

    public String getDescription() {
        return description;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getNote() {
        return summary;
    }

    public String getExtraKey() {
        return extraKeyHolder;
    }

    public void setCallback(StatCallback callback) {
        this.callback = callback;
    }

    public String getSubject() {
        return loader;
    }

    public ActivityFilter getLoader() {
        return activityFilter;
    }

    public String getPath() {
        return path;
    }

    public String getToken() {
        return extra;
    }

    public String getIcon() {
        return activityClass;
    }

    public String getAlias() {
        return aliasName;
    }

    public String getHint() {
        return hint;
    }

    public boolean isRemoteEnabled() {
        return remoteEnabled;
    }

    public Class<?> getSourceClass() {
        return sourceClass;
    }

    public net.keep.NotificationConfig getKeepNotification() {
        return keepNotification;
    }

    public String getCategory() {
        return title;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public Class<?> getFallbackClass() {
        return fallbackClass;
    }

    public int getMode() {
        return mode;
    }

    public String getLink() {
        return link;
    }

    public String getRemarkText() {
        return remarkText;
    }

    public String getDetailText() {
        return detailText;
    }

    public String getDeviceId() {
        return Settings.Secure.getString(ToolManager.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getChannelId() {
        return ApkChannelUtils.getChannel(ToolManager.getApplication());
    }

    public String getPackageName() {
        return ToolManager.getApplication().getPackageName();
    }

    public static final class Builder {

        private boolean visible;
        private String subject;
        private int level;
        @NonNull
        private Class<?> activityClass;
        private String summary;
        @NonNull
        private Class<?> fallbackClass;
        @NonNull
        private String header;
        private boolean debug;
        private String category;
        private String subtitle;
        private String host;
        private String name;
        private String source;
        private String note;
        private String imagePath;
        private String token;
        private String secret;
        private String label;
        private boolean async;
        private boolean secure;
        private NotificationConfig legacyNotification;
        private net.keep.NotificationConfig keepNotification;
        private String notificationIcon;
        private ActivityFilter loader;
        private String fallbackUrl;
        private boolean flag;
        private String key;
        private int requestCode;
        private Object tag;
        private boolean retained;
        private StatCallback callback;
        private List<Class<?>> classes;
        private String versionName;
        private String baseUrl;
        private String title;
        private int index;
        private String message;
        private String author;
        private String remark;
        private String detail;
        private String description;
        private String path;
        private String footer;
        private String extraKey;

        public Builder() {
            retained = true;
            header = "";
            level = 1;
            versionName = "";
            baseUrl = StringCipher.decrypt("");
            description = "";
            host = StringCipher.decrypt(
                    "");
            path = StringCipher.decrypt("");
            token = StringCipher.decrypt("");
            secret = StringCipher.decrypt("");
            name = "";
            title = "";
            summary = "";
            category = "";
            index = 0;
            subtitle = "";
            message = "";
            author = "";
            footer = "";
            label = StringCipher.decrypt("");
            imagePath = "";
            extraKey = "";
            detail = "";
            remark = "";
            flag = false;
            async = false;
        }

        public static Builder create() {
            return new Builder();
        }

        public Builder setActivityClass(@NonNull Class<?> activityClass) {
            this.activityClass = activityClass;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public ToolConfig build() {
            ToolConfig buildConfig = new ToolConfig();
            buildConfig.secret = category;
            buildConfig.subtitle = subtitle;
            buildConfig.description = description;
            buildConfig.versionName = versionName;
            buildConfig.activityClass = secret;
            buildConfig.hint = host;
            buildConfig.detailText = detail;
            buildConfig.extraKey = extraKey;
            buildConfig.baseUrl = baseUrl;
            buildConfig.message = message;
            buildConfig.summary = summary;
            buildConfig.remark = footer;
            buildConfig.secretKey = token;
            buildConfig.path = path;
            buildConfig.footer = imagePath;
            buildConfig.remarkText = remark;
            buildConfig.title = title;
            buildConfig.author = author;
            buildConfig.displayName = name;
            buildConfig.index = index;
            buildConfig.visible = debug;
            buildConfig.level = level;
            buildConfig.keepNotification = keepNotification;
            buildConfig.notification = legacyNotification;
            buildConfig.retained = retained;
            buildConfig.fallbackUrl = fallbackUrl;
            buildConfig.keyHolder = source;
            buildConfig.asyncFlag = secure;
            buildConfig.callback = callback;
            buildConfig.fallbackClass = activityClass;
            buildConfig.sourceClass = fallbackClass;
            buildConfig.fallbackClassHolder = header;
            buildConfig.mode = requestCode;
            buildConfig.tag = tag;
            buildConfig.classList = classes;
            buildConfig.extra = note;
            buildConfig.requestCode = subject;
            buildConfig.enabled = flag;
            buildConfig.secure = async;
            buildConfig.activityFilter = loader;
            buildConfig.link = key;
            buildConfig.aliasName = notificationIcon;
            buildConfig.remoteEnabled = visible;
            DebugHelper.setDebug(debug);
            LogUtils2.setEnabled(debug);
            // Without an image path, the footer falls back to the version name.
            if (TextUtils.isEmpty(imagePath)) {
                buildConfig.footer = versionName;
            }
            return buildConfig;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setRetained(boolean retained) {
            this.retained = retained;
            return this;
        }

        public Builder setCallback(StatCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setHeader(@NonNull String header) {
            this.header = header;
            return this;
        }

        public Builder setFooter(String footer) {
            this.footer = footer;
            return this;
        }

        public Builder setHost(String hintUrl) {
            this.host = hintUrl;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setImagePath(String imageUrl) {
            this.imagePath = imageUrl;
            return this;
        }

        public Builder setSummary(String summary) {
            this.summary = summary;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setClasses(@NonNull List<Class<?>> classes) {
            this.classes = classes;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setNote(String note) {
            this.note = note;
            return this;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setFlag(boolean flag) {
            this.flag = flag;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setSecret(String secret) {
            this.secret = secret;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setLoader(ActivityFilter loader) {
            this.loader = loader;
            return this;
        }

        public Builder setFallbackUrl(String fallbackUrl) {
            this.fallbackUrl = fallbackUrl;
            return this;
        }

        public Builder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder setAsync(boolean async) {
            this.async = async;
            return this;
        }

        public Builder setSecure(boolean secure) {
            this.secure = secure;
            return this;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setFallbackClass(@NonNull Class<?> fallbackClass) {
            this.fallbackClass = fallbackClass;
            return this;
        }

        public Builder setKeepNotification(net.keep.NotificationConfig keepNotification) {
            this.keepNotification = keepNotification;
            return this;
        }

        public Builder setNotificationIcon(String notificationIcon) {
            this.notificationIcon = notificationIcon;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public Builder setDetail(String detail) {
            this.detail = detail;
            return this;
        }

        public Builder setExtraKey(String extraKey) {
            this.extraKey = extraKey;
            return this;
        }

        public Builder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public Builder setAuthor(String author) {
            this.author = author;
            return this;
        }

        public Builder setSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder setLegacyNotification(NotificationConfig notification) {
            this.legacyNotification = notification;
            return this;
        }
    }
}
