/*
 * Answers the platform service for NeoForge: a fixed name, with the mod check read from FML's
 * ModList and the development check from FMLEnvironment.
 */
package eu.selnovan.stonegolem.platform;

import eu.selnovan.stonegolem.platform.services.IPlatformHelper;

import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLEnvironment;

/** NeoForge implementation of {@link IPlatformHelper}, answered by FML's mod list and environment. */
public class NeoForgePlatformHelper implements IPlatformHelper {

    @Override
    public String getPlatformName() {
        return "NeoForge";
    }

    @Override
    public boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }

    @Override
    public boolean isDevelopmentEnvironment() {
        // FML exposes only a production flag, so development is its negation, read at each call.
        return !FMLEnvironment.production;
    }
}
