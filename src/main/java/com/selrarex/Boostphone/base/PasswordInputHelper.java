/*
 * Wires a confirm button so that each press checks the field's text against the stored lock
 * password. The typed text, the outcome and a running count of failures go to the callback.
 */
package com.selrarex.Boostphone.base;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

public class PasswordInputHelper {
    /**
     * Only wrong attempts raise it, and the pre-increment makes the first wrong attempt report 1.
     */
    private int retryCount;

    public interface PasswordInputCallback {
        void onPasswordTyped(String password);

        void onPasswordCorrect(String password);

        void onPasswordWrong(String password);

        void onRetryCountChanged(int count);
    }

    public PasswordInputHelper(Context context, EditText field, View confirm, PasswordInputCallback callback) {
        confirm.setOnClickListener(v -> {
            String password = field.getText().toString();
            callback.onPasswordTyped(password);
            if (AppSettings.checkPassword(context, password)) {
                callback.onPasswordCorrect(password);
            } else {
                callback.onPasswordWrong(password);
                callback.onRetryCountChanged(++retryCount);
            }
        });
    }
}
