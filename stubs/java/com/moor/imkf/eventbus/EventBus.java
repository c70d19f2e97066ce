// Stand-in for 7moor's own event bus (com.moor.imkf.eventbus.EventBus), a bus of the chat SDK apart from the
// app's org.greenrobot one. Nothing registers with it here, so a post reaches no subscriber.
package com.moor.imkf.eventbus;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
    }
}
