// Stand-in for the com.clac.xmlrpc library, which no registry serves: its string helper, with
// only the member this project calls.
package com.clac.xmlrpc.utility;

public class SM {

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
