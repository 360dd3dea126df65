/*
 * getServiceName gives LoginService's registry key; cacheToken does nothing with its argument.
 */
package app.services;

public final class LoginServiceKt {
    public static void cacheToken(long j) {
    }

    public static String getServiceName(LoginService loginService) {
        return LoginService.class.getName();
    }
}
