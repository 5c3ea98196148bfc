// Stand-in for Google Play Games' AnnotatedData: data loaded from the service.
package com.google.android.gms.games;

public final class AnnotatedData<T> {
    private final T mData;

    AnnotatedData(T data) {
        mData = data;
    }

    public T get() {
        return mData;
    }
}
