/*
 * Stand-in for the Cocos2d-x engine's JS bridge. evalString prints and records each string that
 * the game's JS would evaluate. call plays the JS side of the engine's reflection bridge: one
 * line such as  DeviceHelper showCalendar "18" "60"  invokes that public static method (a class
 * without a package is in org.cocos2dx.javascript; "text" is a String, true/false a boolean, a
 * whole number an int, null a null String) and returns what it returns.
 */
package org.cocos2dx.lib;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Cocos2dxJavascriptJavaBridge {

    public static final List<String> evaluated = new ArrayList<>();

    private static final Pattern TOKEN = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"|(\\S+)");

    public static int evalString(String value) {
        System.out.println("evalString: " + value);
        evaluated.add(value);
        return 1;
    }

    public static Object call(String line) throws Exception {
        List<Object> args = new ArrayList<>();
        Matcher m = TOKEN.matcher(line);
        while (m.find()) {
            String word = m.group(2);
            if (word == null) {
                args.add(m.group(1).replaceAll("\\\\(.)", "$1"));
            } else if (word.equals("true") || word.equals("false")) {
                args.add(Boolean.valueOf(word));
            } else if (word.equals("null")) {
                args.add(null);
            } else if (word.matches("-?\\d+")) {
                args.add(Integer.valueOf(word));
            } else {
                args.add(word);
            }
        }
        String className = (String) args.remove(0);
        String methodName = (String) args.remove(0);
        Class<?> cls = Class.forName(className.contains(".") ? className : "org.cocos2dx.javascript." + className);
        for (Method method : cls.getMethods()) {
            if (method.getName().equals(methodName) && accepts(method.getParameterTypes(), args)) {
                return method.invoke(null, args.toArray());
            }
        }
        throw new NoSuchMethodException(className + "." + methodName + args);
    }

    private static boolean accepts(Class<?>[] types, List<Object> args) {
        if (types.length != args.size()) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Object arg = args.get(i);
            // Matches only int, boolean and String parameters, though the engine's reflection also
            // passes floats.
            boolean ok = arg == null ? !types[i].isPrimitive()
                    : arg instanceof Integer ? types[i] == int.class
                    : arg instanceof Boolean ? types[i] == boolean.class
                    : types[i] == String.class;
            if (!ok) {
                return false;
            }
        }
        return true;
    }
}
