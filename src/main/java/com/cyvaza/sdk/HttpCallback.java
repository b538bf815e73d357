package com.cyvaza.sdk;

import androidx.annotation.NonNull;

/**
 * Hears a request's answer: the response, and its text read as R (null when the request failed or
 * the text is not an R). T is R's data type.
 */
public interface HttpCallback<R, T> {

    R onResponse(@NonNull HttpResponse response, R result);
}
