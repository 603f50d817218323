/*
 * Shows the home screen with two image buttons: the first opens the Fruits screen and the second
 * the Vegetable screen, each started on top of this one. Pressing back does not leave directly but
 * opens a confirmation dialog built by displayConfirmAlert.
 */
package wellero.learnvegetableandfruitbangla;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    ImageButton btnPlay1, btnPlay2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        btnPlay1 = findViewById(R.id.imageButton1);
        btnPlay2 = findViewById(R.id.imageButton2);

        btnPlay1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Fruits.class);
                startActivity(intent);


            }
        });
        btnPlay2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Vegetable.class);
                startActivity(intent);


            }
        });

    }

    @Override
    public void onBackPressed() {
        displayConfirmAlert(MainActivity.this.getString(R.string.exit_confirm), true);
    }

    /**
     * Builds and shows a dialog with the given message; isBackPressed gates the positive action,
     * so with false the Yes button only closes the dialog.
     */
    private void displayConfirmAlert(String message, final boolean isBackPressed) {
        final AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).setMessage(message)
                .setPositiveButton(R.string.confirm_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (isBackPressed) {
                            // Yes sends the task to the background and then ends this app's
                            // process outright instead of finishing the activities one by one.
                            moveTaskToBack(true);
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(1);
                        }
                    }
                }).setNegativeButton(R.string.confirm_cancel, new DialogInterface.OnClickListener() {

                    // Cancel only dismisses the dialog, leaving the home screen as it was.
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }).create();
        alertDialog.show();
    }
}
