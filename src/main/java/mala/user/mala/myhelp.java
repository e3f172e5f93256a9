/*
 * Shows the help screen: an activity that only sets its layout, opened from MainActivity's menu.
 */
package mala.user.mala;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class myhelp extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myhelp);
    }
}
