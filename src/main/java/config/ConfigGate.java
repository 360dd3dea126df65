/*
 * isEnabled takes no input and returns true on every call.
 */
package config;

public class ConfigGate {


    public static boolean isEnabled() {
        return true;
    }

}
