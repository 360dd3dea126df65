/*
 * Turns the "name" string of a JSON object into script call records. parseAll splits the string on
 * semicolons and keeps only statements whose a.a type is not a.None. It then fills each kept call
 * with arguments from parseArgs. applyTid reads a three-argument call whose first argument is
 * "tid" and saves the other two into TidStore.
 */
package app.script;

import android.text.TextUtils;

import com.alipay.sdk.m.r.a;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.observer.ObserverHub;

import app.tid.TidStore;

public class ScriptCall {
    public String text;

    // 类型
    public a type;

    // js调用的参数
    public String[] args;


    public ScriptCall(String text) {
        this.text = text;
    }


    public String getText() {
        return text;
    }

    public String[] getArgs() {
        return args;
    }

    /**
     * Takes the text between the first '(' and the last ')' and splits it on a quote-comma-quote
     * separator that allows spaces. It then trims each piece and strips every single and double
     * quote. Example: f('tid', 'k', 'v') gives tid, k, v; f() gives one empty string; text without
     * parentheses gives null.
     */
    public static String[] parseArgs(String text) {
        List<String> args = new ArrayList<>();
        int start = text.indexOf('(');
        int end = text.lastIndexOf(')');
        if (start == -1 || end == -1 || end <= start) {
            return null;
        }
        String content = text.substring(start + 1, end);
        String[] els = content.split("' *, *'", -1);
        for (String el : els) {
            el = el.trim();
            el = el.replaceAll("'", "");
            el = el.replaceAll("\"", "");
            args.add(el);
        }
        return args.toArray(new String[0]);
    }

    public static List<ScriptCall> parseAll(JSONObject json) {
        List<ScriptCall> list = new ArrayList<>();
        if (json == null) return list;
        // A missing key yields an empty string, which splitStatements turns into null, so an empty
        // list is returned.
        String content = json.optString("name", "");
        String[] texts = splitStatements(content);
        if (texts == null) return list;
        for (int i = 0; i < texts.length; i++) {
            a type = a.a(texts[i]);
            if (type != a.None) {
                ScriptCall call = new ScriptCall(texts[i], type);
                call.args = parseArgs(texts[i]);
                list.add(call);
            }
        }
        return list;
    }

    public static String[] splitStatements(String javascript) {
        if (!TextUtils.isEmpty(javascript)) {
            // String.split drops trailing empty pieces, so a final semicolon adds no empty
            // statement.
            return javascript.split(";");
        }
        return null;
    }

    public a getType() {
        return type;
    }

    public ScriptCall(String text, a type) {
        this.text = text;
        this.type = type;
    }

    /**
     * Expects call.args to be non-null, since parseArgs returns null when parentheses are missing.
     * Any argument count other than three is ignored.
     */
    public static void applyTid(ScriptCall call) {
        String[] args = call.getArgs();
        if (args.length != 3) {
            return;
        }
        if (TextUtils.equals("tid", args[0])) {
            TidStore instance = TidStore.getInstance(ObserverHub.getInstance().getContext());
            if (!TextUtils.isEmpty(args[1]) && !TextUtils.isEmpty(args[2])) {
                instance.save(args[1], args[2]);
            }
        }
    }
}
