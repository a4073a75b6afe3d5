/*
 * Keeps the single configurable Kodein container from which NetworkInitializer and
 * RequestBodyFactory resolve their cache bindings.
 */
package app.kodein.config;

import com.github.salomonbrys.kodein.conf.ConfigurableKodein;

public final class KodeinHolder {
    public static final ConfigurableKodein kodein = new ConfigurableKodein();

    public static final ConfigurableKodein getKodein() {
        return kodein;
    }
}
