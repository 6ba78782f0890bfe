/*
 * Robolectric tests of the listener returned by PathListener.get(). A click on a storage button
 * should write a directory path into the EditText held in the button's tag. Each test builds a
 * bare View with the button's id and tag and clicks it. The tests check both cache directory
 * paths, that a tag which is not an EditText keeps its text, and that with no running service the
 * field gets "error".
 */
package android.ext;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import catch_.me_.if_.you_.can_.R;

@RunWith(RobolectricTestRunner.class)
public class PathListenerTest {

    /** Clicks a path button with the given id and tag, the way a screen would wire it. */
    static void click(int id, Object field) {
        View button = new View(RuntimeEnvironment.getApplication());
        button.setId(id);
        button.setTag(field);
        button.setOnClickListener(PathListener.get());
        button.performClick();
    }

    static String clickWithField(int id) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        click(id, field);
        return field.getText().toString();
    }

    @Test
    public void buttonsWriteTheCacheDirs() {
        // start() sets MainService.instance, and the service's context supplies the expected cache
        // directories.
        Context context = MainServiceTest.start();
        assertEquals(context.getCacheDir().getAbsolutePath(), clickWithField(R.id.internal_storage));
        assertEquals(context.getExternalCacheDir().getAbsolutePath(),
                clickWithField(R.id.external_storage));
    }

    @Test
    public void onlyAnEditTextTagIsWritten() {
        MainServiceTest.start();
        TextView label = new TextView(RuntimeEnvironment.getApplication());
        label.setText("kept");
        click(R.id.internal_storage, label);
        // A TextView tag is not an EditText, so the click must leave its text alone.
        assertEquals("kept", label.getText().toString());
    }

    @Test
    public void noRunningServiceShowsError() {
        // Creating and then destroying the service leaves MainService.instance null, so
        // Tools.getContext() has nothing to return.
        Robolectric.buildService(MainService.class).create().destroy();
        assertEquals("error", clickWithField(R.id.internal_storage));
    }
}
