// Stand-in for Forge's event bus; not its code.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;

/** An event bus; {@link #create()} hands on to the served event bus. */
public interface IEventBus {

    <T extends Event> void addListener(Consumer<T> listener);

    <T extends Event> T post(T event);

    static IEventBus create() {
        net.neoforged.bus.api.IEventBus bus = BusBuilder.builder().build();
        return new IEventBus() {
            @Override
            public <T extends Event> void addListener(Consumer<T> listener) {
                bus.addListener(listener);
            }

            // Returns the event; Forge's post returns a boolean.
            @Override
            public <T extends Event> T post(T event) {
                return bus.post(event);
            }
        };
    }
}
