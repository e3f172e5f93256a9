/*
 * Counts swipes along a string of prayer beads. A pager turned to scroll vertically shows the
 * adapter's beads, and each page selection updates the bead label. Reaching the last page
 * vibrates, adds one finished round and jumps back to the first bead. The round total goes to
 * DataStorage under "malacount" in onPause and onStop and is reloaded in onStart and onResume,
 * while the bead count is carried across recreation in the saved-instance Bundle. A confirm dialog
 * resets both counts, and the menu opens a share chooser or a help screen.
 */
package mala.user.mala;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {

    ViewPager viewPager;
    /**
     * count is bumped on every page selection; malacount counts finished rounds.
     */
    int count, malacount;
    TextView lblcount, lblmalacount;
    Button btnreset;

    /**
     * The activity itself, used as the dialog context, the storage context and the intent source.
     */
    Context ctx;
    DataStorage ds;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle IncomingBundle) {
        super.onCreate(IncomingBundle);
        setContentView(R.layout.activity_main);

        // Must run before the listeners below and before onStart, since they use the labels, the
        // button and ds that it assigns.
        allocatememory();

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Every callback body is empty, so ad events change nothing in this screen.
        mAdView.setAdListener(new AdListener(){

            public void onAdLoaded(){
                }

            public void onAdFailedToLoad(int errorCode){

            }

            public void onAdOpened()
            {
            }

            public void onAdLeftApplication(){
            }

            public void onAdClosed(){
            }



        });

        // final so the page listener below can capture it.
        final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        viewPager = findViewById(R.id.viewPager);

        PagerAdapter adapter = new CustomAdapter(this);
        viewPager.setAdapter(adapter);

        // A 270-degree turn makes the horizontal pager swipe vertically.
        viewPager.setRotation(270);

        // count still holds its default 0 here, so this selects the first bead.
        viewPager.setCurrentItem(count);

        // Check whether we're recreating a previously app which was destoryed
        if (IncomingBundle != null && IncomingBundle.containsKey("count") && IncomingBundle.containsKey("malacount")) {
            count = IncomingBundle.getInt("count");
            // onStart runs after onCreate and, once the "mantra" flag is stored, replaces this
            // value with the saved total.
            malacount = IncomingBundle.getInt("malacount");
            lblcount.setText("" + count);
            lblmalacount.setText("" + malacount);
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Increment count on Selection of page which is nothing but onSwipe

                count++;
                // Shows the zero-based position, so moving from bead 0 to bead 1 displays 1.
                lblcount.setText("" + position);

                // 108 is the last index of the adapter's 109 images, so swiping from 107 to 108
                // finishes a round.
                if (position == 108) {
                    // Vibrates for 1000 milliseconds.
                    vibrator.vibrate(1000);
                    malacount++;
                    lblmalacount.setText("" + malacount);
                    viewPager.setCurrentItem(0, false);
                    // Resetting count after the jump leaves it at 0 even if the jump itself
                    // reports page 0 to this listener.
                    count = 0;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        btnreset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              
                //Create a dialog for alert and verification

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctx);

                // Setting Dialog Message
                alertDialogBuilder.setMessage("Are you sure, You want to Reset?");

                // Setting Positive "Yes" Button

                alertDialogBuilder.setPositiveButton("yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {

                                //Reset
                                lblcount.setText("0");
                                lblmalacount.setText("0");
                                viewPager.setCurrentItem(0, false);
                                count = 0;
                                // onPause later writes this zero to storage, so the reset
                                // persists.
                                malacount = 0;
                            }
                        });

                // Setting Negative Button

                alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                // Showing Alert Message
                AlertDialog alertDialog = alertDialogBuilder.create();
                // Nothing changes unless "yes" is pressed.
                alertDialog.show();

            }
        });


    }


    /**
     * Binds the views, ctx and ds after setContentView; findViewById returns null for views not in
     * the current layout.
     */
    private void allocatememory() {
        lblcount = findViewById(R.id.lblcount);
        lblmalacount = findViewById(R.id.lblmalacount);
        btnreset = findViewById(R.id.btnreset);
        ctx = this;
        ds = new DataStorage(ctx);
    }

    @Override
    protected void onSaveInstanceState(Bundle OutGoingBundle) {
        //Save your variables in bundle

        OutGoingBundle.putInt("count", count);
        OutGoingBundle.putInt("malacount", malacount);

        super.onSaveInstanceState(OutGoingBundle);
    }


    /**
     * Treats the stored "mantra" flag as a first-run marker. On the first run it stores true and
     * starts the total at 0. On later runs it loads the saved total and shows it.
     */
    private void checkUserIsRegisteredOrNot() {

        // parseBoolean yields false for any text other than "true" in any letter case, so any
        // other stored value takes the first-run branch.
        boolean RegistrationStatus = Boolean.parseBoolean(ds.read("mantra", DataStorage.BOOLEAN).toString());

        if (!RegistrationStatus) {

            lblcount.setText("0");

            //Create new profile with registration status as true so we can remember person is the registered user
            ds.write("mantra", true);
            malacount = 0;
        } else {
            // Replaces the in-memory total with the value saved in onPause and onStop.
            malacount = Integer.parseInt(ds.read("malacount", DataStorage.INTEGER).toString());
            lblmalacount.setText("" + malacount);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after onCreate and on every restart, so the stored total wins over the Bundle
        // value.
        checkUserIsRegisteredOrNot();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // onStop follows onPause, so this writes the same total again.
        ds.write("malacount", malacount);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume reloads the stored total, so it is saved here too.
        ds.write("malacount", malacount);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs when returning from a dialog or another activity, reloading the total saved in
        // onPause.
        checkUserIsRegisteredOrNot();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_vertical_view_pager, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The item with id action_settings opens a plain-text share chooser.
        if (id == R.id.action_settings) {
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Mala");
                String shareBody = "\nHello,\nTry this application Mala.\nThis Application is a useful tool for those who use Japa Mala or counters for their prayer/chanting.\n\n";
                shareBody += "https://play.google.com/store/apps/details?id=mala.user.mala" + "\n\n";
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

                // Any exception from building or starting the chooser is swallowed, and the item
                // is still reported as handled.
                startActivity(Intent.createChooser(shareIntent, "choose one"));
            } catch (Exception e) {

            }
            return true;
        }
        else if (id == R.id.action_help) {
            // Opens the help screen.
            Intent switchintent = new Intent(ctx, myhelp.class);
            startActivity(switchintent);
            return true;
        }
        // Lets the superclass handle any other item.
        return super.onOptionsItemSelected(item);
    }

}
