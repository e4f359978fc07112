// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;

/**
 * Plain stand-in for Minecraft's commands: a runner for exactly the command forms that the mod's
 * client game tests send. Any other form fails with the command's text.
 */
public final class Commands {
    private static final Set<String> EFFECTS = Set.of("resistance", "slowness", "weakness");
    private final String command;
    private final String[] words;

    private Commands(String command) {
        this.command = command;
        // Splitting on single spaces means a quoted string or NBT that contains a space can never
        // be one word here, unlike Minecraft's parser.
        this.words = command.split(" ");
    }

    /** Where and as whom a command runs: its entity (none for the server), position, rotation and anchor. */
    public record Source(ServerLevel level, Entity entity, Vec3 pos, float yRot, float xRot, boolean eyes) {
    }

    public static void perform(Source source, String command) {
        Commands commands = new Commands(command);
        try {
            commands.run(source, 0);
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("Unknown or invalid command: " + command, e);
        }
    }

    private void run(Source s, int i) {
        String[] w = this.words;
        switch (w[i]) {
            // The stand-in keeps no time, weather, game rules or difficulty.
            case "weather", "difficulty" -> this.end(i + 2);
            case "time", "gamerule" -> this.end(i + 3);
            case "execute" -> this.execute(s, i + 1);
            // Here summon needs exactly a position and takes no NBT, and the entity starts at yaw
            // and pitch 0; in Minecraft both the position and the NBT are optional.
            case "summon" -> {
                this.end(i + 5);
                Vec3 pos = this.pos(s, i + 2);
                Entity entity = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse(w[i + 1]))
                        .create(s.level(), EntitySpawnReason.COMMAND);
                entity.snapTo(pos.x, pos.y, pos.z, 0.0F, 0.0F);
                s.level().addFreshEntity(entity);
            }
            case "tp" -> this.teleport(s, i + 1);
            // A target is required here, while Minecraft's kill with no target kills the source.
            case "kill" -> {
                this.end(i + 2);
                this.select(s, w[i + 1]).forEach(entity -> entity.kill(s.level()));
            }
            // Only tag's add form is read; Minecraft also has remove and list.
            case "tag" -> {
                this.end(i + 4);
                this.expect(i + 2, "add");
                this.select(s, w[i + 1]).forEach(entity -> entity.entityTags().add(w[i + 3]));
            }
            // Only the infinite duration and three effects are accepted, and the last word
            // (hideParticles in Minecraft) is never read; Minecraft takes any registered effect
            // and a duration in seconds.
            case "effect" -> {
                this.end(i + 7);
                this.expect(i + 1, "give");
                this.expect(i + 4, "infinite");
                Identifier effect = Identifier.parse(w[i + 3]);
                if (!EFFECTS.contains(effect.getPath())) {
                    throw new IllegalArgumentException("unknown effect " + effect);
                }
                int amplifier = Integer.parseInt(w[i + 5]);
                this.select(s, w[i + 2]).forEach(entity -> ((LivingEntity) entity).effects.put(effect, amplifier));
            }
            case "damage" -> {
                this.end(i + 6);
                this.expect(i + 4, "by");
                Entity by = this.select(s, w[i + 5]).getFirst();
                DamageSource source = new DamageSource(BuiltInRegistries.DAMAGE_TYPE.getOrThrow(
                        ResourceKey.create(Registries.DAMAGE_TYPE, Identifier.parse(w[i + 3]))), by, by);
                this.select(s, w[i + 1]).getFirst().hurtServer(s.level(), source, Float.parseFloat(w[i + 2]));
            }
            // No count after the item is read, unlike Minecraft, which accepts one.
            case "item" -> {
                this.end(i + 7);
                this.expect(i + 1, "replace");
                this.expect(i + 2, "entity");
                this.expect(i + 4, "weapon.mainhand");
                this.expect(i + 5, "with");
                ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(w[i + 6])));
                this.select(s, w[i + 3]).forEach(entity ->
                        ((LivingEntity) entity).setItemInHand(InteractionHand.MAIN_HAND, stack));
            }
            // The target is required here, while Minecraft defaults it to the source.
            case "gamemode" -> {
                this.end(i + 3);
                GameType type = GameType.valueOf(w[i + 1].toUpperCase(Locale.ROOT));
                this.select(s, w[i + 2]).forEach(player -> ((ServerPlayer) player).gameMode.changeGameModeForPlayer(type));
            }
            // No block states or placement mode are read, though Minecraft accepts both.
            case "setblock" -> {
                this.end(i + 5);
                Vec3 pos = this.pos(s, i + 1);
                s.level().setBlockAndUpdate(BlockPos.containing(pos.x, pos.y, pos.z),
                        BuiltInRegistries.BLOCK.getValue(Identifier.parse(w[i + 4])).defaultBlockState());
            }
            default -> throw new IllegalArgumentException("unknown command " + w[i]);
        }
    }

    /** execute's subcommands, each changing the source for the rest; as and at fork per target. */
    private void execute(Source s, int i) {
        String[] w = this.words;
        switch (w[i]) {
            case "run" -> this.run(s, i + 1);
            case "as" -> this.select(s, w[i + 1]).forEach(entity ->
                    this.execute(new Source(s.level(), entity, s.pos(), s.yRot(), s.xRot(), s.eyes()), i + 2));
            case "at" -> this.select(s, w[i + 1]).forEach(entity -> this.execute(new Source(s.level(), s.entity(),
                    entity.position(), entity.getYRot(), entity.getXRot(), s.eyes()), i + 2));
            case "positioned" -> this.execute(new Source(s.level(), s.entity(), this.pos(s, i + 1), s.yRot(), s.xRot(),
                    s.eyes()), i + 4);
            case "anchored" -> this.execute(new Source(s.level(), s.entity(), s.pos(), s.yRot(), s.xRot(),
                    this.eyes(i + 1)), i + 2);
            default -> throw new IllegalArgumentException("unknown execute part " + w[i]);
        }
    }

    /** tp targets to a position, then optionally turns them: yaw and pitch, or facing a position or an entity. */
    private void teleport(Source s, int i) {
        String[] w = this.words;
        Vec3 to = this.pos(s, i + 1);
        boolean facing = w.length > i + 4 && w[i + 4].equals("facing");
        boolean facingEntity = facing && w[i + 5].equals("entity");
        this.end(w.length == i + 4 ? i + 4 : facing ? i + 8 : i + 6);
        for (Entity entity : this.select(s, w[i])) {
            entity.snapTo(to.x, to.y, to.z, entity.getYRot(), entity.getXRot());
            if (facingEntity) {
                Entity at = this.select(s, w[i + 6]).getFirst();
                entity.lookAt(EntityAnchorArgument.Anchor.EYES,
                        this.eyes(i + 7) ? new Vec3(at.getX(), at.getEyeY(), at.getZ()) : at.position());
            } else if (facing) {
                entity.lookAt(EntityAnchorArgument.Anchor.EYES, this.pos(s, i + 5));
            } else if (w.length > i + 4) {
                entity.setYRot(Float.parseFloat(w[i + 4]));
                entity.setXRot(Float.parseFloat(w[i + 5]));
            }
        }
    }

    /** Three coordinates: absolute, ~ relative to the position, or ^ left, up and forwards along the rotation. */
    private Vec3 pos(Source s, int i) {
        double[] c = new double[3];
        for (int k = 0; k < 3; k++) {
            String word = this.words[i + k];
            String number = word.startsWith("~") || word.startsWith("^") ? word.substring(1) : word;
            c[k] = number.isEmpty() ? 0.0D : Double.parseDouble(number);
        }
        if (this.words[i].startsWith("^")) {
            Vec3 base = s.eyes() && s.entity() != null ? s.pos().add(0.0D, s.entity().getEyeHeight(), 0.0D) : s.pos();
            return base.add(Vec3.directionFromRotation(0.0F, s.yRot() - 90.0F).scale(c[0]))
                    .add(Vec3.directionFromRotation(s.xRot() - 90.0F, s.yRot()).scale(c[1]))
                    .add(Vec3.directionFromRotation(s.xRot(), s.yRot()).scale(c[2]));
        }
        return new Vec3(this.words[i].startsWith("~") ? s.pos().x + c[0] : c[0],
                this.words[i + 1].startsWith("~") ? s.pos().y + c[1] : c[1],
                this.words[i + 2].startsWith("~") ? s.pos().z + c[2] : c[2]);
    }

    /** @s, @p (the player nearest the position) or @e with type, distance, tag and limit, each type and tag negatable. */
    private List<Entity> select(Source s, String selector) {
        if (selector.equals("@s")) {
            return s.entity() == null ? List.of() : List.of(s.entity());
        }
        List<Entity> alive = s.level().entities().stream().filter(Entity::isAlive).toList();
        if (selector.equals("@p")) {
            return alive.stream().filter(ServerPlayer.class::isInstance)
                    .sorted((a, b) -> Double.compare(a.distanceToSqr(s.pos()), b.distanceToSqr(s.pos()))).limit(1).toList();
        }
        if (!selector.startsWith("@e")) {
            throw new IllegalArgumentException("unknown selector " + selector);
        }
        long limit = Long.MAX_VALUE;
        List<Entity> found = new ArrayList<>(alive);
        String[] arguments = selector.length() > 2 ? selector.substring(3, selector.length() - 1).split(",") : new String[0];
        for (String argument : arguments) {
            String[] pair = argument.split("=", 2);
            boolean not = pair[1].startsWith("!");
            String value = not ? pair[1].substring(1) : pair[1];
            if (pair[0].equals("limit")) {
                limit = Long.parseLong(value);
                continue;
            }
            Predicate<Entity> test = switch (pair[0]) {
                case "type" -> entity -> BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType())
                        .equals(Identifier.parse(value));
                case "tag" -> entity -> entity.entityTags().contains(value);
                // Only an upper bound written as ..N is read, unlike Minecraft, which also takes
                // lower bounds and exact values.
                case "distance" -> entity -> entity.position().distanceToSqr(s.pos())
                        <= Math.pow(Double.parseDouble(value.substring(2)), 2.0D);
                default -> throw new IllegalArgumentException("unknown selector argument " + pair[0]);
            };
            found.removeIf(entity -> test.test(entity) == not);
        }
        return found.stream().limit(limit).toList();
    }

    /** An anchor: eyes or feet. */
    private boolean eyes(int i) {
        this.expect(i, this.words[i].equals("eyes") ? "eyes" : "feet");
        return this.words[i].equals("eyes");
    }

    private void expect(int i, String word) {
        if (!this.words[i].equals(word)) {
            throw new IllegalArgumentException("expected " + word + " at " + this.words[i]);
        }
    }

    /** Fails unless the command ends at word {@code i}. */
    private void end(int i) {
        if (this.words.length != i) {
            throw new IllegalArgumentException("expected " + i + " words in " + this.command);
        }
    }
}
