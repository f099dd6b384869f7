/*
 * Wraps a Context and uses it in several ways. It builds database open helpers that keep their
 * file in the no-backup directory, starts a background load on a one-thread executor, and runs
 * package manager lookups for a named package or for the calling process. Each method reads only
 * the stored context, so they can be called in any order.
 */
package app.database.migration;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import callbacks.OpenCallback;
import checks.NullChecks;
import config.HelperConfig;
import framework.FrameworkOpenHelper;
import loader.LoaderCallback;
import sqlite.OpenHelper;
import sqlite.OpenHelperFactory;
import app.counter.viewmodel.ExpressionTask;
import util.DbUtil;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ContextHelper implements OpenHelperFactory, androidx.emoji2.text.h_2 {
    public final Context context;

    /**
     * Keeps the context exactly as passed, whereas the one-argument constructor stores the
     * application context so the helper does not hold a shorter-lived context such as an Activity.
     */
    public ContextHelper(Context context, boolean flag) {
        this.context = context;
    }

    public ContextHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void a(LoaderCallback loaderCallback) {
        androidx.emoji2.text.a_2 threadFactory = new androidx.emoji2.text.a_2("EmojiCompatInitializer");
        // Core size 0 and a 15-second keep-alive with core timeout allowed let the single worker
        // thread end once the queue stays empty, so an idle executor holds no thread.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new ExpressionTask(this, loaderCallback, threadPoolExecutor, 1));
    }

    public ApplicationInfo getApplicationInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
        Context context = this.context;
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    @Override
    public OpenHelper createOpenHelper(HelperConfig helperConfig) {
        Context context = this.context;
        OpenCallback openCallback = (OpenCallback) helperConfig.callback;
        // Both checks run before anything is built: a missing callback throws, and so does a null
        // or empty name, because a database file in the no-backup directory needs a name.
        NullChecks.checkNotNull("callback", openCallback);
        String name = (String) helperConfig.name;
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        HelperConfig noBackupConfig = new HelperConfig(context, name, openCallback, true);
        return new FrameworkOpenHelper((Context) noBackupConfig.context, (String) noBackupConfig.name, (OpenCallback) noBackupConfig.callback, noBackupConfig.useNoBackupDirectory);
    }

    public PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean isCallerInstantApp() {
        int callingUid = Binder.getCallingUid();
        int iMyUid = android.os.Process.myUid();
        Context context = this.context;
        // When the caller has this process's own uid, the answer comes from the context. Otherwise
        // the calling uid is mapped to a package name, and a uid with no name yields false.
        if (callingUid == iMyUid) {
            return DbUtil.isInstantApp(context);
        }
        String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
        if (nameForUid != null) {
            return context.getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }
}
