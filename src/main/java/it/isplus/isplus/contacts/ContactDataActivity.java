/*
 * Hosts the contact tab: on first creation it passes the intent's contact extra to a new
 * TabContactDataFragment as its arguments and puts that fragment in place of the whole content
 * view.
 */
package it.isplus.isplus.contacts;

import android.app.Activity;
import android.os.Bundle;

/**
 * The app's start: shows the contact data tab for the CGDisplayObj handed in the intent's
 * TabContactDataFragment.CONTACT extra, or an empty tab when there is none.
 */
public class ContactDataActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the framework restores the fragment already added, so a second one is
        // not created.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putSerializable(TabContactDataFragment.CONTACT,
                    getIntent().getSerializableExtra(TabContactDataFragment.CONTACT));
            TabContactDataFragment fragment = new TabContactDataFragment();
            fragment.setArguments(arguments);
            getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }

}
