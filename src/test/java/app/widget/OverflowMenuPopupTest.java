/*
 * Checks how MenuHolder opens popup menus over a Robolectric activity whose bar holds a share
 * button followed by the overflow button. showOverflowMenu and showSubMenu keep their helpers in
 * overflowPopup and subMenuPopup; a click or dismiss must hide the popup and null that field, and
 * a pick in a submenu also closes the overflow popup beneath it.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OverflowMenuPopupTest {
    /**
     * Only items built with false appear in the overflow list, so share counts as on the bar and
     * settings and help as overflow entries.
     */
    private final MenuItem share = new MenuItem("Partager", true);
    private final MenuItem settings = new MenuItem("Réglages", false);
    private final MenuItem help = new MenuItem("Aide", false);
    private final MenuHolder holder = new MenuHolder();
    private Button overflowButton;
    private Button shareButton;
    private SubMenuBuilder subMenu;

    @Before
    public void showBar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout bar = new LinearLayout(activity);
        overflowButton = new Button(activity);
        shareButton = new Button(activity);
        bar.addView(shareButton);
        bar.addView(overflowButton);
        activity.setContentView(bar);
        holder.menu = new MenuBuilder();
        holder.menu.items.addAll(Arrays.asList(share, settings, help));
        holder.overflowButton = overflowButton;
        holder.menuView = bar;
        // A blank MenuItem serves as the popup callback; its picked field records the entry that
        // was tapped.
        holder.popupCallback = new MenuItem("", false);
        // The submenu hangs off settings, an overflow entry, which decides its anchor in the tests
        // below.
        subMenu = new SubMenuBuilder(holder.menu, settings);
        subMenu.items.add(new MenuItem("Langue", false));
    }

    @Test
    public void overflowListsTheEntriesOffTheBar() {
        holder.showOverflowMenu();
        PopupPresenter popup = holder.overflowPopup.popup;
        assertTrue(popup.isShowing());
        assertSame(overflowButton, popup.getAnchorView());
        assertEquals(Gravity.END, holder.overflowPopup.dropDownGravity);
        assertEquals(Arrays.asList(settings, help), popup.entries);
        assertSame(holder.popupCallback, popup.callback);
        // Index 1 of [settings, help] is help; the click reports it to the callback, then closes
        // the popup.
        popup.performItemClick(1);
        assertSame(help, holder.popupCallback.picked);
        assertFalse(popup.isShowing());
        assertNull(holder.overflowPopup);
    }

    @Test
    public void pickingInASubmenuClosesItsParentToo() {
        holder.showOverflowMenu();
        PopupPresenter overflow = holder.overflowPopup.popup;
        holder.showSubMenu(subMenu, shareButton);
        PopupPresenter popup = holder.subMenuPopup.popup;
        // Though shareButton is passed, a submenu of an overflow entry anchors to the overflow
        // button.
        assertSame(overflowButton, popup.getAnchorView());
        popup.performItemClick(0);
        assertSame(subMenu.items.get(0), holder.popupCallback.picked);
        assertFalse(popup.isShowing() || overflow.isShowing());
        assertNull(holder.subMenuPopup);
        assertNull(holder.overflowPopup);
    }

    @Test
    public void anchorsAndDismissals() {
        // Without an overflow button that submenu falls back to menuView, while a submenu of the
        // on-bar share item uses the view passed in.
        holder.overflowButton = null;
        holder.showSubMenu(subMenu, shareButton);
        assertSame(holder.menuView, holder.subMenuPopup.anchorView);
        holder.showSubMenu(new SubMenuBuilder(holder.menu, share), shareButton);
        assertSame(shareButton, holder.subMenuPopup.popup.getAnchorView());
        holder.subMenuPopup.popup.dismiss();
        assertNull(holder.subMenuPopup);

        holder.overflowButton = overflowButton;
        holder.showOverflowMenu();
        PopupPresenter overflow = holder.overflowPopup.popup;
        holder.overflowPopup.popup.dismiss();
        assertNull(holder.overflowPopup);
        // Dismissing unregisters the popup from the menu and reports no pick to the callback.
        assertTrue(holder.menu.popups.isEmpty());
        assertNull(holder.popupCallback.picked);
        assertFalse(overflow.isShowing());
    }
}
