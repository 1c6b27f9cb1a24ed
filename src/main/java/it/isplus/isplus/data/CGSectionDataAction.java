/*
 * Declares no members; the row's field action is held as one.
 */
package it.isplus.isplus.data;

public class CGSectionDataAction extends CGData {
}
