package H1;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;
import com.syrolio.counter.db.backup.DatabaseExport;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;

/**
 * Gson under its short names: d opens a JSON writer, e writes an object, b reads a backup.
 */
public final class m_2 {
    public final Gson gson;

    public m_2(Gson gson) {
        this.gson = gson;
    }

    public JsonWriter d(Writer writer) throws IOException {
        return gson.newJsonWriter(writer);
    }

    public void e(Object value, Type type, JsonWriter writer) throws IOException {
        gson.toJson(value, type, writer);
        writer.flush();
    }

    public Object b(Reader reader) {
        return gson.fromJson(reader, DatabaseExport.class);
    }
}
