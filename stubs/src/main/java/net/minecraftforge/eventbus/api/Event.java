// Stand-in for Forge's Event: what the event buses carry.
package net.minecraftforge.eventbus.api;

public class Event {
}
