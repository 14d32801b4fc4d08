// Stand-in for the Adapty billing SDK: an error of an Adapty call.
package com.adapty.errors;

public class AdaptyError extends Exception {
    public AdaptyError(String message) {
        super(message);
    }
}
