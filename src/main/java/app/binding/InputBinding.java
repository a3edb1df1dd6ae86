/*
 * Keeps an input layout's single EditText in a final field set by the constructor.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class InputBinding {
    public final EditText textInput;


    public InputBinding(LinearLayout linearLayout, EditText editText, Button button, int variant) {
        textInput = editText;
    }
}
