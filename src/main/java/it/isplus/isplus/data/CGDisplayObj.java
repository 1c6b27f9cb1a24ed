/*
 * Typed view over a display-object record held as keyed data: class type, title, search flags and
 * a table of sections. Sections and their entries are wrapped on demand as CGSection and
 * CGSectionData over the table rows, so each lookup reads the current data rather than a cached
 * copy. Client-side properties live in one nested block under "dso_props_fc" and are changed by
 * reading it, editing it and storing it back.
 */
package it.isplus.isplus.data;

import com.clac.xmlrpc.data.CXRDataBlock;
import com.clac.xmlrpc.data.CXRDataTable;
import com.clac.xmlrpc.utility.SM;

public class CGDisplayObj extends CGDataWithLinks {

    public String getCXRClassType() {
        return getString("cxr_classtype");
    }

    public CXRDataTable getDsoDisplayobjs() {
        return getCXRDataTable("dso_displayobjs");
    }

    /**
     * Scans the section rows in order and, within each, its data rows, returning the first entry
     * whose field key equals fieldKey ignoring case, so later duplicates are never reached.
     * Example: section A has keys "name" and "Email" and section B has "email"; fieldKey "email"
     * yields A's "Email" entry. Returns null when the section table is missing or nothing matches.
     */
    public CGSectionData getSectionDataFromFieldKey(String fieldKey) {
        CXRDataTable cxrdt_dso_displayobjs = getDsoDisplayobjs();
        if (cxrdt_dso_displayobjs == null) {
            return null;
        }

        for (int count = 0; count < cxrdt_dso_displayobjs.getNumRows(); count++) {
            CGSection cg_section = new CGSection();
            cg_section.setDataBlock(cxrdt_dso_displayobjs.getRow(count));
            CXRDataTable cxrdt_section_data = cg_section.getData();
            // Sections with no data table or zero rows are skipped.
            if (cxrdt_section_data != null && cxrdt_section_data.getNumRows() > 0) {
                for (int count_section = 0; count_section < cxrdt_section_data.getNumRows(); count_section++) {
                    CGSectionData cg_sectiondata = new CGSectionData();
                    cg_sectiondata.setDataBlock(cxrdt_section_data.getRow(count_section));
                    String tempFieldKey = cg_sectiondata.getFieldKey();
                    if (tempFieldKey != null && tempFieldKey.equalsIgnoreCase(fieldKey)) {
                        return cg_sectiondata;
                    }
                }
            }
        }

        return null;
    }

    public String getDsoTitle() {
        return getString("dso_title");
    }

    /**
     * A missing or empty value means false, so only a non-empty string reaches getBoolean.
     */
    public boolean getDsoShowSearch() {
        if (!SM.isEmpty(getString("dso_show_search"))) {
            return getBoolean("dso_show_search");
        } else {
            return false;
        }
    }

    public boolean getDsoShowSearchCamera() {
        if (!SM.isEmpty(getString("dso_show_search_camera"))) {
            return getBoolean("dso_show_search_camera");
        } else {
            return false;
        }
    }

    /*
     * PROPS FROM CLIENT
     */

    public void setDSOPropsFromClient(CXRDataBlock props_fc) {
        // Null removes the key rather than storing a null entry.
        if (props_fc == null) {
            remove("dso_props_fc");
            return;
        }

        set("dso_props_fc", props_fc);
    }

    public CXRDataBlock getDSOPropsFromClient() {
        return getCXRDataBlock("dso_props_fc");
    }

    public Object getDSOPropFromClient(String prop) {
        CXRDataBlock props_fc = getDSOPropsFromClient();
        if (props_fc == null) {
            return null;
        }

        return props_fc.get(prop);
    }

    /**
     * Uses the current block, or a new one when absent, and stores it back, so the first call
     * creates the "dso_props_fc" entry.
     */
    public void setDSOPropFromClient(String prop, Object value) {
        CXRDataBlock props_fc = getDSOPropsFromClient();
        if (props_fc == null) {
            props_fc = new CXRDataBlock();
        }
        props_fc.set(prop, value);
        setDSOPropsFromClient(props_fc);
    }

}
