package mala.user.mala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowVibrator;

/** One test a job of the counting screen, each from MainActivity as Android creates it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();

    String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    void swipeTo(int page) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(page);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void opensCountingScreen() {
        assertTrue(activity.getSupportActionBar().isShowing());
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
        swipeTo(5);
        assertEquals("5", text(activity, R.id.lblcount));
        assertEquals(1, activity.count);
        CustomAdapter adapter = (CustomAdapter) activity.viewPager.getAdapter();
        assertEquals(109, adapter.getCount());
        ViewPager pager = new ViewPager(activity);
        ImageView main = (ImageView) adapter.instantiateItem(pager, 0);
        ImageView bead = (ImageView) adapter.instantiateItem(pager, 108);
        assertEquals(R.mipmap.mainbead, shadowOf(main.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.bead, shadowOf(bead.getDrawable()).getCreatedFromResId());
    }
}
