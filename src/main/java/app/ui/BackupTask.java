/*
 * Copies the app database to or from a user-chosen document URI, then reports the outcome with a
 * toast posted to the UI thread. Mode 0 imports: the document is copied into a cache temp file
 * that DatabaseBackupManager reads. Any other mode exports: the manager writes a cache temp file
 * that is then copied into the document. The temp file is deleted on both success and failure.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.syrolio.counter.SettingsActivity;
import com.syrolio.counter.db.backup.DatabaseBackupManager;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

public final class BackupTask implements Runnable {
    public final int mode;
    public final SettingsActivity.SettingsFragment settings;
    public final Context context;
    public final Uri uri;

    public BackupTask(SettingsActivity.SettingsFragment settings, Context context, Uri uri, int mode) {
        this.mode = mode;
        this.settings = settings;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final void run() {
        int currentMode = this.mode;
        SettingsActivity.SettingsFragment fragment = this.settings;
        Uri target = this.uri;
        Context appContext = this.context;
        switch(currentMode) {
            case 0:
                try {
                    // importFromFile is given a File, so the stream is first copied into one;
                    // REPLACE_EXISTING lets the copy overwrite the empty file createTempFile has
                    // just made, which would otherwise already exist.
                    File tempFile = File.createTempFile("import", ".json", appContext.getCacheDir());
                    ContentResolver contentResolver = appContext.getContentResolver();
                    InputStream openInputStream = contentResolver.openInputStream(target);
                    try {
                        Path path = tempFile.toPath();
                        Files.copy(openInputStream, path, StandardCopyOption.REPLACE_EXISTING);
                        if (openInputStream != null) {
                            openInputStream.close();
                        }
                        boolean importFromFile = new DatabaseBackupManager(appContext).importFromFile(tempFile);
                        tempFile.delete();
                        fragment.requireActivity().runOnUiThread(new ShowToastRunnable(1, appContext, importFromFile));
                        return;
                    } catch (Throwable th) {
                        tempFile.delete();
                        if (openInputStream != null) {
                            openInputStream.close();
                        }
                        throw th;
                    }
                } catch (Exception e) {
                    fragment.requireActivity().runOnUiThread(new ErrorToastRunnable(appContext, e, 1));
                    return;
                }
            default:
                try {
                    File exportFile = File.createTempFile("export", ".json", appContext.getCacheDir());
                    // The copy below runs whatever exportToFile returned; the boolean only picks
                    // the success or failure toast.
                    boolean exportToFile = new DatabaseBackupManager(appContext).exportToFile(exportFile);
                    ContentResolver resolver = appContext.getContentResolver();
                    OutputStream openOutputStream = resolver.openOutputStream(target);
                    try {
                        Files.copy(exportFile.toPath(), openOutputStream);
                        exportFile.delete();
                        if (openOutputStream != null) {
                            openOutputStream.close();
                        }
                        // Mode 0 makes ShowToastRunnable use the export messages; the import
                        // branch passes 1.
                        fragment.requireActivity().runOnUiThread(new ShowToastRunnable(0, appContext, exportToFile));
                        return;
                    } catch (Throwable th) {
                        exportFile.delete();
                        if (openOutputStream != null) {
                            openOutputStream.close();
                        }
                        throw th;
                    }
                } catch (Exception e) {
                    fragment.requireActivity().runOnUiThread(new ErrorToastRunnable(appContext, e, 0));
                    return;
                }
        }
    }
}
