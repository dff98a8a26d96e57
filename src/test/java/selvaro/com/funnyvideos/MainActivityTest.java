/*
 * Robolectric tests that start the activity and reach its list as the content view's only child.
 * They check the row count, the video and playback setup bound to each row, and that clicks toast
 * the row's id. Rows are reached through their holders by adapter position, which only works
 * because the tall screen qualifier lets all ten rows bind.
 */
package selvaro.com.funnyvideos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowVideoView.START;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.VideoView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

// tall enough for all rows to bind
@Config(qualifiers = "h2400dp")
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private RecyclerView list;

    @Before
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setContentView was given the RecyclerView itself, so it is child 0 of the content frame.
        list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private VideoView row(int position) {
        // findViewHolderForAdapterPosition gives null for a row not laid out, so this relies on
        // every row being bound.
        return (VideoView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void startShowsOneRowPerVideo() {
        assertEquals(10, list.getChildCount());
    }

    @Test
    public void playGivesEachRowItsVideo() {
        for (int i = 0; i < 10; i++) {
            VideoView video = row(i);
            var shadow = shadowOf(video);
            // The file number is i + 1 padded to two digits, so position 0 expects 01.mp4 and
            // position 9 expects 10.mp4, matching the ids.
            assertEquals(String.format("http://videos.example/LocalVideoPlayer/videos/%02d.mp4", i + 1),
                    shadow.getVideoURIString());
            // The controller is read by reflection because VideoView offers no getter for it.
            Object controller = getField(video, "mMediaController");
            // These are positions 2, 4, 6 and 8, the third, fifth, seventh and ninth rows.
            if (i == 2 || i == 4 || i == 6 || i == 8) {
                // a controller, anchored to the row in rows 7 and 9
                assertEquals(START, shadow.getCurrentVideoState());
                if (i >= 6) assertSame(video, getField(controller, "mAnchor"));
                else assertNotNull(controller);
            } else {
                // the others loop and start once prepared
                assertNull(controller);
                MediaPlayer player = new MediaPlayer();
                // A fresh player fed to the captured prepared listener stands in for preparation
                // finishing, so the listener must set looping and start playback itself.
                shadow.getOnPreparedListener().onPrepared(player);
                assertTrue(player.isLooping());
                assertEquals(START, shadow.getCurrentVideoState());
            }
        }

        // holders reused across row kinds
        list.getAdapter().onBindViewHolder(list.getChildViewHolder(row(0)), 2);
        list.getAdapter().onBindViewHolder(list.getChildViewHolder(row(2)), 0);
        // Rebinding a looping row as a controller row must clear its prepared listener, and the
        // reverse must drop the controller.
        assertNull(shadowOf(row(0)).getOnPreparedListener());
        assertNull(getField(row(2), "mMediaController"));
    }

    @Test
    public void tapShowsTheRowsVideoId() {
        // Position 9 holds id "10".
        row(9).performClick();
        assertEquals("10", ShadowToast.getTextOfLatestToast());

        // an update pending: no position, no toast
        VideoView pending = row(2);
        // Until the next layout pass the held row has no adapter position, so its click arrives as
        // NO_POSITION.
        list.getAdapter().notifyDataSetChanged();
        pending.performClick();
        // The count stays at the one toast from the earlier tap.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
