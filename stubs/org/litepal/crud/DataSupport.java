// Stand-in for LitePal 1.x DataSupport (not served): one SQLite table per subclass, a column per public field, plus an auto id.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Conditions are a where clause with "?" marks followed by its values, e.g. ("recore_id=?", id);
 * the values are always bound, never written into the SQL.
 */
public class DataSupport {
    private long baseObjId;

    /** Inserts the row, or updates it when this object was saved or loaded before. */
    public synchronized boolean save() {
        try {
            SQLiteDatabase db = table(getClass());
            ContentValues values = new ContentValues();
            for (Field f : columns(getClass())) {
                Object v = f.get(this);
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else if (v instanceof Float || v instanceof Double) values.put(f.getName(), ((Number) v).doubleValue());
                else if (v instanceof Number) values.put(f.getName(), ((Number) v).longValue());
                else values.put(f.getName(), (String) v);
            }
            String name = getClass().getSimpleName();
            if (baseObjId > 0 && db.update(name, values, "id=?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            baseObjId = db.insert(name, null, values);
            return baseObjId > 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null);
    }

    public static synchronized boolean isExist(Class<?> modelClass, String... conditions) {
        try (Cursor c = table(modelClass).query(modelClass.getSimpleName(), new String[]{"id"},
                where(conditions), args(conditions), null, null, null, "1")) {
            return c.moveToFirst();
        }
    }

    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        return table(modelClass).delete(modelClass.getSimpleName(), where(conditions), args(conditions));
    }

    public static ClusterQuery limit(int value) {
        return new ClusterQuery().limit(value);
    }

    public static ClusterQuery order(String column) {
        return new ClusterQuery().order(column);
    }

    static synchronized <T> List<T> query(Class<T> modelClass, String orderBy, String limit) {
        List<T> result = new ArrayList<>();
        List<Field> fields = columns(modelClass);
        try (Cursor c = table(modelClass).query(modelClass.getSimpleName(), null, null, null,
                null, null, orderBy == null ? "id" : orderBy, limit)) {
            while (c.moveToNext()) {
                T row = newInstance(modelClass);
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0 || c.isNull(i)) continue;
                    Class<?> t = f.getType();
                    if (t == String.class) f.set(row, c.getString(i));
                    else if (t == int.class || t == Integer.class) f.set(row, c.getInt(i));
                    else if (t == long.class || t == Long.class) f.set(row, c.getLong(i));
                    else if (t == boolean.class || t == Boolean.class) f.set(row, c.getInt(i) != 0);
                    else if (t == float.class || t == Float.class) f.set(row, c.getFloat(i));
                    else if (t == double.class || t == Double.class) f.set(row, c.getDouble(i));
                }
                ((DataSupport) row).baseObjId = c.getLong(c.getColumnIndex("id"));
                result.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** Public, non-static fields of the model class and its superclasses below DataSupport, of storable types. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> k = modelClass; k != null && k != DataSupport.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                // Only public fields become columns in this stub, unlike LitePal, which also maps
                // private fields of supported types.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || !Modifier.isPublic(m) || sqlType(f.getType()) == null) continue;
                fields.add(f);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> t) {
        // Only String, int, long, boolean, float, double and their wrappers get a column here,
        // while LitePal also stores types such as short, char, byte and java.util.Date.
        if (t == String.class) return "text";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) return "integer";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "real";
        return null;
    }

    /** The database, with the model's table created if it is not there yet. */
    private static synchronized SQLiteDatabase table(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        // Any subclass gets its table on first use in this stub, unlike LitePal, which creates
        // tables only for the classes listed in litepal.xml. Because of "if not exists", a field
        // added to a class whose table already exists never gets a column here.
        StringBuilder sql = new StringBuilder("create table if not exists ").append(modelClass.getSimpleName())
                .append(" (id integer primary key autoincrement");
        for (Field f : columns(modelClass)) {
            sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
        }
        db.execSQL(sql.append(')').toString());
        return db;
    }

    /** Uses the no-argument constructor, or else the shortest one given zero values; fields are set afterwards. */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> modelClass) throws ReflectiveOperationException {
        Constructor<?> best = null;
        for (Constructor<?> c : modelClass.getDeclaredConstructors()) {
            if (best == null || c.getParameterTypes().length < best.getParameterTypes().length) best = c;
        }
        Class<?>[] types = best.getParameterTypes();
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            if (t == boolean.class) values[i] = false;
            else if (t == char.class) values[i] = '\0';
            else if (t == byte.class) values[i] = (byte) 0;
            else if (t == short.class) values[i] = (short) 0;
            else if (t == int.class) values[i] = 0;
            else if (t == long.class) values[i] = 0L;
            else if (t == float.class) values[i] = 0f;
            else if (t == double.class) values[i] = 0d;
        }
        best.setAccessible(true);
        return (T) best.newInstance(values);
    }
}
