/*
 * Robolectric tests of the contact tab, from the intent to the tap. Each test builds section data
 * rows, launches ContactDataActivity through ShowContact.launch, then checks the rows shown, the
 * bytes written to the cache folder, or what tapping a row starts. FileProvider's static root
 * cache is cleared before each test so its roots point at that test's data folder.
 */
package it.isplus.isplus.contacts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.FileProvider;
import android.view.ViewGroup;
import android.widget.TextView;

import com.clac.xmlrpc.data.CXRDataBlob;
import com.clac.xmlrpc.data.CXRDataTable;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGSectionData;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactDataActivityTest {

    @Before
    public void clearFileProviderRoots() throws Exception {
        // FileProvider keeps its roots in a static cache, while each test gets a new data folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, hence setAccessible; if it does not exist, getDeclaredField throws
        // and every test fails in setup.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Builds one data row with the label the tab shows and the given value; only a blob value
     * yields a visible row.
     */
    private static CGSectionData row(String label, Object value) {
        CGSectionData row = new CGSectionData();
        row.getField().set("label", label);
        row.setValueObject(value);
        return row;
    }

    /**
     * Puts the rows in one table; with no rows it passes null, so the activity gets no contact
     * extra at all, which is the empty case tested below.
     */
    private static ViewGroup launch(CGSectionData... rows) {
        CXRDataTable data = new CXRDataTable();
        for (CGSectionData row : rows) {
            data.addRow(row);
        }
        return ShowContact.launch(rows.length > 0 ? data : null);
    }

    @Test
    public void tabShowsEachFileUnderItsLabel() throws Exception {
        // Two blobs around a text value: the text row is dropped and the blob rows keep their
        // order, so children 0 and 1 are Contract and Photo.
        ViewGroup rows = launch(row("Contract", new CXRDataBlob("contract.pdf", "application/pdf", new byte[] {1, 2})),
                row("Phone", "555 0100"),
                row("Photo", new CXRDataBlob("photo.png", "image/png", new byte[] {3})));

        assertEquals(2, rows.getChildCount());
        assertEquals("Contract", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals("Photo", ((TextView) rows.getChildAt(1)).getText().toString());
        // The file is named after the blob, not the label, and lies in the application's cache
        // folder.
        assertArrayEquals(new byte[] {1, 2}, Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getCacheDir(), "contract.pdf").toPath()));
    }

    @Test
    public void tabIsEmptyWithNoContact() {
        assertEquals(0, launch().getChildCount());
    }

    @Test
    public void tappingAFileWithNoAppForItsTypeShowsTheToast() {
        // No activity here handles application/pdf, so the tap must fall back to the no-app toast.
        launch(row("Contract", new CXRDataBlob("contract.pdf", "application/pdf", new byte[] {1}))).getChildAt(0).performClick();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_app_available_for_file), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingAFileStartsTheAppThatViewsItsType() throws Exception {
        // Registers a viewer that accepts ACTION_VIEW for content URIs of type image/png, so the
        // intent sent by the tap resolves to it.
        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer.View");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("content");
        filter.addDataType("image/png");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, filter);

        launch(row("Photo", new CXRDataBlob("photo.png", "image/png", new byte[] {3}))).getChildAt(0).performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The URI is the provider authority with the contact_files root and the file name, which
        // matches the cache file the tab wrote.
        assertEquals("content://it.isplus.pikapizza.provider/contact_files/photo.png", started.getData().toString());
        assertEquals("image/png", started.getType());
        // The read grant lets the viewer open the content URI; the test also requires the new-task
        // flag.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue((started.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

}
