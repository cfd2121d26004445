package com.example.youtubepickleakinh1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HideNamesModTest {
    static final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    /**
     * Replies from the command source, successes and failures alike, in the order they were sent;
     * each test instance starts with an empty list.
     */
    final List<String> said = new ArrayList<>();
    /**
     * JUnit gives each test its own empty folder, and it stays the same within a test, so a second
     * startServer call reads what the first one saved.
     */
    @TempDir
    Path world;
    ServerLevel level;
    ServerPlayer player;

    @BeforeAll
    static void loadMod() {
        // Constructing the mod comes before the register event is posted, and handling that event
        // is what fills dispatcher, as loadingLogsAndRegistersTheCommands checks.
        new PickleAkinH1();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    // A new world folder holds no settings, so starting its server loads the defaults.
    @BeforeEach
    void startServer() {
        MinecraftServer server = new MinecraftServer(world);
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        // Replacing level and player here means a second call starts from a new overworld with no
        // entities in it.
        level = server.m_129783_();
        player = new ServerPlayer(level);
        player.setPos(0, 64, 0);
        level.addFreshEntity(player);
    }

    int run(String command, int permissionLevel) throws CommandSyntaxException {
        // Both message methods are overridden so replies land in said instead of on standard
        // output and error; the return value is whatever the command's handler returned, 1 or 0 in
        // these tests.
        return dispatcher.execute(command, new CommandSourceStack(level, permissionLevel) {
            @Override
            public void m_288197_(Supplier<Component> message, boolean broadcast) {
                said.add(message.get().getString());
            }

            @Override
            public void m_81352_(Component message) {
                said.add(message.getString());
            }
        });
    }

    Entity summon(Entity entity, double x, double z) {
        // Height 64 matches the player, so only x and z set the distance.
        entity.setPos(x, 64, z);
        // Adding the entity posts the join event, so the mod sees each summoned entity at this
        // point.
        level.addFreshEntity(entity);
        return entity;
    }

    Monster zombie(double x, double z) {
        return (Monster) summon(new Monster(new EntityType("zombie"), level), x, z);
    }

    void tick(int times) {
        for (int i = 0; i < times; i++) {
            // Only the main player ticks; each tick posts the start and end player tick events and
            // raises its tick count by one.
            player.tick();
        }
    }

    static String name(Entity entity) {
        // Null when no custom name is set.
        return entity.m_7770_() == null ? null : entity.m_7770_().getString();
    }

    @Test
    void loadingLogsAndRegistersTheCommands() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Captures standard error, where the mod's start-up line is expected; the finally restores
        // the stream even if posting throws.
        System.setErr(new PrintStream(log, true));
        try {
            FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("[hidenamesmod] Mod initializing!"));
        // Succeeds only because loadMod registered the commands.
        assertEquals(1, run("hidemobclose friend", 2));
    }

    @Test
    void openEnemyNamesMonstersWithinTheBoxAndShowsThoseWithinTheDistance() throws Exception {
        Monster near = zombie(3, 0);
        // Corner at (9, 9) is about 12.7 blocks away, past the default distance of 10 but inside
        // the box reaching 10 along each axis, so it gets a name but stays hidden; far at x 15
        // lies outside the box.
        Monster corner = zombie(9, 9);
        Monster far = zombie(15, 0);
        // An animal, left unnamed because friend names stay closed.
        Animal cow = (Animal) summon(new Animal(new EntityType("cow"), level), 2, 2);
        Monster named = zombie(2, 0);
        // Named after joining, so the join handling never saw it, and its own name must survive
        // the pass.
        named.m_6593_(Component.m_237113_("Bob"));
        assertEquals(1, run("hidemobopen enemy", 2));
        assertEquals(List.of("Enemy mob names are now visible!"), said);
        tick(30);
        assertEquals("Bob", name(named));
        assertEquals("zombie", name(near));
        assertTrue(near.isCustomNameVisible());
        assertEquals("zombie", name(corner));
        assertFalse(corner.isCustomNameVisible());
        assertNull(name(far));
        assertNull(name(cow));
    }

    @Test
    void closeEnemyLeavesNoShownNames() throws Exception {
        Monster near = zombie(3, 0);
        run("hidemobopen enemy", 2);
        tick(30);
        assertEquals(1, run("hidemobclose enemy", 2));
        // Index 1, after the reply to the open command.
        assertEquals("Enemy mob names are now hidden! Mod Owner: examplemaker", said.get(1));
        // Summoned after closing; the later pass must not take its own name.
        Monster named = zombie(4, 0);
        named.m_6593_(Component.m_237113_("Bob"));
        tick(30);
        assertEquals("Bob", name(named));
        assertNull(name(near));
        assertFalse(near.isCustomNameVisible());
    }

    @Test
    void anotherPlayersPassKeepsTheNamesNearThatPlayer() throws Exception {
        // The zombie is 5 blocks from this player at x 20 and 15 from the main player, outside the
        // main player's default box; the other player's ticks come first, and the main player's
        // later pass must leave the zombie shown.
        ServerPlayer other = new ServerPlayer(level);
        other.setPos(20, 64, 0);
        level.addFreshEntity(other);
        Monster zombie = zombie(15, 0);
        run("hidemobopen enemy", 2);
        for (int i = 0; i < 30; i++) {
            other.tick();
        }
        tick(30);
        assertTrue(zombie.isCustomNameVisible());
    }

    @Test
    void distanceWidensTheShownArea() throws Exception {
        Monster far = zombie(15, 0);
        run("hidemobopen enemy", 2);
        // A distance of 20 takes in the zombie at 15 blocks.
        assertEquals(1, run("hidemobdistance enemy 20", 2));
        assertEquals("Enemy mob name visibility distance set to 20 blocks!", said.get(1));
        tick(30);
        assertEquals("zombie", name(far));
        assertTrue(far.isCustomNameVisible());
    }

    @Test
    void joiningMonstersAndAnimalsLoseTheirNames() {
        Entity monster = new Monster(new EntityType("zombie"), level);
        Entity animal = new Animal(new EntityType("cow"), level);
        Entity other = new Entity(new EntityType("boat"), level);
        for (Entity entity : List.of(monster, animal, other)) {
            entity.m_6593_(Component.m_237113_(entity == monster ? "zombie" : "Named"));
            entity.m_20340_(true);
            summon(entity, 1, 1);
        }
        assertNull(name(monster));
        assertEquals("Named", name(animal));
        assertEquals("Named", name(other));
        assertTrue(other.isCustomNameVisible());
    }

    @Test
    void settingsComeBackWhenTheServerStartsAgain() throws Exception {
        run("hidemobopen friend", 2);
        run("hidemobdistance friend 30", 2);
        // Writes the settings file; the save writes only data the commands have marked dirty.
        level.m_8895_().save();
        // Resetting the fields by hand shows that the values checked below come from the file and
        // not from memory left over.
        HideNamesCommand20.areFriendNamesVisible = false;
        HideNamesCommand20.friendNameDistance = 10;
        startServer();
        assertTrue(HideNamesCommand20.areFriendNamesVisible);
        assertEquals(30, HideNamesCommand20.friendNameDistance);
        // 20 blocks is within the loaded distance of 30 but past the default of 10.
        Entity cow = summon(new Animal(new EntityType("cow"), level), 20, 0);
        tick(30);
        assertEquals("cow", name(cow));
        assertTrue(cow.isCustomNameVisible());
    }

    @Test
    void otherTypeWordsGiveTheErrorAndChangeNothing() throws Exception {
        // Only lowercase 'enemy' and 'friend' are accepted; the word argument takes any word, so
        // the handler rejects these and returns 0.
        for (String command : List.of("hidemobopen Enemy", "hidemobclose friends", "hidemobdistance Enemy 20")) {
            assertEquals(0, run(command, 2));
        }
        assertEquals(List.of("Invalid type. Use 'enemy' or 'friend'."), said.stream().distinct().toList());
        // One error reply per command.
        assertEquals(3, said.size());
        assertFalse(HideNamesCommand20.areEnemyNamesVisible);
        assertEquals(10, HideNamesCommand20.enemyNameDistance);
    }

    @Test
    void commandsRefuseDistancesOutOfRangeAndLowPermission() {
        for (String command : List.of("hidemobdistance enemy 4", "hidemobdistance enemy 51")) {
            // 4 and 51 fail the integer bounds while the line is parsed, so no handler runs.
            assertThrows(CommandSyntaxException.class, () -> run(command, 2));
        }
        for (String command : List.of("hidemobopen enemy", "hidemobclose enemy", "hidemobdistance enemy 20")) {
            // Below level 2 the command nodes are skipped, and the dispatcher throws as it does
            // for an unknown command.
            assertThrows(CommandSyntaxException.class, () -> run(command, 1));
        }
        assertEquals(10, HideNamesCommand20.enemyNameDistance);
        assertFalse(HideNamesCommand20.areEnemyNamesVisible);
    }

    @Test
    void namesChangeOnlyOnEveryThirtiethTick() throws Exception {
        Monster near = zombie(3, 0);
        run("hidemobopen enemy", 2);
        // After 29 ticks the name is still unset; the 30th tick brings it.
        tick(29);
        assertNull(name(near));
        tick(1);
        assertEquals("zombie", name(near));
    }
}
