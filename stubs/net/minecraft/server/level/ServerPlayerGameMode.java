// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.server.level;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;

/** Plain stand-in for Minecraft's player game mode. */
public class ServerPlayerGameMode {
    private final ServerPlayer player;
    private GameType gameType;

    public ServerPlayerGameMode(ServerPlayer player, GameType gameType) {
        this.player = player;
        this.gameType = gameType;
    }

    public GameType getGameModeForPlayer() {
        return this.gameType;
    }

    public void changeGameModeForPlayer(GameType gameType) {
        this.gameType = gameType;
    }

    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand,
                                       BlockHitResult hit) {
        InteractionResult result = UseBlockCallback.EVENT.invoker().interact(player, level, hand, hit);
        if (result != InteractionResult.PASS) {
            return result;
        }
        BlockPos pos = hit.getBlockPos();
        if (!level.getBlockState(pos).canBeReplaced()) {
            pos = pos.relative(hit.getDirection());
        }
        if (stack.getItem() instanceof SpawnEggItem egg) {
            Entity entity = egg.getType().create(level, EntitySpawnReason.SPAWN_ITEM_USE);
            entity.snapTo(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D, 0.0F, 0.0F);
            level.addFreshEntity(entity);
            return InteractionResult.SUCCESS;
        }
        if (stack.getItem() instanceof BlockItem item) {
            BlockState old = level.getBlockState(pos);
            // The game places through the item's own placement rules, facing and state included,
            // and uses up one item outside creative; here the block's default state is set and the
            // stack never shrinks.
            BlockState placed = item.getBlock().defaultBlockState();
            level.setBlockAndUpdate(pos, placed);
            if (NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, placed, player)).isCanceled()) {
                level.setBlockAndUpdate(pos, old);
                return InteractionResult.FAIL;
            }
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    public boolean destroyBlock(BlockPos pos) {
        Level level = this.player.level();
        BlockState state = level.getBlockState(pos);
        if (NeoForge.EVENT_BUS.post(new BreakBlockEvent(level, pos, state, this.player)).isCanceled()) {
            return false;
        }
        // No drops, tool checks or game-mode checks happen here, unlike the game's destroyBlock.
        level.removeBlock(pos, false);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(level, this.player, pos, state, null);
        return true;
    }
}
