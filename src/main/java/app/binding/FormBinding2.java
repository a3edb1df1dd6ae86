/*
 * Holds the four EditText inputs of one form layout as final fields; firstText through fourthText
 * land in firstInput through fourthInput, even though the fields are declared in another order.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class FormBinding2 {
    public final EditText thirdInput;
    public final EditText firstInput;
    public final EditText fourthInput;
    public final EditText secondInput;


    public FormBinding2(LinearLayout linearLayout, EditText firstText, EditText secondText, Button button, EditText thirdText, EditText fourthText, int variant) {
        firstInput = firstText;
        secondInput = secondText;
        thirdInput = thirdText;
        fourthInput = fourthText;
    }
}
