/*
 * Drives MainActivity through its lifecycle and checks what a user sees: the opening screen, bead
 * counting as the ViewPager moves, completing a mala at the last page, the reset dialog, keeping
 * counts across pause, destroy and recreation, and the Share and Help menu items. Most tests move
 * pages with swipeTo and read labels with text, so each assertion runs only after queued
 * main-thread work has finished.
 */
package mala.user.mala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** One test a job of the counting screen, each from MainActivity as Android creates it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new instance for each test, so every test starts from its own activity,
     * already taken through create, start and resume by setup().
     */
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();

    String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * setCurrentItem only changes the page; idling the main looper runs any work queued by that
     * change before the test asserts.
     */
    void swipeTo(int page) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(page);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void opensCountingScreen() {
        assertTrue(activity.getSupportActionBar().isShowing());
        // A PopupMenu with no anchor gives a real Menu that onCreateOptionsMenu can inflate into,
        // with no action bar involved.
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.onCreateOptionsMenu(menu);
        assertEquals("Share", menu.findItem(R.id.action_settings).getTitle());
        assertEquals("Help", menu.findItem(R.id.action_help).getTitle());
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals("0", text(activity, R.id.lblcount));
        assertEquals("0", text(activity, R.id.lblmalacount));
        assertEquals("Reset", text(activity, R.id.btnreset));
        assertTrue(activity.findViewById(R.id.adView).isShown());
    }

    @Test
    public void swipeCountsBead() {
        // After one page change the label is expected to show the page index, 5, while the count
        // field is expected to be 1, so the two track different things.
        swipeTo(5);
        assertEquals("5", text(activity, R.id.lblcount));
        assertEquals(1, activity.count);
        CustomAdapter adapter = (CustomAdapter) activity.viewPager.getAdapter();
        // 109 pages are index 0, shown as the main bead, plus indices 1 to 108, shown as ordinary
        // beads.
        assertEquals(109, adapter.getCount());
        ViewPager pager = new ViewPager(activity);
        ImageView main = (ImageView) adapter.instantiateItem(pager, 0);
        ImageView bead = (ImageView) adapter.instantiateItem(pager, 108);
        assertEquals(R.mipmap.mainbead, shadowOf(main.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.bead, shadowOf(bead.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void lastBeadCompletesMala() {
        // Index 108 is the last page, so reaching it is expected to vibrate for 1000 ms, add one
        // to the mala label, and set both the pager and the count back to 0.
        swipeTo(108);
        assertEquals(1000, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
        assertEquals("1", text(activity, R.id.lblmalacount));
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(0, activity.count);
    }

    /**
     * Clicking Reset must open a dialog with this exact message, and the tests then press one of
     * its buttons.
     */
    AlertDialog clickReset() {
        activity.findViewById(R.id.btnreset).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure, You want to Reset?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void resetAsksFirst() {
        // Reaching 108 first makes the mala label 1, and moving to 3 makes the count label
        // nonzero, so a reset that changed nothing can be told apart.
        swipeTo(108);
        swipeTo(3);
        clickReset().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("3", text(activity, R.id.lblcount));
        assertEquals("1", text(activity, R.id.lblmalacount));
        AlertDialog dialog = clickReset();
        assertEquals("yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("0", text(activity, R.id.lblcount));
        assertEquals("0", text(activity, R.id.lblmalacount));
        assertEquals(0, activity.viewPager.getCurrentItem());
    }

    @Test
    public void malaTotalOutlivesTheActivity() {
        // DataStorage reads an unwritten boolean as false, so true here shows the activity had
        // already written "mantra" by the end of setup.
        assertEquals(true, new DataStorage(activity).read("mantra", DataStorage.BOOLEAN));
        swipeTo(108);
        controller.pause().resume();
        assertEquals("1", text(activity, R.id.lblmalacount));
        // After destroy, a new activity can only show 1 if the mala total was saved to
        // SharedPreferences rather than kept in the old instance.
        controller.pause().stop().destroy();
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("1", text(next, R.id.lblmalacount));
    }

    @Test
    public void recreationKeepsCounts() {
        swipeTo(108);
        swipeTo(7);
        // recreate() passes saved instance state to the new activity, so the count of 7 has to
        // come back from that state.
        activity = controller.recreate().get();
        assertEquals("7", text(activity, R.id.lblcount));
        assertEquals("1", text(activity, R.id.lblmalacount));
    }

    @Test
    public void shareOffersChooser() {
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        // getNextStartedActivity returns the intent the click started, here a chooser around the
        // real share intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("choose one", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Mala", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=mala.user.mala"));
    }

    @Test
    public void helpOpensHelpScreen() {
        shadowOf(activity).clickMenuItem(R.id.action_help);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(myhelp.class.getName(), intent.getComponent().getClassName());
        // The help screen is built from the very intent the menu started, so it opens as it would
        // on a device.
        myhelp help = Robolectric.buildActivity(myhelp.class, intent).setup().get();
        FrameLayout content = help.findViewById(android.R.id.content);
        assertEquals(help.getString(R.string.help_text), ((TextView) content.getChildAt(0)).getText().toString());
    }
}
