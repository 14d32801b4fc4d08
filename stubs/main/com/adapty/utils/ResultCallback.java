// Stand-in for the Adapty billing SDK: the callback of an Adapty call, handed its result or its error.
package com.adapty.utils;

public interface ResultCallback<T> {
    void onResult(AdaptyResult<T> result);
}
