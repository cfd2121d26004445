// Stand-in for the game's server start: loads the mod, starts one world and reads console lines.
package net.minecraft.server;

import com.example.youtubepickleakinh1.PickleAkinH1;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Main {
    public static void main(String[] args) throws IOException {
        new PickleAkinH1();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        MinecraftServer server = new MinecraftServer(Path.of(args.length > 0 ? args[0] : "world"));
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));

        ServerLevel overworld = server.m_129783_();
        ServerPlayer player = new ServerPlayer(overworld);
        player.setPos(0, 64, 0);
        overworld.addFreshEntity(player);
        CommandSourceStack console = new CommandSourceStack(overworld, 4);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            String[] words = line.trim().split(" +");
            try {
                if (words[0].equals("summon") && words.length == 5) {
                    EntityType type = new EntityType(words[1]);
                    // Only these eight names give a Monster or Animal; any other name gives a
                    // plain Entity, unlike the game, where each type has its own class.
                    Entity entity = switch (words[1]) {
                        case "zombie", "skeleton", "creeper", "spider" -> new Monster(type, overworld);
                        case "cow", "pig", "sheep", "chicken" -> new Animal(type, overworld);
                        default -> new Entity(type, overworld);
                    };
                    entity.setPos(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                    overworld.addFreshEntity(entity);
                } else if (words[0].equals("tick") && words.length == 2) {
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        player.tick();
                    }
                } else if (words[0].equals("list")) {
                    for (Entity entity : overworld.m_45976_(Entity.class, new AABB(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7))) {
                        System.out.println(entity.m_6095_().name() + " " + entity.m_20185_() + " " + entity.m_20186_() + " "
                                + entity.m_20189_() + " name=" + (entity.m_7770_() == null ? "none" : entity.m_7770_().getString())
                                + " visible=" + entity.isCustomNameVisible());
                    }
                } else {
                    dispatcher.execute(line.trim().replaceFirst("^/", ""), console);
                }
            } catch (CommandSyntaxException | NumberFormatException e) {
                System.out.println(e.getMessage());
            }
        }
        // Only the overworld's saved data is written, so summoned entities are lost, unlike the
        // game, which saves them with the world.
        overworld.m_8895_().save();
    }
}
