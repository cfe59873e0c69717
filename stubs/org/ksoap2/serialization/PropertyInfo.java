// Stand-in for ksoap2-android (not served here): the name and type of one property.
package org.ksoap2.serialization;

public class PropertyInfo {

    public static final Class<String> STRING_CLASS = String.class;
    public static final Class<Boolean> BOOLEAN_CLASS = Boolean.class;

    public String name;
    public Object type;
    public Object value;
}
