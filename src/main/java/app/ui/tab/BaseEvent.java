package app.ui.tab;

/**
 * Base of the EventBus events; BaseActivity and BaseFragement receive it in onEventMainThread.
 */
public class BaseEvent {
}
