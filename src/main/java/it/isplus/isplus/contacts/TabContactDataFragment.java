/*
 * Builds the contact data tab as a vertical list of text rows, one for each data row whose value
 * is a file blob. It walks the contact's display-object table, wraps each row as a CGSection, then
 * wraps each row of that section's data table as a CGSectionData, and keeps only the blob values.
 * Each blob is written to the cache folder under its own name before its row is added, so the
 * click listener given that File can open it later.
 */
package it.isplus.isplus.contacts;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.clac.xmlrpc.data.CXRDataBlob;
import com.clac.xmlrpc.data.CXRDataTable;

import it.isplus.isplus.data.CGDisplayObj;
import it.isplus.isplus.data.CGSection;
import it.isplus.isplus.data.CGSectionData;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

/**
 * The contact's data tab. Each data row whose value is a file is written under the cache folder,
 * which the app's FileProvider serves, and shown under its field label; tapping it opens the file.
 */
public class TabContactDataFragment extends Fragment {

    /** The argument (and the start Activity's intent extra) that holds the contact's CGDisplayObj. */
    public static final String CONTACT = "contact";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout rows = new LinearLayout(getActivity());
        rows.setOrientation(LinearLayout.VERTICAL);

        // This is null when the activity got no contact extra; then no section is read and the
        // empty list is returned.
        CGDisplayObj contact = (CGDisplayObj) getArguments().getSerializable(CONTACT);
        CXRDataTable sections = contact == null ? null : contact.getDsoDisplayobjs();
        for (int count = 0; sections != null && count < sections.getNumRows(); count++) {
            CGSection cg_section = new CGSection();
            // setDataBlock shares the row's entries, so the section reads the table row in place.
            cg_section.setDataBlock(sections.getRow(count));
            CXRDataTable section_data = cg_section.getData();
            for (int count_section = 0; section_data != null && count_section < section_data.getNumRows(); count_section++) {
                CGSectionData cg_sectiondata = new CGSectionData(section_data.getRow(count_section));
                // Rows whose value is not a blob, such as plain text, add no view.
                if (cg_sectiondata.getValueObject() instanceof CXRDataBlob) {
                    CXRDataBlob blob = (CXRDataBlob) cg_sectiondata.getValueObject();
                    // The file takes the blob's name, not the label, so two blobs with the same
                    // name write the same file and the later bytes are what both rows open.
                    File file = new File(getActivity().getCacheDir(), blob.getName());
                    try {
                        Files.write(file.toPath(), blob.getData());
                    } catch (IOException e) {
                        // A write failure is rethrown unchecked, so it escapes onCreateView and no
                        // row is shown for a file that was not written.
                        throw new UncheckedIOException(e);
                    }
                    TextView row = new TextView(getActivity());
                    row.setText(cg_sectiondata.getFieldLabel());
                    row.setOnClickListener(new FileOpenClickListener(this, getActivity(), file, blob));
                    rows.addView(row);
                }
            }
        }
        return rows;
    }

}
