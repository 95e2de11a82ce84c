/*
 * Shares two Gson instances behind static helpers, one that writes null fields and one that leaves
 * them out; the boolean flag on each helper only chooses which instance runs. Both skip HTML
 * escaping and name JSON keys with translateName, which lowercases camelCase field names and joins
 * the words with hyphens.
 */
package com.fensabex.networkkit;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;
import java.util.HashMap;

public class JSONSerializer implements FieldNamingStrategy{
    final public static JSONSerializer serializer = new JSONSerializer(false);
    final public static JSONSerializer serializerWithNull = new JSONSerializer(true);

    private Gson gson;

    /**
     * Passing this as the naming strategy makes each instance use translateName.
     */
    private JSONSerializer(boolean serializeNulls) {
        GsonBuilder gsonBuilder = new GsonBuilder().setFieldNamingStrategy(this).disableHtmlEscaping();
        if (serializeNulls) {
            gsonBuilder = gsonBuilder.serializeNulls();
        }
        gson = gsonBuilder.create();
    }

    private static JSONSerializer getSerializer(boolean serializeNulls) {
        return serializeNulls ? serializerWithNull : serializer;
    }

    public static HashMap mapFromJSON(String jsonStr, boolean serializeNulls) {
        return getSerializer(serializeNulls).gson.fromJson(jsonStr, HashMap.class);
    }

    public static HashMap mapFromJSON(String jsonStr) {
        return mapFromJSON(jsonStr, false);
    }

    public static String objectToJSON(Object object, boolean serializeNulls) {
        return getSerializer(serializeNulls).gson.toJson(object);
    }

    public static String objectToJSON(Object object) {
        return objectToJSON(object, false);
    }

    public static Object objectFromJSON(String jsonStr, Class<?> cls, boolean serializeNulls) {
        return getSerializer(serializeNulls).gson.fromJson(jsonStr,cls);
    }

    public static Object objectFromJSON(String jsonStr, Class<?> cls) {
        return objectFromJSON(jsonStr, cls, false);
    }

    /**
     * A dash goes before the first capital of each run of capitals, unless that capital starts the
     * name. When a run of several capitals meets a lowercase letter, a dash is inserted before the
     * run's last letter, because that letter begins the next word. For example, portValue gives
     * port-value, IPAddress gives ip-address and userID gives user-id. Only ASCII A to Z count as
     * capitals, and digits act like lowercase letters.
     */
    @Override
    public String translateName(Field field) {
        StringBuilder nameOut = new StringBuilder();
        String name = field.getName();

        int upperCase = 0;
        for (char c : name.toCharArray()) {
            boolean uc = c >= 'A' && c<= 'Z';
            if(uc) {
                c = (char) ('a' + (c- 'A'));
                upperCase++;
                if(upperCase == 1 && nameOut.length() > 0) {
                    //new word, prepend a '-'
                    nameOut.append('-');
                }
            }
            else {
                if (upperCase > 1) {
                    //multiple capitals backup one char and prepend a '-'
                    //ex. IPAddress = "ip-address"
                    nameOut.insert(nameOut.length() - 1, '-');
                }
                upperCase = 0;
            }
            nameOut.append(c);
        }
        return nameOut.toString();
    }
}
