package eu.selnovan.stonegolem.platform.services;

/**
 * Abstraction over platform-specific services. Lets common code ask about the current loader
 * and environment.
 */
public interface IPlatformHelper {

    /** @return the name of the loader this mod is running on. */
    String getPlatformName();

    /** @return {@code true} if a mod with the given id is currently loaded. */
    boolean isModLoaded(String modId);

    /** @return {@code true} if running in a development environment. */
    boolean isDevelopmentEnvironment();

    /**
     * This is derived only from isDevelopmentEnvironment, so implementations need not override it.
     */
    default String getEnvironmentName() {
        return isDevelopmentEnvironment() ? "development" : "production";
    }
}
