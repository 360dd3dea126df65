/*
 * Flattens a JSONObject's top-level keys into string maps, optionally ordered by key through a
 * TreeMap with a plain lexicographic comparator.
 */
package app.util;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class JsonMaps {



    /**
     * 将JSONObject转换为普通Map
     * @param jsonObject JSONObject对象
     * @return 键值对Map，值全部为String类型
     */
    public static Map<String, String> toMap(JSONObject jsonObject) {
        Map<String, String> map = new HashMap<>();
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // optString turns numbers, booleans and nested objects into their string form, so
            // nested structure comes back as JSON text.
            map.put(key, jsonObject.optString(key));
        }
        return map;
    }



    /**
     * 将JSONObject转换为按Key排序的TreeMap
     * @param jsonObject JSONObject对象
     * @return 按Key排序的TreeMap，值全部为String类型；没有任何键时返回null
     */
    public static Map<String, String> toSortedMap(JSONObject jsonObject) {
        Map<String, String> map = toMap(jsonObject);
        // An object with no keys yields null rather than an empty map, so callers must check for
        // null.
        if (map == null || map.isEmpty()) {
            return null;
        }

        // 创建TreeMap，并按Key排序
        Map<String, String> sortedMap = new TreeMap<>(new SortedKeyComparator());
        sortedMap.putAll(map);
        return sortedMap;
    }

    /**
     * Key比较器，实现按字典序排序
     */
    public static class SortedKeyComparator implements Comparator<String> {

        /**
         * The private constructor leaves JsonMaps as the only place that can create this
         * comparator.
         */
        private SortedKeyComparator() {
        }

        @Override
        public int compare(String a, String b) {
            // String.compareTo orders by UTF-16 code unit, so uppercase keys sort before lowercase
            // ones, for example "B" before "a".
            return a.compareTo(b);
        }
    }
}
