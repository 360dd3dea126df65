/*
 * Base of every registered module; ServiceManager stores each one under the string its getName
 * returns.
 */
package app.services;

public interface ModuleService {
    String getName();

    String getVersion();
}
