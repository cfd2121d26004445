// Stand-in for the game's ServerLevel: holds its entities and its saved data.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class ServerLevel extends Level {
    private final List<Entity> entities = new ArrayList<>();
    private final DimensionDataStorage dataStorage;
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, Path dataFolder) {
        this.server = server;
        dataStorage = new DimensionDataStorage(dataFolder);
    }

    /**
     * An entity counts here only if its position lies in the box, max edges excluded; the game
     * tests whether the entity's own bounding box intersects the box.
     */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(type::isInstance)
                .filter(entity -> box.m_82393_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()))
                .map(type::cast).toList();
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    public void addFreshEntity(Entity entity) {
        entities.add(entity);
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
    }
}
