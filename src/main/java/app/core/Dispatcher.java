/*
 * Adapts one stored target object to many callback interfaces, with each method casting the target
 * to the type it expects and forwarding the call. The constructor used fixes the target's type, so
 * on a given instance only the methods matching that type can run without a ClassCastException.
 * The map-backed instance groups migrations by start and end version. Other instances relay swipe
 * dismissal, crypto provider lookup, menu callbacks, list updates, window insets, event logging,
 * consent state and object creation.
 */
package app.core;

import Q.g0_2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.TreeMap;
import java.util.WeakHashMap;

import javax.crypto.NoSuchPaddingException;

import n.c1_2;

import p2.F1_2;
import p2.K1_2;
import p2.Y;
import p2.p0_2;

import t0.i0_2;

import m.l_2;
import m.w_2;
import n.m_2;
import p1.b_2;
import p3.h_2;
import s2.e_2;
import t0.y_2;
import R.o_2;
import Q.n_2;
import Y2.c_2;
import y2.d_2;

public final class Dispatcher implements c_2, w_2, m_2, b_2, K1_2, p3.h_2, e_2, y_2, o_2, n_2 {

    /**
     * Its runtime type must match whichever interface method is invoked, or the cast in that
     * method throws ClassCastException.
     */
    public final Object target;

    public Dispatcher(Object obj) {
        this.target = obj;
    }

    /**
     * Stores the navigation controller as the target and registers a listener, built around this
     * instance, on the component.
     */
    public Dispatcher(c1_2 component, i0_2 navController) {
        this.target = navController;

        component.q(new u3.b_2(1, this));
    }

    /**
     * Creates the map keyed by start version that addMigrations requires.
     */
    public Dispatcher() {
        this.target = new LinkedHashMap();
    }

    /**
     * Throws NullPointerException when access is null; otherwise the target is whatever the helper
     * builds from the key bytes.
     */
    public static Dispatcher fromSecretKey(byte[] keyBytes, c3.o_2 access) {
        if (access == null) {
            throw new NullPointerException("SecretKeyAccess required");
        }
        return new Dispatcher(q3.a_2.a(keyBytes));
    }

    /**
     * Indexes each migration by start version, then by end version in a sorted TreeMap; for
     * example, 1->2 and 1->3 share start key 1 under end keys 2 and 3. A later migration with the
     * same pair replaces the earlier one after a warning.
     */
    public void addMigrations(v0.a_2... migrations) {
        a5.h_2.e("migrations", migrations);
        for (v0.a_2 migration : migrations) {
            int start = migration.a;
            LinkedHashMap byStart = (LinkedHashMap) this.target;
            Integer startKey = Integer.valueOf(start);
            Object obj = byStart.get(startKey);
            if (obj == null) {
                obj = new TreeMap();
                byStart.put(startKey, obj);
            }
            TreeMap byEnd = (TreeMap) obj;
            int end = migration.b;
            Integer endKey = Integer.valueOf(end);
            if (byEnd.containsKey(endKey)) {
                Log.w("ROOM", "Overriding migration " + byEnd.get(endKey) + " with " + migration);
            }
            byEnd.put(endKey, migration);
        }
    }

    /**
     * Dismisses the view only if the behavior allows it, sliding it a full width off screen and
     * making it transparent, then notifies any listener; otherwise it returns false and leaves the
     * view unchanged.
     */
    @Override
    public boolean d(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
        boolean dismissible = behavior.v(view);
        int rtl = 0;
        if (dismissible) {
            WeakHashMap viewMap = Q.I_2.a;
            // Layout direction 1 means right-to-left.
            if (view.getLayoutDirection() == 1) {
                rtl = 1;
            }
            // Direction 0 in RTL, or direction 1 in LTR, moves the view left by its width; the
            // other two combinations move it right.
            int direction = behavior.e;
            // Slide the view off screen on the side matching the swipe direction and layout direction
            view.offsetLeftAndRight(direction == 0 && rtl != 0 || direction == 1 && rtl == 0 ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0F);
            c4.c_2 listener = behavior.b;
            if (listener != null) {
                listener.m(view);
            }
            return true;
        }
        return false;
    }

    /**
     * The target must itself be a Dispatcher wrapping the holder; the argument is ignored.
     */
    @Override
    public void e(Object o) {
        ((s2.h_2) ((Dispatcher) this.target).target).a.l();
    }

