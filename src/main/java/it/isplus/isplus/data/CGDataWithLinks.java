/*
 * Declares no members; instances behave exactly as CGData.
 */
package it.isplus.isplus.data;

public class CGDataWithLinks extends CGData {
}
