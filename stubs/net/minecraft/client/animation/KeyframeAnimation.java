// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.client.animation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.AnimationState;

import org.joml.Vector3f;

/** Plain stand-in for Minecraft's baked keyframe animation: a clip bound to the parts of one model. */
public final class KeyframeAnimation {

    private final AnimationDefinition definition;
    private final List<Map.Entry<ModelPart, AnimationChannel>> channels = new ArrayList<>();

    KeyframeAnimation(AnimationDefinition definition, ModelPart root) {
        this.definition = definition;
        definition.boneAnimations().forEach((bone, list) -> {
            ModelPart part = root.findDescendant(bone);
            if (part == null) {
                throw new IllegalArgumentException("No part named " + bone + " for the animation");
            }
            list.forEach(channel -> this.channels.add(Map.entry(part, channel)));
        });
    }

    /** Adds the clip's pose at the state's elapsed time; a stopped state adds nothing. */
    public void apply(AnimationState state, float ageInTicks) {
        if (state.isStarted()) {
            this.apply((float) (state.getTimeInMillis(ageInTicks) / 1000.0), 1.0F);
        }
    }

    /** Walk cycle: time from the limb position, weight from the limb speed. */
    public void applyWalk(float pos, float speed, float scale1, float scale2) {
        this.apply(pos * scale1, Math.min(speed * scale2, 1.0F));
    }

    private void apply(float seconds, float weight) {
        float length = this.definition.lengthInSeconds();
        float time = this.definition.looping()
                ? seconds - length * (float) Math.floor(seconds / length)
                : Math.clamp(seconds, 0.0F, length);
        Vector3f value = new Vector3f();
        for (Map.Entry<ModelPart, AnimationChannel> entry : this.channels) {
            Keyframe[] keys = entry.getValue().keyframes();
            int from = 0;
            while (from + 1 < keys.length && keys[from + 1].timestamp() <= time) {
                from++;
            }
            int to = Math.min(from + 1, keys.length - 1);
            float span = keys[to].timestamp() - keys[from].timestamp();
            float alpha = span > 0.0F ? Math.clamp((time - keys[from].timestamp()) / span, 0.0F, 1.0F) : 0.0F;
            keys[to].interpolation().apply(value, alpha, keys, from, to).mul(weight);
            entry.getValue().target().apply(entry.getKey(), value);
        }
    }
}
