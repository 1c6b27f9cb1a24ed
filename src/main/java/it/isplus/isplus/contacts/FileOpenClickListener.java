/*
 * Opens a file received as a data blob in another installed app when a view is tapped. The file is
 * exposed through a FileProvider content URI, typed with the blob's MIME type and handed to an
 * external viewer; if no activity can handle it, a long toast is shown instead.
 */
package it.isplus.isplus.contacts;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import com.clac.xmlrpc.data.CXRDataBlob;

import it.isplus.isplus.R;

import java.io.File;

class FileOpenClickListener implements View.OnClickListener {

    private final TabContactDataFragment fragment;
    private final Context context;
    private final File file;
    private final CXRDataBlob blob;

    FileOpenClickListener(TabContactDataFragment fragment, Context context, File file, CXRDataBlob blob) {
        this.fragment = fragment;
        this.context = context;
        this.file = file;
        this.blob = blob;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onClick(View view) {
        // The authority string must match a provider declared for this app, or getUriForFile
        // fails.
        Uri uri = FileProvider.getUriForFile(context, "it.isplus.pikapizza.provider", file);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, blob.getMimeType());

        // Required because the activity is started from the Application context below, which has
        // no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the receiving app read the content URI, which it could not open otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Querying first avoids ActivityNotFoundException when no installed app handles this MIME
        // type.
        boolean isIntentSafe = context.getPackageManager().queryIntentActivities(intent, 0).size() > 0;

        // The context must be an Activity for this cast to succeed.
        if (isIntentSafe) {
            ((Activity) context).getApplication().startActivity(intent);
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.no_app_available_for_file), Toast.LENGTH_LONG).show();
        }

    }

}
