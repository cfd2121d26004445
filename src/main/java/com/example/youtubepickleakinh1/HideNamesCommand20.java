package com.example.youtubepickleakinh1;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.phys.AABB;

/**
 * Command settings live in these static fields, shared by every level and player. The persisted
 * copy in MobNamesState20 is synced only through saveMobNamesState and loadMobNamesState.
 */
public class HideNamesCommand20 {
    public static boolean areEnemyNamesVisible = false; // Track if enemy names are visible
    public static boolean areFriendNamesVisible = false; // Track if friend names are visible
    /**
     * Distances are in blocks. The commands accept only 5 to 50, but values read back from saved
     * data are not range-checked.
     */
    public static int enemyNameDistance = 10; // Default enemy name distance
    public static int friendNameDistance = 10; // Default friend name distance

    // Register the commands
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Register the 'hidemobopen' command with a type argument ('enemy' or 'friend')
        dispatcher.register(Commands.m_82127_("hidemobopen")
                .then(Commands.m_82129_("type", StringArgumentType.word())
                        .requires(source -> source.m_6761_(2)) // Check for permission
                        .executes(context -> {
                            String type = StringArgumentType.getString(context, "type");
                            ServerLevel level = context.getSource().m_81372_();

                            // The comparison is case-sensitive, so any other word (including
                            // "Enemy") reaches the error message and returns 0.
                            if (type.equals("enemy")) {
                                // The static flag must be set before saving, because
                                // saveMobNamesState copies the static fields rather than taking
                                // arguments.
                                areEnemyNamesVisible = true; // Enable enemy name visibility
                                saveMobNamesState(level); // Save state
                                // updateAllMobs passes no player, so this pass clears every
                                // monster type name even when enabling. Names reappear only on
                                // later player-tick passes.
                                updateAllMobs(level, true); // Update all enemies
                                context.getSource().m_288197_(() -> Component.m_237113_("Enemy mob names are now visible!"), true);
                                return 1;
                            } else if (type.equals("friend")) {
                                areFriendNamesVisible = true; // Enable friend name visibility
                                saveMobNamesState(level); // Save state
                                updateAllMobs(level, false); // Update all friendly mobs
                                context.getSource().m_288197_(() -> Component.m_237113_("Friendly mob names are now visible!"), true);
                                return 1;
                            }

                            context.getSource().m_81352_(Component.m_237113_("Invalid type. Use 'enemy' or 'friend'."));
                            return 0;
                        })));

        // Register the 'hidemobclose' command with a type argument ('enemy' or 'friend')
        dispatcher.register(Commands.m_82127_("hidemobclose")
                .then(Commands.m_82129_("type", StringArgumentType.word())
                        .requires(source -> source.m_6761_(2)) // Check for permission
                        .executes(context -> {
                            String type = StringArgumentType.getString(context, "type");
                            ServerLevel level = context.getSource().m_81372_();

                            if (type.equals("enemy")) {
                                areEnemyNamesVisible = false; // Disable enemy name visibility
                                saveMobNamesState(level); // Save state
                                // This also clears every monster type name; the later tick passes
                                // then skip showing them because the flag is false.
                                updateAllMobs(level, true); // Update all enemies
                                context.getSource().m_288197_(() -> Component.m_237113_("Enemy mob names are now hidden! Mod Owner: examplemaker"), true);
                                return 1;
                            } else if (type.equals("friend")) {
                                areFriendNamesVisible = false; // Disable friend name visibility
                                saveMobNamesState(level); // Save state
                                updateAllMobs(level, false); // Update all friendly mobs
                                context.getSource().m_288197_(() -> Component.m_237113_("Friendly mob names are now hidden! Mod Owner: examplemaker"), true);
                                return 1;
                            }

                            context.getSource().m_81352_(Component.m_237113_("Invalid type. Use 'enemy' or 'friend'."));
                            return 0;
                        })));

