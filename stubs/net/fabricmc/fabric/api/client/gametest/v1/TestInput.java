// Plain stand-in for Fabric's host class of this name; see the README.
package net.fabricmc.fabric.api.client.gametest.v1;

import java.util.function.Function;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Options;

/** Plain stand-in for Fabric's client game test input. */
public interface TestInput {

    void pressKey(Function<Options, KeyMapping> keyGetter);

    void pressKey(int keyCode);
}
