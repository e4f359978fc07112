/*
 * Answers the platform service for Fabric: a fixed name, with the mod and development checks
 * passed to FabricLoader's singleton. Services finds this class through ServiceLoader.
 */
package eu.selnovan.stonegolem.platform;

import eu.selnovan.stonegolem.platform.services.IPlatformHelper;

import net.fabricmc.loader.api.FabricLoader;

/** Fabric implementation of {@link IPlatformHelper}, answered by the Fabric loader. */
public class FabricPlatformHelper implements IPlatformHelper {

    @Override
    public String getPlatformName() {
        return "Fabric";
    }

    @Override
    public boolean isModLoaded(String modId) {
        return FabricLoader.getInstance().isModLoaded(modId);
    }

    @Override
    public boolean isDevelopmentEnvironment() {
        // Fabric decides this from its fabric.development property, which the Fabric test run
        // leaves unset.
        return FabricLoader.getInstance().isDevelopmentEnvironment();
    }
}
