/*
 * Drives the browsing screens as a user would: each test starts from a freshly set-up
 * IndexActivity and taps list entries through open to reach BasicActivity and MainActivity. It
 * then checks the cards MainActivity lays out, the clips its title taps play, its search box and
 * its Up button. Cards are read from the laid-out children of main.recyclerView. The media setup
 * in startApp lets assertPlays identify a clip by its asset's start offset, and MenuAndAdsTest
 * reuses open and title.
 */
package com.CalraRia.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import app.model.TitledXml;

import com.CalraRia.R;
import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    IndexActivity index;

    @Before
    public void startApp() {
        index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Every data source gets media info with a 150 ms duration and no preparation delay, so
        // the players that title taps use can be prepared and started within a test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
        // A file-descriptor source is recorded as the decimal string of its offset, so a clip
        // opened at offset 4096 becomes "4096"; assertPlays builds the same string from the
        // asset's openFd to compare.
        DataSource.setFileDescriptorTransform((descriptor, offset) -> "" + offset);
    }

    // Taps the entry with that title and starts the screen it asks for.
    static <T extends Activity> T open(Activity from, String title, Class<T> screen) {
        ListView list = from.findViewById(R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).toString().equals(title)) {
                shadowOf(list).performItemClick(i);
            }
        }
        // Every entry whose toString equals the title has been clicked, not only the first; when
        // none matched, no intent was recorded, this is null and the next line throws a
        // NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The screen is built from the recorded intent itself, so extras the tapped entry put on
        // it, such as the "class" extra, reach the new activity.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * Gives each attached card as English title, slash, Spanish title, e.g. DOG/PERRO; only
     * children currently laid out are read, so a card that is not laid out is missing from the
     * list.
     */
    static List<String> cards(MainActivity main) {
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < main.recyclerView.getChildCount(); i++) {
            View card = main.recyclerView.getChildAt(i);
            cards.add(((TextView) card.findViewById(R.id.titleEn)).getText() + "/" + ((TextView) card.findViewById(R.id.titleSP)).getText());
        }
        return cards;
    }

    /**
     * position is a child index of the list view, which matches the card's place in the data only
     * while the list is scrolled to its top.
     */
    static TextView title(MainActivity main, int position, int id) {
        return main.recyclerView.getChildAt(position).findViewById(id);
    }

    // Each clip is told apart by where it starts in the resource apk.
    static void assertPlays(MainActivity main, String asset) throws Exception {
        ShadowMediaPlayer player = shadowOf(main.adapter.player);
        // Turning the asset's start offset into a string gives the same form as the transform set
        // in startApp, so equal data sources mean this very clip was set.
        assertEquals(DataSource.toDataSource("" + main.getAssets().openFd(asset).getStartOffset()), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }

    @Test
    public void startListsCategoriesAndBanner() {
        ListView list = index.findViewById(R.id.list);
        // Three categories, with Animals first and Basic third; an AdView as the banner
        // container's first child shows the banner is placed when ad removal has not been bought.
        assertEquals(3, list.getCount());
        assertEquals("Animals", list.getItemAtPosition(0).toString());
        assertEquals("Basic", list.getItemAtPosition(2).toString());
        assertTrue(((android.view.ViewGroup) index.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void categoryShowsOneCardPerWord() {
        MainActivity main = open(index, "Animals", MainActivity.class);
        // The title carries a leading space before the category name, and the home-as-up bit must
        // be set for the Up arrow to show.
        assertEquals(" Animals", main.getActionBar().getTitle().toString());
        assertTrue((main.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(List.of("DOG/PERRO", "CAT/GATO", "BIRD/PAJARO", "HORSE/CABALLO"), cards(main));
    }

    @Test
    public void basicListsSubEntriesThatOpenCards() {
        BasicActivity basic = open(index, "Basic", BasicActivity.class);
        ListView list = basic.findViewById(R.id.list);
        assertEquals(2, list.getCount());
        assertEquals("Numbers", list.getItemAtPosition(1).toString());
        assertEquals(List.of("ONE/UNO", "TWO/DOS"), cards(open(basic, "Numbers", MainActivity.class)));
    }

    @Test
    public void spanishTitlePlaysClipChosenByStringCount() throws Exception {
        // The first card plays perro.wav but the next two play gato_es.wav and pajaro_es.wav; the
        // test name ties this choice to each card's string count.
        MainActivity main = open(index, "Animals", MainActivity.class);
        title(main, 0, R.id.titleSP).performClick();
        assertPlays(main, "all/perro.wav");
        title(main, 1, R.id.titleSP).performClick();
        assertPlays(main, "all/gato_es.wav");
        title(main, 2, R.id.titleSP).performClick();
        assertPlays(main, "all/pajaro_es.wav");
    }

    @Test
    public void englishTitlePlaysOnlyOnFourStringCards() throws Exception {
        MainActivity main = open(index, "Animals", MainActivity.class);
        // Index 2 of getCompoundDrawables is the right-hand drawable; the bird card has one and
        // plays bird_en.wav, while the dog card's English title has none and is not clickable.
        TextView bird = title(main, 2, R.id.titleEn);
        assertNotNull(bird.getCompoundDrawables()[2]);
        bird.performClick();
        assertPlays(main, "all/bird_en.wav");
        TextView dog = title(main, 0, R.id.titleEn);
        assertFalse(dog.isClickable());
        assertNull(dog.getCompoundDrawables()[2]);
    }

    @Test
    public void searchNarrowsCardsInEitherLanguage() {
        MainActivity main = open(index, "Animals", MainActivity.class);
        SearchView search = find(main.getWindow().getDecorView(), SearchView.class);
        // "GAT" matches the Spanish GATO and lowercase "hor" matches HORSE, so a query is checked
        // against both titles regardless of case; an empty query brings back all four cards.
        search.setQuery("GAT", false);
        assertCards(main, List.of("CAT/GATO"));
        search.setQuery("hor", false);
        assertCards(main, List.of("HORSE/CABALLO"));
        search.setQuery("", false);
        assertCards(main, List.of("DOG/PERRO", "CAT/GATO", "BIRD/PAJARO", "HORSE/CABALLO"));
        // Filtering off the main thread leaves the shown list alone until its result is published.
        ReflectionHelpers.callInstanceMethod(main.adapter.getFilter(), "performFiltering", ClassParameter.from(CharSequence.class, "dog"));
        assertEquals(4, main.adapter.getItemCount());
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // Robolectric filters at once on the calling thread; the list lays out its new cards when the
    // main looper runs.
    static void assertCards(MainActivity main, List<String> expected) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expected, cards(main));
    }

    @Test
    public void upFinishesCardsAndBasic() {
        BasicActivity basic = open(index, "Basic", BasicActivity.class);
        MainActivity main = open(basic, "Greetings", MainActivity.class);
        shadowOf(main).clickMenuItem(android.R.id.home);
        assertTrue(main.isFinishing());
        shadowOf(basic).clickMenuItem(android.R.id.home);
        assertTrue(basic.isFinishing());
    }

    @Test
    public void missingCategoryFileShowsEmptyList() {
        Intent intent = new Intent(index, MainActivity.class).putExtra("class", new TitledXml("Gone", "gone.xml"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // getCount is the ListView count that recyclerView inherits in this build; zero rows with
        // the activity still running show that a missing category asset yields an empty screen.
        assertEquals(0, main.recyclerView.getCount());
        assertFalse(main.isFinishing());
    }
}
