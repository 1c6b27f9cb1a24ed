/*
 * Wraps one entry of a section. A "field" block describes how the entry is shown and edited: key,
 * labels, type, style, choice list, properties, action and on-success. A "value" block holds the
 * value together with its pre and post text. getField and getValue create and store empty blocks
 * when they are absent, so merely reading through them can add keys to the record. Every field
 * getter goes through getField, and nested blocks are returned inside fresh wrapper objects.
 */
package it.isplus.isplus.data;

import com.clac.xmlrpc.data.CXRDataBlock;
import com.clac.xmlrpc.data.CXRDataTable;
import com.clac.xmlrpc.utility.SM;

public class CGSectionData extends CGData {

    /**
     * Constant names are case-sensitive and mixed in style; getFieldType returns a plain string,
     * and nothing here converts it to this enum.
     */
    public enum SectionDataType {
        CXRContatto,
        PORSupplier,
        PORSupplierfull,
        url_image,
        ARTArticolo,
        ARTArticolofull,
        button_ARTArticolo_AddToCart,
        PORProduct,
        PORProductfull,
        button_PORProduct_AddToCart,
        button,
        MVVMovimento,
        MVVMovimentoAcqlight,
        string,
        stringtitle,
        stringdefault,
        stringeditable,
        text,
        texteditable,
        currency,
        currencytitle,
        currencykeyvalue,
        currencyeditable,
        CCFIndirizzo,
        CCFIndirizzoeditable,
        CCFRecapito,
        CCFRecapitoeditable,
        chooselist,
        chooselisteditable,
        chooselist_ARTArticolo_attribute_distinctive,
        chooselist_CXRContatto,
        chooselist_CXRContattoeditable,
        chooselist_ARTArticolo,
        chooselist_ARTArticoloeditable,
        chooselist_PORProduct,
        chooselist_PORProducteditable,
        chooselist_PORSupplier,
        chooselist_PORSuppliereditable,
        chooselist_FNWHashtag,
        chooselist_FNWHashtageditable,
        chooselist_FNWNews,
        chooselist_FNWNewseditable,
        chooselist_FNWComment,
        chooselist_FNWCommenteditable,
        REQReqType,
        REQReqTypefull,
        button_REQReqType_sendrequest,
        camerareader,
        camerareadereditable,
        CXRTask,
        CXRTaskfull,
        imagepicker,
        imagepickereditable,
        PAYPayPal,
        PAYSetefiMercury,
        PAYSmallPay,
        doublekeyvalue,
        integerkeyvalue,
        doubleeditable,
        integereditable,
        charts,
        GENAzienda,
        date,
        time,
        datetime,
        dateeditable,
        timeeditable,
        datetimeeditable,
        FNWHashtag,
        FNWComment,
        FNWNews,
        password,
        passwordeditable,
        booleaneditable,
        Progress
    }

    /**
     * The no-argument constructor leaves the data unset until setDataBlock is called, as
     * CGDisplayObj does.
     */
    public CGSectionData(CXRDataBlock object) {
        setDataBlock(object);
    }

    public CGSectionData() {
    }

    /**
     * When "field" is absent, a new empty block is stored before it is returned, so later edits
     * made through getField land in the record.
     */
    public CXRDataBlock getField() {
        CXRDataBlock field = new CXRDataBlock();

        if (get("field") != null) {
            field = getCXRDataBlock("field");
        } else {
            setField(field);
        }

        return field;
    }

    public void setField(CXRDataBlock field) {
        set("field", field);
    }

    public String getFieldKey() {
        return getField().getString("key");
    }

    public String getFieldLabel() {
        return getField().getString("label");
    }

    public String getFieldPlaceholder() {
        return getField().getString("placeholder");
    }

    public String getFieldTitle() {
        return getField().getString("title");
    }

    public String getFieldSelectionLabel() {
        return getField().getString("selection_label");
    }

    /**
     * Falls back from title to label to key, each used only when the previous one is empty.
     * Example: an empty title and the label "Phone" give "Phone".
     */
    public String getFieldTitleForMessage() {
        String field_title_for_message = getField().getString("title");
        if (SM.isEmpty(field_title_for_message)) {
            field_title_for_message = getFieldLabel();
        }
        if (SM.isEmpty(field_title_for_message)) {
            field_title_for_message = getFieldKey();
        }

        return field_title_for_message;
    }

    public String getFieldType() {
        return getField().getString("type");
    }

    public void setFieldType(String type) {
        getField().set("type", type);
    }

    public String getFieldTypeFormat() {
        return getField().getString("type_format");
    }

