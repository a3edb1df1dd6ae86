package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of HomeActivity on AppCompat. HomeActivity applies the chosen language itself on every
 * resume, so nothing is added here.
 */
public class BaseCompatActivity extends AppCompatActivity {
}
