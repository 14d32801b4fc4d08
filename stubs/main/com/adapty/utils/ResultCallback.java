// Stand-in for the Adapty billing SDK: the callback of an Adapty call.
package com.adapty.utils;

public interface ResultCallback<T> {
    void onResult(T result);
}