    /**
     * Never returns null. A missing list yields a new empty table that is not stored in the field,
     * so rows added to it are not kept.
     */
    public CXRDataTable getFieldListValue() {
        CXRDataTable cxrdt_list_values = getField().getCXRDataTable("list_values");
        if (cxrdt_list_values == null) {
            cxrdt_list_values = new CXRDataTable();
        }

        return cxrdt_list_values;
    }

    /**
     * Returns the first row whose "selected" entry is present and true. Rows without the entry are
     * skipped, and null is returned when no row is selected.
     */
    public CXRDataBlock getFieldListValueItemSelected() {
        CXRDataTable cxrdt_choose_list = getFieldListValue();
        if (cxrdt_choose_list == null) {
            return null;
        }

        for (CXRDataBlock cxrdb_field_listvalue : cxrdt_choose_list.getRows()) {
            if (cxrdb_field_listvalue != null && cxrdb_field_listvalue.get("selected") != null) {
                if (cxrdb_field_listvalue.getBoolean("selected")) {
                    return cxrdb_field_listvalue;
                }
            }
        }

        return null;
    }

    /**
     * A missing or empty "required" counts as false.
     */
    public Boolean isFieldRequired() {
        if (!SM.isEmpty(getField().getString("required"))) {
            return getField().getBoolean("required");
        } else {
            return false;
        }
    }

    /**
     * Returns "" instead of null, so callers can compare the result directly.
     */
    public String getFieldStyle() {
        String field_style = getField().getString("style");
        if (SM.isEmpty(field_style)) {
            field_style = "";
        }

        return field_style;
    }

    public String getFieldStyleEditable() {
        String field_style_editable = getField().getString("style_editable");
        if (SM.isEmpty(field_style_editable)) {
            field_style_editable = "";
        }

        return field_style_editable;
    }

    /**
     * True when either style_editable or style equals "editable", ignoring case.
     */
    public boolean isFieldStyleEditable() {
        String field_style_editable = getFieldStyleEditable();
        String field_style = getFieldStyle();

        return "editable".equalsIgnoreCase(field_style_editable) || "editable".equalsIgnoreCase(field_style);
    }

    /**
     * Always returns a new wrapper, even when "properties" is absent; the wrapper then receives
     * whatever getCXRDataBlock returned.
     */
    public CGSectionDataProps getFieldProps() {
        CGSectionDataProps cgSectionDataProps = new CGSectionDataProps();

        CXRDataBlock cxrdb_props = getField().getCXRDataBlock("properties");
        cgSectionDataProps.setDataBlock(cxrdb_props);

        return cgSectionDataProps;
    }

    public CGSectionDataStyleProps getFieldStyleProps() {
        CGSectionDataStyleProps cgSectionDataStyleProps = new CGSectionDataStyleProps();

        CXRDataBlock cxrdb_style_props = getField().getCXRDataBlock("style_props");
        cgSectionDataStyleProps.setDataBlock(cxrdb_style_props);

        return cgSectionDataStyleProps;
    }

    public CGSectionDataAction getFieldAction() {
        CGSectionDataAction cgSectionDataAction = new CGSectionDataAction();

        CXRDataBlock cxrdb_action = getField().getCXRDataBlock("action");
        cgSectionDataAction.setDataBlock(cxrdb_action);

        return cgSectionDataAction;
    }

    /**
     * Stores the wrapper object itself under "action" inside the field block.
     */
    public void setFieldAction(CGSectionDataAction cgSectionDataAction) {
        getField().set("action", cgSectionDataAction);
    }

    public CGSectionDataOnSuccess getFieldOnSuccess() {
        CGSectionDataOnSuccess cgSectionDataOnSuccess = new CGSectionDataOnSuccess();

        CXRDataBlock cxrdb_on_success = getField().getCXRDataBlock("on_success");
        cgSectionDataOnSuccess.setDataBlock(cxrdb_on_success);

        return cgSectionDataOnSuccess;
    }

    /**
     * Like getField, stores an empty "value" block when it is absent, so setValueObject always
     * writes into the record.
     */
    public CXRDataBlock getValue() {
        if (get("value") == null) {
            set("value", new CXRDataBlock());
        }
        return getCXRDataBlock("value");
    }

    public Object getValueObject() {
        return getValue().get("value");
    }

    public void setValueObject(Object value) {
        getValue().set("value", value);
    }

    public String getPreValue() {
        return getValue().getString("value_pre");
    }

    public String getPostValue() {
        return getValue().getString("value_post");
    }

    public CXRDataBlock getSubFields() {
        return getField().getCXRDataBlock("subfields");
    }

    /**
     * Null when there are no subfields or no entry for code_field.
     */
    public CXRDataBlock getSubFields(String code_field) {
        CXRDataBlock cxrdb_subfields = getSubFields();
        if (cxrdb_subfields == null) {
            return null;
        }

        return cxrdb_subfields.getCXRDataBlock(code_field);
    }

}
