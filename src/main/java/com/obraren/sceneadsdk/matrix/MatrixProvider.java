package com.obraren.sceneadsdk.matrix;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringCipher;

import org.jetbrains.annotations.NotNull;

/**
 * 矩阵功能contentProvider
 */
public class MatrixProvider extends ContentProvider {
    private final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    private static final String[] columns = {StringCipher.decode(""), StringCipher.decode("")};

    //查到有注册信息
    static final int STATE_REGISTERED = 1001;
    //注册别人
    private static final int STATE_REGISTER = 1002;

    private Cursor buildCursor(int code, String message) {
        MatrixCursor matrixCursor = new MatrixCursor(columns);
        matrixCursor.addRow(new Object[]{code, message});
        return matrixCursor;
    }

    @Override
    @Nullable
    public Uri insert(@NonNull @NotNull Uri uri, @Nullable ContentValues values) {
        int match = uriMatcher.match(uri);
        if (values == null) {
            LogUtils.logw(null, StringCipher.decode(""));
            return null;
        }
        switch (match) {
            case STATE_REGISTER:
                String packageName = values.getAsString(StringCipher.decode(""));
                String message = values.getAsString(StringCipher.decode(""));
                if (!TextUtils.isEmpty(packageName)) {
                    LogUtils.logi(null, StringCipher.decode("") + packageName + StringCipher.decode(""));

                    MatrixLauncher.notifyListeners(packageName, message);
                } else {
                    LogUtils.logw(null, StringCipher.decode(""));
                }
                break;
        }
        return null;
    }

    @Override
    @Nullable
    public Cursor query(@NonNull @NotNull Uri uri, @Nullable String[] projection,
                        @Nullable String selection,
                        @Nullable String[] selectionArgs,
                        @Nullable String sortOrder) {
        String message;
        int match = uriMatcher.match(uri);
        if (match == STATE_REGISTERED) {
            message = StringCipher.decode("");
        } else if (match == UriMatcher.NO_MATCH) {
            message = StringCipher.decode("");
        } else {
            match = UriMatcher.NO_MATCH;
            message = StringCipher.decode("");
        }
        return buildCursor(match, message);
    }

    @Override
    public int delete(@NonNull @NotNull Uri uri,
                      @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    @Nullable
    public String getType(@NonNull @NotNull Uri uri) {
        return null;
    }

    @Override
    public boolean onCreate() {
        String packageName = getContext().getPackageName();
        String authority = packageName + StringCipher.decode("");
        uriMatcher.addURI(authority, StringCipher.decode(""), STATE_REGISTERED);
        uriMatcher.addURI(authority, StringCipher.decode(""), STATE_REGISTER);
        return true;
    }

    @Override
    public int update(@NonNull @NotNull Uri uri, @Nullable ContentValues values,
                      @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        return 0;
    }
}
