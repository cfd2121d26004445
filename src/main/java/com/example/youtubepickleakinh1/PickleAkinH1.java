package com.example.youtubepickleakinh1;

import com.mojang.logging.LogUtils;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

/**
 * MOD_ID is the single source for both the annotation and the log prefix.
 */
@Mod(PickleAkinH1.MOD_ID)
public class PickleAkinH1 {
    public static final String MOD_ID = "hidenamesmod";
    private static final Logger LOGGER = LogUtils.getLogger();

    public PickleAkinH1() {
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        // onRegisterCommands has no @SubscribeEvent, so this listener is its only registration.
        // register(this) picks up the three annotated handlers.
        MinecraftForge.EVENT_BUS.addListener(this::onRegisterCommands); // Register commands
        MinecraftForge.EVENT_BUS.register(this); // Register this class for events
    }

    private void setup(FMLCommonSetupEvent event) {
        LOGGER.info("[{}] Mod initializing!", MOD_ID);
    }

    // Command registration event
    private void onRegisterCommands(RegisterCommandsEvent event) {
        HideNamesCommand20.register(event.getDispatcher()); // Register custom commands
    }

    // Load mob names state when the server starts
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        // Only this level's saved state is loaded, and the static fields then apply to every
        // level.
        ServerLevel level = event.getServer().m_129783_();  // Access the main server level
        HideNamesCommand20.loadMobNamesState(level); // Load mob name data
    }

    // Event handler for when an entity joins the world
    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinLevelEvent event) {
        Entity entity = event.getEntity();

        // Server-side logic only
        if (event.getLevel() instanceof ServerLevel) {
            // Monster is checked first. Mobs that are neither Monster nor Animal are left
            // untouched. No player is passed, so a joining mob's type name is always cleared until
            // a tick pass shows it.
            if (entity instanceof Monster) {
                // Handle enemy mob name
                HideNamesCommand20.updateMobName(entity, null, true);
            } else if (entity instanceof Animal) {
                // Handle friendly mob name
                HideNamesCommand20.updateMobName(entity, null, false);
            }
        }
    }

    // Player tick event to handle name visibility based on proximity
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Each player's tick fires this once per phase. Only the END phase of server players is
        // handled, so the work is not doubled.
        if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer) {
            ServerPlayer player = (ServerPlayer) event.player;

            // The passes run only when the counter is a multiple of 30, so name changes lag by up
            // to 30 counts.
            if (player.f_19797_ % 30 == 0) {
                ServerLevel level = player.m_284548_();

                // Handle enemy mob names only if enemy names are visible
                if (HideNamesCommand20.areEnemyNamesVisible) {
                    // This cube is centred on the player with half-side equal to the distance. Its
                    // corners lie further away than the distance, so updateMobName's squared check
                    // hides them. For example, with distance 10 a mob offset by (10, 10, 0) is
                    // inside the box but about 14.1 blocks away.
                    AABB enemyArea = new AABB(
                            player.m_20185_() - HideNamesCommand20.enemyNameDistance,
                            player.m_20186_() - HideNamesCommand20.enemyNameDistance,
                            player.m_20189_() - HideNamesCommand20.enemyNameDistance,
                            player.m_20185_() + HideNamesCommand20.enemyNameDistance,
                            player.m_20186_() + HideNamesCommand20.enemyNameDistance,
                            player.m_20189_() + HideNamesCommand20.enemyNameDistance
                    );

                    List<Monster> nearbyMonsters = level.m_45976_(Monster.class, enemyArea);
                    for (Monster monster : nearbyMonsters) {
                        HideNamesCommand20.updateMobName(monster, player, true);
                    }

                    // Hide names of monsters in a larger area that are outside the visible area
                    AABB extendedEnemyArea = enemyArea.m_82400_(HideNamesCommand20.enemyNameDistance * 2);
                    for (Monster monster : level.m_45976_(Monster.class, extendedEnemyArea)) {
                        // Only the mob's position is tested, so a mob whose position lies just
                        // outside is cleared even if its body overlaps the box.
                        if (!enemyArea.m_82393_(monster.m_20185_(), monster.m_20186_(), monster.m_20189_())
                                && !HideNamesCommand20.isNearAnyPlayer(level, monster, HideNamesCommand20.enemyNameDistance)) {
                            HideNamesCommand20.updateMobName(monster, null, true);
                        }
                    }
                } else {
                    // If disabled, hide any names
                    AABB area = player.m_20191_().m_82400_(100);
                    for (Monster monster : level.m_45976_(Monster.class, area)) {
                        HideNamesCommand20.updateMobName(monster, null, true);
                    }
                }

                // Handle friendly mob names only if friend names are visible
                if (HideNamesCommand20.areFriendNamesVisible) {
                    AABB friendArea = new AABB(
                            player.m_20185_() - HideNamesCommand20.friendNameDistance,
                            player.m_20186_() - HideNamesCommand20.friendNameDistance,
                            player.m_20189_() - HideNamesCommand20.friendNameDistance,
                            player.m_20185_() + HideNamesCommand20.friendNameDistance,
                            player.m_20186_() + HideNamesCommand20.friendNameDistance,
                            player.m_20189_() + HideNamesCommand20.friendNameDistance
                    );

                    List<Animal> friendlyMobs = level.m_45976_(Animal.class, friendArea);
                    for (Animal mob : friendlyMobs) {
                        HideNamesCommand20.updateMobName(mob, player, false);
                    }

                    // Hide names of friendly mobs in a larger area that are outside the visible area
                    AABB extendedFriendArea = friendArea.m_82400_(HideNamesCommand20.friendNameDistance * 2);
                    for (Animal mob : level.m_45976_(Animal.class, extendedFriendArea)) {
                        if (!friendArea.m_82393_(mob.m_20185_(), mob.m_20186_(), mob.m_20189_())
                                && !HideNamesCommand20.isNearAnyPlayer(level, mob, HideNamesCommand20.friendNameDistance)) {
                            HideNamesCommand20.updateMobName(mob, null, false);
                        }
                    }
                } else {
                    // If disabled, hide any names
                    AABB area = player.m_20191_().m_82400_(100);
                    for (Animal mob : level.m_45976_(Animal.class, area)) {
                        HideNamesCommand20.updateMobName(mob, null, false);
                    }
                }
            }
        }
    }
}
