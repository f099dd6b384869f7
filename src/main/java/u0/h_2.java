package u0;

import A0.k_2;

/**
 * Room's EntityDeletionOrUpdateAdapter: b gives the SQL, k binds an entity to the statement.
 */
public abstract class h_2 extends j3.e_2 {
    public h_2(t_2 database) {
        super(database);
    }

    public abstract String b();

    public abstract void k(k_2 statement, Object entity);

    @Override
    protected final String createQuery() {
        return b();
    }
}
