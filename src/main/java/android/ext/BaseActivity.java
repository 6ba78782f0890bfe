package android.ext;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts the floating service and closes at once: the program lives in MainService.
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startService(new Intent(this, MainService.class));
        finish();
    }
}