    /**
     * Tries each of the two named providers that are installed, in order, and returns the first
     * result that does not throw. If every attempt fails or neither provider exists, it falls back
     * to a lookup with a null provider.
     */
    @Override
    public Object i(String str) throws NoSuchAlgorithmException, NoSuchPaddingException {
        String[] names = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList providers = new ArrayList();
        for (int index = 0; index < 2; index++) {
            Provider provider = Security.getProvider(names[index]);
            if (provider != null) {
                providers.add(provider);
            }
        }
        Iterator it = providers.iterator();
        Exception e = null;
        while (it.hasNext()) {
            Provider provider = (Provider) it.next();
            try {
                return ((p3.j) this.target).c(str, provider);
            } catch (Exception failure) {
                if (e == null) {
                    e = failure;
                }
            }
        }
        return ((p3.j) this.target).c(str, null);
    }

    /**
     * Runs an extra step for the subtype builder, then forwards the same arguments to the
     * presenter's callback when one is set.
     */
    @Override
    public void a(l_2 menuBuilder, boolean z2) {
        if (menuBuilder instanceof m.D_2) {
            ((m.D_2) menuBuilder).z.k().c(false);
        }
        w_2 callback = ((n.j) this.target).x;
        if (callback != null) {
            callback.a(menuBuilder, z2);
        }
    }

    /**
     * Returns false for the presenter's current builder; otherwise the cast requires the subtype,
     * the getClass calls throw NullPointerException on a null value, and the callback's answer, or
     * false without a callback, is returned.
     */
    @Override
    public boolean m(l_2 menuBuilder) {
        n.j presenter = (n.j) this.target;
        l_2 current = presenter.v;
        if (menuBuilder == current) {
            return false;
        }
        ((m.D_2) menuBuilder).A.getClass();
        presenter.getClass();
        w_2 callback = presenter.x;
        if (callback != null) {
            return callback.m(menuBuilder);
        }
        return false;
    }

    /**
     * Each list-update method relays its arguments unchanged to the target's a field.
     */
    @Override
    public void b(int position, int count) {
        ((t4.d_2) this.target).a.f(position, count);
    }

    @Override
    public void c(int position, int count) {
        ((t4.d_2) this.target).a.c(position, count);
    }

    @Override
    public void f(int from, int to) {
        ((t4.d_2) this.target).a.e(from, to);
    }

    /**
     * Replaces the dialog's inset callback by unregistering any previous one, building a new one
     * from these insets and applying it to the window. The insets are returned unconsumed.
     */
    @Override
    public g0_2 n(View view, g0_2 insets) {
        y2.e_2 dialog = (y2.e_2) this.target;
        d_2 callback = dialog.F;
        if (callback != null) {
            dialog.y.W.remove(callback);
        }
        dialog.F = new d_2(dialog.B, insets);
        dialog.F.e(dialog.getWindow());
        BottomSheetBehavior bottomSheetBehavior = dialog.y;
        d_2 newCallback = dialog.F;
        ArrayList arrayList = bottomSheetBehavior.W;
        // The contains check keeps the behavior's callback list free of duplicates.
        if (!arrayList.contains(newCallback)) {
            arrayList.add(newCallback);
        }
        return insets;
    }

    @Override
    public void h(int position, int count, Object payload) {
        ((t4.d_2) this.target).a.d(position, count, payload);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as missing. Such events are only logged, or
     * dropped silently if there is no log source, while others go to the service as a task
     * carrying this dispatcher, both strings and the bundle.
     */
    @Override
    public void o(String str, String str2, Bundle bundle) {
        if (TextUtils.isEmpty(str)) {
            p0_2 logSource = ((F1_2) this.target).E;
            if (logSource != null) {
                Y y = logSource.B;
                p0_2.k(y);
                y.y.f("AppId not known when logging event", str2);
                return;
            }
            return;
        }
        F1_2 service = (F1_2) this.target;
        service.e().y(new A1.a_2(this, str, str2, bundle));
    }

    /**
     * Clears the in-progress flag while holding stateLock, the lock that guards it.
     */
    @Override
    public void g() {
        ConsentManager manager = (ConsentManager) this.target;
        synchronized (manager.stateLock) {
            manager.inProgress = false;
        }
    }

    /**
     * Each call builds a new object from the target's context and two new helpers, and nothing is
     * cached.
     */
    @Override
    public Object get() {
        Context context = (Context) ((f.a_2) this.target).t;
        p2.D_2 first = new p2.D_2(15);
        p2.C_2 second = new p2.C_2(15);
        return new o1.d_2(context, first, second);
    }
}
