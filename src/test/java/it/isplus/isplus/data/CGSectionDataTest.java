/*
 * Unit tests of CGSectionData, which reads its field description from a field block and its value
 * from a value block, and wraps nested blocks as action, props and on-success views. Entries are
 * set raw on plain blocks, then the getters are checked, along with the fallbacks for missing or
 * empty entries, the search for a selected item in the choose list and the on-success flags.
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

public class CGSectionDataTest {

    /**
     * A one-entry block, the raw form that the getters read.
     */
    private static CXRDataBlock block(String key, Object value) {
        CXRDataBlock block = new CXRDataBlock();
        block.set(key, value);
        return block;
    }

    @Test
    public void fieldDescribesTheEntry() {
        CGSectionData row = new CGSectionData();
        CXRDataBlock field = block("key", "qty");
        field.set("label", "Quantity");
        field.set("placeholder", "0");
        field.set("title", "How many");
        field.set("selection_label", "Pick");
        field.set("type_format", "#");
        // The string 1 counts as required.
        field.set("required", "1");
        field.set("style", "Editable");
        row.setField(field);
        row.setFieldType("integereditable");

        assertEquals("qty", row.getFieldKey());
        assertEquals("Quantity", row.getFieldLabel());
        assertEquals("0", row.getFieldPlaceholder());
        assertEquals("How many", row.getFieldTitle());
        assertEquals("Pick", row.getFieldSelectionLabel());
        // When a title is set, the message title is that title.
        assertEquals("How many", row.getFieldTitleForMessage());
        assertEquals("integereditable", row.getFieldType());
        assertEquals("#", row.getFieldTypeFormat());
        assertTrue(row.isFieldRequired());
        assertEquals("Editable", row.getFieldStyle());
        // getFieldStyleEditable gives an empty string here, yet isFieldStyleEditable is true from
        // style Editable alone.
        assertEquals("", row.getFieldStyleEditable());
        assertTrue(row.isFieldStyleEditable());
    }

    @Test
    public void titleForMessageFallsBackFromTitleToLabelToKey() {
        // The row lies over a block whose field holds only a key, so title and label are both
        // absent and the key is used.
        CGSectionData row = new CGSectionData(block("field", block("key", "qty")));
        assertEquals("qty", row.getFieldTitleForMessage());

        // An empty title counts as absent, so the label comes next.
        row.getField().set("title", "");
        row.getField().set("label", "Quantity");
        assertEquals("Quantity", row.getFieldTitleForMessage());
    }

    @Test
    public void rowWithNoFieldKeepsItsTypeAndIsNeitherRequiredNorEditable() {
        // A new row still gives a field block to write to, as the getField().set calls below rely
        // on.
        CGSectionData row = new CGSectionData();
        row.setFieldType("string");

        assertEquals("string", row.getFieldType());
        assertFalse(row.isFieldRequired());
        assertEquals("", row.getFieldStyle());
        assertFalse(row.isFieldStyleEditable());

        // An empty required string is false, and style_editable in capitals still counts as
        // editable.
        row.getField().set("required", "");
        row.getField().set("style_editable", "EDITABLE");
        assertFalse(row.isFieldRequired());
        assertTrue(row.isFieldStyleEditable());
    }

    @Test
    public void chooseListGivesItsValuesAndTheFirstSelectedItem() {
        CGSectionData row = new CGSectionData();
        // With no list the getter gives an empty table rather than null, and no selected item
        // gives null.
        assertEquals(0, row.getFieldListValue().getNumRows());
        assertNull(row.getFieldListValueItemSelected());

        CXRDataTable list = new CXRDataTable();
        CXRDataBlock first = block("selected", "1");
        // The null row, the row without selected and the false row are skipped; the string 1 is
        // the first selected row, so the later true row is not returned.
        list.addRow(null);
        list.addRow(block("code", "S"));
        list.addRow(block("selected", false));
        list.addRow(first);
        list.addRow(block("selected", true));
        row.getField().setTable("list_values", list);

        // The same table comes back, not a copy.
        assertSame(list, row.getFieldListValue());
        assertSame(first, row.getFieldListValueItemSelected());
    }

    @Test
    public void wrappersAreGivenWithoutBlocksAndReadTheirBlocks() {
        CGSectionData row = new CGSectionData();
        // Each wrapper is given even when its block is absent, so these reads give null instead of
        // throwing.
        assertNull(row.getFieldProps().get("max"));
        assertNull(row.getFieldAction().get("code"));
        assertNull(row.getFieldOnSuccess().getBehavior());

        CGSectionDataAction action = new CGSectionDataAction();
        action.set("code", "open");
        row.setFieldAction(action);
        // Props are read from the field's properties entry.
        row.getField().set("properties", block("max", 5));

        assertEquals("open", row.getFieldAction().getString("code"));
        assertEquals(Integer.valueOf(5), row.getFieldProps().getInteger("max"));
    }

    @Test
    public void valueBlockIsCreatedAndKeptWithItsSubfields() {
        CGSectionData row = new CGSectionData();
        // With no value block and no subfields, the getter gives null.
        assertNull(row.getSubFields("city"));

        // Setting the value creates the value block, which then also holds value_pre and
        // value_post.
        row.setValueObject(42);
        row.getValue().set("value_pre", "EUR");
        row.getValue().set("value_post", "/kg");
        CXRDataBlock city = block("value", "Rome");
        // Subfields form a block keyed by subfield name, and getSubFields gives the block under
        // that name.
        row.getField().set("subfields", block("city", city));

        assertEquals(42, row.getValueObject());
        assertEquals("EUR", row.getPreValue());
        assertEquals("/kg", row.getPostValue());
        assertSame(city, row.getSubFields("city"));
    }

    @Test
    public void onSuccessTellsWhatFollows() {
        CGSectionData row = new CGSectionData();
        CXRDataBlock onSuccess = block("behavior", "follow");
        onSuccess.set("destination_code", "ORD");
        onSuccess.set("object_id_field", "id");
        onSuccess.set("message", "Saved");
        onSuccess.set("not_display_message", true);
        row.getField().set("on_success", onSuccess);
        CXRDataTable destinations = new CXRDataTable();
        // Destinations set through one getFieldOnSuccess call are seen by the next call.
        row.getFieldOnSuccess().setDestinations(destinations);

        CGSectionDataOnSuccess read = row.getFieldOnSuccess();
        assertEquals("follow", read.getBehavior());
        assertTrue(read.isBehaviorFollow());
        assertEquals("ORD", read.getDestinationCode());
        assertEquals("id", read.getObjectIdField());
        assertEquals("Saved", read.getMessage());
        assertTrue(read.getNotDisplayMessage());
        assertSame(destinations, read.getDestinations());
    }

    @Test
    public void followIsExactAndAMissingNotDisplayFlagIsFalse() {
        CGSectionDataOnSuccess onSuccess = new CGSectionDataOnSuccess();
        // A capital F is not matched: behavior must equal follow exactly, case included.
        onSuccess.set("behavior", "Follow");

        assertFalse(onSuccess.isBehaviorFollow());
        // An absent not_display_message reads as false, not null.
        assertFalse(onSuccess.getNotDisplayMessage());
    }

}
