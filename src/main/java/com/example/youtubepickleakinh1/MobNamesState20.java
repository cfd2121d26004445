/*
 * Stores the enemy and friendly mob-name visibility flags and name distances as world saved data.
 * HideNamesCommand20 reads them into its static fields when the server starts. After each command
 * it copies its fields in through the setters and marks the data dirty. The server then writes the
 * data through m_7176_, and load reads it back on the next start.
 */
package com.example.youtubepickleakinh1;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

class MobNamesState20 extends SavedData {
    private static final String DATA_NAME = "MobNamesState";

    /**
     * These defaults match the static defaults in HideNamesCommand20 and apply only when no saved
     * data exists yet.
     */
    private boolean enemyVisible = false;
    private boolean friendVisible = false;
    private int enemyDistance = 10;
    private int friendDistance = 10;

    // Load or create the data
    public static MobNamesState20 get(ServerLevel level) {
        // Returns the cached instance for DATA_NAME, reading it through load if saved data exists,
        // otherwise building a fresh default one.
        return level.m_8895_().m_164861_(new SavedData.Factory<>(MobNamesState20::new, MobNamesState20::load, null), DATA_NAME);
    }

    // Default constructor
    public MobNamesState20() {
    }

    // Load from NBT
    public static MobNamesState20 load(CompoundTag nbt) {
        MobNamesState20 state = new MobNamesState20();

        state.enemyVisible = nbt.m_128471_("enemyVisible");
        state.friendVisible = nbt.m_128471_("friendVisible");
        // A tag missing these keys gives false and 0 here, not the field defaults of 10.
        state.enemyDistance = nbt.m_128451_("enemyDistance");
        state.friendDistance = nbt.m_128451_("friendDistance");

        return state;
    }

    // Save to NBT
    public CompoundTag m_7176_(CompoundTag nbt) {
        // The keys must match those read in load, or values come back as false and 0.
        nbt.m_128379_("enemyVisible", enemyVisible);
        nbt.m_128379_("friendVisible", friendVisible);
        nbt.m_128405_("enemyDistance", enemyDistance);
        nbt.m_128405_("friendDistance", friendDistance);

        return nbt; // Return saved NBT.
    }

    // Getters and setters for enemy/friend visibility and distance
    public boolean isEnemyVisible() {
        return enemyVisible;
    }

    public void setEnemyVisible(boolean enemyVisible) {
        this.enemyVisible = enemyVisible;
    }

    public boolean isFriendVisible() {
        return friendVisible;
    }

    public void setFriendVisible(boolean friendVisible) {
        this.friendVisible = friendVisible;
    }

    public int getEnemyDistance() {
        return enemyDistance;
    }

    public void setEnemyDistance(int enemyDistance) {
        this.enemyDistance = enemyDistance;
    }

    public int getFriendDistance() {
        return friendDistance;
    }

    public void setFriendDistance(int friendDistance) {
        this.friendDistance = friendDistance;
    }
}
