// Plain stand-in for Fabric's host class of this name; see the README.
package net.fabricmc.fabric.api.client.gametest.v1.screenshot;

import java.nio.file.Path;

/** Plain stand-in for Fabric's screenshot options: the values a real client would use. */
public final class TestScreenshotOptions {

    public final String name;
    public int width;
    public int height;
    public float deltaTicks;
    public Path destinationDir;
    public boolean counterPrefix = true;

    private TestScreenshotOptions(String name) {
        this.name = name;
    }

    public static TestScreenshotOptions of(String name) {
        return new TestScreenshotOptions(name);
    }

    public TestScreenshotOptions withSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public TestScreenshotOptions withDeltaTicks(float deltaTicks) {
        this.deltaTicks = deltaTicks;
        return this;
    }

    public TestScreenshotOptions withDestinationDir(Path destinationDir) {
        this.destinationDir = destinationDir;
        return this;
    }

    public TestScreenshotOptions disableCounterPrefix() {
        this.counterPrefix = false;
        return this;
    }
}
