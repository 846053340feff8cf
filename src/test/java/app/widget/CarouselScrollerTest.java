/*
 * Drives CarouselScroller in both kinds inside a Robolectric activity. Kind 0 is built on a
 * CarouselLayoutManager; kind 1 is built on the project's SnapHelper over a horizontal
 * LinearLayoutManager. Each test lays out a 300 px wide list of fifty 100 px items, so three show
 * at once, and advances the main looper to run scrolls. The assertions check where scrolling stops
 * and the speed, time and snap distances each kind computes.
 */
package app.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarouselScrollerTest {
    private Activity activity;
    private RecyclerView recyclerView;

    @Before
    public void showList() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 50;
            }
        });
        // Before any scroll, item i spans 100i to 100i + 100, so item 1 is centred at 150, the
        // list's own centre.
        activity.setContentView(recyclerView, new ViewGroup.LayoutParams(300, 100));
    }

    private static void runFrames() {
        // Advances the looper clock by five seconds, running every layout and animation frame due
        // in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private app.widget.SnapHelper snapList(LinearLayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        app.widget.SnapHelper snapHelper = new app.widget.SnapHelper();
        // Attaching snaps the view nearest the centre at once. Item 1 is already centred, so the
        // list does not move.
        snapHelper.attachToRecyclerView(recyclerView);
        runFrames();
        return snapHelper;
    }

    @Test
    public void carouselScrollsToTheTarget() {
        CarouselLayoutManager layoutManager = new CarouselLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        runFrames();
        CarouselScroller scroller = new CarouselScroller(layoutManager, activity, 0);
        scroller.setTargetPosition(30);
        // Kind 0 adds no correction, so the list scrolls on after the scroller stops: note the
        // target view in the step that stops it
        View[] targetAtStop = new View[1];
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Only the first scroll step after the scroller stops records the view, so later
                // steps of the remaining motion do not overwrite it.
                if (!scroller.isRunning() && targetAtStop[0] == null) {
                    targetAtStop[0] = layoutManager.findViewByPosition(30);
                    assertNotNull(targetAtStop[0]);
                }
            }
        });
        layoutManager.startSmoothScroll(scroller);
        // An x of 1 means position 30 lies forward along the horizontal axis.
        assertEquals(1f, scroller.computeScrollVectorForPosition(30).x, 0f);
        runFrames();
        assertFalse(scroller.isRunning());
        assertNotNull(targetAtStop[0]);
        // With snap preference 0, both distances are 0 only if the target was already fully inside
        // the list when the scroller stopped.
        assertEquals(0, scroller.calculateDxToMakeVisible(targetAtStop[0], 0)
                + scroller.calculateDyToMakeVisible(targetAtStop[0], 0));
    }

    @Test
    public void flingSnapsTheNearestItemToTheCentre() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        app.widget.SnapHelper snapHelper = snapList(layoutManager);
        // createScroller is protected and reachable here because the test shares the package.
        assertEquals(1, ((CarouselScroller) snapHelper.createScroller(layoutManager)).kind);
        // fling returns true when the velocity is high enough and the snap helper's fling listener
        // takes it.
        assertTrue(recyclerView.fling(2000, 0));
        runFrames();
        assertTrue(layoutManager.findFirstVisibleItemPosition() > 0);
        View centred = snapHelper.findSnapView(layoutManager);
        // Once the fling settles, the view nearest the centre needs no further snap on either
        // axis.
        assertArrayEquals(new int[]{0, 0}, snapHelper.calculateDistanceToFinalSnap(layoutManager, centred));
    }

    @Test
    public void eachKindChangesOnlyItsOwnMethods() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        app.widget.SnapHelper snapHelper = snapList(layoutManager);
        CarouselScroller carousel = new CarouselScroller(new CarouselLayoutManager(activity), activity, 0);
        CarouselScroller snap = new CarouselScroller(snapHelper, activity, 1);
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.densityDpi = 400;
        // Kind 1 uses 100 ms an inch, so at 400 dpi a pixel costs 100 / 400 = 0.25 ms.
        assertEquals(0.25f, snap.calculateSpeedPerPixel(metrics), 0f);
        // LinearSmoothScroller's own: 25 ms an inch, and 5000 px at 25 / 160 ms a pixel
        assertEquals(25f / 400, carousel.calculateSpeedPerPixel(metrics), 0f);
        // Kind 1 caps its time at 100 ms; 5000 px at its 100 / 160 ms a pixel would otherwise take
        // 3125.
        assertEquals(100, snap.calculateTimeForScrolling(5000));
        assertEquals(782, carousel.calculateTimeForScrolling(5000));
        // Kind 1's time comes from its own speed: 10 px at 100 / 160 ms a pixel
        assertEquals(7, snap.calculateTimeForScrolling(10));

        RecyclerView.SmoothScroller.Action action = new RecyclerView.SmoothScroller.Action(0, 0);
        // Item 2 spans 200 to 300 with its centre at 250, so bringing it to the list's centre of
        // 150 needs dx 100.
        snap.onTargetFound(layoutManager.findViewByPosition(2), null, action);
        assertEquals(100, action.getDx());
        assertTrue(action.getInterpolator() instanceof DecelerateInterpolator);
        // The time is stretched for the decelerating curve: 100 px at 100 / 160 ms is 62.5,
        // rounded up to 63, and 63 / 0.3356 rounds up to 188.
        assertEquals((int) Math.ceil(snap.calculateTimeForScrolling(100) / 0.3356), action.getDuration());
        action = new RecyclerView.SmoothScroller.Action(0, 0);
        snap.onTargetFound(layoutManager.findViewByPosition(1), null, action);
        // Item 1 is already centred, so dx and the time are 0 and the action keeps its undefined
        // duration.
        assertEquals(RecyclerView.SmoothScroller.Action.UNDEFINED_DURATION, action.getDuration());
    }
}
