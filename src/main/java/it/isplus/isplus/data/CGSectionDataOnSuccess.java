/*
 * Reads the instructions stored for after a successful action: behavior, destination code, object
 * id field, message, whether to hide that message, and a table of destinations.
 */
package it.isplus.isplus.data;

import com.clac.xmlrpc.data.CXRDataTable;
import com.clac.xmlrpc.utility.SM;

public class CGSectionDataOnSuccess extends CGData {

    public enum SectionDataOnSuccessBehavior {
        UNKNOWN,
        main,
        back
    }

    public String getBehavior() {
        return getString("behavior");
    }

    /**
     * True only for the exact, case-sensitive string "follow", which is not among the
     * SectionDataOnSuccessBehavior constants.
     */
    public boolean isBehaviorFollow() {
        String behavior = getString("behavior");
        return (!SM.isEmpty(behavior) && behavior.equals("follow"));
    }

    public String getDestinationCode() {
        return getString("destination_code");
    }

    public String getObjectIdField() {
        return getString("object_id_field");
    }

    public String getMessage() {
        return getString("message");
    }

    /**
     * A null result is reported as false rather than unboxed, so a missing flag means the message
     * is displayed.
     */
    public boolean getNotDisplayMessage() {
        Boolean not_display_message = getBoolean("not_display_message");
        if (not_display_message == null) {
            return false;
        }

        return not_display_message;
    }

    public CXRDataTable getDestinations() {
        return getCXRDataTable("destinations");
    }

    public void setDestinations(CXRDataTable destinations) {
        set("destinations", destinations);
    }

}
