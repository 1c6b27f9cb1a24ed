/*
 * Unit tests of CGDisplayObj and CGSection through their getters. Helpers nest section data rows
 * into a section's data table and sections into the dso_displayobjs table. The tests then check
 * the typed getters, how the search flags parse, the field key lookup across sections, the client
 * props block and the section fields, including the pagination key.
 */
package it.isplus.isplus.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.clac.xmlrpc.data.CXRDataBlock;
import com.clac.xmlrpc.data.CXRDataTable;

import org.junit.Test;

public class CGDisplayObjTest {

    /**
     * A row that carries only a field key, for the lookup tests.
     */
    private static CGSectionData row(String key) {
        CGSectionData row = new CGSectionData();
        row.getField().set("key", key);
        return row;
    }

    private static CXRDataTable table(CXRDataBlock... rows) {
        CXRDataTable table = new CXRDataTable();
        for (CXRDataBlock row : rows) {
            table.addRow(row);
        }
        return table;
    }

    /**
     * A section whose data table holds the given rows, ready to be a row of the display-object
     * table.
     */
    private static CXRDataBlock section(CXRDataBlock... rows) {
        CGSection section = new CGSection();
        section.setData(table(rows));
        return section;
    }

    private static CGDisplayObj displayObj(CXRDataBlock... sections) {
        CGDisplayObj displayObj = new CGDisplayObj();
        displayObj.setTable("dso_displayobjs", table(sections));
        return displayObj;
    }

    @Test
    public void displayObjectGivesTitleClassTypeSectionsAndSearchFlags() {
        CGDisplayObj displayObj = displayObj(section());
        displayObj.set("dso_title", "Contact");
        displayObj.set("cxr_classtype", "CXRContatto");
        // One flag is a Boolean and the other is the string 0, so both forms are read: true and
        // false.
        displayObj.set("dso_show_search", true);
        displayObj.set("dso_show_search_camera", "0");

        assertEquals("Contact", displayObj.getDsoTitle());
        assertEquals("CXRContatto", displayObj.getCXRClassType());
        assertEquals(1, displayObj.getDsoDisplayobjs().getNumRows());
        assertTrue(displayObj.getDsoShowSearch());
        assertFalse(displayObj.getDsoShowSearchCamera());
    }

    @Test
    public void searchFlagsAreFalseWhenAbsentOrEmpty() {
        CGDisplayObj displayObj = new CGDisplayObj();
        // An empty string and an absent key both read as false rather than null.
        displayObj.set("dso_show_search_camera", "");

        assertFalse(displayObj.getDsoShowSearch());
        assertFalse(displayObj.getDsoShowSearchCamera());
    }

    @Test
    public void rowIsFoundByFieldKeyAcrossSectionsAndWritesReachItsTable() {
        CXRDataBlock phone = row("Phone");
        // The first section has no data table and the second holds a row with no field key before
        // mail, so the lookup must pass over both before it matches Phone in the third.
        CGDisplayObj displayObj = displayObj(new CGSection(), section(new CGSectionData(), row("mail")), section(phone));

        // Searching PHONE finds the key Phone, so the match ignores case.
        CGSectionData found = displayObj.getSectionDataFromFieldKey("PHONE");
        found.setValueObject("555 0100");

        assertEquals("Phone", found.getFieldKey());
        // A new wrapper over the same block sees the value, so the found row shares the table
        // row's entries rather than a copy.
        assertEquals("555 0100", new CGSectionData(phone).getValueObject());
    }

    @Test
    public void rowSearchGivesNullWithNoSectionsOrNoMatch() {
        // Having no table and having no matching key both give null, not an exception.
        assertNull(new CGDisplayObj().getSectionDataFromFieldKey("phone"));
        assertNull(displayObj(section(row("mail"))).getSectionDataFromFieldKey("phone"));
    }

    @Test
    public void propsFromClientAreCreatedStoredAndRemoved() {
        CGDisplayObj displayObj = new CGDisplayObj();
        // Before any set the props block is absent, and a read gives null.
        assertNull(displayObj.getDSOPropFromClient("lang"));

        displayObj.setDSOPropFromClient("lang", "it");
        assertEquals("it", displayObj.getDSOPropsFromClient().getString("lang"));
        // A second set adds to the same block, so lang is kept.
        displayObj.setDSOPropFromClient("page", 2);
        assertEquals("it", displayObj.getDSOPropFromClient("lang"));
        assertEquals(2, displayObj.getDSOPropFromClient("page"));

        // Setting null leaves no dso_props_fc value in the display object.
        displayObj.setDSOPropsFromClient(null);
        assertNull(displayObj.get("dso_props_fc"));
    }

    @Test
    public void sectionGivesBackWhatIsSetAndItsPaginationKey() {
        CGSection section = new CGSection();
        CXRDataTable data = new CXRDataTable();
        section.setKey("orders");
        section.setCode("ORD");
        section.setName("Orders");
        section.setDescr("Last orders");
        section.setCollapsable("true");
        section.setPagingNumrows(20);
        section.setData(data);

        assertEquals("orders", section.getKey());
        assertEquals("ORD", section.getCode());
        assertEquals("Orders", section.getName());
        assertEquals("Last orders", section.getDescr());
        assertEquals("true", section.getCollapsable());
        // The paging row count comes back as an Integer.
        assertEquals(Integer.valueOf(20), section.getPagingNumrows());
        assertSame(data, section.getData());
        // The pagination key is dso_displayobjs_, then the section key, then _data; for the key
        // orders it is dso_displayobjs_orders_data.
        assertEquals("dso_displayobjs_orders_data", section.getKeyForPagination());
    }

}
