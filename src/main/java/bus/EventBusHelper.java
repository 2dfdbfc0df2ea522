package bus;

import org.greenrobot.eventbus.EventBus;

/**
 * The one event bus of the study-apartment screens.
 */
public class EventBusHelper {

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
