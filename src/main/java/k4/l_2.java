package k4;

import com.google.gson.GsonBuilder;

import H1.m_2;

/**
 * Gson's GsonBuilder under its short names: g is the date pattern, k turns on pretty printing,
 * a creates the Gson.
 */
public final class l_2 {
    public String g;
    public boolean k;

    public m_2 a() {
        GsonBuilder builder = new GsonBuilder().setDateFormat(g);
        if (k) {
            builder.setPrettyPrinting();
        }
        return new m_2(builder.create());
    }
}
