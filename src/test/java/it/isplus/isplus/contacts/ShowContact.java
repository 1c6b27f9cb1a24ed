/*
 * Builds a contact as the host does and drives the tab through it. launch nests the given table as
 * the only section of a CGDisplayObj extra, runs ContactDataActivity up to a visible state and
 * returns the fragment's root view. show fills that table from files on disk, taps each shown row
 * in order and prints either the started intent's URI and type or the latest toast. The contact
 * tests reuse launch, so changes to it reach them too.
 */
package it.isplus.isplus.contacts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.clac.xmlrpc.data.CXRDataBlob;
import com.clac.xmlrpc.data.CXRDataTable;

import it.isplus.isplus.data.CGDisplayObj;
import it.isplus.isplus.data.CGSection;
import it.isplus.isplus.data.CGSectionData;

import java.io.File;
import java.net.URLConnection;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start in its host here, Robolectric (not part of the suite): launches
 * ContactDataActivity with a contact made of the files in -Dfiles (comma-separated), one data row
 * each under the file's name, prints the rows the tab shows and what tapping each does.
 * Run: mvn -B test -Dtest=ShowContact -Dfiles=a.pdf,b.png
 */
@RunWith(RobolectricTestRunner.class)
public class ShowContact {

    /** Launches the start Activity as the host does, with a contact of one section of these rows, or none. */
    static ViewGroup launch(CXRDataTable data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactDataActivity.class);
        if (data != null) {
            CGSection section = new CGSection();
            section.setData(data);
            CGDisplayObj contact = new CGDisplayObj();
            // The display-object table must exist before getDsoDisplayobjs can take the section;
            // the fragment reads its sections from it.
            contact.setTable("dso_displayobjs", new CXRDataTable());
            contact.getDsoDisplayobjs().addRow(section);
            intent.putExtra(TabContactDataFragment.CONTACT, contact);
        }
        // setup drives the activity through creation to resume, so the fragment's view can be read
        // on the next line.
        Activity activity = Robolectric.buildActivity(ContactDataActivity.class, intent).setup().get();
        return (ViewGroup) activity.getFragmentManager().findFragmentById(android.R.id.content).getView();
    }

    @Test
    public void show() throws Exception {
        CXRDataTable data = new CXRDataTable();
        // A missing -Dfiles property makes this throw NullPointerException; each name is read
        // relative to the working folder.
        for (String name : System.getProperty("files").split(",")) {
            File file = new File(name);
            CGSectionData row = new CGSectionData();
            row.getField().set("label", file.getName());
            // The mime type is guessed from the file extension; an unknown extension gives null.
            row.setValueObject(new CXRDataBlob(file.getName(), URLConnection.guessContentTypeFromName(name),
                    Files.readAllBytes(file.toPath())));
            data.addRow(row);
        }
        ViewGroup rows = launch(data);
        for (int i = 0; i < rows.getChildCount(); i++) {
            rows.getChildAt(i).performClick();
            // Taking the next started intent also removes it, so each tap sees only its own; null
            // means nothing was started and the toast is printed instead.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            System.out.println(((TextView) rows.getChildAt(i)).getText() + " -> "
                    + (started != null ? started.getData() + " " + started.getType() : ShadowToast.getTextOfLatestToast()));
        }
    }

}
