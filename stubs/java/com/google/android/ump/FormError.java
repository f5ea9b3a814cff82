// Stand-in for com.google.android.ump.FormError (User Messaging Platform). The stand-in never
// fails, so nothing here reports one.
package com.google.android.ump;

public class FormError {
    public FormError() {
    }
}