        // Register the 'hidemobdistance' command with a type argument ('enemy' or 'friend') followed by a distance
        dispatcher.register(Commands.m_82127_("hidemobdistance")
                        .then(Commands.m_82129_("type", StringArgumentType.word())
                        .then(Commands.m_82129_("distance", IntegerArgumentType.integer(5, 50))
                                .requires(source -> source.m_6761_(2)) // Check for permission
                                .executes(context -> {
                                    String type = StringArgumentType.getString(context, "type");
                                    // Brigadier rejects values outside 5 to 50 before this lambda
                                    // runs, so distance is always in that range here.
                                    int distance = IntegerArgumentType.getInteger(context, "distance");
                                    ServerLevel level = context.getSource().m_81372_();

                                    if (type.equals("enemy")) {
                                        enemyNameDistance = distance; // Set new enemy distance
                                        saveMobNamesState(level); // Save state
                                        // This resets names with no player, so all monster names
                                        // stay hidden until the next tick pass near a player.
                                        updateAllMobs(level, true); // Update all enemies
                                        context.getSource().m_288197_(() -> Component.m_237113_("Enemy mob name visibility distance set to " + distance + " blocks!"), true);
                                        return 1;
                                    } else if (type.equals("friend")) {
                                        friendNameDistance = distance; // Set new friend distance
                                        saveMobNamesState(level); // Save state
                                        updateAllMobs(level, false); // Update all friendly mobs
                                        context.getSource().m_288197_(() -> Component.m_237113_("Friendly mob name visibility distance set to " + distance + " blocks!"), true);
                                        return 1;
                                    }

                                    context.getSource().m_81352_(Component.m_237113_("Invalid type. Use 'enemy' or 'friend'."));
                                    return 0;
                                })))
        );
    }

    // Save the current state of names and distances to SavedData
    private static void saveMobNamesState(ServerLevel level) {
        // Saved in the overworld, whose data is loaded when the server starts
        MobNamesState20 state = MobNamesState20.get(level.m_7654_().m_129783_());
        state.setEnemyVisible(areEnemyNamesVisible); // Save enemy visibility
        state.setFriendVisible(areFriendNamesVisible); // Save friend visibility
        state.setEnemyDistance(enemyNameDistance); // Save enemy distance
        state.setFriendDistance(friendNameDistance); // Save friend distance
        // The setters only change fields, so without this call the new values may not be written
        // out.
        state.m_77762_(); // Mark state as dirty to be saved
    }

    // Load the state when the server starts
    public static void loadMobNamesState(ServerLevel level) {
        MobNamesState20 state = MobNamesState20.get(level);
        areEnemyNamesVisible = state.isEnemyVisible(); // Load enemy visibility
        areFriendNamesVisible = state.isFriendVisible(); // Load friend visibility
        enemyNameDistance = state.getEnemyDistance(); // Load enemy distance
        friendNameDistance = state.getFriendDistance(); // Load friend distance
    }

    // Update all mobs in the world for names based on the command
    private static void updateAllMobs(ServerLevel level, boolean isEnemy) {
        // Spans ±30,000,000 horizontally and Y -64 to 320; mobs above or below that range are not
        // updated.
        AABB aabb = new AABB(-30000000, -64, -30000000, 30000000, 320, 30000000); // Full map AABB

        if (isEnemy) {
            List<Monster> monsters = level.m_45976_(Monster.class, aabb);
            for (Monster monster : monsters) {
                updateMobName(monster, null, true); // Update enemy mob name
            }
        } else {
            List<Animal> animals = level.m_45976_(Animal.class, aabb);
            for (Animal animal : animals) {
                updateMobName(animal, null, false); // Update friendly mob name
            }
        }
    }

    // Handle mob name updates
    public static void updateMobName(Entity mob, ServerPlayer player, boolean isEnemy) {
        boolean visibleFlag = isEnemy ? areEnemyNamesVisible : areFriendNamesVisible; // Get the correct flag (enemy or friend)
        int distance = isEnemy ? enemyNameDistance : friendNameDistance; // Use the correct distance for enemy or friend mobs
        String typeName = mob.m_6095_().m_20675_().replace("entity.minecraft.", "");
        // Only a missing name or the type name set here is replaced; a name a player gave is kept
        boolean ownName = mob.m_7770_() == null || mob.m_7770_().getString().equals(typeName);

        // Both conditions are needed; join-time and command-time calls pass null and so always
        // land in the else branch.
        if (visibleFlag && player != null) {
            // Set the mob name (remove the 'entity.minecraft.' prefix)
            if (ownName) {
                mob.m_6593_(Component.m_237113_(typeName));
            }

            // Check if the mob is within the specified distance from the player
            double distanceSquared = player.m_20280_(mob); // Distance squared using the built-in method
            // Squared values are compared to avoid a square root. With distance 10 the limit is
            // 100, so a mob at 9.9 blocks (98.01) shows and one at 10.1 (102.01) does not. The
            // largest value, 50 × 50 = 2500, cannot overflow.
            boolean isClose = distanceSquared <= (distance * distance) || isNearAnyPlayer(player.m_284548_(), mob, distance);
            mob.m_20340_(isClose); // Show name if close enough to this or another player
        } else {
            // Hide the name when the flag is false (disabled) or no player is given
            mob.m_20340_(false); // Hide name
            if (ownName) {
                mob.m_6593_(null); // Clear the type name
            }
        }
    }

    // Check if any player in the level is within the distance of the mob
    public static boolean isNearAnyPlayer(ServerLevel level, Entity mob, int distance) {
        return level.m_45976_(ServerPlayer.class, mob.m_20191_().m_82400_(distance)).stream()
                .anyMatch(player -> player.m_20280_(mob) <= distance * distance);
    }
}
