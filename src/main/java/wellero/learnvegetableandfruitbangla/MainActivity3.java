/*
 * Shows the activity_main3 layout and nothing more; no view is looked up and no listener is set
 * here.
 */
package wellero.learnvegetableandfruitbangla;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity3 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
    }
}
