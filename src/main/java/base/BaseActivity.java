package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities (MVIActivity, the Hilt-injected activities, the preference screens).
 */
public abstract class BaseActivity extends AppCompatActivity {
}
